/*
 * Shows the signed-in member's profile: picture, name, "age, gender" line, current policy number
 * and a two-column grid of option tiles that open other fragments. All data comes from the
 * LocalStorage instance that init obtains before the posted initView runs. The tile list is
 * rebuilt in onResume and on each local "HOME_CALL_COMPLETE" broadcast while resumed. Tapping the
 * policy number opens a dialog of the member's other policies, and a pick is passed to the
 * HomeFragment found by tag. A new picture goes through pick or camera, then crop, then upload,
 * and the returned path is stored, shown and broadcast as UPLOAD_PICTURE.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.UploadPicture;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SelfDownloadsItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.PolicyNumbersDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class MyProfileFragment extends BaseFragment implements OnGenericRvItemClickListener, Listener, PolicyNumberListener, ResponseListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.fmp_name)
    protected TextView fmp_name;

    @BindView(R.id.fmp_age_gender)
    protected TextView fmp_age_gender;

    @BindView(R.id.fmp_policy_number)
    protected TextView tvPolicyNumber;

    @BindView(R.id.fmp_options_rv)
    protected RecyclerView optionsRv;

    @BindView(R.id.fmp_profile_image)
    protected CircularImageView2 profileImage;

    /**
     * Read from the arguments in init and handed to the renewal disclaimer dialog; stays null when
     * no arguments were set.
     */
    private String disclaimerContent;

    /**
     * Assigned in init; every method here that reads it relies on init having run first.
     */
    private LocalStorage localStorage = null;

    private PolicyNumbersDialog policyNumbersDialog;
    /**
     * Built by onPolicyNumberSecClick and passed to the dialog, so the positions the dialog
     * reports in onPolicyNumberClickListener index into this same list.
     */
    private List<PolicyNumber> policyNumbers;

    public MyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Tile labels in grid order; onRvItemClick turns an adapter position back into a label through
     * this list, so it must match the array given to the adapter.
     */
    private List<String> options = new ArrayList<>();

    private Calendar calendar = Calendar.getInstance();
    private boolean policyNumberChanged = false;

    /**
     * Registered in onResume and unregistered in onPause, so tiles refresh from the broadcast only
     * while the fragment is resumed.
     */
    private BroadcastReceiver homeCallReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Objects.equals lets an intent with a null action be ignored without a
            // NullPointerException.
            if(intent != null && Objects.equals(intent.getAction(), "HOME_CALL_COMPLETE")){
                updateOptions();
            }
        }
    };

    @Override
    public void listen(){
        showMapMyPolicy();
    }

    private void showMapMyPolicy(){
        MapMyPolicyFragment fragment = MapMyPolicyFragment.newInstance();
        addOrReplaceFragment(fragment, Constants.MAP_MY_POLICY_FRAGMENT);
    }

    /**
     * Rebuilds the tiles from stored data. "My Policy" is always first; the other three depend on
     * the policy. Example: a RETAIL policy with renewals applicable, a family name without
     * "Travel", isTpa "NO" and the mapper flag false gives My Policy, Customer\nAwareness,
     * Renewals, Claims. With the flag true only My Policy remains.
     */
    private void updateOptions(){
        boolean isAmexPlatinum = HomeOptionsUiModelMapper.isAmexAvailable(localStorage.getHomeModel());
        options.clear();
        options = new ArrayList<>();
        options.add("My Policy");
        // The label keeps its line break for the two-line tile text; onRvItemClick matches this
        // exact string.
        if(!isAmexPlatinum)
        options.add("Customer\nAwareness");
        if(localStorage.getPolicyType().equals("RETAIL") && localStorage.getPolicyNumberData().isRenewalsApplicable()
                && localStorage.getFamilyName()!=null && !HomeFragment.containsIgnoreCase(localStorage.getFamilyName(),"Travel") && !isAmexPlatinum) {
            options.add("Renewals");
        }

        // The null check on the home model must come first, since the rest of the condition reads
        // its items.
        if( localStorage.getHomeModel()!=null && localStorage.getHomeModel().getItems().getIsTpa().equalsIgnoreCase("NO") && !isAmexPlatinum)
        options.add("Claims");
        // The adapter gets an array copy, so later edits to options are only seen after this
        // method runs again.
        String[] optionArray = new String[options.size()];
        options.toArray(optionArray);
        SelfDownloadsItemAdapter selfDownloadsItemAdapter = new SelfDownloadsItemAdapter(optionArray, this, "my_profile");
        // Two columns per row.
        optionsRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        optionsRv.setItemAnimator(new DefaultItemAnimator());
        optionsRv.setHasFixedSize(true);
        optionsRv.setAdapter(selfDownloadsItemAdapter);
        optionsRv.invalidate();
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.my_profile));
    }

    private void uploadProfileBitmap(Bitmap bitmap) {
        // The file name is "IMG_" plus the current time in milliseconds, so each upload gets a
        // different time-based name.
        this.uploadProfilePic(bitmap, "IMG_" + Calendar.getInstance().getTimeInMillis());
    }

    @OnClick(R.id.fmp_profile_image)
    void editProfileImageFromMyProfile() {
        // Starts the base fragment's image-edit flow. onRequestPermissionsResult calls the same
        // flow again after a grant, and its results come back through onActivityResult.
        super.editProfileImage();
    }

    @OnClick(R.id.fmp_edit_profile_image)
    void onEditTextClicked() {
        // The edit icon does exactly what tapping the picture does.
        editProfileImageFromMyProfile();
    }

    private void initView() {
        updateProfileImage(profileImage, localStorage.getProfileUrl());
        setUpTitleAndGender();
        setToolbarTitle();
    }

    /**
     * The content is stored under "disclaimerContent", the key init reads back.
     */
    public static MyProfileFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("disclaimerContent", content);
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setting the number also rebuilds the tiles, because the Renewals check reads the current
     * policy data.
     */
    private void setTvPolicyNumberText() {
        tvPolicyNumber.setText(localStorage.getPolicyNumber());
        updateOptions();
    }

    /**
     * Has the same effect as a successful onResponse: store the path, show it and tell listeners
     * with UPLOAD_PICTURE.
     */
    public void afterProfilePicIsUploaded(String path) {
        LocalStorage.getInstance(getContext()).setProfileUrl(path);
        updateProfileImage(profileImage, path);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Constants.UPLOAD_PICTURE));
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_profile;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        if (getArguments() != null) {
            disclaimerContent = getArguments().getString("disclaimerContent");
        }
        // initView runs on a later pass of the main loop. By then the localStorage assignment
        // below has happened, so initView can read it even though the post comes first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        localStorage = LocalStorage.getInstance(getContext());
    }

    public boolean isPolicyNumberChanged() {
        return policyNumberChanged;
    }

    @OnClick(R.id.fmp_policy_number_sec)
    protected void onPolicyNumberSecClick() {
        try {
            // Dismisses any earlier dialog so two are never shown at once.
            if (policyNumbersDialog != null) {
                policyNumbersDialog.dismiss();
            }

            policyNumbersDialog = new PolicyNumbersDialog();
            policyNumbersDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            policyNumbersDialog.setListener(this);
            // customerId and name come from the first MMBR or SELF member of the current policy.
            // name stays null if there is none.
            String customerId = "";
            String name = null;
            for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                if ("MMBR".equalsIgnoreCase(member.getRelationship()) ||
                        "SELF".equalsIgnoreCase(member.getRelationship())) {
                    customerId = member.getCustomerID();
                    name = member.getName();
                    break;
                }
            }
            // Filters the login's policies. An RP entry is kept unless its number is the current
            // one. A customer-id entry is kept unless both number and customer id match. A
            // member-details entry is kept if the number differs or its first member's customer id
            // differs. Entries matching none of these are dropped. Example with current "1001" and
            // customer "C1": RP 1001 is dropped, RP 1002 is kept, customer-id entry 1001/C2 is
            // kept.
            policyNumbers = new ArrayList<>();
            for (PolicyNumber policyNumber1 : localStorage.getLoginData().getUserData().getPolicyNumber()) {
                if (policyNumber1.getPolicyType().equalsIgnoreCase("RP")){
                    // Long.parseLong throws on a non-numeric stored number. The outer catch takes
                    // it, and no dialog is shown.
                    if(policyNumber1.getPolicyNum()!=Long.parseLong(localStorage.getPolicyNumber()))
                        policyNumbers.add(policyNumber1);
                } else if (policyNumber1.getCustomerId() != null) {
                    if (!(policyNumber1.getPolicyNum() == Long.parseLong(localStorage.getPolicyNumber())
                            && policyNumber1.getPolicyNum() == Long.parseLong(localStorage.getPolicyNumber()) && policyNumber1.getCustomerId().equals(customerId)))
                        policyNumbers.add(policyNumber1);
                } else if (policyNumber1.getMemberDetails() != null) {
                    if (policyNumber1.getPolicyNum() != Long.parseLong(localStorage.getPolicyNumber()) ||
                            (policyNumber1.getPolicyNum() == Long.parseLong(localStorage.getPolicyNumber())
                                    && !policyNumber1.getMemberDetails().get(0).getCustomerID().equals(customerId)))
                        policyNumbers.add(policyNumber1);
                }
            }

            //when the only remaining policy is the current one held by the same self member, list nothing
            if (policyNumbers.size() == 1
                    && localStorage.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumbers.get(0).getPolicyNum()))
                    && localStorage.getPolicyNumberData().getProductName().equalsIgnoreCase(policyNumbers.get(0).getProductName() )) {
                if (policyNumbers.get(0).getMemberDetails() != null) {
                    for (MemberDetail member : policyNumbers.get(0).getMemberDetails()) {
                        if ("MMBR".equalsIgnoreCase(member.getRelationship()) ||
                                "SELF".equalsIgnoreCase(member.getRelationship())) {
                            if (name.equalsIgnoreCase(member.getName()))
                                policyNumbers.clear();
                        }
                    }
                }
            }

            // Removes each entry with the current number and product whose MMBR/SELF member has
            // this member's name. It iterates over a copy so that remove() does not disturb the
            // loop.
            if (policyNumbers != null) {
                for (PolicyNumber policyNumber : new ArrayList<>(policyNumbers)) {
                    if (localStorage.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumber.getPolicyNum()))
                            && localStorage.getPolicyNumberData().getProductName().equalsIgnoreCase(String.valueOf(policyNumber.getProductName()))
                            && policyNumber.getMemberDetails() != null) {
                        // getMemberDetails() can be null for entries kept by the customer-id
                        // branch; such entries are kept as they are.
                        for (MemberDetail member : policyNumber.getMemberDetails()) {
                            if ("MMBR".equalsIgnoreCase(member.getRelationship()) ||
                                    "SELF".equalsIgnoreCase(member.getRelationship())) {

                                if (name.equalsIgnoreCase(member.getName())) {
                                    policyNumbers.remove(policyNumber);
                                }
                            }
                        }
                    }
                }
            }

            // The dialog gets the current number, product and name, together with the filtered
            // list.
            policyNumbersDialog.setValues(localStorage.getPolicyNumber(), localStorage.getPolicyNumberData().getProductName(), name, policyNumbers);
            policyNumbersDialog.show(getChildFragmentManager(), "Policy Number Dialog");
        } catch (Exception e) {
            // Any failure above only prints the trace; if it happens before show, the dialog is
            // not displayed.
            e.printStackTrace();
        }
    }

    @Override
    public void onPolicyNumberClickListener(int position) {
        String message = ">>>" + String.valueOf(policyNumbers.get(position));
        String selectedPolicy = String.valueOf(policyNumbers.get(position).getPolicyNum());
        for (PolicyNumber policyNumber : localStorage.getLoginData().getUserData().getPolicyNumber()) {
            if (selectedPolicy.equalsIgnoreCase(String.valueOf(policyNumber.getPolicyNum()))) {
                HomeFragment fragment = ((HomeFragment) getFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT));
                if (fragment != null) {
                    fragment.apiCallForLoginDetails(policyNumber);
                }
                break;
            }
        }
    }

    /**
     * OPTIONS HANDLING
     */
    @Override
    public void onRvItemClick(View v) {
        // NO_POSITION comes back for a view not tied to an adapter position; the check below
        // ignores such clicks.
        final int itemPosition = optionsRv.getChildAdapterPosition(v);

        if(!options.isEmpty() && itemPosition != RecyclerView.NO_POSITION){
            String option = options.get(itemPosition);
            // Matches the labels set in updateOptions; a label with no case does nothing.
            switch (option){
                case "My Policy":
                    addOrReplaceFragment(MyPolicyFragment.newInstance(), Constants.MY_POLICY_FRAGMENT);
                    break;

                case "Customer\nAwareness":
                    addOrReplaceFragment(SelfDownloadsFragment.newInstance("customer_awareness"), Constants.SELF_DOWNLOADS_FRAGMENT);
                    break;

                case "Renewals":
                    // A stored disclaimer flag of 1 shows the disclaimer with the argument text
                    // first; any other value goes straight to renewals.
                    if (localStorage.getIsDisclaimer() == 1) {
                        renewalDisclaimerDialog(getContext(), disclaimerContent);
                    } else {
                        goToRenewals();
                    }
                    break;

                case "Claims":
                    addOrReplaceFragment(OpdSelectMembersFragment.newInstance("","", "tyc", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                startCropping(data.getData());
            } else if (requestCode == REQUEST_CAMERA) {
                startCropping(photoURI);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri croppedUri = result.getUri();
                try {
                    // A decode failure shows the generic error toast instead of uploading.
                    Bitmap selectedImage = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), croppedUri);
                    uploadProfileBitmap(selectedImage);
                } catch (IOException e) {
                    customToast(getString(R.string.something_went_wrong), true);
                    e.printStackTrace();
                }

            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            // If the error or its message cannot be shown (for example, a null error), the catch
            // falls back to the generic text.
            Exception error = CropImage.getActivityResult(data).getError();
            try {
                customToast(error.getMessage(), true);
            } catch (Exception e) {
                customToast(getString(R.string.something_went_wrong), true);
            }
        }
    }

    @Override
    public void onResponse(Response output) {
        if (output != null) {
            UploadPicture response = (UploadPicture) output;
            if (response.getPath() != null) {
                LocalStorage.getInstance(getContext()).setProfileUrl(response.getPath());
                updateProfileImage(profileImage, response.getPath());

                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Constants.UPLOAD_PICTURE));
            }
        }
        hideLoader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result (a cancelled request) is treated as not granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            editProfileImage();
        } else {
            // A false rationale after a denial means the system will no longer prompt, so the app
            // settings are opened; otherwise a short denial toast is shown.
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                openSettings(getContext());
            } else {
                customToast(getString(R.string.permission_denied), false);
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
        if (volleyError instanceof NoConnectionError) {
            customToast(getString(R.string.no_connection), false);
        }
    }

    /**
     * Runs only when login data exists. The first member whose relationship is "self" or "mmbr" in
     * any case fills the header, for example "34, Male" from age 34 and gender Male. If no member
     * matches, the header is left unchanged.
     */
    public void setUpTitleAndGender() {
        if (localStorage.getLoginData() != null) {
            for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                if ("self".equalsIgnoreCase(memberDetail.getRelationship()) || "mmbr".equalsIgnoreCase(memberDetail.getRelationship())) {
                    setTvPolicyNumberText();
                    fmp_name.setText(memberDetail.getName());
                    fmp_age_gender.setText(memberDetail.getAge() + ", " + memberDetail.getGender());
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOptions();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(homeCallReceiver, new IntentFilter("HOME_CALL_COMPLETE"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(homeCallReceiver);
    }


}
