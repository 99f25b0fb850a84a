/*
 * Runs the visitor landing screen of a health insurance app: it loads banners and explore tiles
 * from the server, then routes text typed into one field to a login or registration screen. A
 * ten-digit mobile number or an email goes through an account-registration check. Other all-digit
 * input is treated as a policy number and goes through a policy-type lookup. For a retail policy
 * that lookup is followed by a registration-details request and then an OTP request. Every request
 * goes through NetworkUtils.getData with this fragment as listener and a numeric identifier, and
 * onResponse switches on that identifier to pick the next step. The policy type and original
 * policy type saved from one response are read by a later one, and a Timer started in onResume and
 * cancelled in onPause pages the banner carousel.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.newlogin.AccountRegistrationStatusResponse;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.BannersItem;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.BannersModel;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.TilesItem;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.TilesModel;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyTypeModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.BannerPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ExploreAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginViaOtpFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginViaPolicyNumberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerService2Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.TrackProposalStatusFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.vaccinate.VaccinateMeFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Landing fragment that acts as its own network listener, as the tile-click target passed to the
 * adapters, and as the retry target of the no-connection dialog.
 */
public class VisitorHomeFragment extends BaseFragment implements ResponseListenerWithDiff, ViewType, NoInternetListener {

    @BindView(R.id.et_email_mob_policynum)
    AppCompatEditText etEmailMobilePolicy;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.viewPagerBanner)
    ViewPager viewPagerBanner;
    @BindView(R.id.fh_view_pager_indicator)
    protected CircleIndicator ciPagerIndicator;
    @BindView(R.id.exploreRV)
    RecyclerView exploreRV;
    @BindView(R.id.tvDisclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.iv_vaccinate_me)
    ImageView iv_vaccinate_me;
    /**
     * Static, so the last accepted mobile number or email is shared by every instance of this
     * fragment. It is set before checkAccountRegistered, which sends it as the login, and cleared
     * on unrecognised input or by the no-argument newInstance.
     */
    private static String emailMobile;
    /**
     * Replaced by a new Timer on each onResume and cancelled on each onPause, so only one
     * auto-scroll schedule runs while the screen is shown.
     */
    Timer bannerTimer;
    /**
     * policyTypeCode and originalPolicyType are written by the policy-type response and read later
     * when the registration-details response opens the retail registration screen. policyNumberArg
     * comes from the arguments and triggers an automatic submit.
     */
    private String policyTypeCode, originalPolicyType, policyNumberArg;
    /**
     * Index of the last banner, the adapter count minus one. With three banners it is 2, and the
     * auto-scroll wraps back to 0 when the pager reaches it.
     */
    private int lastBannerIndex = 0;
    /**
     * Kept in step with the pager by onPageScrolled, and compared with lastBannerIndex to decide
     * when the auto-scroll wraps.
     */
    private int currentBannerPosition = 0;
    /**
     * Stays null until a banner response carries a non-null redirect URL for the first bottom
     * item. It is then handed to the vaccination screen when the bottom image is tapped.
     */
    private String vaccinateRedirectUrl;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_home_visitor;
    }

    /**
     * The adapter count is read after the adapter is built, so lastBannerIndex always matches the
     * list that the pager shows.
     */
    private void showBanners(List<BannersItem> bannersItemList) {
        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(getContext(), bannersItemList, this);
        lastBannerIndex = bannerAdapter.getCount() - 1;
        setupBannerPager(bannerAdapter);
    }

    /**
     * Sends the stored emailMobile as the login. The response arrives in onResponse under
     * ACCOUNT_REG, which equals the literal 87 used here. If the request body cannot be built, the
     * loader is hidden again so the screen does not stay blocked.
     */
    private void checkAccountRegistered() {
        try {
            showLoader();
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildAccountCheckRequest(emailMobile), AccountRegistrationStatusResponse.class, this, 87);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Request identifiers passed to NetworkUtils.getData and matched in onResponse. The banner and
     * tile requests use their own literal identifiers instead of entries here.
     */
    public interface ApiCallIdentifier {
        int REGISTRATION_STATUS_API_CALL = 1;
        int POLICY_TYPE_API = 56;
        int ACCOUNT_REG = 87;
        int REQUEST_OTP = 88;
    }

    /**
     * Requests the banner content.
     */

    private void loadBanners() {
        // The loader shown here is not hidden by the banner response. It is hidden when the tile
        // response, a null response or a network error arrives.
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildContentRequest(Constants.ACTION_BANNER), BannersModel.class, this, 10101019);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step for an all-digit input that is not ten digits long. The answer is handled under
     * POLICY_TYPE_API, which turns the returned type into a short code.
     */
    private void fetchPolicyType(String policy_number) {
        try {
            showLoader();
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPolicyTypeRequest(policy_number), PolicyTypeModel.class, this, ApiCallIdentifier.POLICY_TYPE_API);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Only called for retail policies. The answer comes back under REGISTRATION_STATUS_API_CALL.
     * The policy type must already be worked out by the POLICY_TYPE_API response.
     */
    private void fetchPolicyDetails(PolicyTypeModel p, String policy_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The policy number is read from the text field by buildPolicyDetailsRequest, so the
            // field must still hold the number that was looked up.
            jsonObject = buildPolicyDetailsRequest(p,policy_type);
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, PolicyTypeModel.class, this, ApiCallIdentifier.REGISTRATION_STATUS_API_CALL);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Posted to the main-thread handler, so the tile request is issued on a later pass of the
     * message loop, after the banner request. No loader is shown of its own; the tile response
     * hides the one that the banner request showed.
     */
    private void loadTiles() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildContentRequest(Constants.ACTION_TAB), TilesModel.class, VisitorHomeFragment.this, 10101020);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Asks the server to send an OTP to the mobile number or email taken from the
     * registration-details response. A successful answer opens the OTP login screen.
     */
    private void requestOtp(String userId) {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOtpRequest(userId), GenerateOTPModel.class, this, ApiCallIdentifier.REQUEST_OTP);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Reads the launch arguments, records the landing-screen analytics state and defers view setup
     * to initContent.
     */
    @Override
    protected void init(@Nullable Bundle state, View view) {
        if (getArguments() != null) {
            // A non-null policy number here makes initContent fill the field and submit it without
            // user input.
            policyNumberArg = getArguments().getString("policy_number");
            getArguments().getString("mobile_number");
            getArguments().getString("email");
        }

        // The state context uses the stored splash ID on a first installation and the fixed
        // "rhi:splash" value otherwise.
        MobileCore.trackState("rhi:landing", getBaseStateContextData("rhi:landing","landing","rhi:landing","rhi:landing", LocalStorage.getInstance(requireContext()).isFirstInstallation() ? LocalStorage.getInstance(requireContext()).getSplashID() : "rhi:splash"));
        // Posting defers initContent until init has returned, so the view work and the first
        // requests run on a later main-loop pass.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initContent();
            }
        });


    }

    /**
     * Method to build the JSONObject for Checking whether account is registered or not
     */
    private JSONObject buildAccountCheckRequest(String login) throws JSONException {
        // Builds a body of the form {ACTION_NAME, ACTION: "check_account_registered", INPUT:
        // {LOGIN, DEVICE_ID, visitor_id}}. A JSONException is passed on to checkAccountRegistered,
        // which hides the loader.
        JSONObject jsonObject = new JSONObject();
        JSONObject inputObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, "check_account_registered");
        inputObject.put(Constants.LOGIN, login);
        inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        inputObject.put("visitor_id", LocalStorage.getInstance(requireContext()).getVisitorId());
        jsonObject.put(Constants.INPUT, inputObject);
        return jsonObject;
    }

    /**
     * Method to build request for getting tiles and banners.
     */
    private JSONObject buildContentRequest(String action) {
        // The ACTION_TAB request uses the CMS action name, and every other action, including the
        // banner one, uses the default. If a put fails, the exception is printed and the partly
        // filled object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            if (action.equals(Constants.ACTION_TAB))
                jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            else
                jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

            jsonObject.put(Constants.ACTION, action);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputObj.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The input to OTP login is sent under USER_CREDENTIAL, not LOGIN as in the account check,
     * along with the device ID and visitor ID.
     */
    private JSONObject buildOtpRequest(String login) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_OTP_LOGIN);
        JSONObject inputobject = new JSONObject();
        inputobject.put(Constants.USER_CREDENTIAL, login);
        inputobject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        inputobject.put("visitor_id", LocalStorage.getInstance(requireContext()).getVisitorId());
        jsonObject.put(Constants.INPUT, inputobject);
        return jsonObject;
    }

    /**
     * Combines the number typed in the field with the short code worked out from the policy-type
     * response and the original policy type taken from p.
     */
    private JSONObject buildPolicyDetailsRequest(PolicyTypeModel p, String policy_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_POLICY_REGISTRATION_DETAILS);
            JSONObject inputobject = new JSONObject();
            inputobject.put(Constants.POLICY_NUMBER, etEmailMobilePolicy.getText().toString());
            inputobject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
            inputobject.put("visitor_id", new LocalStorage(requireContext()).getVisitorId());
            inputobject.put(Constants.POLICY_TYPE, policy_type);
            inputobject.put(Constants.ORIGINAL_POLICY_TYPE,p.getOriginalPolicyType());
            jsonObject.put(Constants.INPUT, inputobject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The number is sent under the POLICY key with action ACTION_POLICY_TYPE_V2. A JSONException
     * reaches fetchPolicyType, which hides the loader.
     */
    private JSONObject buildPolicyTypeRequest(String policy_number) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_POLICY_TYPE_V2);
        JSONObject inputobject = new JSONObject();
        inputobject.put(Constants.POLICY, policy_number);
        inputobject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        inputobject.put("visitor_id", new LocalStorage(requireContext()).getVisitorId());
        jsonObject.put(Constants.INPUT, inputobject);
        return jsonObject;
    }

    private void initContent() {

        // Resizes the window for the keyboard and starts with the keyboard hidden, so the banner
        // is not covered when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        trackScreen("Visitor Screen");
        // The span offsets below are character positions in the register_link string resource. If
        // that text is reworded, the clickable, coloured and bold range shifts with it.
        SpannableString ss = new SpannableString(getString(R.string.register_link));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the register link records an analytics action and then opens the
                // registration screen.
                MobileCore.trackAction("rhi:health checkup:book an appointment", getBaseActionContextData("landing:Register","rhi:landing"));
                openRegister();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // All three spans share the range 23 to 32 (end excluded), so the clickable, coloured and
        // bold parts line up exactly.
        ss.setSpan(clickableSpan, 23, 32, 0);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), 23, 32, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 23, 32, 0);

        // The disclaimer spans use the range 85 to 106 of the disclaimer string resource, with the
        // same rule about rewording the text.
        SpannableString disclaimerString = new SpannableString(getString(R.string.disclaimer));

        // Opens the disclaimer page from the link inside the disclaimer text.
        ClickableSpan disclaimerSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                addOrReplaceFragment(ShowWebcontent.newInstance(getString(R.string.disclaimer_title), getString(R.string.disclaimer_website_link)), Constants.SHOW_WEB_CONTENT);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };

        disclaimerString.setSpan(disclaimerSpan, 85, 106, 0);
        disclaimerString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), 85, 106, 0);
        disclaimerString.setSpan(new StyleSpan(Typeface.BOLD), 85, 106, 0);
        // The register link and the disclaimer share the one text view under the login field.
        tvDisclaimer.setText(TextUtils.concat(ss, "\n\n", disclaimerString));
        // The spans only react to taps once LinkMovementMethod is set on the view. Without it,
        // both links render but do nothing.
        tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        tvDisclaimer.setLinkTextColor(getResources().getColor(R.color.blue_text_color_rebranding));

        // The banner and tile requests are sent only after the text view is set up. A policy
        // number from the arguments is then submitted as if Login had been pressed.
        checkforMobile4G();
        loadBanners();
        loadTiles();

        if (policyNumberArg != null) {
            etEmailMobilePolicy.setText(policyNumberArg);
            // performClick runs the method bound to btnLogin, loginBtnPressed, through the same
            // validation as a manual tap.
            btnLogin.performClick();
        }
    }

    private boolean isValidPolicyNumber(@NonNull String input) {
        // Both checks must pass: the input is all digits and is accepted by
        // Validator.isValidPolicyNo.
        return TextUtils.isDigitsOnly(input) && Validator.isValidPolicyNo(input);
    }

    /**
     * Method to show Tiles
     */
    private void showExploreTiles(List<TilesItem> listExpForm) {
        // The grid gets one column per tile, so every tile sits in a single row; with four tiles
        // the grid has four columns. An empty list leaves the RecyclerView without an adapter.
        if (listExpForm.size() != 0) {
            exploreRV.setLayoutManager(new GridLayoutManager(getContext(), listExpForm.size()));
            exploreRV.setHasFixedSize(true);
            // This fragment is passed to the adapter twice, once for each listener role it plays.
            // Tile taps come back through landToViewTYPE.
            exploreRV.setAdapter(new ExploreAdapter(getContext(), listExpForm, this, this));
        }
    }

    @OnClick(R.id.et_email_mob_policynum)
    public void etEmailMobilePolicy() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etEmailMobilePolicy, 0);
        etEmailMobilePolicy.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick(R.id.btnLogin)
    public void loginBtnPressed() {
        String userText = etEmailMobilePolicy.getText().toString();
        if (TextUtils.isEmpty(userText)) {
            customToast(getString(R.string.error_empty_field_visitor), false);
            return;
        }

        submitLoginInput(userText);
    }

    /**
     * Routing rules: all digits and exactly ten long means a mobile number; all digits and any
     * other length means a policy number; containing "@" means an email; anything else is
     * rejected. For example, "12345" takes the policy path and succeeds only if
     * Validator.isValidPolicyNo accepts it.
     */
    private void submitLoginInput(String userText) {
        HashMap<String, String> data = getBaseActionContextData("landing:Proceed","rhi:landing");
        // TextUtils.isDigitsOnly is true for any string made only of digit characters.
        if (TextUtils.isDigitsOnly(userText)) {
            if (userText.length() == 10) {
                if (!Validator.isValidMobileNumber(userText)) {
                    customToast(getString(R.string.plz_enter_valid_policy_or_mobile_number), false);
                    etEmailMobilePolicy.requestFocus();
                } else {
                    // The accepted mobile number is stored in the static field before the request,
                    // because checkAccountRegistered reads it from there.
                    emailMobile = userText;
                    data.put("mobno", emailMobile);
                    MobileCore.trackAction("rhi:landing", data);
                    checkAccountRegistered();
                }
            } else {
                if (!isValidPolicyNumber(userText)) {
                    customToast(getString(R.string.plz_enter_valid_policy_or_mobile_number), false);
                    etEmailMobilePolicy.requestFocus();
                } else {
                    // A policy number is not stored in emailMobile. Only the analytics data and
                    // the lookup receive it.
                    data.put("policynumber", userText);
                    MobileCore.trackAction("rhi:landing",data);
                    fetchPolicyType(userText);
                }
            }
        } else {
            if (userText.contains("@")) {
                if (!Validator.isValidEmail(userText)) {
                    customToast(getString(R.string.plz_enter_valid_email), false);
                    etEmailMobilePolicy.requestFocus();
                } else {
                    emailMobile = userText;
                    data.put("email", userText);
                    MobileCore.trackAction("rhi:landing", data);
                    checkAccountRegistered();
                }

            } else {
                // Input that is neither all digits nor contains "@" shows a toast and clears the
                // stored login.
                customToast(getString(R.string.plz_enter_valid_input), true);
                emailMobile = null;
                return;
            }
        }
    }


    @Override
    public void landToViewTYPE(EnumViewType type, String url) {
        switch (type) {
            case CS:
                addOrReplaceFragment(CustomerService2Fragment.newInstance("Visitor"), Constants.CUSTOMER_SERVICE_VISITOR_FRAGMENT);
                break;
            case NL:
                addOrReplaceFragment(HospitalLocatorFragment.newInstance("Visitor"), Constants.HOSPITAL_LOCATOR_FRAGMENT);
                break;
            case WV:
                openWebContent(url);
                break;
            case TPS:
                addOrReplaceFragment(TrackProposalStatusFragment.newInstance("Visitor"), Constants.TRACK_PROPOSAL_STATUS);
                break;
            default:
                break;
        }
    }

    private void openRegister() {
        addOrReplaceFragment(RegisterFragment.newInstance(), Constants.REGISTER_FRAGMENT);
    }

    private void openWebContent(String url) {
        ShowWebcontent fragment = ShowWebcontent.newInstance("Buy Health Insurance", url);
        addOrReplaceFragment(fragment, Constants.SHOW_WEB_CONTENT);
    }

    /**
     * Method to set the Banner adapter to ViewPager and track the current page.
     */
    private void setupBannerPager(BannerPagerAdapter mAdapter) {
        // The indicator is bound after the adapter is set, so it draws one dot per banner.
        viewPagerBanner.setAdapter(mAdapter);
        ciPagerIndicator.setViewPager(viewPagerBanner);
        viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Only onPageScrolled records the position. The index it reports is the page at the
            // left edge, which equals the selected page once scrolling settles.
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
                currentBannerPosition = pos;
            }

        });
    }

    /**
     * Method to start the Banner Auto Scrolling.
     */
    private void startBannerAutoScroll() {
        // The Handler is created on the thread that runs onResume, the main thread. Posting
        // through it moves each Timer tick off the Timer's background thread so the pager is
        // changed on the UI thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                if (viewPagerBanner != null) {
                    // Wrap example: with three banners, lastBannerIndex is 2, so a tick at
                    // position 2 returns to page 0. Ticks at positions 0 or 1 advance one page.
                    if (currentBannerPosition == lastBannerIndex) {
                        viewPagerBanner.setCurrentItem(0, true);
                        currentBannerPosition = 0;
                    } else {
                        // Advances from the pager's own current item rather than from
                        // currentBannerPosition.
                        viewPagerBanner.setCurrentItem(viewPagerBanner.getCurrentItem() + 1, true);
                    }
                }
            }
        };

        bannerTimer = new Timer();
        // The first tick comes after Constants.INTRO_DELAY and later ticks every
        // Constants.INTRO_INTERVAL. Both come from the Timer, whose thread only posts to the
        // handler.
        bannerTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(update);
            }
        }, Constants.INTRO_DELAY, Constants.INTRO_INTERVAL);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh timer because a cancelled Timer cannot be scheduled again.
        startBannerAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        super.onPause();
        // Stops the ticks while the screen is not in the foreground. The next onResume creates a
        // new timer.
        bannerTimer.cancel();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The new bundle holds no keys, so getString returns null and the shared emailMobile is reset
     * to null. No policy number is passed, so nothing is submitted automatically.
     */
    public static VisitorHomeFragment newInstance() {
        Bundle args = new Bundle();
        emailMobile = args.getString(emailMobileKey);
        VisitorHomeFragment fragment = new VisitorHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null policy_number makes the new screen fill the field and run the login flow as soon
     * as its content is set up.
     */
    public static VisitorHomeFragment newInstance(String policy_number, String account, String mobOrEmail) {
        Bundle args = new Bundle();
        args.putString("policy_number", policy_number);
        args.putString("mobile_number", account);
        args.putString("mobile_number", account);
        args.putString("email", mobOrEmail);
        VisitorHomeFragment fragment = new VisitorHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static field read by the no-argument newInstance; it is initialised when the class loads,
     * before any static method runs.
     */
    private static String emailMobileKey = "email_mobile";

    @Override
    public void onResponse(Response jsonResponse, int identifier) {
        if (jsonResponse != null) {
            switch (identifier) {
                case 10101019:
                    // Banner response: on success it fills the pager and loads the first bottom
                    // item's image into the vaccination banner. The loader is left showing for the
                    // tile response to hide.
                    BannersModel bannersModel = (BannersModel) jsonResponse;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(bannersModel.getStatus())) {
                        showBanners(bannersModel.getItems());

                        /*Get_vaccinated_bottom_banner code*/
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_intro_1_cardiogram).error(R.drawable.ic_intro_1_cardiogram);
                        Glide.with(iv_vaccinate_me.getContext()).load(bannersModel.getBottom_items().get(0).getURL())
                                .apply(options)
                                .into(iv_vaccinate_me);
                        // A null redirect URL keeps any earlier value, so vaccinateRedirectUrl is
                        // never cleared once set.
                        if (bannersModel.getBottom_items().get(0).getRedirectUrl() != null)
                            vaccinateRedirectUrl = bannersModel.getBottom_items().get(0).getRedirectUrl();

                    }
                    break;

                case 10101020:
                    // Tile response: shows the tiles, compares the app version that the server
                    // sent with the installed one and offers an update if it is not the latest.
                    // The loader is hidden whatever the status.
                    TilesModel exploreModel = (TilesModel) jsonResponse;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(exploreModel.getStatus())) {
                        showExploreTiles(exploreModel.getItems());
                        if (!isLatestVersion(exploreModel.getAppVersion()))
                            showCustomUpdateDialog(exploreModel.getAppVersion());
                    }
                    hideLoader();
                    break;

                case ApiCallIdentifier.REGISTRATION_STATUS_API_CALL:
                    // Registration-details response for a retail policy. An empty error means the
                    // policy can log in, and an OTP is requested for the mobile number, or the
                    // email when no mobile is returned. A non-empty error opens retail
                    // registration with the codes saved from the policy-type response.
                    PolicyTypeModel policyTypeModel = (PolicyTypeModel) jsonResponse;
                    if (Constants.SUCCESS_CODE.equals(policyTypeModel.getStatus())) {
                        if (TextUtils.isEmpty(policyTypeModel.getError())) {
                            // The loader is not hidden here; the OTP response that follows hides
                            // it.
                            requestOtp(TextUtils.isEmpty(policyTypeModel.getMobile()) ? policyTypeModel.getEmail() : policyTypeModel.getMobile());
                        } else {
                            addOrReplaceFragment(RegisterFragment.newInstanceForRetailPolicy(etEmailMobilePolicy.getText()
                                            .toString(), policyTypeCode, originalPolicyType, null),
                                    Constants.REGISTER_FRAGMENT);
                            hideLoader();
                        }
                    } else {
                        hideLoader();
                        customToast(getString(R.string.something_went_wrong), false);
                    }
                    break;

                case ApiCallIdentifier.POLICY_TYPE_API:
                    // The numeric policy type picks a short code by its remainder modulo 3: 0
                    // gives "RP", 1 gives "GP" and 2 gives "MP". For example, "4" gives 4 % 3 = 1,
                    // which means "GP".
                    PolicyTypeModel policyTypeModel1 = (PolicyTypeModel) jsonResponse;

                    policyTypeCode = null;
                    // In Java a negative value has a negative remainder, such as -1 % 3 = -1. No
                    // branch matches then, policyTypeCode stays null and the not-found toast is
                    // shown.
                    if (Integer.parseInt(policyTypeModel1.getPolicyType())%3 == 0) policyTypeCode = "RP";
                    else if (Integer.parseInt(policyTypeModel1.getPolicyType())%3 == 1) policyTypeCode = "GP";
                    else if (Integer.parseInt(policyTypeModel1.getPolicyType())%3 == 2) policyTypeCode = "MP";
                    originalPolicyType = policyTypeModel1.getOriginalPolicyType();

                    hideLoader();
                    if (TextUtils.isEmpty(policyTypeCode)) {
                        customToast(getString(R.string.policy_details_not_found), false);
                    } else if (policyTypeCode.equals("RP")) {
                        fetchPolicyDetails(policyTypeModel1,policyTypeCode);
                    } else {
                        addOrReplaceFragment(LoginViaPolicyNumberFragment.newInstance(etEmailMobilePolicy.getText()
                                .toString().trim(), policyTypeCode, originalPolicyType), "LoginViaPolicyNumberFra");
                    }
                    break;

                case ApiCallIdentifier.ACCOUNT_REG:
                    // Account-check response: a registered account opens password login with the
                    // field text. An unregistered one shows the server message, and registration
                    // opens when the alert reports the same flag, 345, that was passed to
                    // showAlert.
                    AccountRegistrationStatusResponse accountRegistrationStatusResponse = (AccountRegistrationStatusResponse) jsonResponse;
                    if (accountRegistrationStatusResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                        hideLoader();
                        if (accountRegistrationStatusResponse.isRegistered()) {
                            addOrReplaceFragment(LoginFragment.newInstance(etEmailMobilePolicy.getText().toString()), Constants.LOGIN_FRAGMENT);
                        } else {

                            showAlert("", accountRegistrationStatusResponse.getMessage(), new ListenerWithData() {
                                @Override
                                public void onListen(int flag) {
                                    if (flag == 345) {
                                        addOrReplaceFragment(RegisterFragment.newInstance(), Constants.REGISTER_FRAGMENT);
                                    }
                                }
                            }, 345);
                        }
                    } else {
                        hideLoader();
                        customToast(getString(R.string.something_went_wrong), false);
                    }

                    break;

                case ApiCallIdentifier.REQUEST_OTP:
                    // OTP response: on success with a non-null login, opens OTP login with the
                    // server message, the login and the original field text. Success with a null
                    // login only hides the loader, and a failure shows the server message.
                    GenerateOTPModel mGenerateOTPModel = (GenerateOTPModel) jsonResponse;
                    hideLoader();
                    if (mGenerateOTPModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                        if (mGenerateOTPModel.getLogin() != null) {
                            addOrReplaceFragment(LoginViaOtpFragment.newInstance(true, mGenerateOTPModel.getMessage(), mGenerateOTPModel.getLogin(), "Landing",etEmailMobilePolicy.getText().toString()), "LoginViaOtpFragment");
                        }
                    }
                    else{
                        customToast(mGenerateOTPModel.getMessage(),500);
                    }
                    break;

                default:
                    break;
            }

        } else
            hideLoader();

    }

    @Override
    public void onVolleyError(VolleyError jsonObject, int identifier) {
        if (isAdded() && getActivity() != null) {
            hideLoader();
            if (jsonObject instanceof NoConnectionError)
                openNoConnectionDialog(this);
        }
    }

    @OnClick(R.id.iv_vaccinate_me)
    public void iv_vaccinate_me() {
        MobileCore.trackAction("rhi:landing", getBaseActionContextData("getVaccinated:bookASlot","rhi:landing"));
        addOrReplaceFragment(VaccinateMeFragment.newInstance("Vaacinate", vaccinateRedirectUrl), "VaccinateFragment");
    }

    @Override
    public void retryConnection() {
        loadBanners();
        loadTiles();
    }

    public void setCurrentLatLong(double latitude, double longitude) {
        // Shows the coordinates as a toast joined by a comma, for example 12.5 and 77.25 show
        // "12.5, 77.25".
        customToast(latitude + ", " + longitude, false);
    }

}
