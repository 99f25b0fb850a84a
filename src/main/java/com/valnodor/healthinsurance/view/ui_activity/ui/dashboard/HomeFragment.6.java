package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.ENBActivity;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.PmliDetails;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.memberselection.AmexMemberSelectionChildFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselection.NiramayaMemberSelectionChildFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.PackagesAndTestsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.ThyrocarePincodeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentQRFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownlodsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationLandingFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.GetVisitMobileNumFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;

/**
 * Home dashboard screen. It receives network responses, the no-internet callback, home option and
 * drawer clicks, pull-to-refresh and pager card clicks, and routes each one to a child fragment, a
 * dialog or an external link.
 */
public class HomeFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener, OnHomeOptionItemClickListener,
        OnNavigationDrawerItemClickListener, View.OnClickListener, Listener,
        PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener,
        MyDownloadsListener, OpdWalletListener, ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener,
        AssistancePagerAdapter.AssistanceClickListener, ScgbsPagerAdapter.ScgbsClickListener {

    @BindView(R.id.fh_home_rv)
    protected RecyclerView rvHomeOptions;

    @BindView(R.id.rv_retry)
    protected RelativeLayout rvRetry;

    @BindView(R.id.tv_policy_expiry_error)
    protected TextView tvPolicyExpiryError;

    @BindView(R.id.ivClose)
    ImageButton ivClose;

    /*
     * float layout
     * Start
     * */
    @BindView(R.id.fhm_image_float)
    protected ImageView ivFloat;

    @BindView(R.id.fhm_overlay_bg)
    protected View floatOverlayBg;

    /*
     * float layout
     * End
     * */

    private HomeModel homeModel;
    private LocalStorage localStorage3;
    private PmliDetails pmliDetails;
    private String headerTitle;
    private String claimProcessTitle = "";
    private boolean floatExpanded = false;

    /**
     * The countdown timer is cancelled before teardown so it cannot tick against a destroyed
     * fragment. hideLoader() runs before super.onDestroy() so any loader this screen showed is
     * removed while the fragment is still attached.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        hideLoader();

        super.onDestroy();
    }

    /**
     * Toggles the floating action menu. The floatExpanded flag is the only record of its state, so
     * this method and hideFloatMenu() must keep it in step with the overlay visibility and the
     * icon rotation.
     */
    @OnClick(R.id.fhm_btn_float_layout)
    protected void onFloatBtnPressed() {
        if (floatExpanded)
            hideFloatMenu();
        else {
            floatOverlayBg.setVisibility(View.VISIBLE);
            // The -45 degree rotation shows the expanded state. hideFloatMenu() is expected to
            // undo it when the menu closes.
            ivFloat.setRotation(-45.0f);
            floatExpanded = true;
        }
    }

    /**
     * Dispatches a home option key to its screen. Matching is exact and case-sensitive. An unknown
     * key falls to default and does nothing, and a null key throws, because switch on a String
     * calls hashCode. Most branches send an Adobe Mobile Core action before navigating, so a new
     * key needs both the tracking call and the navigation call to match the existing ones.
     */
    @Override
    public void onHomeOptionChildItemClick(String action) {
        switch (action) {
            case "ba":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Book an Appointment", "rhi:home"));
                // "ba" and "bhck" open the same fragment under the same tag. Only the argument
                // passed to newInstance tells them apart.
                addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("ba"), Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;


            case "bhck":
                addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("bhck"), Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;


            case "ea":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Existing Appointments", "rhi:home"));
                addOrReplaceFragment(new ExistingAppointmentNewFragment(), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;


            case "mp":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Scan to pay", "rhi:home"));
                addOrReplaceFragment(new OpdPaymentQRFragment(), Constants.OPD_PAYMENT_QR_FRAGMENT);
                break;


            case "snb":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Service and Balance", "rhi:home"));
                addOrReplaceFragment(new OpdServicesAndBalanceListFragment(), Constants.OPD_SERVICES_AND_BALANCE_FRAGMENT);
                break;


            case "th":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Transaction History", "rhi:home"));
                addOrReplaceFragment(new OpdTransactionFragment(), Constants.OPD_TRANSACTION_FRAGMENT);
                break;


            case "opd_card":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("downloads:OPD Card", "rhi:profile:downloads"));
                // Every OpdSelectMembersFragment entry point reuses one tag. The third argument
                // picks the flow, and the fourth names the feature group, left empty here for the
                // OPD card.
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "opd_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "claim_intimation":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Claim intimation", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "claim_intimation", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;

            case "tyc":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Track your claims", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "tyc", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "cp":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Claim process", "rhi:home"));
                // claimProcessTitle is kept in a field before the web view opens, so other methods
                // can read it later.
                claimProcessTitle = getString(R.string.claim_process);
                openWebviewFragmentAdobeTags("rhi:instaclaim:claim process", "instaclaim",
                        "rhi:instaclaim:claim process", "rhi:instaclaim:claim process", "rhi:home",
                        "rhi:instaclaim:claim process", claimProcessTitle, localStorage3.getLoginData().getUserData().getClaimProcessURL());
                break;


            case "nav_claim_360":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Upload your document", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "nav_claim_360", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "gcc":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Discount connect:Generate coupon code", "rhi:home"));
                // The "gcc" key opens the member picker with flow "discount_connect", not "gcc".
                // The picker only ever sees "discount_connect".
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "discount_connect", "discount_connect"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "nav_reschedule_appointment":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Reschedule Appointments", "rhi:home"));
                // 2 opens the reschedule mode and 3 opens the cancel mode below. The numbers are
                // shared with ExistingAppointmentNewFragment and must match it.
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(2), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;


            case "nav_cancel_appointment":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Cancel Appointments", "rhi:home"));
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(3), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;


            // The screen depends on the vendor string in the home model. The comparison ignores
            // case. Any other value shows a toast instead of navigating. homeModel, its items or
            // the vendor string being null throws a NullPointerException. Unlike most branches,
            // this one sends no tracking event.
            case "nav_e_consultation":
                if (homeModel.getItems().getIsEConsultationVendor().equalsIgnoreCase("ZOYLO")) {
                    addOrReplaceFragment(EConsultationLandingFragment.newInstance(), Constants.E_CONSULTATION_LANDING_FRAGMENT);
                } else if (homeModel.getItems().getIsEConsultationVendor().equalsIgnoreCase("GET VISIT")) {
                    // This fragment has no constant tag, so its class name is used as the
                    // back-stack tag.
                    addOrReplaceFragment(new GetVisitMobileNumFragment(), GetVisitMobileNumFragment.class.getName());
                } else {
                    customToast("No vendor specified for this policy", 0);
                }
                break;



            case "make_a_request":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Make a Request", "rhi:home"));
                addOrReplaceFragment(MakeARequestFragment.newInstance("", "Policy Related Services"), Constants.MAKE_REQUEST_FRAGMENT);
                break;


            case "mr":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: My Request Status", "rhi:home"));
                addOrReplaceFragment(MyRequestFragment.newInstance("Policy Related Services"), Constants.MY_REQUEST_FRAGMENT);
                break;


            case "health_card":
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "health_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            // The tracking label depends on whether the family name contains "Travel", ignoring
            // case. A null family name skips tracking only, and the health card is still shown.
            case "health_card_retail":
                if (localStorage3.getFamilyName() != null) {
                    if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel"))
                        MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Travel Card Soft Copy", "rhi:home"));
                    else
                        MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Health Card Soft Copy", "rhi:home"));
                }
                showHealthCard();
                break;


            case "renewal":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Renewal:Renew policy now", "rhi:home"));
                // The renewal path has three tiers. The disclaimer dialog comes first when the
                // stored flag equals 1. Next comes the PMLI popup, but only when both its message
                // and URL are non-empty. Otherwise the user goes straight to renewals. A non-null
                // pmliDetails with a null message or URL throws a NullPointerException in this
                // condition.
                if (localStorage3.getIsDisclaimer() == 1) {
                    renewalDisclaimerDialog(getContext(), localStorage3.getDisclaimerContent());
                } else if (pmliDetails != null && !pmliDetails.getMessage().isEmpty() && !pmliDetails.getUrl().isEmpty()) {
                    String message;
                    AlertDialog.Builder builderPmli = new AlertDialog.Builder(getContext());
                    // The layout is inflated with a null parent because AlertDialog supplies its
                    // own container once the view is set.
                    View pmliDetailsView = getLayoutInflater().inflate(R.layout.pmli_popup, null);
                    builderPmli.setView(pmliDetailsView);
                    TextView pmliTvMessage = pmliDetailsView.findViewById(R.id.tv_message);
                    pmliTvMessage.setText(pmliDetails.getMessage());
                    TextView pmliTvUrl = pmliDetailsView.findViewById(R.id.tv_url);
                    pmliTvUrl.setText(pmliDetails.getUrl());
                    ImageView pmliIvCross = pmliDetailsView.findViewById(R.id.ivClose);
                    // The close button dismisses whatever opdWalletDialog holds when clicked. That
                    // field is assigned below, before show(), so it refers to this popup.
                    pmliIvCross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            opdWalletDialog.dismiss();
                        }
                    });
                    // The whole URL string becomes one span. For a URL of 25 characters, len is 25
                    // and each span covers indexes 0 to 25. Flags value 0 means no specific
                    // span-inclusion flags are set.
                    message = pmliDetails.getUrl();
                    int len = message.length();
                    SpannableString spanStr = new SpannableString(message);

                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Uri.parse does not validate, so any text the model supplies is
                            // handed to ACTION_VIEW as given. If no app can handle it,
                            // startActivity throws ActivityNotFoundException.
                            intent.setData(Uri.parse(message));
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                        }
                    };
                    spanStr.setSpan(clickableSpan1, 0, len, 0);
                    // The color, style and link color are all applied to override the default link
                    // styling. Removing one lets the theme's link appearance show through.
                    spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), 0, len, 0);
                    spanStr.setSpan(new StyleSpan(Typeface.NORMAL), 0, len, 0);
                    pmliTvUrl.setText(spanStr);
                    // Without LinkMovementMethod the ClickableSpan draws but does not react to
                    // taps.
                    pmliTvUrl.setMovementMethod(LinkMovementMethod.getInstance());
                    pmliTvUrl.setLinkTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
                    opdWalletDialog = builderPmli.create();
                    opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
                    // The popup cannot be dismissed by back or an outside tap, only by the close
                    // icon.
                    opdWalletDialog.setCancelable(false);
                    opdWalletDialog.show();
                } else {
                    goToRenewals();
                }
                break;

            case "renewal_notice":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Renewal:Renewal Notice", "rhi:home"));
                downloadRenewalNotice();
                break;

            case "request_callback":
                openRequestACallbackDialog();
                break;

            case "hck_faq":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Health Checkup FAQ", "rhi:home"));
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "1", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "opd_cashless_faq":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Cashless OPD FAQ", "rhi:home"));
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "2", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "hck_amex_faq":
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "5", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            // The Thyrocare and Niramaya FAQs both request content id "3", so they show the same
            // FAQ set.
            case "hck_thyro_faq":
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "3", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "hck_niramaya_faq":
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "3", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "name_rectification":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help::Rectification of Name", "rhi:home"));
                addOrReplaceFragment(NameRectificationSelectMemberFragment.newInstance("name_rectification"), Constants.NAME_RECTIFICATION_SELECT_MEMBER_FRAGMENT);
                break;

            case "umd":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Update My Details", "rhi:home"));
                addOrReplaceFragment(SelfUpdateDetailsFragment.newInstance("Policy Related Services"), Constants.SELF_UPDATE_DETAILS_FRAGMENT);
                break;

            case "self_forms":
                addOrReplaceFragment(SelfDownlodsFragment.newInstance("self_forms"), Constants.SELF_DOWNLOADS_FRAGMENT);
                break;

            case "download_policy_pdf":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Policy Certificate Soft Copy", "rhi:home"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy_renamed), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;

            case "download_80d_cert_pdf":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: 80D Certificate Soft Copy", "rhi:home"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_80d_certificate_only), EnumSelfDownloadType.POLICY_CERT_80D), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;

            case "place_request":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Hard Copy Request", "rhi:home"));
                addOrReplaceFragment(SelfDownlodsFragment.newInstance("place_request"),Constants.SELF_DOWNLOADS_FRAGMENT);
                break;

            // Shows the policy expiry message in place of the options list and the retry view.
            // Nothing in this branch restores them, so a later successful load must set them back
            // to visible.
            case "blocked_tabs":
                if (rvHomeOptions.getVisibility() == View.VISIBLE) {
                    rvHomeOptions.setVisibility(View.GONE);
                }
                if (rvRetry.getVisibility() == View.VISIBLE)
                    rvRetry.setVisibility(View.GONE);
                tvPolicyExpiryError.setVisibility(View.VISIBLE);
                break;

            case "thyrocare_hck":
                // These tags are plain literals, not Constants entries. A lookup by tag must use
                // these exact strings.
                addOrReplaceFragment(ThyrocarePincodeFragment.newInstance(), "ThyrocarePincodeFragmen");
                break;

            case "amex_hck":
                // The network is checked before opening, because these flows load data at once.
                // When offline, a toast is shown and nothing is pushed.
                if (Utils.hasInternetAccess(requireContext()))
                    addOrReplaceFragment(AmexMemberSelectionChildFragment.newInstance(null), "AmexMemberSelectionSubFr");
                else
                    customToast(getString(R.string.no_internet_connection_available), false);
                break;

            case "niramaya_hck":
                if (Utils.hasInternetAccess(requireContext()))
                    addOrReplaceFragment(NiramayaMemberSelectionChildFragment.newInstance("niramaya"), "NiramayaMemberSelectionSubFr");
                else
                    customToast(getString(R.string.no_internet_connection_available), false);
                break;

            case "hck_download_reports":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Download Reports", "rhi:home"));
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(true, "Home"), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;

            case "nav_sleep_apnea":
                    openWebviewragment(getString(R.string.sleepApnea), "https://portal.example/sleepapnea/");
                break;

            case "nav_portable_ecg":
                String text = getString(R.string.request_portable_ecg);
                // Each wellness event shows a confirmation alert with a fixed external link and
                // passes this fragment as the callback for the user's answer.
                showAlertForWellnessEvent(getString(R.string.portable_ecg_device), "https://bit.ly/2X6VKDI", "OK", HomeFragment.this, text);
                break;

            case "nav_dna_test":
                String testText1 = getString(R.string.request_dna_test);
                showAlertForWellnessEvent(getString(R.string.dna_test), "https://mapmygenome.in/valnodor-employees", "OK", HomeFragment.this, testText1);
                break;

            case "nav_diabetes_management":
                String text2 = getString(R.string.request_diabetes);
                showAlertForWellnessEvent(getString(R.string.diabetes_management), "https://offers.beatoapp.com/valnodor-glucometer-799/?clickid=valnodor-emp-emailer&utm_source=valnodor-emp&utm_medium=email", "OK", HomeFragment.this, text2);
                break;

            case "nav_enb_management":
                startActivity(new Intent(getActivity(), ENBActivity.class));
                break;

            case "bpt":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup : Buy Package or Test", "rhi:home"));
                addOrReplaceFragment(new PackagesAndTestsFragment(), Constants.PACKAGES_AND_TESTS_FRAGMENT);
                break;

            case "dwld":
                addOrReplaceFragment(SelfDownlodsFragment.newInstance("dwld"), Constants.SELF_DOWNLOADS_FRAGMENT);
                break;

            default:
                break;
        }
    }

    /**
     * Retry reloads the whole home payload, not the single failed section.
     */
    @OnClick(R.id.rv_btn_retry)
    protected void onHomeRetry() {
        apiCallHome();
    }

}
