/*
 * Abstract base for the app's screens. It inflates each subclass's layout, binds views with
 * ButterKnife and calls init once the host activity exists, then offers shared helpers for
 * dialogs, fragment navigation, permissions, images and network requests. Navigation helpers push
 * screens into the activity's fragment containers by tag, first popping back to an existing
 * back-stack entry with that name. Network helpers build JSON payloads from LocalStorage, show the
 * loader, send through NetworkUtils and get replies back through the listener callbacks
 * implemented here, which subclasses override and tell apart by request code. The LocalStorage and
 * analytics fields are only set in onCreateView, so helpers that read them need the view to have
 * been created.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tornevik.ui.activity.BaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TollFreeListener;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.ConnectivityChecker;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.enb.EnbLandingFragment;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdCard;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPlanForPackageModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.SymptomListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.CartPackageOrTestModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartDataResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartSuccessResponse;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.trigger_lead_buynewpolicy.TriggerLeadModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.Claim360EnterIntimationNumFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPolicySummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.NoInternetConnectionDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TransparentProgressDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontentVideoConsultation;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener interfaces are implemented with empty or minimal bodies further down, so a subclass
 * overrides only the callbacks for the requests it actually sends, and can pass itself (or
 * BaseFragment.this from inner runnables) as the listener.
 */
public abstract class BaseFragment extends Fragment implements MyDownloadsListener, ResponseListener, ResponseListenerWithDiff, TollFreeListener, FileUploadResponseListener {

    /**
     * Permission request codes. requestPermissionForCamera() sends RC_CAMERA_READ_PERM, and
     * requestCameraPermission sends the literal 4, which is the same value, so
     * onRequestPermissionsResult in a subclass sees 4 for both.
     */
    protected static final int RC_HANDLE_CAMERA_PERM = 2;
    protected static final int RC_HANDLE_READ_WRITE_PERM = 3;
    protected static final int RC_CAMERA_READ_PERM = 4;

    /**
     * Request code for the all_policy_details call in apiCallAllPolicyDetails; the reply returns
     * through onResponse(Response, int) carrying this value.
     */
    protected static final int REQ_ALL_POLICY_DETAILS = 142;

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    private Unbinder unbinder;
    /**
     * Loader owned by showLoader(Activity) and enbHideLoader. It is separate from dialog, so
     * hideLoader and enbHideLoader each dismiss only their own loader.
     */
    protected TransparentProgressDialog enbdialog;
    /**
     * Shared loader created lazily by showLoader() and reused by later calls; hideLoader,
     * onVolleyError and the upload callbacks dismiss it.
     */
    protected TransparentProgressDialog dialog;
    /**
     * Latest no-connection dialog; openNoConnectionDialog dismisses a previous one before it shows
     * a fresh one.
     */
    protected NoInternetConnectionDialog noInternetConnectionDialog;
    /**
     * Kept so callServerErrorAlert can skip showing a second error dialog while one is still
     * visible.
     */
    private ServerErrorDialog serverErrorDialog;
    /**
     * Created on the first showProgressDialog call and then reused with a new message each time.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Shared by showOTPWalletDialog and renewalDisclaimerDialog. Whichever ran last owns the
     * reference, and the buttons of both dialogs dismiss whatever it holds at click time.
     */
    protected AlertDialog opdWalletDialog;
    /**
     * Context captured in onAttach and returned by the getContext override. It is private and
     * nothing in this class resets it, so it keeps the last attached context after detach.
     */
    private Context appContext;
    /**
     * Set in onCreateView. The methods that read this field, rather than calling
     * LocalStorage.getInstance, need the view to have been created first.
     */
    private LocalStorage localStorage;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Root of the inflated layout, handed to init in onActivityCreated and cleared in
     * onDestroyView.
     */
    private View rootView;
    private int userChoice = 0;
    /**
     * Absolute path of the temporary camera file. createImageFile sets it before the camera intent
     * starts, so the result handler can locate the full-size photo.
     */
    protected String mCurrentPhotoPath;
    /**
     * Request codes for startActivityForResult in cameraIntent and galleryIntent. Their results
     * come back to onActivityResult with 0 for the camera and 1 for the gallery.
     */
    protected int REQUEST_CAMERA = 0;
    protected int SELECT_FILE = 1;
    protected String userChosenTask;
    /**
     * Same two labels that editProfileImage writes onto its chooser dialog.
     */
    protected final CharSequence[] items = {"Take Camera Picture", "Choose from Storage"};
    /**
     * FileProvider content URI of the camera output file. The camera writes into it, and it points
     * to the same file as mCurrentPhotoPath.
     */
    protected Uri photoURI;
    protected CountDownTimer countDownTimer;
    /**
     * Held so the submit and cancel handlers in showEndorseDialog can dismiss the dialog. It is
     * assigned after the listeners are set but before show(), so it is non-null by the time any
     * button can be tapped.
     */
    private AlertDialog endorseDialog;
    /**
     * Mobile number taken from the wallet dialog at the moment the OTP is submitted for
     * verification, for use after the verify call.
     */
    protected String opdWalletPhone = "";
    public boolean showToastOn400NetworkError = true;
    public static final int USER_CHOOSE_CAMERA = 9876;
    public static final int USER_CHOOSE_FILE_UPLOAD = 8567;
    /**
     * Request codes that the HCK, cart and blog calls below pass to NetworkUtils, so
     * onResponse(Response, int) can route each reply. They must stay distinct from each other and
     * from other codes a subclass uses, such as REQ_ALL_POLICY_DETAILS and the 10101023 used by
     * the trigger-lead and journey-basics calls.
     */
    public static final int HCK_TESTS_SYMPTOMWISE_DIFF = 1234;
    public static final int HCK_SYMPTOM_CATEGORY_LIST_DIFF = 3414;
    public static final int HCKPACKAGE_DIFFERENCE = 7777;
    public static final int GET_CARTDATA = 9042;
    public static final int BOOK_APPOINTMENT_TESTWISE = 21980;
    public static final int EMPTY_CART_UPDATE = 3208;
    public static final int GENERIC_FAQ = 1356;
    public static final int LINK_COVID_BLOG = 9319;
    public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.valnodor.healthinsurance";
    public boolean isSelfDetailsScreenVisible = false;
    protected Dialog inviteNReferDialog;


    /**
     * Layout resource that onCreateView inflates; each subclass returns its own.
     */
    @LayoutRes
    protected abstract int getContentResource();

    /**
     * Called from onActivityCreated with the inflated root after ButterKnife has bound the views,
     * so subclasses do their screen setup here rather than in onCreateView.
     */
    protected abstract void init(@Nullable Bundle savedInstanceState, View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored first so the getContext override works from here on, including during
        // onCreateView.
        this.appContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getContentResource(), container, false);
        // Binding has to follow inflation. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // These two are created here and not in onAttach, so any code that reads the fields must
        // run after onCreateView.
        localStorage = LocalStorage.getInstance(appContext);
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the subclass setup only after the host activity is created, so init can call
        // getActivity() and the activity-based helpers.
        init(savedInstanceState, rootView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object and its fields, such as dialogs and
        // timers, across configuration changes. onCreate is not repeated when the activity is
        // recreated, but the view lifecycle is.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the context from onAttach, not the host's current one. As a result, the
        // getContext() != null checks in this class pass whenever the fragment has been attached
        // at least once.
        return appContext;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and the root so the retained instance does not hold on
        // to the destroyed view hierarchy.
        unbinder.unbind();
        rootView = null;
    }

    public void hideLoader() {
        // Dismissal is wrapped because dismissing a dialog whose window is already gone can throw.
        // The failure is only logged to Crashlytics.
        try {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }

    }

