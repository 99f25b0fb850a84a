/*
 * Decides when to show a five-star rating prompt or an invite-and-refer prompt and acts on the
 * user's choice, keeping every decision in LocalStorage flags so they outlive this object. A
 * caller plants the prompt with plantAppRater, may name a screen with plantAppRaterFor, then calls
 * launch or launchFor, which show the rating dialog if it is planted and otherwise the invite
 * dialog. Whichever dialog was shown last is held in alertDialog for the click handlers to
 * dismiss. Inviting contacts goes through the contacts permission to loadContacts, which lists
 * contacts with a phone number and opens ContactListSelectionFragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.FragmentManager;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.ContactsInfo;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.ContactListSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ValnodorAppRater implements View.OnClickListener {

    /**
     * Used for LocalStorage access, layout inflation, system services and starting activities.
     */
    private Context context;
    /**
     * Needed apart from context for permission requests and for the content resolver in
     * loadContacts.
     */
    private Activity activity;
    /**
     * Shows and hides the loader and receives the contact selection screen in loadContacts.
     */
    private BaseFragment fragment;
    /**
     * Holds whichever of the rating or invite dialogs was shown last; every click handler
     * dismisses through it.
     */
    private ValnodorAlertDialog alertDialog;
    /**
     * This is set to true by plantAppRaterFor, so launchFor does nothing until a target has been
     * planted.
     */
    private boolean pendingLaunch = false;

    /**
     * The two values that toggleRatingViewType stores, alternating between them on each rating
     * dialog.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private ValnodorAppRater(Context context, Activity mActivity, BaseFragment baseFragment) {
        this.context = context;
        this.activity = mActivity;
        this.fragment = baseFragment;
    }

    /**
     * Each call makes a new instance, so pendingLaunch set by plantAppRaterFor on one instance is
     * not seen by another.
     */
    public static ValnodorAppRater with(Context context, Activity mActivity, BaseFragment fragment) {
        return new ValnodorAppRater(context, mActivity, fragment);
    }

    /**
     * Shows the rating dialog without checking any stored flag.
     */
    public void bruteForceLaunch(FragmentManager manager) {
        showRatingDialog(manager);
    }

    /**
     * launchFor does nothing while this returns true.
     */
    public boolean hasItBeenUprootedPermanently() {
        return LocalStorage.getInstance(context).neverShowFiveStarRatingDialog();
    }

    /**
     * When this stored flag is true, launch and launchFor show the rating dialog instead of the
     * invite dialog.
     */
    public boolean hasPlantedAppRater() {
        return LocalStorage.getInstance(context).showFiveStarRatingDialog();
    }

    public boolean hasPlantedInviteRefer() {
        return LocalStorage.getInstance(context).isInviteAndReferVisible();
    }

    /**
     * show rating dialog if LocalStorage.getInstance(context).showFiveStarRatingDialog() is true
     * show invite and refer dialog if LocalStorage.getInstance(context).isInviteAndReferVisible() is true
     *
     * @param manager
     */
    public void launch(FragmentManager manager) {
        // The rating dialog takes priority; the invite dialog is considered only when no rating
        // prompt is planted.
        if (hasPlantedAppRater()) showRatingDialog(manager);
        else if (hasPlantedInviteRefer()) {
            //Check if not now clicked count is at most 5 .
            if (LocalStorage.getInstance(context).getNotNowClickedCount() <= 5) {
                // Reached while the stored Not Now count is between 0 and 5; once Not Now clicks
                // raise it to 6, the invite dialog is no longer launched from here.
                launchInviteAndRefer(manager);
            }
        }
    }

    public void launchFor(FragmentManager manager, @NonNull String dashboardScreen) {
        // Needs plantAppRaterFor to have run on this same instance, and the permanent rating
        // opt-out must be unset.
        if (pendingLaunch && !hasItBeenUprootedPermanently()) {
            // Matches only the screen saved by plantAppRaterFor; a null stored target never equals
            // a screen name.
            if (dashboardScreen.equals(whatIsTheNextLaunchTarget())) {
                // Clearing the target before showing makes the launch fire once: a second call for
                // the same screen finds no match.
                nukeNextLaunchTarget();
                if (hasPlantedAppRater()) showRatingDialog(manager);
                else if (hasPlantedInviteRefer()) {
                    //Check if not now clicked count is at most 5 .
                    if (LocalStorage.getInstance(context).getNotNowClickedCount() <= 5) {
                        launchInviteAndRefer(manager);
                    }
                }
            }
        }
    }

    /**
     * launches invite and refer dialog from here
     */
    public void launchInviteAndRefer(FragmentManager manager) {
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated without a parent because the view is handed whole to
        // ValnodorAlertDialog.Builder.
        View dialogView = li.inflate(R.layout.invite_n_refer_dialog, null);
        Button btnInviteMyContacts = dialogView.findViewById(R.id.btnInviteMyContacts);
        Button btnNotNow = dialogView.findViewById(R.id.btnNotNow);
        ImageView ivCopy = dialogView.findViewById(R.id.ivCopy);
        ImageView ivEmail = dialogView.findViewById(R.id.ivEmail);
        ImageView ivMore = dialogView.findViewById(R.id.ivMore);
        CheckBox cbDontAskMe = dialogView.findViewById(R.id.cbDontAskMe);
        ValnodorAlertDialog.Builder builder = new ValnodorAlertDialog.Builder(dialogView);
        builder.setIsCancelable(false);
        // Replaces any earlier reference in alertDialog, which the handlers below dismiss.
        alertDialog = builder.show(manager, "ValnodorAppRater");


        btnInviteMyContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open; loadContacts dismisses it when contacts can be read
                // straight away.
                requestContactPermission();
            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Copy the URL
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The same invitation text that the email and share options send.
                ClipData clip = ClipData.newPlainText("Acme Cover", "I’d like you to be financially prepared to fight medical emergencies! To secure your health, click here https://invite.example/app\n" +
                        "Team Acme Cover");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_LONG).show();
                alertDialog.dismiss();
            }
        });

        ivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                try {
                    // ACTION_VIEW on a bare mailto URI asks for an email app; the subject and body
                    // go in as extras.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Cover");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "I’d like you to be financially prepared to fight medical emergencies! To secure your health, click here https://invite.example/app\n" +
                            "Team Acme Cover");
                    // The dialog is already dismissed, so if no app handles mailto the caught
                    // exception leaves nothing further on screen.
                    context.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    // Handle if no app available
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Share
                alertDialog.dismiss();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "I’d like you to be financially prepared to fight medical emergencies! To secure your health, click here https://invite.example/app\n" +
                        "Team Acme Cover");
                sendIntent.setType("text/plain");
                // Wrapping the intent in a chooser lets the user pick any app that accepts plain
                // text, with R.string.share_using as the title.
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_using)));
            }
        });

        cbDontAskMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box writes the permanent invite opt-out and unchecking writes it
                // back to false; the tint follows the checked state.
                if (b) {
                    nukeInviteReferPermanently(true);
                    CompoundButtonCompat.setButtonTintList(cbDontAskMe, context.getResources().getColorStateList(R.color.buy_new_journey_blue));
                } else {
                    nukeInviteReferPermanently(false);
                    CompoundButtonCompat.setButtonTintList(cbDontAskMe, context.getResources().getColorStateList(R.color.black_50));
                }
            }
        });

        // Not Now adds one to the stored count that launch and launchFor compare with 5.
        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Not Now Click

                LocalStorage.getInstance(context).setNotNowClickedCount(LocalStorage.getInstance(context).getNotNowClickedCount() + 1);
                alertDialog.dismiss();
            }
        });
    }

    public void nukeAppRaterPermanently() {
        LocalStorage.getInstance(context).setNeverShowFiveStarRatingDialog(true);
    }

    /**
     * Stores the given value, so passing false undoes an earlier opt-out.
     */
    public void nukeInviteReferPermanently(boolean isPermanent) {
        LocalStorage.getInstance(context).setNeverShowInviteReferDialog(isPermanent);
    }

    public void nukeLastPlantation() {
        LocalStorage.getInstance(context).setShowFiveStarRatingDialog(false);
    }

    public void nukeNextLaunchTarget() {
        // With null stored, no screen matches in launchFor until plantAppRaterFor saves a new one.
        LocalStorage.getInstance(context).setWhereToShow5starDialogNext(null);
    }

    @Override
    public void onClick(View v) {
        // Serves only the rating dialog, whose two buttons showRatingDialog registers with this
        // object; any other id falls through.
        switch (v.getId()) {
            // 5 star rating Not Now Button clicked
            case R.id.btn_not_now:
                // Not Now only removes this planted prompt, so a later plantAppRater can show it
                // again.
                nukeLastPlantation();
                LocalStorage.getInstance(context).setShowInvite(false);
                alertDialog.dismiss();
                break;
            // 5 star rating Love It Button clicked
            case R.id.btn_love_it:
                // Love It opts out of the rating dialog for good and turns the invite flag on
                // before opening the store listing.
                alertDialog.dismiss();
                LocalStorage.getInstance(context).setShowInvite(true);
                nukeAppRaterPermanently();
                Uri uri = Uri.parse("market://details?id=com.example.app");

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Open the store listing in a separate task that keeps no history
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                else
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    );
                // If no app handles the market scheme, the listing opens as a web page instead.
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }
                break;
        }
    }

    private void showRatingDialog(FragmentManager manager) {
        // Alternates the stored rating view type before each showing.
        toggleRatingViewType();
        // The invite flag is cleared whenever the rating dialog appears; only Love It sets it back
        // to true.
        LocalStorage.getInstance(context).setShowInvite(false);
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.layout_five_star_rating, null);
        ImageView img_top = dialogView.findViewById(R.id.img_top);
        TextView tv_sub = dialogView.findViewById(R.id.tv_sub);
        tv_sub.setText(context.getString(R.string.rate_us_on_play_store));
        TextView btn_not_now = dialogView.findViewById(R.id.btn_not_now);
        TextView btn_love_it = dialogView.findViewById(R.id.btn_love_it);
        // Both buttons are handled by onClick, which tells them apart by view id.
        btn_not_now.setOnClickListener(this);
        btn_love_it.setOnClickListener(this);
        ValnodorAlertDialog.Builder builder = new ValnodorAlertDialog.Builder(dialogView);
        builder.setIsCancelable(false);
        alertDialog = builder.show(manager, "ValnodorAppRater");
    }


    /**
     * Returns the type read before flipping it: stored 1 returns 1 and saves 2, stored 2 returns 2
     * and saves 1, and any other value, such as 0, returns 1 and saves 2.
     */
    private int toggleRatingViewType() {
        int retVal = 1;
        int typeOfRatingView = LocalStorage.getInstance(context).getTypeOfRatingView();
        if (typeOfRatingView == TYPE_ONE) {
            LocalStorage.getInstance(context).setTypeOfRatingView(TYPE_TWO);
            retVal = TYPE_ONE;
        } else if (typeOfRatingView == TYPE_TWO) {
            retVal = TYPE_TWO;
            LocalStorage.getInstance(context).setTypeOfRatingView(TYPE_ONE);
        } else {
            retVal = TYPE_ONE;
            LocalStorage.getInstance(context).setTypeOfRatingView(TYPE_TWO);
        }
        return retVal;
    }


    /**
     * Besides planting the rating prompt, this turns the invite flag on; showRatingDialog clears
     * it again when the rating dialog appears.
     */
    public void plantAppRater() {
        LocalStorage.getInstance(context).setShowFiveStarRatingDialog(true);
        LocalStorage.getInstance(context).setShowInvite(true);
    }

    /**
     * The screen is saved in LocalStorage, but pendingLaunch lives only on this instance, so
     * launchFor must be called on the same object.
     */
    public void plantAppRaterFor(String dashboardScreen) {
        LocalStorage.getInstance(context).setWhereToShow5starDialogNext(dashboardScreen);
        pendingLaunch = true;
    }

    /**
     * Requesting the Runtime Permission to Access the Contact Details
     */
    public void requestContactPermission() {
        // Below Marshmallow the permission is granted at install time, so contacts load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // runtime permissions exist from Marshmallow on
            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) { //Permission Denied
                // True after the user has denied once; a rationale dialog is shown first and the
                // request is sent when it is dismissed.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                    //Show dialog box again if He had denied the permission once.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Read contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("Please enable access to contacts.");
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                            // 5001 is the request code the activity receives back with the
                            // permission result.
                            activity.requestPermissions(new String[]
                                            {Manifest.permission.READ_CONTACTS}
                                    , 5001);
                        }
                    });
                    builder.show();
                    // Show explanation to the user *asynchronously*
                } else {
                    // loadContacts is not called on this path, so the method returns with the
                    // invite dialog still open.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            5001);
                    // No explanation needed, we can request the permission.

                }
            } else {
                loadContacts();
            }
        } else {
            loadContacts();
        }
    }

    protected List<ContactsInfo> contactsInfoList;

    /*contact helper methods*/
    private void loadContacts() {
        // A fresh list on each call, so results from an earlier load are not mixed in.
        contactsInfoList = new ArrayList<>();
        fragment.showLoader();
        ContentResolver cr = activity.getContentResolver();
        // Contacts come back sorted by display name in ascending order, and that order carries
        // into the list.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER is read as a string and parsed; only contacts where it is above
                // zero are kept.
                int hasPhoneNumber = Integer.parseInt(cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                if (hasPhoneNumber > 0) {
                    ContactsInfo contactsInfo = new ContactsInfo();
                    contactsInfo.setContactId(id);
                    contactsInfo.setDisplayName(name);

                    // One more query for each kept contact fetches its phone rows, matching the
                    // contact id passed as a selection argument.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactsInfo.setPhoneNumber(phoneNo);
                        // The break keeps only the first phone row, so a contact with several
                        // numbers gets one entry with one number.
                        break;
                    }
                    pCur.close();
                    // Every entry starts unselected for the selection screen.
                    contactsInfo.setSelected(false);
                    contactsInfoList.add(contactsInfo);
                }
            }
        }
        cur.close();
        // The selection screen opens even when the list is empty; afterwards the invite dialog is
        // dismissed and the loader shown at the start is hidden.
        fragment.addOrReplaceFragment(ContactListSelectionFragment.newInstance(contactsInfoList), Constants.CONTACT_LIST_SELECTION_FRAGMENT);
        alertDialog.dismiss();
        fragment.hideLoader();
    }

    /**
     * Returns the screen saved by plantAppRaterFor, or null after nukeNextLaunchTarget.
     */
    public String whatIsTheNextLaunchTarget() {
        return LocalStorage.getInstance(context).getWhereToShow5starDialogNext();
    }
}
