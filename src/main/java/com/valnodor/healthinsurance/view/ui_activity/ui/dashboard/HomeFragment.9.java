package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.listener.ServerErrorDialogOkListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialogRebranding;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Home dashboard screen. It is the callback target for its own network requests, its dialogs and
 * the slider, drawer and pager adapters. Request ids such as 10101014 and 10101019 to 10101021
 * tell the responses apart.
 */
public class HomeFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener, OnHomeOptionItemClickListener,
        OnNavigationDrawerItemClickListener, View.OnClickListener, Listener, PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener, ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener, AssistancePagerAdapter.AssistanceClickListener, ScgbsPagerAdapter.ScgbsClickListener {

    private String textValue;
    private ValnodorAlertDialog alertDialog;
    @BindView(R.id.ad_age_gender)
    protected TextView ad_age_gender;
    @BindView(R.id.ad_name)
    protected TextView ad_name;
    @BindView(R.id.ah_drawer_layout)
    protected DrawerLayout appDrawerLayout;
    @BindView(R.id.btn_healthcard)
    protected Button btnHealthCard;
    @BindView(R.id.btn_healthcard_user_guide)
    protected AppCompatTextView btnHealthCardUserGuide;
    @BindView(R.id.ivClose)
    ImageButton ivClose;
    private LocalStorage localStorage3;
    private List<MemberDetail> memberDetails;
    @BindView(R.id.ad_profile_image)
    protected CircularImageView2 navProfileImage;
    @BindView(R.id.fh_home_rv)
    protected RecyclerView rvHomeOptions;
    @BindView(R.id.rv_retry)
    protected RelativeLayout rvRetry;
    protected String shareBody;
    @BindView(R.id.tv_download_health_card)
    protected TextView tvDownloadHealthCard;
    @BindView(R.id.tv_policy_expiry_error)
    protected TextView tvPolicyExpiryError;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    private HomeModel homeModel;
    Map<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> sliderButtonItems;
    ProfileImageReceiver profileImageReceiver;
    DownloadsBadgeReceiver downloadsReceiver;
    @BindView(R.id.scroll_list_holder)
    protected View scrollingButtonContainer;

    @BindView(R.id.rl_home_main)
    protected RelativeLayout rlHomeMain;

    @Override
    public void onResume() {
        super.onResume();
        profileImageReceiver = new ProfileImageReceiver();
        // Both receivers are created and registered again on every resume, so each one has to be
        // unregistered when the fragment pauses. Otherwise stale instances pile up and fire more
        // than once.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(profileImageReceiver, new IntentFilter(Constants.UPLOAD_PICTURE));

        downloadsReceiver = new DownloadsBadgeReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(downloadsReceiver, new IntentFilter(Constants.MY_DOWNLOADS_FRAGMENT));

        // The scroll reset is posted so it runs after the next layout pass. A scrollTo call made
        // straight from onResume could be undone when the view lays out its children.
        rlHomeMain.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the posted Runnable because the view binding may
                // already be released by the time the message is handled.
                if (rlHomeMain != null) {
                    rlHomeMain.scrollTo(0, 0);
                }
            }
        });

        // The slider timer starts on every resume, so whatever stops it has to run on every pause
        // to keep just one timer going.
        startSliderTimer();
    }





    @OnClick(R.id.total_policy_container)
    protected void onTotalPolicyClick(){

        MobileCore.trackAction("rhi:home",getBaseActionContextData("profile:total policy","rhi:home"));
        addOrReplaceFragment(AllPolicyDetailsFragment.newInstance(), "AllPolicyDetailsFragmen");
    }


    @Override
    public void onVolleyError(VolleyError error, int id) {
        // For request 10101014 the card button is removed from the slider before the attached
        // check. The map is therefore updated even when the fragment has already left its
        // activity.
        if (id == 10101014) {
            sliderButtonItems.remove(SliderButtonPagerAdapter.SliderButtonIds.CARD);
            setupUserGuide();
            scrollingButtonContainer.setVisibility(View.VISIBLE);
        }

        // Everything after this touches views or the loader, which need the fragment attached to
        // an activity.
        if (!isAdded() || getActivity() == null) return;
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        } else {
            // If request 10101014 fails for a reason other than no connection, the home options
            // are swapped for the retry layout and the policy is stored as expired. A lost
            // connection opens the no-connection dialog instead and leaves the stored flag alone.
            if (id == 10101014) {

                rvHomeOptions.setVisibility(View.GONE);
                tvPolicyExpiryError.setVisibility(View.GONE);
                rvRetry.setVisibility(View.VISIBLE);
                localStorage3.setIsPolicyExpired(true);


            }
        }
    }


    @Override
    public void opdWalletGetOtp(JSONObject object, boolean isResend) {
        showLoader();
        try {
            // A resend uses id 10101020 and the first send uses 10101019, so the response handler
            // can tell the two OTP requests apart even though they share one endpoint.
            NetworkUtils.getData(getActivity(), "C1345A2AADF0913909596E5F6282DBDD855295E5B95FFE9AB9DF43406C6D2C0E3BC3C7865F0EDE7E9A78DD7CA572C17C4790D7AB774C5D3D7494BC9468EA634B9CE64095C988C42188BDF8AAB7D6FDC9", object, ForgotPasswordModel.class, this, isResend ? 10101020 : 10101019);
        } catch (Exception e) {
            // If building the request throws, the loader shown above stays on screen, because
            // nothing here hides it.
            e.printStackTrace();
        }
    }

    @Override
    public void opdWalletVerifyOtp(JSONObject object) {
        showLoader();
        try {
            // This shares the OTP endpoint string but uses id 10101021, so its response is handled
            // as verification rather than sending.
            NetworkUtils.getData(getActivity(), "C1345A2AADF0913909596E5F6282DBDD855295E5B95FFE9AB9DF43406C6D2C0E3BC3C7865F0EDE7E9A78DD7CA572C17C4790D7AB774C5D3D7494BC9468EA634B9CE64095C988C42188BDF8AAB7D6FDC9", object, ForgotPasswordModel.class, this, 10101021);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fl_appoinment)
    protected void openAppointmentBookingFragment() {

        MobileCore.trackAction("rhi:home",getBaseActionContextData("profile:Appointment","rhi:home"));

        addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(0), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);

    }

    public void openNavigationDrawer() {
        // The check stops the open animation from being replayed when the start drawer is already
        // showing.
        if (!appDrawerLayout.isDrawerOpen(GravityCompat.START))
            appDrawerLayout.openDrawer(GravityCompat.START, true);
    }

    @OnClick(R.id.fl_notification)
    protected void openNotificationFragment() {
        MobileCore.trackAction("rhi:home",getBaseActionContextData("profile:Notification","rhi:home"));
        openNotificationList();

    }


    /**
     * The dialog cannot be cancelled, so it closes only through paths that dismiss alertDialog.
     */
    protected void openRequestACallbackDialog() {

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View customView = inflater.inflate(R.layout.layout_request_a_callback, null);
        Button btnRequestCallback = customView.findViewById(R.id.btn_receive_callback);
        EditText mobileField = customView.findViewById(R.id.et_mobile_number);
        EditText emailField = customView.findViewById(R.id.et_email_address);

        btnRequestCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in order: mobile must be present, then mobile must be valid,
                // then email. Each failure shows one toast and stops there.
                if (mobileField.getText().toString().trim().isEmpty()) {
                    customToast(getString(R.string.plz_enter_mobile), false);
                    return;
                } else if (!Utils.isPhoneNumberValid(mobileField.getText().toString().trim())) {
                    customToast(getString(R.string.error_invalid_phone_number), false);
                    return;
                } else if (Utils.isEmailValid(emailField.getText().toString().trim()) || emailField.getText().toString().trim().isEmpty()) {
                    requestCallback(mobileField.getText().toString().trim(), emailField.getText().toString().trim());
                } else {
                    customToast(getString(R.string.error_invalid_email), false);
                    return;
                }
            }
        });

        alertDialog = new ValnodorAlertDialog.Builder(customView)
                .setIsCancelable(false)
                .show(requireActivity().getSupportFragmentManager(), "Request a Callback Dialog");
    }


    /**
     * Permission request code 5001 must match the code checked in the permission result handler,
     * which loads the contacts once access is granted.
     */
    public void requestContactPermission() {

        // Before API 23, runtime permissions do not exist, so the install-time grant is enough to
        // load the contacts straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                    alertBuilder.setTitle("Read contacts access needed");
                    alertBuilder.setPositiveButton(android.R.string.ok, null);
                    alertBuilder.setMessage("Please enable access to contacts.");
                    // The permission request runs when the rationale dialog is dismissed, so the
                    // system prompt shows however the user closes the explanation.
                    alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // This branch calls the fragment's requestPermissions, while the other
                            // branch calls ActivityCompat with the activity. The two routes
                            // deliver their results to different callbacks.
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_CONTACTS}, 5001);
                        }
                    });
                    alertBuilder.show();

                } else {
                    ActivityCompat.requestPermissions(this.getActivity(),
                            new String[]{android.Manifest.permission.READ_CONTACTS},
                            5001);

                }
            } else {
                loadContactsForInvite();
            }

        } else {
            loadContactsForInvite();
        }

    }


    @Override
    public void retryConnection() {
        // Retrying after a lost connection reloads all of the home data, not only the request that
        // failed.
        apiCallHome();
    }

    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    public void showAlertForWellnessEvent(String url, String clickView, String str_clickable, ListenerWithData lwd, String str_msg) {

        ServerErrorDialogRebranding serverErrorDialogFragment = new ServerErrorDialogRebranding();
        serverErrorDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverErrorDialogFragment.setMessage(str_msg);
        serverErrorDialogFragment.setListener(new ServerErrorDialogOkListener() {
            @Override
            public void onOkClicked(boolean action) {
                // The web view opens only when the dialog reports a positive action. Any other
                // outcome just closes it.
                if (action) openWebviewragment(url, clickView);

            }
        });


        serverErrorDialogFragment.show(getChildFragmentManager(), "Server Error Dialog Rebranding");
    }


    /**
     * A new dialog is built on every call and replaces the inviteNReferDialog reference. It cannot
     * be cancelled, so the close button or one of the share actions has to dismiss it.
     */
    public void showInviteNReferDialog() {
        inviteNReferDialog = new Dialog(getActivity());
        inviteNReferDialog.setContentView(R.layout.invite_n_refer_dialog_side_menu);
        inviteNReferDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        inviteNReferDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btnInviteNRefer = (Button) inviteNReferDialog.findViewById(R.id.btnInviteMyContacts);
        ImageView ivCopy = (ImageView) inviteNReferDialog.findViewById(R.id.ivCopy);
        ImageView ivEmail = (ImageView) inviteNReferDialog.findViewById(R.id.ivEmail);
        ImageView ivMore = (ImageView) inviteNReferDialog.findViewById(R.id.ivMore);
        ImageView ivClose = (ImageView) inviteNReferDialog.findViewById(R.id.ivClose);
        inviteNReferDialog.setCancelable(false);
        inviteNReferDialog.show();

        btnInviteNRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestContactPermission();
            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets shareBody as it stands, so a null value here produces an
                // empty clip.
                ClipData clip = ClipData.newPlainText("Acme Assurance", shareBody);
                clipboard.setPrimaryClip(clip);
                customToast("Copied to clipboard", 500);
                inviteNReferDialog.dismiss();

            }
        });

        ivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the mail app is launched. If no app can handle
                // the mailto link, the exception is swallowed and nothing more is shown.
                inviteNReferDialog.dismiss();
                String productName = "Acme Assurance";

                try {
                    // ACTION_VIEW with a bare "mailto:" URI limits the choice to email apps. The
                    // subject and body travel as extras.
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, productName);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteNReferDialog.dismiss();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                // The chooser wraps the send intent, so the user picks a sharing app each time
                // instead of reusing a saved default.
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteNReferDialog.dismiss();
            }
        });
    }

    public void upDateSideMenuProfileData() {

        // The member-details check does not test getPolicyNumberData() itself for null. If login
        // data is missing, only the profile image is refreshed and the names and card labels keep
        // their previous values.
        if (localStorage3.getLoginData() == null || localStorage3.getLoginData().getUserData() == null
                || localStorage3.getPolicyNumberData().getMemberDetails() == null) {
            updateProfileImage(navProfileImage, LocalStorage.getInstance(getContext()).getProfileUrl());
            return;
        }

        localStorage3.getLoginData().getUserData();
        memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();
        tvToolbarTitle.setText(localStorage3.getPolicyNumber());

        if (localStorage3.getFamilyName() != null) {

            // Any family name containing "Travel", in any letter case, switches every card label
            // to the travel-card wording.
            boolean groupTravel = containsIgnoreCase(localStorage3.getFamilyName(),
                    "Travel");
            if (groupTravel) {

                btnHealthCard.setText(getString(R.string.travel_card_request));
                btnHealthCardUserGuide.setText(getString(R.string.travel_card_request));
                tvDownloadHealthCard.setText(R.string.ug_download_travel_card);


                //update button items list with request travel card title and save
                SliderButtonPagerAdapter.ButtonItem sliderItem = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                // The slider CARD entry is rebuilt and put back into the map so its title matches
                // the button text set just above.
                sliderItem.setTitle(getString(R.string.travel_card_request));
                sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, sliderItem);

            } else {

                btnHealthCard.setText(getString(R.string.health_card));
                btnHealthCardUserGuide.setText(getString(R.string.health_card));
                tvDownloadHealthCard.setText(R.string.ug_downloads);


                //update button items list with health card title and save
                SliderButtonPagerAdapter.ButtonItem sliderItem = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                sliderItem.setTitle(getString(R.string.health_card));
                sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, sliderItem);
            }

        } else {

            btnHealthCard.setText(getString(R.string.health_card));
            btnHealthCardUserGuide.setText(getString(R.string.health_card));
            tvDownloadHealthCard.setText(R.string.ug_downloads);

            //update button items list with health card title and save
            SliderButtonPagerAdapter.ButtonItem sliderItem = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
            sliderItem.setTitle(getString(R.string.health_card));
            sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, sliderItem);
        }

        // Each member whose relationship is "self" or "mmbr" overwrites the displayed and stored
        // name, age, gender and DOB. If there are several, the last match wins.
        for (MemberDetail member : memberDetails) {
            if ("self".equalsIgnoreCase(member.getRelationship()) || "mmbr".equalsIgnoreCase(member.getRelationship())) {
                ad_name.setText(member.getName());
                localStorage3.setCustomerName(member.getName());
                ad_age_gender.setText(member.getAge() + ", " + member.getGender());
                // The self member's DOB is stored for use outside this screen.
                localStorage3.setSelfMemberDOB(member.getDob());
            }
        }
        updateProfileImage(navProfileImage, LocalStorage.getInstance(getContext()).getProfileUrl());

    }

    private class DownloadsBadgeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (null != navDrawerItems) {

                // Only the first drawer item whose action matches EnumViewType.MD is redrawn,
                // which refreshes its downloads badge.
                for (int i = 0; i < navDrawerItems.size(); i++) {
                    if (navDrawerItems.get(i).getAction().equalsIgnoreCase(EnumViewType.MD.toString())) {

                        drawerAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

    }

    private class ProfileImageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The same stored profile URL is applied to both the drawer avatar and the header
            // avatar so the two stay in sync after an upload.
            updateProfileImage(navProfileImage, LocalStorage.getInstance(getContext()).getProfileUrl());
            updateProfileImage(ivHeaderProfile, LocalStorage.getInstance(getContext()).getProfileUrl());
        }
    }

}