    public void enbHideLoader() {
        try {
            // Unlike hideLoader, this dismisses without checking isShowing first; failures are
            // logged the same way.
            if (enbdialog != null) {
                enbdialog.dismiss();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }

    }

    public void showLoader() {
        try {
            // Nothing is shown when the fragment is not added, since a dialog needs a live window.
            if (getContext() != null && isAdded()) {
                // The first call creates one dialog and later calls reuse it, showing it again
                // only when it is hidden, so repeated calls never stack loaders.
                if (dialog == null) {
                    dialog = new TransparentProgressDialog(getContext());
                    dialog.show();

                } else {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isLoaderShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showProgressDialog(String msg) {
        // Arguments are: no title, the message, indeterminate, not cancelable by the user, no
        // cancel listener. Later calls change the message on the same dialog and show it again.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(getContext(), null, msg, true, false, null);
        } else {
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @TargetApi(26)
    public void customToast(String msg, boolean isError) {
        // Forwards to the int overload with 3 as the length, so both overloads show the same
        // custom layout.
        customToast(msg, 3);
    }

    /**
     * Builds a toast from the custom_toast layout and places it bottom-centre, 100 px above the
     * edge, with Toast.LENGTH_LONG as its duration.
     */
    public void customToast(String message, int length) {
        try {
            // Both checks are needed because getLayoutInflater and the toast context both require
            // an attached host. Any exception is printed and the toast is skipped.
            if (getActivity() != null) {
                if (isAdded()) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, null);
                    TextView toast_msg = layout.findViewById(R.id.tvToastMsg);
                    toast_msg.setText(message);
                    Toast toast = new Toast(getContext());
                    toast.setView(layout);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toastMag(String msg) {
        // Shows nothing once the fragment is detached from its host.
        if (getContext() != null && !isDetached()) {
            customToast(msg, true);
        }
    }

    public void checkforMobile4G() {
        // Prompts only on a mobile connection that is not 4G. Wi-Fi and 4G show nothing.
        if (ConnectivityChecker.isConnectedMobile(getContext()) && !ConnectivityChecker.isConnectedTo4G(getContext())) {
            customToast(getString(R.string.mobile4g_network_prompt), 4);
        }
    }

    public void callServerErrorAlert(String msg) {
        // Returns early while an earlier error dialog is still visible, so repeated failures
        // produce one dialog.
        if (serverErrorDialog != null && serverErrorDialog.isVisible())
            return;
        serverErrorDialog = new ServerErrorDialog();
        serverErrorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverErrorDialog.setCancelable(false);
        // A null or empty msg falls back to the generic server-not-reachable string.
        serverErrorDialog.setMessage((TextUtils.isEmpty(msg)) ? getString(R.string.server_not_reachable) : msg, null);
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifetime.
        serverErrorDialog.show(getChildFragmentManager(), "Server Error");
    }

    public void openWebviewFragment(String toolbarTitle, String linkUrl) {
        // Goes through addOrReplaceFragment with the shared web-content tag. If a web screen with
        // that tag is already on the back stack, the stack pops back to it and this new instance
        // is not shown.
        Fragment fragment = ShowWebcontent.newInstance(toolbarTitle,
                linkUrl);
        addOrReplaceFragment(fragment, Constants.SHOW_WEB_CONTENT);
    }

    public void openWebviewFragmentAdobeTags(String siteSection, String siteCategory, String siteSubCategory, String pageType, String pageLabel,
                                             String trackingState, String toolbarTitle, String linkUrl) {
        // Same navigation as openWebviewFragment, but an Adobe analytics state is recorded first
        // through addOrReplaceFragmentAdobeTags.
        addOrReplaceFragmentAdobeTags(siteSection, siteCategory, siteSubCategory, pageType, pageLabel, trackingState,
                ShowWebcontent.newInstance(toolbarTitle, linkUrl), Constants.SHOW_WEB_CONTENT);
    }

    public void openWebviewFragmentForVideoConsultation(String toolbarTitle, String linkUrl) {
        // Uses the same web-content tag as the plain web view, so either kind already on the stack
        // is what gets popped to.
        Fragment fragment = ShowWebcontentVideoConsultation.newInstance(toolbarTitle,
                linkUrl);
        addOrReplaceFragment(fragment, Constants.SHOW_WEB_CONTENT);
    }

    /**
     * Navigates within R.id.fragmentContainer by tag. popBackStackImmediate(tag, 0) looks for a
     * back-stack entry with that name; if found, it pops everything above it, keeps that entry on
     * top and returns true.
     */
    public void addOrReplaceFragment(Fragment fragment, String tag) {
        try {

            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fm = getFragmentManager();
                boolean popped = fm.popBackStackImmediate(tag, 0);
                FragmentTransaction transaction = fm.beginTransaction();
                // No existing entry. Home screens replace the container with no back-stack entry.
                // Every other screen is added over the current one with slide animations and a
                // back-stack entry named by tag, which a later call with the same tag will find.
                if (!popped) {
                    if ((fragment instanceof VisitorHomeFragment) || (fragment instanceof HomeFragment)) {
                        transaction.replace(R.id.fragmentContainer, fragment, tag);
                    } else {
                        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                        transaction.add(R.id.fragmentContainer, fragment, tag);
                        transaction.addToBackStack(tag);
                    }
                    // commitAllowingStateLoss lets navigation run even after the activity has
                    // saved its state; the transaction is then lost if the activity is restored
                    // from that state.
                    transaction.commitAllowingStateLoss();
                } else {
                    // An existing entry was popped to. Only home screens are still swapped in. For
                    // any other screen the popped-to instance stays and the fragment argument is
                    // dropped: asking for a new MyDownloadsFragment while one is already stacked
                    // under that tag just returns to the old one.
                    if (fragment instanceof VisitorHomeFragment || fragment instanceof HomeFragment) {
                        transaction.replace(R.id.fragmentContainer, fragment, tag);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as addOrReplaceFragment, including popping back to an existing entry
     * with the same tag.
     */
    public void addOrReplaceFragmentWOpoppingTheOldInstance(Fragment fragment, String tag) {
        try {

            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fm = getFragmentManager();
                boolean popped = fm.popBackStackImmediate(tag, 0);
                FragmentTransaction transaction = fm.beginTransaction();
                if (!popped) {
                    if ((fragment instanceof VisitorHomeFragment) || (fragment instanceof HomeFragment)) {
                        transaction.replace(R.id.fragmentContainer, fragment, tag);
                    } else {
                        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                        transaction.add(R.id.fragmentContainer, fragment, tag);
                        transaction.addToBackStack(tag);
                    }
                    transaction.commitAllowingStateLoss();
                } else {
                    if (fragment instanceof VisitorHomeFragment || fragment instanceof HomeFragment) {
                        transaction.replace(R.id.fragmentContainer, fragment, tag);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on R.id.fragmentenbContainer. EnbLandingFragment replaces the container with no
     * history. Other fragments replace it with animations and an unnamed back-stack entry, so a
     * later popBackStackImmediate(tag, 0) cannot find them by this tag.
     */
    public void addOrReplaceFragmentWithContainer(Fragment fragment, String tag) {
        try {

            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fm = getFragmentManager();
                boolean popped = fm.popBackStackImmediate(tag, 0);
                FragmentTransaction transaction = fm.beginTransaction();
                if (!popped) {
                    if (fragment instanceof EnbLandingFragment) {
                        transaction.replace(R.id.fragmentenbContainer, fragment, tag);
                    } else {
                        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                        transaction.replace(R.id.fragmentenbContainer, fragment, tag);
                        transaction.addToBackStack(null);
                    }
                    transaction.commitAllowingStateLoss();
                } else {
                    if (fragment instanceof EnbLandingFragment) {
                        transaction.replace(R.id.fragmentenbContainer, fragment, tag);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as addOrReplaceFragmentWithContainer, except that non-landing fragments are added
     * over the current one instead of replacing it, so the screen underneath stays in the
     * container.
     */
    public void addOrReplaceFragmentWithContainerFAQ(Fragment fragment, String tag) {
        try {

            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fm = getFragmentManager();
                boolean popped = fm.popBackStackImmediate(tag, 0);
                FragmentTransaction transaction = fm.beginTransaction();
                if (!popped) {
                    if (fragment instanceof EnbLandingFragment) {
                        transaction.replace(R.id.fragmentenbContainer, fragment, tag);
                    } else {
                        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                        transaction.add(R.id.fragmentenbContainer, fragment, tag);
                        transaction.addToBackStack(null);
                    }
                    transaction.commitAllowingStateLoss();
                } else {
                    if (fragment instanceof EnbLandingFragment) {
                        transaction.replace(R.id.fragmentenbContainer, fragment, tag);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addOrReplaceFragmentAdobeTags(String siteSection, String siteCategory, String siteSubCategory, String pageType, String pageLabel,
                                              String trackingState, Fragment fragment, String tag) {
        try {

            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fm = getFragmentManager();
                boolean popped = fm.popBackStackImmediate(tag, 0);
                FragmentTransaction transaction = fm.beginTransaction();

                // Context data comes from the host BaseActivity and is sent with
                // MobileCore.trackState before the transaction. A host that does not extend
                // BaseActivity throws IllegalStateException here; the catch below swallows it, so
                // neither tracking nor navigation happens.
                Map<String, String> contextData = getBaseStateContextData(siteSection, siteCategory, siteSubCategory, pageType, pageLabel);

                MobileCore.trackState(trackingState, contextData);

                if (!popped) {
                    if ((fragment instanceof VisitorHomeFragment) || (fragment instanceof HomeFragment)) {
                        transaction.replace(R.id.fragmentContainer, fragment, tag);
                    } else {
                        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                        transaction.add(R.id.fragmentContainer, fragment, tag);
                        transaction.addToBackStack(tag);
                    }
                    transaction.commitAllowingStateLoss();
                } else {
                    if (fragment instanceof VisitorHomeFragment || fragment instanceof HomeFragment) {
                        transaction.replace(R.id.fragmentContainer, fragment, tag);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the container outright, with no back-stack entry and no tag lookup, so Back does
     * not return to the replaced screen. Logout goes through here to show the visitor home.
     */
    public void replaceFragmentForLogin(Fragment fragment, String tag) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                transaction.replace(R.id.fragmentContainer, fragment, tag);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }

    public void hideKeyboard(View view) {
        // Needs an attached activity and a view that is currently in a window, since its window
        // token identifies the input to hide.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Always creates a new enb loader on the given activity, dismissing the previous one if it is
     * still showing, so only one is on screen at a time.
     */
    public void showLoader(Activity activityContext) {
        try {
            if (activityContext != null && isAdded()) {
                if (enbdialog != null && enbdialog.isShowing()) {
                    enbdialog.dismiss();
                }
                enbdialog = new TransparentProgressDialog(activityContext);
                enbdialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the shared popup layout. setContentView is called after show() so the custom layout
     * replaces the content AlertDialog installs when it is first created, and findViewById only
     * finds views after that. NEXT reports requestCode to the listener; CANCEL just dismisses.
     */
    protected void showAlert(String strTitle, String strMsg, ListenerWithData listener, int requestCode) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        // Transparent window background, so only the popup layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView title = dialog.findViewById(R.id.title);
        title.setText(strTitle);
        TextView Message = dialog.findViewById(R.id.tv_message);
        Message.setText(strMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnno);
        btnYes.setText("NEXT");
        btnNo.setText("CANCEL");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onListen(requestCode);
                }
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant. It hides the two-button row and shows the positive-button row of the
     * same layout. A requestCode of 121 also turns the title black, and a tap reports requestCode
     * to the listener when there is one.
     */
    protected void showAlert(String strTitleText, String strMsg, String strBtnName, int requestCode, ListenerWithData listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);

        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        ConstraintLayout llyBtn = dialog.findViewById(R.id.btn_layout);
        llyBtn.setVisibility(View.GONE);
        ConstraintLayout llyPositiveBtn = dialog.findViewById(R.id.layout_positive_btn);
        llyPositiveBtn.setVisibility(View.VISIBLE);
        TextView strTitle = dialog.findViewById(R.id.title);
        strTitle.setText(strTitleText);
        TextView Message = dialog.findViewById(R.id.tv_message);
        Message.setText(strMsg);
        TextView btn = dialog.findViewById(R.id.btn);
        if (requestCode == 121) {
            strTitle.setTextColor(getResources().getColor(R.color.black));
        }
        btn.setText(strBtnName);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onListen(requestCode);
                dialog.dismiss();
            }
        });
    }

    /**
     * Two-button variant with caller-chosen labels. The positive button reports requestCode and
     * the negative one reports -1, so listeners treat -1 as cancel and must not use -1 as a real
     * code.
     */
    protected void showAlertWithData(String strTitle, String strMsg, String positiveBtnName, String negativeBtnName, int requestCode, ListenerWithData listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView title = dialog.findViewById(R.id.title);
        title.setText(strTitle);
        TextView Message = dialog.findViewById(R.id.tv_message);
        Message.setText(strMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnno = dialog.findViewById(R.id.btnno);
        btnYes.setText(positiveBtnName);
        btnno.setText(negativeBtnName);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onListen(requestCode);
                dialog.dismiss();
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onListen(-1);
                }
                dialog.dismiss();
            }
        });
    }

    protected void showAlertForWellness(String strTitle, String linkUrl, String positiveBtnName, ListenerWithData listener, String strMsg) {
        // Uses the builder's standard title, message and buttons. The positive label is
        // upper-cased and opens linkUrl in the web screen under the sleepApnea title string. The
        // negative button calls listener with -1, so listener must be non-null.
        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(strTitle)
                .setMessage(strMsg)
                .setPositiveButton(positiveBtnName.toUpperCase(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openWebviewFragment(getString(R.string.sleepApnea), linkUrl);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onListen(-1);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Both buttons only cancel the dialog. An empty title or message hides its view.
     * showCancelButton false hides Cancel. okButtonHidden false makes OK visible; when it is true,
     * OK keeps whatever visibility the layout gives it.
     */
    protected void showCustomAlert(String title, String message, CustomAlertInterface customAlertInterface, boolean showCancelButton, boolean okButtonHidden) {
        View view = getLayoutInflater().inflate(R.layout.custom_dialogalert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        AppCompatTextView txtOk = view.findViewById(R.id.txt_ok);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        TextView dialogDesc = view.findViewById(R.id.dialog_desc);
        AppCompatTextView txtCancel = view.findViewById(R.id.txt_cancel);
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            dialogDesc.setVisibility(View.GONE);
        } else {
            dialogDesc.setText(message);
        }
        if (!showCancelButton) {
            txtCancel.setVisibility(View.GONE);
        }
        if (!okButtonHidden) {
            txtOk.setVisibility(View.VISIBLE);
        }
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Walks the fragment list from the top down and looks at the predecessor of each fragment.
     * While the one below is not a login or visitor home screen, the upper fragment is removed and
     * one back-stack entry is popped; once the one below is such a screen, the host's back
     * handling runs instead. commit() and popBackStack() are asynchronous, so their effects apply
     * after the loop.
     */
    protected void backToLogin() {
        try {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                List<Fragment> fragmentList = fm.getFragments();
                for (int i = fragmentList.size() - 1; i >= 1; i--) {
                    if (!(fragmentList.get(i - 1) instanceof LoginFragment || fragmentList.get(i - 1) instanceof VisitorHomeFragment)) {
                        fm.beginTransaction().remove(fragmentList.get(i)).commit();
                        fm.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one below the topmost fragment and walks down. Each non-home fragment is removed
     * together with one back-stack pop, and each HomeFragment met triggers the host's back
     * handling. The fragment at index size-1 is never removed directly by the loop.
     */
    public void backToHome() {
        try {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                List<Fragment> fragmentList = fm.getFragments();
                for (int i = fragmentList.size() - 2; i >= 0; i--) {
                    if (!(fragmentList.get(i) instanceof HomeFragment)) {
                        fm.beginTransaction().remove(fragmentList.get(i)).commit();
                        fm.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Empty defaults. Subclasses override the variants that match the requests they send; the int
     * variant receives the request code given to NetworkUtils.
     */
    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onResponse(Response response, int requestCode) {

    }

    @Override
    public void onVolleyError(VolleyError error) {
        // Network failures only dismiss the shared loader. The enb loader and the progress dialog
        // stay as they are.
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        hideLoader();
    }

    @Override
    public void notifyDownloadCompleted() {
        // A finished download sets the new-download flag and broadcasts, so a downloads screen
        // that is listening can refresh.
        notifyDownloads(true);
    }

    @Override
    public void notifyDownloadCancelled() {

    }

    protected void notifyDownloads(boolean value) {
        // The flag is stored before the broadcast, so a receiver that reads LocalStorage on
        // delivery sees the new value. LocalBroadcastManager delivers only within this process.
        LocalStorage.getInstance(getContext()).setNewDownload(value);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Constants.MY_DOWNLOADS_FRAGMENT));
    }

    @Override
    public void onCall(String toFindPhone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
            // CALL_PHONE permission. Failures such as a missing dialer app are printed and
            // ignored.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + toFindPhone));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCall(String label, String toFindPhoneLabel) {

    }

    @Override
    public void viewCoupon(boolean showViewDialog) {

    }

    protected String getCurrentProductName() {
        // Assumes a selected policy is stored; a null getPolicyNumberData() would throw here.
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        return localStorage.getPolicyNumberData().getProductName();
    }

    protected String getProductNameQueryParameter() {
        try {
            // Applies form URL-encoding to the product name, so a name of Gold Plan becomes
            // product_name=Gold+Plan.
            return "product_name=" + URLEncoder.encode(getCurrentProductName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed on every Java platform, so this empty fallback is only
            // reached in theory.
            return "";
        }
    }

    protected String getAppVersion() {
        try {
            if (getContext() != null) {
                // Returns the versionName of this package. An empty string comes back when there
                // is no context or the lookup fails, and isLatestVersion cannot parse that as a
                // number.
                return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void trackScreen(String screenName) {
        if (firebaseAnalytics != null && getActivity() != null) {
            // setCurrentScreen takes the activity, a screen name and a class-name override;
            // screenName fills both.
            firebaseAnalytics.setCurrentScreen(getActivity(), screenName, screenName);
        }
    }

    public HashMap<String, String> getBaseActionContextData(@NonNull String siteInteraction, @NonNull String siteCategory) {
        // Delegates to the host activity, which must extend BaseActivity; any other host gets
        // IllegalStateException.
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getBaseActionContextData(siteInteraction, siteCategory);
        } else {
            throw new IllegalStateException("Your activity Must extend BaseActivity");
        }
    }

    protected HashMap<String, String> getBaseStateContextData(String siteSection, String siteCategory, String siteSubCategory, String pageType, String pageLabel) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getBaseStateContextData(siteSection, siteCategory, siteSubCategory, pageType, pageLabel);
        } else {
            throw new IllegalStateException("Your activity Must extend BaseActivity");
        }
    }

    protected void requestPermissionForCall() {
        // Request code 6 is what the subclass's onRequestPermissionsResult receives for the call
        // permission.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 6);
    }

    protected void requestCameraPermission() {
        // Asks only when the permission is not yet granted. The result arrives with code 4, the
        // same value as RC_CAMERA_READ_PERM.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    4);
        }
    }

    protected boolean checkCallPermission() {
        return ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean checkCameraPermissionForGrant() {
        // Same check as checkCameraPermission, but against the activity instead of the stored
        // context, so it needs an attached host.
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestPermissionForCamera(int requestCode) {
        // The result arrives in onRequestPermissionsResult with whatever code the caller passes.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    protected void requestPermissionForCamera() {
        requestPermissions(new String[]{Manifest.permission.CAMERA},
                RC_CAMERA_READ_PERM);

    }

    protected void requestPermissionForReadStorage(int requestCode) {
        // Asks for read and write storage together, with the caller's code. The fixed variants
        // below use 5, 9109 and 9110, so general, profile-image and renewal-notice requests can be
        // told apart in the result.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    protected void requestPermissionForReadStorage() {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                5);

    }

    protected void requestPermissionForReadStorageForProfile() {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                9109);

    }

    protected void requestPermissionForReadStorageForRenewalNotice() {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                9110);

    }

    protected boolean checkPermissionForReadStorage() {
        int permissionCheckRead = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckWrite = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // True only when read and write are both granted; if either is missing the answer is
        // false.
        return permissionCheckRead == PackageManager.PERMISSION_GRANTED && permissionCheckWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Cancelable two-option picker for a profile picture. Each option checks its permission first:
     * if granted it launches the camera or gallery immediately; if not, it requests the
     * permission. The dialog closes in both cases.
     */
    protected void editProfileImage() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(true);
        final AlertDialog settingsDialog = alertDialog.create();
        settingsDialog.show();
        settingsDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        settingsDialog.setContentView(R.layout.dialog_document_upload_header);
        TextView title = settingsDialog.findViewById(R.id.title);
        title.setText("Upload Image");
        TextView tvCameraTakePhoto = settingsDialog.findViewById(R.id.take_photo);
        TextView tvCameraSelectFile = settingsDialog.findViewById(R.id.select_file);
        tvCameraTakePhoto.setText("Take Camera Picture");
        tvCameraSelectFile.setText("Choose from Storage");

        tvCameraTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCameraPermission()) {
                    cameraIntent();
                } else {
                    // The camera permission result comes back with code 4.
                    requestCameraPermission();
                }
                settingsDialog.dismiss();
            }
        });

        tvCameraSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissionForReadStorage()) {
                    galleryIntent();
                } else {
                    // The storage permission result comes back with code 9109, which separates it
                    // from the general code 5 used by requestPermissionForReadStorage().
                    requestPermissionForReadStorageForProfile();
                }
                settingsDialog.dismiss();
            }
        });
    }

    protected void gotoMyDownloads() {
        // Without storage permission the method asks with code 5 and does not navigate; what
        // happens on the result is up to the subclass.
        if (checkPermissionForReadStorage()) {
            addOrReplaceFragment(new MyDownloadsFragment(), Constants.MY_DOWNLOADS_FRAGMENT);
        } else {
            requestPermissionForReadStorage();
        }
    }

    protected void notificationRedirection(NotificationItem notificationItem) {
        // Maps notification IDs to screens: 0 goes home; 4 to 8, 15 and 16 go to existing
        // appointments; 9 to buying a health checkup; 10 to downloads, which is permission-gated;
        // 12 to OPD transactions; 14 to OPD services and balance. Any other ID does nothing.
        switch (notificationItem.getNotificationID()) {
            case 0:
                addOrReplaceFragment(new HomeFragment(), Constants.HOME_FRAGMENT);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                addOrReplaceFragment(new ExistingAppointmentNewFragment(), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;
            case 9:
                addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("ba"), Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;
            case 10:
                gotoMyDownloads();
                break;
            case 12:
                addOrReplaceFragment(new OpdTransactionFragment(), Constants.OPD_TRANSACTION_FRAGMENT);
                break;
            case 14:
                addOrReplaceFragment(new OpdServicesAndBalanceListFragment(), Constants.OPD_SERVICES_AND_BALANCE_LIST_FRAGMENT);
                break;
            case 15:
                addOrReplaceFragment(new ExistingAppointmentNewFragment(), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;
            case 16:
                addOrReplaceFragment(new ExistingAppointmentNewFragment(), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the full picked image and compresses a JPEG copy at quality 80 only to measure its
     * size. If Utils.isByteArrayBelow2mb rejects the copy, a too-large toast is shown and null is
     * returned. Null also comes back for null data or a load failure. The bitmap that is returned
     * is the uncompressed original.
     */
    protected Bitmap onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());
                ByteArrayOutputStream bytes;
                bytes = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                byte[] byteArray = bytes.toByteArray();
                if (!Utils.isByteArrayBelow2mb(byteArray)) {
                    customToast(getString(R.string.file_too_large), false);
                    bm = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;
    }

    protected Bitmap onCaptureImageResult(Intent data) {

        // Reads the small bitmap the camera puts under the data extra, so data and its extras must
        // be non-null.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        byte[] byteArray = bytes.toByteArray();
        // Applies the same size check as the gallery path, measured on a JPEG at quality 80.
        if (!Utils.isByteArrayBelow2mb(byteArray)) {
            customToast(getString(R.string.file_too_large), false);
            thumbnail = null;
        } else {
            // An image that passes is also written to the external storage root as the current
            // millis plus .jpg. Write failures are printed, and the bitmap is still returned.
            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fo = null;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing again after a normal close has no effect on FileOutputStream, and it
                // also covers the path where write threw before the first close.
                if (fo != null) {
                    try {
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return thumbnail;
    }

    protected void startCropping(Uri imageUri) {
        // Starts the cropper with a square frame and flipping disabled. Passing this fragment
        // makes the cropped result come back to its onActivityResult.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .setAllowFlipping(false)
                .start(requireContext(), this);
    }

    protected void setColorTheme(SwipeRefreshLayout mySwipeRefreshLayout) {
        if (mySwipeRefreshLayout != null) {
            // Refresh spinner colors cycle through the three gradient colors. A null layout is
            // ignored.
            mySwipeRefreshLayout.setColorSchemeResources(R.color.gradient_start,
                    R.color.gradient_center,
                    R.color.gradient_end
            );
        }
    }

    protected void stopSwipeRefresh(SwipeRefreshLayout mySwipeRefreshLayout) {
        // Stops only a refresh that is in progress. A null layout is ignored.
        if (mySwipeRefreshLayout != null && mySwipeRefreshLayout.isRefreshing()) {
            mySwipeRefreshLayout.setRefreshing(false);
        }
    }


    protected String getEncodedStringMobileEmail() {
        LocalStorage localStorage = LocalStorage.getInstance(getContext());
        StringBuilder stringBuilder = new StringBuilder();
        PolicyNumber policyNumber = localStorage.getPolicyNumberData();

        // Assumes a stored policy with a non-null member list in which every relationship is
        // non-null, since equals is called on it.
        for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {

                if (!TextUtils.isEmpty(memberDetail.getName())) {
                    stringBuilder.append(memberDetail.getName());
                }
                stringBuilder.append("|");
                if (!TextUtils.isEmpty(policyNumber.getEmail_id())) {
                    stringBuilder.append(policyNumber.getEmail_id());
                }
                break;
            }
        }
        // The value is "name|email", Base64-encoded, sent as the query parameter mapp_prepopulate.
        // The name is added only when the member has one, and the email only when one is
        // stored. The '|' separator is always present. The first SELF or MMBR member is used. If
        // there is no such member, the encoded string is empty.
        return "?mapp_prepopulate="+ Utils.getBase64String(stringBuilder.toString());
    }

    /**
     * Empty or null input comes back unchanged.
     */
    protected String getMaskedEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }
        // Callers must pass a value with text after an @, because emailParts[1] is read for the
        // domain.
        String[] emailParts = email.split("@");
        StringBuilder maskedEmail = new StringBuilder();
        if (emailParts.length > 0) {
            String localPart = emailParts[0];
            int length = localPart.length();
            // A local part longer than 3 characters keeps its first character and its last two,
            // with x in between: abcdef has length 6, the loop runs for i = 1 to 3, and the result
            // is a, xxx, ef, so axxxef. A local part of 3 or fewer characters is left unmasked.
            // The domain follows the @ unchanged.
            if (length > 3) {
                maskedEmail.append(localPart.substring(0, 1));
                for (int i = 1; i < length - 2; i++) {
                    maskedEmail.append("x");
                }
                maskedEmail.append(localPart.substring(length - 2));
                maskedEmail.append("@");
            } else {
                maskedEmail.append(localPart);
                maskedEmail.append("@");
            }
            maskedEmail.append(emailParts[1]);
        } else {
            maskedEmail.append(email);
        }
        return maskedEmail.toString();
    }

    /**
     * Null or empty input comes back unchanged.
     */
    protected String getMaskedPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        StringBuilder maskedPhone = new StringBuilder();
        int length = phone.length();
        // Everything except the last four characters becomes x: a 10-digit number 9876543210 gives
        // 6 x's followed by 3210. Numbers of 4 characters or fewer are returned as they are.
        if (length > 4) {
            for (int i = 0; i < length - 4; i++) {
                maskedPhone.append("x");
            }
            maskedPhone.append(phone.substring(length - 4));
        } else {
            maskedPhone.append(phone);
        }
        return maskedPhone.toString();
    }

    /**
     * Update prompt that cannot be dismissed. It is not cancelable, and its only button opens the
     * store listing and finishes the host activity.
     */
    public void showCustomUpdateDialog(String appVersion) {
        if (!getActivity().isFinishing()) {
            Dialog customVersionDialog = new Dialog(getContext(), R.style.AlertDialogTheme);

            customVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customVersionDialog.setContentView(R.layout.dialog_update_app);
            customVersionDialog.setCancelable(false);
            // On API 19 and below the window is sized explicitly to 90% of the screen width: a 720
            // px wide screen gives 648 px. Newer versions use the theme's sizing.
            if (Build.VERSION.SDK_INT <= 19) {
                customVersionDialog.getWindow().setLayout(
                        (int) (getResources().getDisplayMetrics().widthPixels * 0.90),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            customVersionDialog.show();
            TextView btnUpdate = customVersionDialog.findViewById(R.id.btn_update);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openPlayStore();
                    customVersionDialog.cancel();
                }
            });
            TextView updateTitle = customVersionDialog.findViewById(R.id.tv_version_title);
            // The title is a fixed prefix followed by appVersion.
            updateTitle.setText("Care Health " + appVersion);
        }
    }

    private void openPlayStore() {
        // Opens the store listing in whatever app handles the URL, then finishes the host
        // activity. NEW_TASK is required for the intent, and CLEAR_TOP with NO_ANIMATION shapes
        // how the listing opens.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valnodor.healthinsurance"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void openNoConnectionDialog(NoInternetListener listener) {
        try {
            // With no internet, any earlier no-connection dialog is replaced by a new
            // non-cancelable one wired to listener. With internet present, the failure is treated
            // as a server problem and the server error dialog is shown instead. Exceptions are
            // printed and swallowed.
            if (!Utils.hasInternetAccess(getContext())) {
                if (noInternetConnectionDialog != null && noInternetConnectionDialog.getShowsDialog()) {
                    noInternetConnectionDialog.dismissAllowingStateLoss();
                }
                noInternetConnectionDialog = new NoInternetConnectionDialog();
                noInternetConnectionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                noInternetConnectionDialog.show(getChildFragmentManager(), "No Connection Dilog");
                noInternetConnectionDialog.setListener(listener);
                noInternetConnectionDialog.setCancelable(false);

            } else {
                callServerErrorAlert(getString(R.string.server_not_reachable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showNoConnectionErrorMessage() {
        // Same decision as openNoConnectionDialog, but a missing connection is reported as a toast
        // instead of a dialog.
        if (!Utils.hasInternetAccess(getContext())) {
            customToast(getString(R.string.error_internet), false);
        } else {
            callServerErrorAlert(getString(R.string.server_not_reachable));
        }
    }

    /**
     * Explains why a permission is needed and offers the app's system details page, where a
     * permission that was denied permanently can still be granted. The passed context supplies the
     * dialog and its strings.
     */
    protected void openSettings(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogThemeRebranding);
        alertDialog.setCancelable(false);
        final AlertDialog settingsDialog = alertDialog.create();
        settingsDialog.show();
        settingsDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        settingsDialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView title = settingsDialog.findViewById(R.id.title);
        title.setText(context.getString(R.string.permission_required));
        TextView Message = settingsDialog.findViewById(R.id.tv_message);
        Message.setText(context.getString(R.string.permission_explanation));
        TextView btnYes = settingsDialog.findViewById(R.id.btnYes);
        TextView btnno = settingsDialog.findViewById(R.id.btnno);
        btnYes.setText(context.getString(R.string.open_settings));
        btnno.setText(context.getString(R.string.cancel));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                settingsDialog.dismiss();
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
    }


    /**
     * Makes a fixed range of the note tappable to compose an email to the registration-updates
     * address. The ranges are hard-coded character offsets into the string resources: 18 to 50 for
     * the note alone, and 104 to 135 when the disclaimer is prefixed. Any change to those strings
     * or their translations needs these numbers updated, and an end past the text length makes
     * setSpan throw.
     */
    protected void setRegistrationNotes(TextView textView, boolean includeDisclaimer) {
        String string;
        int startIndex;
        int endIndex;
        if (!includeDisclaimer) {
            string = getString(R.string.registration_note);
            startIndex = 18;
            endIndex = 50;
        } else {
            string = getString(R.string.registration_disclaimer) +
                    getString(R.string.registration_note);
            startIndex = 104;
            endIndex = 135;
        }
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan tncExchange = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                String[] recipients = new String[]{getString(R.string.registration_updates_mailid)};
                // openGmail uses only the first entry of this one-element array.
                openGmail(recipients);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        spannableString.setSpan(tncExchange, startIndex, endIndex, 0);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), startIndex, endIndex, 0);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, 0);
        textView.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(getResources().getColor(R.color.blue_text_color_rebranding));

    }

    /**
     * Collects name, mobile and email for a lead and posts a trigger-lead request whose reply goes
     * to responseListener. Fields of the billing layout are reused: the email field and its hint
     * hold the name, the address field holds the email, and the mobile field keeps its role.
     */
    public void showEndorseDialog(ResponseListenerWithDiff responseListener, boolean isSelfDetailsAvailable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_payment_billing_details, null);
        builder.setView(view);
        builder.setCancelable(true);
        Button btnUpdateDetails = view.findViewById(R.id.btnUpdateBillingDetails);
        btnUpdateDetails.setText("NEXT");
        TextInputLayout inputEmail = view.findViewById(R.id.textInputEmail);
        TextInputLayout inputMobile = view.findViewById(R.id.textInputMobile);
        TextInputLayout inputAddress = view.findViewById(R.id.textInputAddress);
        AppCompatEditText etEmail = view.findViewById(R.id.etEmail);
        AppCompatEditText etMobile = view.findViewById(R.id.etMobile);
        AppCompatEditText etAddress = view.findViewById(R.id.etAddress);

        inputEmail.setHint(getActivity().getResources().getString(R.string.name));
        inputAddress.setHint(getActivity().getResources().getString(R.string.email));
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT);

        // Accepts only letters and spaces, and rejects a whole insertion that contains whitespace
        // when it lands at position 0. Deletions are unaffected because they insert nothing.
        // Typing R is kept, typing 7 is dropped, and pasting a space followed by Ab at the start
        // is dropped as a whole.
        etEmail.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {

                    if (Character.isWhitespace(source.charAt(i))) {
                        if (dstart == 0) {
                            return "";
                        }
                    }
                }
                if (source.equals("")) {
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        }});

        // With self details, the name is locked to the stored customer name. If only a phone is
        // stored, the mobile field is filled and locked with it. If only an email is stored, the
        // email field is filled and locked with it. When both or neither are stored, mobile and
        // email stay editable and empty.
        if (isSelfDetailsAvailable) {
            etEmail.setEnabled(false);
            etEmail.setText(LocalStorage.getInstance(requireContext()).getCustomerName());
            if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getEmail_id().isEmpty() && !LocalStorage.getInstance(requireContext())
                    .getPolicyNumberData().getPhone().isEmpty()) {
                etMobile.setEnabled(false);
                etMobile.setText(LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPhone());
            } else if (!LocalStorage.getInstance(requireContext()).getPolicyNumberData().getEmail_id().isEmpty() && LocalStorage.getInstance(requireContext())
                    .getPolicyNumberData().getPhone().isEmpty()) {
                etAddress.setEnabled(false);
                etAddress.setText(LocalStorage.getInstance(requireContext()).getPolicyNumberData().getEmail_id());
            } else {
                etMobile.setEnabled(true);
                etAddress.setEnabled(true);
            }

        } else {
            etEmail.setEnabled(true);
            etMobile.setEnabled(true);
            etAddress.setEnabled(true);
        }
        btnUpdateDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObjectInput = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                boolean isError = false;

                // The name is validated only when there are no self details. With self details,
                // the stored customer name is added to the payload later instead.
                if (inputEmail.getVisibility() == View.VISIBLE && !isSelfDetailsAvailable) {
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        customToast(getActivity().getResources().getString(R.string.error_empty_name), false);
                        etEmail.requestFocus();
                        isError = true;
                    } else {
                        try {
                            jsonObjectInput.put(Constants.NAME, etEmail.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (inputMobile.getVisibility() == View.VISIBLE && !isError && !isSelfDetailsAvailable) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getActivity().getResources().getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                        isError = true;
                    } else if (!Validator.isValidMobileNumber(etMobile.getText().toString()) || Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6) {
                        customToast(getActivity().getResources().getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                        isError = true;
                    } else {
                        try {
                            jsonObjectInput.put(Constants.MOBILE_NUMBER, etMobile.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (isSelfDetailsAvailable) {
                    if (!LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPhone().isEmpty()) {
                        try {
                            jsonObjectInput.put(Constants.MOBILE_NUMBER, etMobile.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (inputMobile.getVisibility() == View.VISIBLE && !isError) {
                        if (TextUtils.isEmpty(etMobile.getText().toString())) {
                            customToast(getActivity().getResources().getString(R.string.plz_enter_mobile), false);
                            etMobile.requestFocus();
                            isError = true;
                        } else if (!Validator.isValidMobileNumber(etMobile.getText().toString()) || Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6) {
                            customToast(getActivity().getResources().getString(R.string.plz_enter_valid_mobile), false);
                            etMobile.requestFocus();
                            isError = true;
                        } else {
                            try {
                                jsonObjectInput.put(Constants.MOBILE_NUMBER, etMobile.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


                if (inputAddress.getVisibility() == View.VISIBLE && !isError && !isSelfDetailsAvailable) {
                    if (TextUtils.isEmpty(etAddress.getText().toString())) {
                        customToast(getActivity().getResources().getString(R.string.plz_enter_email), false);
                        etAddress.requestFocus();
                        isError = true;
                    } else if (!Validator.isValidEmail(etAddress.getText().toString())) {
                        customToast(getActivity().getResources().getString(R.string.plz_enter_valid_email), false);
                        etAddress.requestFocus();
                        isError = true;
                    } else {

                        try {
                            jsonObjectInput.put(Constants.EMAIL_ID_NEW, etAddress.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (isSelfDetailsAvailable) {
                    if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getEmail_id().isEmpty()) {
                        if (inputAddress.getVisibility() == View.VISIBLE && !isError) {
                            if (TextUtils.isEmpty(etAddress.getText().toString())) {
                                customToast(getActivity().getResources().getString(R.string.plz_enter_email), false);
                                etAddress.requestFocus();
                                isError = true;
                            } else if (!Validator.isValidEmail(etAddress.getText().toString())) {
                                customToast(getActivity().getResources().getString(R.string.plz_enter_valid_email), false);
                                etAddress.requestFocus();
                                isError = true;
                            } else {
                                try {
                                    jsonObjectInput.put(Constants.EMAIL_ID_NEW, etAddress.getText().toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        try {
                            jsonObjectInput.put(Constants.EMAIL_ID_NEW, etAddress.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


                // The second clause alone covers the first, so the request is sent whenever the
                // mobile and email fields are both non-empty and no error was flagged; an empty
                // name field does not block it.
                if (!TextUtils.isEmpty(etEmail.getText().toString()) && !TextUtils.isEmpty(etMobile.getText().toString()) && !TextUtils.isEmpty(etAddress.getText().toString()) && !isError
                        || !TextUtils.isEmpty(etMobile.getText().toString()) && !TextUtils.isEmpty(etAddress.getText().toString()) && !isError) {
                    try {
                        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
                        jsonObject.put(Constants.ACTION, Constants.ACTION_TRIGGER_LEAD);
                        jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
                        // Non-self leads identify the user by token when logged in and by visitor
                        // id otherwise. Self leads carry the stored customer name instead.
                        if (!isSelfDetailsAvailable) {
                            if (new LocalStorage(getActivity()).getToken() != null) {
                                jsonObjectInput.put("token", new LocalStorage(getActivity()).getToken());
                            } else {
                                jsonObjectInput.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
                            }
                        } else {
                            jsonObjectInput.put(Constants.NAME, LocalStorage.getInstance(requireContext()).getCustomerName());
                        }

                        jsonObject.put(Constants.INPUT, jsonObjectInput);
                        etEmail.setText("");
                        etMobile.setText("");
                        etAddress.setText("");
                        // The fields are cleared and the dialog closed before the request is
                        // queued, and the reply goes only to responseListener.
                        endorseDialog.dismiss();
                        postTriggerLead(jsonObject, responseListener);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Backing out of the dialog dismisses it through the stored reference.
                endorseDialog.dismiss();
            }
        });
        endorseDialog = builder.create();
        endorseDialog.show();
    }

    private void postTriggerLead(JSONObject payload, ResponseListenerWithDiff responseListener) {
        // Posting to a Handler on the calling thread's looper runs the loader and request after
        // the current click handling finishes. The reply reaches responseListener with request
        // code 10101023, which apiCallForTravelJourneyBasic also uses, so a listener that handles
        // both must tell them apart by response type.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", payload, TriggerLeadModel.class, responseListener, 10101023);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    protected boolean isLatestVersion(String minRequiredVersion) {
        try {
            // Both versions are parsed as doubles: minimum 2.5 with current 2.4 returns false, and
            // equal values return true. Any parse failure, such as a three-part version or an
            // empty current version, falls through and returns true.
            double minVersion = Double.parseDouble(minRequiredVersion);
            double currentVersion = Double.parseDouble(getAppVersion());
            if (currentVersion < minVersion) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    protected String getRenewalProductName(String productCode) {
        String renewalProductCodeText;
        // Maps internal product codes to display names. Both enhance codes share one name, as do
        // both care codes, and unknown codes give an empty string. A null code throws
        // NullPointerException, because a switch on a null String does.
        switch (productCode) {
            case "secure":
                renewalProductCodeText = "Secure";
                break;
            case "groupcare":
                renewalProductCodeText = "Group Care";
                break;
            case "assure":
                renewalProductCodeText = "Assure";
                break;
            case "enhance_1":
            case "enhance_2":
                renewalProductCodeText = "Enhance";
                break;
            case "care_freedom":
                renewalProductCodeText = "Care Freedom";
                break;
            case "care_v1":
            case "care_v2":
                renewalProductCodeText = "Care";
                break;
            case "POS CARE":
                renewalProductCodeText = "Pos Care";
                break;
            default:
                renewalProductCodeText = "";
        }
        return renewalProductCodeText;
    }

    protected boolean isOpdAvailable() {
        // A null home model gives false.
        boolean isOpd = false;
        LocalStorage localStorage = LocalStorage.getInstance(getContext());
        HomeModel homeModel = localStorage.getHomeModel();
        if (homeModel != null) {
            // Any card whose flag equals YES, ignoring case, makes the result true; the loop still
            // visits every card. getItems(), the card list and each flag must be non-null.
            for (OpdCard opd : homeModel.getItems().getOpdCards()) {
                if (opd.getIsOpdCard().equalsIgnoreCase("YES")) {
                    isOpd = true;
                }
            }
        }
        return isOpd;
    }

    protected boolean isHealthCardAvailable() {
        LocalStorage localStorage = LocalStorage.getInstance(getContext());
        HomeModel homeModel = localStorage.getHomeModel();
        // A missing home model counts as available. Otherwise only an explicit NO, ignoring case,
        // makes it unavailable.
        return homeModel == null || !homeModel.getItems().getIsHealthCard().equalsIgnoreCase("NO");
    }

    public void showFiveStarRatingDialog() {
        // The rater receives this fragment and shows through its child fragment manager, so it is
        // tied to this fragment's lifetime.
        ValnodorAppRater.with(requireContext(), requireActivity(), this).launch(getChildFragmentManager());
    }

    protected int getWhatUserChooseInBwCamOrFile() {
        return userChoice;
    }

    protected void galleryIntent() {
        // Lets any app that returns image content via ACTION_GET_CONTENT answer; the chooser lists
        // them, and the result comes back with SELECT_FILE.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        // getExternalFilesDir can return null when storage is unavailable, and createTempFile then
        // falls back to the default temporary directory.
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored before the camera starts, so the result handler can read the full-size photo from
        // this path.
        mCurrentPhotoPath = image.getAbsolutePath();

        image.deleteOnExit();
        return image;
    }

    /**
     * Checks that a camera app exists, creates the output file and hands the camera a FileProvider
     * URI to write the full-size photo into; the result returns with REQUEST_CAMERA. If the file
     * cannot be created, nothing starts and no message appears. If no camera app exists, a
     * permission-required toast is shown.
     */
    protected void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // Continue only if the File was successfully created
                photoURI = FileProvider.getUriForFile(requireContext(),
                        "com.valnodor.healthinsurance.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }

    protected void updateProfileImage(CircularImageView2 imgProfile, String path) {
        // A null or empty path leaves the current image in place. NO_CACHE and NO_STORE make
        // Picasso neither read nor write its memory cache, so a new upload at the same path is
        // fetched fresh. A load failure shows the placeholder drawable.
        if(path != null && !path.equals("")){
            Picasso.get()
                    .load(path)
                    .error(R.drawable.ic_select_profile_image)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imgProfile);
        }

    }

    protected String convertBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. NO_WRAP keeps the Base64
        // output on one line for embedding in JSON.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Same downward walk as backToHome, but on reaching a HomeFragment it opens the given screen
     * under the tag Claim360EnterIntimation instead of pressing back.
     */
    protected void openIntimationNumberEnterScreen(Claim360EnterIntimationNumFragment claim360EnterIntimationNumFragment) {
        try {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                List<Fragment> fragmentList = fm.getFragments();
                for (int i = fragmentList.size() - 2; i >= 0; i--) {
                    if (!(fragmentList.get(i) instanceof HomeFragment)) {
                        fm.beginTransaction().remove(fragmentList.get(i)).commit();
                        fm.popBackStack();
                    } else {
                        addOrReplaceFragment(claim360EnterIntimationNumFragment, "Claim360EnterIntimation");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCurrentDate() {
        String[] months = new String[]{"January", "February",
                "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"};

        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, which matches this array: index 2 gives March. The day is
        // not padded, so the result reads like March 5 followed by a comma and the year. The names
        // are always English, whatever the locale.
        String month = months[cal.get(Calendar.MONTH)];
        int year = cal.get(Calendar.YEAR);
        return month + " " + cal.get(Calendar.DAY_OF_MONTH) + ", " + year;
    }

    protected void openGmail(String[] recipients) {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject is fixed
        // and only recipients[0] is used, so the array must be non-empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipients[0], null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Care Health Insurance");
        getContext().startActivity(Intent.createChooser(intent, null));
    }

    protected void openGoogleMapsAddress(String latitude, String longitude) {
        String uriBegin = "google.navigation:q=";
        String query = longitude + "," + latitude;
        String uriString = uriBegin + query;
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limited to the Google Maps app package. When that app is missing, resolveActivity
        // returns null and nothing happens.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    protected void openGoogleMaps(String latitude, String longitude, String name, boolean isRedirectToMaps) {
        String uriString;
        // isRedirectToMaps selects turn-by-turn navigation; otherwise a geo URI drops a labelled
        // pin. Coordinates 1.5 and 2.5 with the name A B give geo:1.5,2.5?q=1.5,2.5(A%20B),
        // because Uri.encode turns the space into %20.
        if (isRedirectToMaps) {
            uriString = "google.navigation:q=" + latitude + "," + longitude + "(" + Uri.encode(name) + ")";
        } else {
            uriString = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(name) + ")";
        }
        Uri uri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    protected void openMap(String address) {
        // geo:0,0 with a q parameter asks the maps app to search for the address text instead of
        // using coordinates. appendQueryParameter encodes the address. Nothing happens when no app
        // handles geo URIs.
        Uri.Builder uriBuilder = new Uri.Builder().scheme("geo").path("0,0").appendQueryParameter("q", address);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
        if (mapIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            requireContext().startActivity(mapIntent);
        }
    }

    protected void openMap(String latitude, String longitude) {
        // Builds a directions URL with the coordinates as the destination and opens it in whatever
        // app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("http://maps.google.com/maps?daddr=%s,%s&directionsmode=driving", latitude, longitude))));
    }

    protected void openHomeActivity() {
        startActivity(new Intent(getContext(), HomeActivity.class));
    }

    public void expand(View v) {
        // Makes the view visible, measures its natural height with unconstrained specs, then
        // animates the layout height from 0 up to that value. The height then stays a fixed pixel
        // value: a measured 240 px ends as height 240 rather than wrap_content.
        v.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, v.getMeasuredHeight(), v);
        mAnimator.start();

    }

    public void collapse(final View v) {
        // Animates from the current laid-out height down to 0 and then hides the view. The layout
        // height stays 0 afterwards, which is the height expand starts from.
        int finalHeight = v.getHeight();

        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, v);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.start();

    }

    public ValueAnimator slideAnimator(int start, int end, View targetView) {

        // Each frame writes the animated int into the view's layout height and applies the params
        // again, which triggers a relayout. The caller starts the animator, and the default
        // ValueAnimator duration applies.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.height = value;
                targetView.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public int getNumberOfDaysFromDate(String fromDate, String toDate) {

        // Dates must be in day-month-year form with dashes; the default locale and time zone are
        // used for parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        long difference;
        try {
            Date fromDay = sdf.parse(fromDate);
            difference = sdf.parse(toDate).getTime() - fromDay.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Unparsable input is treated as no difference, so the result is 1.
            difference = 0L;
        }
        // The millisecond difference is divided into whole days, and 1 is added so both ends
        // count. Two dates two days apart give 172,800,000 ms, which becomes 2, so the result is
        // 3. The same date twice gives 1.
        int days = (int) (difference / (1000 * 60 * 60 * 24));
        return days + 1;
    }

    public void updateLoginResponse(Response response) {
        if (response != null) {
            // Expects a LoginModel; any other Response type throws ClassCastException. With status
            // 200 the login flag, token and login data are stored, the home activity starts and
            // the current activity finishes. Other statuses only show a toast. Uses the
            // localStorage field, so the view must have been created.
            LoginModel loginModel = (LoginModel) response;
            if (loginModel.getStatus().equals("200")) {
                localStorage.setIsLogin(true);
                localStorage.setToken(loginModel.getToken());
                localStorage.setLoginData(loginModel);

                openHomeActivity();
                getActivity().finish();

            } else {
                toastMag(getString(R.string.policy_details_update_error));
            }

        }
    }

    public void onlyUpdateLoginResponse(Response response) {
        if (response != null) {
            // Stores the same login state as updateLoginResponse but stays on the current screen.
            LoginModel loginModel = (LoginModel) response;
            if (loginModel.getStatus().equals("200")) {
                localStorage.setIsLogin(true);
                localStorage.setToken(loginModel.getToken());
                localStorage.setLoginData(loginModel);
            } else {
                toastMag(getString(R.string.policy_details_update_error));
            }
        }
    }

    public void popUntil(String tag) {
        try {
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // Pops the activity's back stack down to the entry named tag and keeps that
                    // entry. If no entry has that name, nothing is popped. Any exception is
                    // swallowed.
                    if (fm != null) fm.popBackStackImmediate(tag, 0);


                }
            }
        } catch (Exception e) {
        }
    }

    protected void somethingWentWrongAndBackPress() {
        // Shows the generic error toast, then lets the host handle Back, which usually leaves the
        // failed screen.
        customToast(getString(R.string.something_went_wrong), true);
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    protected void apiCallAllPolicyDetails(boolean showLoader, boolean multiPolicySearchRedirection) {
        // Without internet only a toast is shown and no loader opens. The request is sent directly
        // rather than through a Handler, and the reply comes back to this fragment's
        // onResponse(Response, int) with REQ_ALL_POLICY_DETAILS. A send failure hides the loader
        // again.
        if (Utils.hasInternetAccess(requireContext())) {
            if (showLoader) {
                showLoader();
            }
            try {
                NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildAllPolicyDetailsPayload(multiPolicySearchRedirection), AllPolicyDetailsModel.class, this, REQ_ALL_POLICY_DETAILS);
            } catch (Exception ex) {
                ex.printStackTrace();
                hideLoader();
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    private JSONObject buildAllPolicyDetailsPayload(boolean multiPolicySearchRedirection) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
            // one_page_request carries multiPolicySearchRedirection to the server as a boolean.
            jsonObjectInput.put("one_page_request", multiPolicySearchRedirection);
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "all_policy_details");
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    protected void cacheAllPolicyDetails(AllPolicyDetailsModel allPolicyDetailsModel) {
        // Copies product name and member details, position by position, from the all-policy reply
        // into the stored login's policy list. The reply must list policies in the same order and
        // be at least as long; a shorter list throws IndexOutOfBoundsException. The updated login
        // data is saved back, and the have-all-details flag is set; doLogout clears that flag.
        List<AllPolicyDetailsModel.PolicyDetail> allPolicyDetails = allPolicyDetailsModel.getPolicyDetails();
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        LoginModel loginModel = localStorage.getLoginData();
        List<PolicyNumber> policyNumber = loginModel.getUserData().getPolicyNumber();
        int policyIndex = -1;
        for (PolicyNumber number : policyNumber) {
            policyIndex++;
            if (policyIndex != -1) {
                String productName = allPolicyDetails.get(policyIndex).getProductName();
                policyNumber.get(policyIndex).setProductName(productName);
                policyNumber.get(policyIndex).setMemberDetails(allPolicyDetails.get(policyIndex).getMemberDetails());
            }
        }
        loginModel.getUserData().setPolicyNumber(policyNumber);
        LocalStorage.getInstance(requireContext()).setLoginData(loginModel);
        LocalStorage.getInstance(requireContext()).setHaveAllPolicyDetails(true);
    }

    /**
     * OK/CANCEL variant: OK reports requestCode, and CANCEL reports -1 when a listener is present.
     */
    protected void showAlertWithData(String strTitle, String strMsg, ListenerWithData listener, int requestCode) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView title = dialog.findViewById(R.id.title);
        title.setText(strTitle);
        TextView Message = dialog.findViewById(R.id.tv_message);
        Message.setText(strMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnno);
        btnYes.setText("OK");
        btnNo.setText("CANCEL");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onListen(requestCode);
                }
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onListen(-1);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant on the positive-button row. A tap reports requestCode to the listener
     * when there is one, then dismisses. Objects.requireNonNull turns a missing window into an
     * immediate NullPointerException.
     */
    protected void showAlertWithData(String strTitle, String strMsg, String btnName, int requestCode, ListenerWithData listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        ConstraintLayout llyBtn = dialog.findViewById(R.id.btn_layout);
        llyBtn.setVisibility(View.GONE);
        ConstraintLayout llyPositiveBtn = dialog.findViewById(R.id.layout_positive_btn);
        llyPositiveBtn.setVisibility(View.VISIBLE);
        TextView title = dialog.findViewById(R.id.title);
        title.setText(strTitle);
        TextView Message = dialog.findViewById(R.id.tv_message);
        Message.setText(strMsg);
        TextView btn = dialog.findViewById(R.id.btn);
        btn.setText(btnName);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onListen(requestCode);
                }
                dialog.dismiss();
            }
        });
    }

    protected void goToRenewals() {
        // Opens the renewal summary through addOrReplaceFragment, so an existing instance on the
        // back stack is returned to instead of creating a new one.
        addOrReplaceFragment(new RenewalPolicySummaryFragment(), Constants.RENEWALS_POLICY_SUMMERY_FRAGMENT);
    }

    /**
     * Declaration dialog. Agree closes it and opens the renewal summary; Cancel only closes it.
     * The dialog is stored in opdWalletDialog, replacing any wallet dialog reference held there.
     * The context parameter supplies only strings; the builder itself uses getContext().
     */
    protected void renewalDisclaimerDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.custom_alert_dialog_popup_declaration, null);
        builder.setView(view);
        TextView title = view.findViewById(R.id.title);
        title.setText(context.getString(R.string.declaration));
        TextView Message = view.findViewById(R.id.tv_message);
        Message.setText(message);
        TextView btnYes = view.findViewById(R.id.btnYes);
        TextView btnNo = view.findViewById(R.id.btnno);
        btnYes.setText(context.getString(R.string.agree_button_text));
        btnNo.setText(context.getString(R.string.Cancel));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
                goToRenewals();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            }
        });
        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();
    }

    /**
     * Makes characters startIndex (inclusive) to endIndex (exclusive) of completeText tappable and
     * reports position to listener, so one listener can serve several rows. With Terms apply, 0
     * and 5 make Terms the link. updateDrawState underlines according to isUnderlined, loads
     * roboto_medium from assets when isbold is set, and treats colorCode as a color resource when
     * isColorChange is set.
     */
    public void setTextViewSpan(TextView textView, String completeText, int startIndex, int endIndex, TextViewSpanClickableListener listener, boolean isbold, boolean isUnderlined, boolean isColorChange, int colorCode, int position) {

        SpannableString spannableString = new SpannableString(completeText);
        ClickableSpan tncExchange = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (listener != null) {
                    listener.onTextViewSpanClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(isUnderlined);
                if (isbold) {
                    ds.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/roboto_medium.ttf"));
                }
                if (isColorChange) {
                    ds.setColor(ContextCompat.getColor(getContext(), colorCode));
                }
            }
        };
        spannableString.setSpan(tncExchange, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setHighlightColor(Color.TRANSPARENT); // prevent TextView change background when highlight
        // LinkMovementMethod is what routes taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * The close icon calls dismiss(), which removes the dialog window.
     */
    public void showTravelToolTipDialog(String tooltipTitle) {
        // Reuses the common terms dialog layout and hides the list, the second title, the text and
        // the logo, so only tooltipTitle and the close icon remain. Back or an outside tap also
        // closes it, since it is cancelable.
        Dialog tcDialog = new Dialog(getActivity());
        tcDialog.setContentView(R.layout.travel_dialog_tnc_common);

        tcDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        tcDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RecyclerView rvTnCList = tcDialog.findViewById(R.id.rvTnCText);

        TextView tvInnerTitle = tcDialog.findViewById(R.id.tvInnerTitle1);
        TextView tvInnerTitle2 = tcDialog.findViewById(R.id.tvInnerTitle2);
        TextView tvInnerText1 = tcDialog.findViewById(R.id.tvInnerText1);
        ImageView ivClose = tcDialog.findViewById(R.id.ivClose);
        ImageView ivLogo = tcDialog.findViewById(R.id.ivLogo);

        rvTnCList.setVisibility(View.GONE);
        tvInnerTitle2.setVisibility(View.GONE);
        tvInnerText1.setVisibility(View.GONE);
        ivLogo.setVisibility(View.GONE);

        tvInnerTitle.setText(tooltipTitle);
        tcDialog.setCancelable(true);
        tcDialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcDialog.dismiss();
            }
        });
    }

    protected void showSimpleCalendar(DatePickerDialog.OnDateSetListener listener, DatePickerModel datePickerModel) {
        // Any field of datePickerModel set to -1, or a null model, falls back to a default:
        // today's month and day, and the fixed year in the code. The month is 0-based, as Calendar
        // and DatePickerDialog expect.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = 1990;
        if (datePickerModel != null) {
            if (datePickerModel.getYear() != -1) {
                year = datePickerModel.getYear();
            }
            if (datePickerModel.getMonth() != -1) {
                month = datePickerModel.getMonth();
            }
            if (datePickerModel.getDay() != -1) {
                day = datePickerModel.getDay();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                listener, year, month, day);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The maximum is one second before now, so today is the latest day that can be picked and
        // future days are disabled.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Upload-picture payload carrying the Base64 image under a generated name of IMG_ plus the
     * current millis. The user is identified by token when logged in and by visitor id otherwise.
     */
    protected JSONObject getPayLoad(String base64String) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.UPLOAD_PICTURE);
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObjectInput.put(Constants.BASE64_FILE, base64String);
            Long tsLong = Calendar.getInstance().getTimeInMillis();
            jsonObjectInput.put(Constants.NAME, "IMG_" + tsLong);
            if (new LocalStorage(getContext()).getToken() != null) {
                jsonObjectInput.put("token", new LocalStorage(getContext()).getToken());
            } else {
                jsonObjectInput.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            }
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the notification and appointment count request. RP and MP policies are sent as RETAIL
     * and everything else as CORPORATE. The first SELF or MMBR member supplies PM_CUST_ID, and its
     * employee ID is added only for non-retail policies. With no stored policy, only the device id
     * is sent. Any exception leaves a partly filled payload.
     */
    protected JSONObject getPayloadOfNotifAppmntCount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_NTFC_APMT_COUNT);
            JSONObject jsonObjectInput = new JSONObject();
            PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            if (policyNumber != null) {
                jsonObjectInput.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
                boolean isRetail = policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP");
                jsonObjectInput.put(Constants.POLICY_TYPE, isRetail ? "RETAIL" : "CORPORATE");
                jsonObjectInput.put("count", true);
                for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                    if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                        jsonObjectInput.put(Constants.PM_CUST_ID, memberDetail.getCustomerID());
                        if (!(policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP"))) {
                            jsonObjectInput.put(Constants.EMPLOYEE_ID, memberDetail.getEmployeeID());
                        }
                        break;
                    }
                }
            }
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected void uploadProfilePic(Bitmap bm, String name) {
        if (Utils.hasInternetAccess(requireContext())) {
            // Sends the bitmap as a JPEG at quality 80 in a multipart upload under the
            // profile_image part, passing name for both name arguments and adding device_id,
            // action and name form fields. The reply arrives at onResponse(FileUploadResponse) or
            // onError below, and both hide the loader shown here. Without internet only a toast is
            // shown.
            showLoader();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] imageBytes = baos.toByteArray();

            Map<String, String> map = new HashMap<>();
            map.put("device_id", Utils.getDeviceId(requireContext()));
            map.put("action", "upload_image");
            map.put("name", "rhicl");

            NetworkUtils.uploadFile(requireContext(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", imageBytes, map, "profile_image", name, name, this);
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    @Override
    public void onResponse(FileUploadResponse response) {
        // An empty path skips the callback. Only HomeFragment and MyProfileFragment receive the
        // uploaded path; for any other subclass, the loader is simply hidden.
        if (!TextUtils.isEmpty(response.getPath())) {
            if (this instanceof HomeFragment) {
                ((HomeFragment) this).afterProfilePicIsUploaded(response.getPath());
            } else if (this instanceof MyProfileFragment) {
                ((MyProfileFragment) this).afterProfilePicIsUploaded(response.getPath());
            }
        }
        hideLoader();
    }

    @Override
    public void onError(FileUploadErrorResponse fileUploadErrorResponse) {
        // If reading the message fails, for instance on a null response, the generic error text is
        // shown instead.
        try {
            customToast(fileUploadErrorResponse.getMsg(), true);
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
        }
        hideLoader();
    }

    public void apiCallForTravelJourneyBasic() {
        // Posted so it runs after the current message. The reply is parsed as TravelBasicModel and
        // delivered to this fragment with request code 10101023, the same code postTriggerLead
        // uses.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildJourneyBasicsPayload(), TravelBasicModel.class, BaseFragment.this, 10101023);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    protected void showCustomHtmlViewAlert(String btnName, String title, ListenerWithData listener) {
        // btnName fills the title view and title fills the message view, both set as plain text.
        // The close control found by R.id.ivClose is cast to Button and cancels the dialog, which
        // cannot be cancelled any other way. On API 19 and below the width is set to 90% of the
        // screen.
        if (!getActivity().isFinishing()) {
            Dialog customVersionDialog = new Dialog(getContext(), R.style.AlertDialogTheme);

            customVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customVersionDialog.setContentView(R.layout.custom_alert);
            customVersionDialog.setCancelable(false);
            if (Build.VERSION.SDK_INT <= 19) {
                customVersionDialog.getWindow().setLayout(
                        (int) (getResources().getDisplayMetrics().widthPixels * 0.90),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            customVersionDialog.show();

            Button btnUpdate = customVersionDialog.findViewById(R.id.ivClose);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    customVersionDialog.cancel();
                }
            });
            TextView updateTitle = customVersionDialog.findViewById(R.id.tvTitle);
            TextView updateMsg = customVersionDialog.findViewById(R.id.tvMessage);
            updateTitle.setText(btnName);
            updateMsg.setText(title);
        }
    }

    /**
     * Update-login-data request with the login revamp flag set to true. apiCallForUpdateLoginData
     * sends it.
     */
    private JSONObject buildUpdateLoginDataPayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_UPDATE_LOGIN_DATA);
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObjectInput.put(Constants.ACTION_LOGIN_REVAMP, true);
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected JSONObject getPayloadOfPolicyDetails(PolicyNumber policyNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_LOGIN_POLICY_DETAILS);
            JSONObject jsonObjectInput = new JSONObject();
            // The policy type is upper-cased before sending. Customer and employee IDs are added
            // only for GP policies.
            jsonObjectInput.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            jsonObjectInput.put(Constants.POLICY_TYPE, policyNumber.getPolicyType().toUpperCase());
            if ("GP".equalsIgnoreCase(policyNumber.getPolicyType().toUpperCase())) {
                if (policyNumber.getMemberDetails() != null) {
                    // The loop does not stop at the first match, so when several members are MMBR
                    // the last one's IDs overwrite the earlier ones. Without a member list, the
                    // policy-level IDs are used.
                    for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                        if ("MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                            jsonObjectInput.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                            jsonObjectInput.put(Constants.EMPLOYEE_ID, memberDetail.getEmployeeID());
                        }
                    }
                } else {
                    jsonObjectInput.put(Constants.CUSTOMER_ID, policyNumber.getCustomerId());
                    jsonObjectInput.put(Constants.EMPLOYEE_ID, policyNumber.getEmployee_id());
                }
            }
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // payload to get JourneyBasic Details
    private JSONObject buildJourneyBasicsPayload() {
        // The user is always identified here by visitor id, never by token.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectInput = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_JOURNEY_BASICS);
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
            jsonObjectInput.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the plan-testwise request. Every member who is not the proposer goes into the member
     * list with a fixed si of 100000. A member with a name is sent under CUSTOMER_NAME; otherwise
     * first and last names are joined under NAME. Uses the localStorage field, so the view must
     * exist.
     */
    private JSONObject buildPlanTestwisePayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "get_HCK_plan_testwise");
            JSONObject jsonObjectInput = new JSONObject();
            JSONArray jsonArrayObject = new JSONArray();
            PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            JSONObject payload;
            for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                payload = new JSONObject();
                if (!memberDetail.isProposer()) {
                    payload.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                    payload.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                    if (memberDetail.getName() != null)
                        payload.put(Constants.CUSTOMER_NAME, memberDetail.getName());
                    else
                        payload.put(Constants.NAME, memberDetail.getFirstName() + " " + memberDetail.getLastName());
                    payload.put(Constants.AGE, memberDetail.getAge());
                    payload.put(Constants.RELATION, memberDetail.getRelationship());
                    payload.put("si", 100000);
                    jsonArrayObject.put(payload);
                }
            }
            JSONArray jsonArrayAddOn = new JSONArray();
            for (String s : policyNumber.getAddonCode()) {
                // Add-on codes must be numeric. Integer.valueOf throws NumberFormatException
                // otherwise, which is not a JSONException, so it escapes this method and reaches
                // the catch in apiCallForPlanTestWise.
                jsonArrayAddOn.put(Integer.valueOf(s));
            }
            // RP maps to RETAIL and GP to CORPORATE. Any other type leaves POLICY_TYPE out.
            if (policyNumber.getPolicyType().equalsIgnoreCase("RP")) {
                jsonObjectInput.put(Constants.POLICY_TYPE, "RETAIL");
            } else if (policyNumber.getPolicyType().equalsIgnoreCase("GP")) {
                jsonObjectInput.put(Constants.POLICY_TYPE, "CORPORATE");
            }
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObjectInput.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum());
            jsonObjectInput.put(Constants.PRODUCT_CODE, LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductCode());
            jsonObjectInput.put(Constants.ADD_ON, jsonArrayAddOn);
            jsonObjectInput.put(Constants.MEMBER_LIST, jsonArrayObject);
            //GetEmployeeID
            String employeeID = "";
            // For GP policies the first SELF or MMBR member supplies the employee ID, or an empty
            // string if there is none.
            if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                List<MemberDetail> arrayList = localStorage.getPolicyNumberData().getMemberDetails();
                for (MemberDetail memberDetail : arrayList) {
                    if (localStorage.getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                        if (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                            employeeID = memberDetail.getEmployeeID();
                            break;
                        }
                    }
                }
                jsonObjectInput.put(Constants.EMPLOYEE_ID, employeeID);
            }
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void apiCallForPlanTestWise() {
        // Posting to a Handler delays the request until the current message finishes. An exception
        // while building the payload or sending hides the loader again. The HckPlanForPackageModel
        // reply arrives with HCKPACKAGE_DIFFERENCE.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildPlanTestwisePayload(), HckPlanForPackageModel.class, BaseFragment.this, BaseFragment.HCKPACKAGE_DIFFERENCE);
                } catch (Exception ex) {
                    hideLoader();
                    ex.printStackTrace();
                }
            }
        });

    }

    public void apiCallForSymptomsCategoryList() {
        // Symptom category list request. The reply is parsed as SymptomListResponseModel and
        // routed with HCK_SYMPTOM_CATEGORY_LIST_DIFF; on failure the loader is hidden.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildSymptomCategoryPayload(), SymptomListResponseModel.class, BaseFragment.this, BaseFragment.HCK_SYMPTOM_CATEGORY_LIST_DIFF);

                } catch (Exception ex) {
                    hideLoader();
                    ex.printStackTrace();
                }
            }
        });

    }

    public void apiCallForTestCategoryListing(String symptomsID) {
        // Tests for one symptom id. The reply is parsed as TestsListResponseModel and routed with
        // HCK_TESTS_SYMPTOMWISE_DIFF; on failure the loader is hidden.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildTestCategoryPayload(symptomsID), TestsListResponseModel.class, BaseFragment.this, BaseFragment.HCK_TESTS_SYMPTOMWISE_DIFF);


                } catch (Exception ex) {
                    hideLoader();
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Cart update request for the current policy whose data array is empty, so no cart items are
     * sent. GP policies also carry the first SELF or MMBR member's employee ID, or an empty
     * string. Uses the localStorage field, so the view must exist.
     */
    public JSONObject setJSONWithEmptyDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "update_HCK_cart_details");
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            jsonObjectInput.put(Constants.POLICY_TYPE, localStorage.getPolicyNumberData().getPolicyType());
            String employeeID = "";
            if (localStorage.getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                List<MemberDetail> arrayList = localStorage.getPolicyNumberData().getMemberDetails();
                for (MemberDetail memberDetail : arrayList) {
                    if (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                        employeeID = memberDetail.getEmployeeID();
                        break;
                    }
                }
                jsonObjectInput.put(Constants.EMPLOYEE_ID, employeeID);
            }
            jsonObjectInput.put("data", new JSONArray());
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void apiCalltoSetCartWithEmptyDetails() {
        // The reply is parsed as CartSuccessResponse and routed with EMPTY_CART_UPDATE.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", setJSONWithEmptyDetails(), CartSuccessResponse.class, BaseFragment.this, EMPTY_CART_UPDATE);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Booking payload built from the stored policy's number, product, contact and address. The
     * plan type is the literal COD, the employee name is empty, and the customer ID comes from the
     * cart's member. Uses the localStorage field, so the view must exist.
     */
    private JSONObject buildBookAppointmentPayload(CartPackageOrTestModel cartPackageOrTestModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "book_Hck_appointment_testWise");
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.POLICY_NO, localStorage.getPolicyNumber());
            jsonObjectInput.put(Constants.PLAN_TYPE, "COD");
            jsonObjectInput.put(Constants.PRODUCT_CODE, localStorage.getProductCode());
            jsonObjectInput.put(Constants.EMAIL_ID, localStorage.getPolicyNumberData().getEmail_id());
            jsonObjectInput.put(Constants.EMPLOYEE_NAME, "");
            jsonObjectInput.put(Constants.PM_CUST_ID, cartPackageOrTestModel.getMemberDetail().getCustomerID());
            jsonObjectInput.put(Constants.POLICY_TYPE, localStorage.getPolicyNumberData().getPolicyType());
            jsonObjectInput.put(Constants.MOBILE_NUMBER, localStorage.getPolicyNumberData().getPhone());
            jsonObjectInput.put(Constants.CUST_ADD, localStorage.getPolicyNumberData().getAddress());
            jsonObjectInput.put(Constants.PIN_CODE, localStorage.getPolicyNumberData().getPincode());
            // The member's cart goes as the one entry of the member list, in its Gson JSON form.
            jsonObjectInput.put(Constants.MEMBER_LIST, new JSONArray().put(new JSONObject(new Gson().toJson(cartPackageOrTestModel))));
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void apiCallForBookHckAppointmentTestWise(CartPackageOrTestModel cartPackageOrTestModels) {
        // The booking reply is parsed as HckPlanForPackageModel and routed with
        // BOOK_APPOINTMENT_TESTWISE; on failure the loader is hidden.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildBookAppointmentPayload(cartPackageOrTestModels), HckPlanForPackageModel.class, BaseFragment.this, BaseFragment.BOOK_APPOINTMENT_TESTWISE);
                } catch (Exception ex) {
                    hideLoader();
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Cart details request for the current policy. GP policies carry the first SELF or MMBR
     * member's employee ID, or an empty string. It mixes LocalStorage.getInstance with the
     * localStorage field, so it needs both a context and a created view.
     */
    private JSONObject buildCartDetailsPayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "get_HCK_cart_details");
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(requireContext()).getPolicyNumber());
            //GetEmployeeID
            String employeeID = "";
            if (localStorage.getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                List<MemberDetail> arrayList = localStorage.getPolicyNumberData().getMemberDetails();
                for (MemberDetail memberDetail : arrayList) {
                    if (localStorage.getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                        if (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                            employeeID = memberDetail.getEmployeeID();
                            break;
                        }
                    }
                }
                jsonObjectInput.put(Constants.EMPLOYEE_ID, employeeID);
            }
            jsonObjectInput.put(Constants.POLICY_TYPE, LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType());
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected void apiCallForGetCartData() {
        // The reply is parsed as CartDataResponseModel and routed with GET_CARTDATA.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildCartDetailsPayload(), CartDataResponseModel.class, BaseFragment.this, GET_CARTDATA);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    private JSONObject buildSymptomCategoryPayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "test_symptom_category_list");
            // The input here is an empty JSON array, not an object as in the other payloads.
            JSONArray jsonObjectInput = new JSONArray();
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Lists tests for one symptom; symptomsID is sent as is under symptom_id.
     */
    private JSONObject buildTestCategoryPayload(String symptomsID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "test_category_listing");
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("symptom_id", symptomsID);
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void doLogout(boolean opdWallet, int OPD) {
        // With opdWallet true, only a server logout request is sent: without a request code when
        // OPD is 0, and with OPD as the code otherwise. Local session data is not cleared on this
        // path.
        if (opdWallet) {
            showLoader();
            if (OPD == 0) {
                NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", getPayloadForLogout(), ForgotPasswordModel.class, this);
            } else {
                NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", getPayloadForLogout(), ForgotPasswordModel.class, this, OPD);
            }
        } else {
            // With opdWallet false, the session, caches and policy selection are wiped, stored
            // document upload records are deleted, the subscription to the all push topic is
            // dropped, and the visitor home screen replaces the container.
            LocalStorage localStorage = LocalStorage.getInstance(getContext());
            localStorage.setIsLogin(false);
            localStorage.setMemberLoginPopShow(true);
            localStorage.setLastSyncDate(null);
            localStorage.saveSideMenuList(null);
            localStorage.setMasterCenterData(null);
            localStorage.setLoginData(null);
            localStorage.setNewDownload(false);
            localStorage.setNotificationData(null);
            localStorage.setCookie(null);
            localStorage.setPolicyNumber(null);
            localStorage.setPolicyNumberData(null);
            localStorage.setProductCode(null);
            localStorage.setPM_CID(null);
            localStorage.setToken(null);
            localStorage.setMscrmCaseIDs(null);
            localStorage.setNewNotification(false);
            localStorage.setIsUserGuideShown(false);
            localStorage.setHaveAllPolicyDetails(false);
            localStorage.clearKeyValue("SHOW_OPD_DIALOG_KEY");
            DocumentUploadInformationRepository.getInstance(getContext()).nukeAllData();
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
            replaceFragmentForLogin(VisitorHomeFragment.newInstance(), Constants.VISITOR_HOME_FRAGMENT);
            // Sets the soft input mode so the keyboard pans the visitor screen instead of resizing
            // it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Logout request with the fixed input type logout. doLogout sends it on its opdWallet path.
     */
    protected JSONObject getPayloadForLogout() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_LOGOUT);
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.TYPE_INPUT, "logout");
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * LOGIN/CANCEL variant: LOGIN reports requestCode to the listener when there is one, and
     * CANCEL only dismisses.
     */
    protected void showLoginAlert(String strTitle, String strMsg, ListenerWithData listener, int requestCode) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView title = dialog.findViewById(R.id.title);
        title.setText(strTitle);
        TextView Message = dialog.findViewById(R.id.tv_message);
        Message.setText(strMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnno);
        btnYes.setText("LOGIN");
        btnNo.setText("CANCEL");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onListen(requestCode);
                }
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private JSONObject buildOtpPayload(String mobile, boolean resend, String otp, boolean isOpdWallet) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            // isOpdWallet chooses verify over request. Verify sends the OTP; request sends the
            // resend flag. Both include the mobile number and device id.
            jsonObject.put(Constants.ACTION, isOpdWallet ? Constants.ACTION_OPD_WALLET_VERIFY_OTP : Constants.ACTION_OPD_WALLET_GET_OTP);
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.MOBILE_NUMBER, mobile);
            if (isOpdWallet) {
                jsonObjectInput.put(Constants.OTP, otp);
            } else {
                jsonObjectInput.put(Constants.RESEND, resend);
            }
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Two-stage dialog driven by the submit button's tag. A tag of 1 means the next tap requests
     * an OTP for the number; any other value means it verifies the typed OTP. This method itself
     * only ever sets the tag to 1.
     */
    protected void showOTPWalletDialog(String mobileNumber, String hintText, OpdWalletListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_opd_wallet, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextInputLayout inputLayoutOtp = view.findViewById(R.id.textInputOTP);
        AppCompatEditText etMobile = view.findViewById(R.id.etMobile);
        etMobile.setText(mobileNumber);
        etMobile.setTextSize(15);
        AppCompatEditText etOtp = view.findViewById(R.id.etOTP);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        TextView tvResendOtp = view.findViewById(R.id.tvResendOTP);
        TextView tvTimer = view.findViewById(R.id.tvTimer);
        TextView tvNote = view.findViewById(R.id.tv_note);
        ImageView imgCancel = view.findViewById(R.id.iv_cancel_opd_wallet);

        btnSubmit.setTag(1);
        if (hintText != null && !hintText.isEmpty()) {
            // The hint is split on closing p tags, the remaining tags are stripped, and each piece
            // becomes a bullet line. p A /p p B /p gives two pieces, shown as a bullet A and a
            // bullet B, each followed by two line breaks. Empty pieces are skipped.
            String[] splitedText = hintText.split("</p>");
            StringBuilder bulletedText = new StringBuilder();
            int count = 0;
            for (String msg : splitedText) {
                if (!msg.isEmpty() && count < splitedText.length) {
                    bulletedText.append("\u25CF " + msg.replaceAll("\\<.*?\\>", "") + "<br/><br/>");
                }
                count++;
            }
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(Html.fromHtml(bulletedText.toString()));
        }
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Editing the number while the OTP field is showing returns the dialog to request
                // mode, so an OTP is never verified against a changed number.
                if (inputLayoutOtp.getVisibility() == View.VISIBLE) {
                    etOtp.setText("");
                    inputLayoutOtp.setVisibility(View.GONE);
                    tvResendOtp.setVisibility(View.GONE);
                    btnSubmit.setTag(1);
                    btnSubmit.setText(getString(R.string.send_otp));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the icon also stores that the wallet dialog should not be shown
                // again; this happens only when opdWalletDialog is non-null.
                if (opdWalletDialog != null) {
                    opdWalletDialog.cancel();
                    LocalStorage.getInstance(requireContext()).setShowOpdDialog(false);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(btnSubmit.getTag().toString()) == 1) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                    } else if (!Validator.isValidMobileNumber(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                    } else {
                        listener.opdWalletGetOtp(buildOtpPayload(etMobile.getText().toString(), false, "", false), false);
                    }
                } else {
                    if (TextUtils.isEmpty(etOtp.getText().toString())) {
                        customToast(getString(R.string.plz_enter_otp), false);
                        etOtp.requestFocus();
                    } else if (etOtp.getText().toString().length() < 6) {
                        customToast(getString(R.string.plz_enter_valid_otp), false);
                        etOtp.requestFocus();
                    } else {
                        // The number is saved before verifying, so it reflects exactly what the
                        // OTP was checked against.
                        opdWalletPhone = etMobile.getText().toString();
                        listener.opdWalletVerifyOtp(buildOtpPayload(opdWalletPhone, false, etOtp.getText().toString(), true));
                    }
                }
            }
        });

        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend uses the request payload with the resend flag set and tells the listener
                // so.
                listener.opdWalletGetOtp(buildOtpPayload(etMobile.getText().toString(), true, "", false),true);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                opdWalletDialog.dismiss();
            }
        });
        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // setCancelable(false) on the dialog overrides the builder's true, so Back and outside
        // taps do nothing. Only the cancel icon closes the dialog, through cancel(), which also
        // fires the cancel listener above.
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();
    }

    protected void startCountDown(TextView textView, TextView tvResendOtp) {
        textView.setVisibility(View.VISIBLE);
        // A 30-second countdown with one-second ticks. The label shows 00: followed by the whole
        // seconds left, so 12,400 ms remaining shows 00:12.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String secs = "00:" + millisUntilFinished / 1000;
                textView.setText(secs);
            }

            @Override
            public void onFinish() {
                // getContext() here is the override, which stays non-null once the fragment has
                // been attached. When the countdown ends, the resend link appears and the timer
                // label is hidden and cleared.
                if (getContext() != null) {
                    tvResendOtp.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    textView.setText("");
                }
            }
        }.start();
    }

    /**
     * Lead payload using the stored customer name and phone with plan Health and is_covid set to
     * 1, identified by visitor id. A stored policy is required, since its phone is read directly.
     */
    private JSONObject buildTriggerLeadPayload() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectInput = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_TRIGGER_LEAD);
            jsonObjectInput.put(Constants.NAME, new LocalStorage(getActivity()).getCustomerName());
            jsonObjectInput.put(Constants.PLAN, "Health");
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
            jsonObjectInput.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonObjectInput.put(Constants.MOBILE_NUMBER, new LocalStorage(getActivity()).getPolicyNumberData().getPhone());
            jsonObjectInput.put("is_covid", "1");
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void apiCallForUpdateLoginData() {
        // Unlike the other posted calls, the loader is shown before posting. The request uses the
        // NetworkUtils overload without a request code, and the reply is parsed as LoginModel.
        showLoader();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildUpdateLoginDataPayload(), LoginModel.class, BaseFragment.this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    public void apiCallForBlog() {
        // Sends the lead payload from buildTriggerLeadPayload. The reply is parsed as
        // TriggerLeadModel and routed with LINK_COVID_BLOG.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildTriggerLeadPayload(), TriggerLeadModel.class, BaseFragment.this, LINK_COVID_BLOG);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }
}
