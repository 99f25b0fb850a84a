/*
 * Shows a web page for a video consultation inside a WebView and lets that page use the camera,
 * pick files and start downloads. init posts initView to run later. initView reads the title and
 * URL from the fragment arguments and sets up the WebView. It then loads the URL at once, or first
 * asks for the camera permission and loads only when onRequestPermissionsResult sees a grant.
 * Camera requests from the page go through chromeClient to a ConfirmationDialogFragment, and
 * onConfirmation grants or denies the stored pendingPermissionRequest with the user's answer. File
 * picks go out through startActivityForResult and come back in onActivityResult to the stored
 * uploadMessage callback, while back presses step back through web history before asking whether
 * to leave.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ConfirmationDialogFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.MessageDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own MyDownloadsListener, which it hands to each DownloadFileFromURL, and receives
 * callbacks from the confirmation and message dialogs.
 */
public class ShowWebcontentVideoConsultation extends BaseFragment implements MyDownloadsListener, Listener, ConfirmationDialogFragment.Listener, MessageDialogFragment.Listener {

    private static final String TAG = ShowWebcontentVideoConsultation.class.getSimpleName();
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_right)
    ImageButton btnHome;
    @BindView(R.id.fmpl_custom_curve)
    RelativeLayout fmpl_custom_curve;
    @BindView(R.id.curveView)
    View curveView;
    @BindView(R.id.webView)
    WebView mWebView;
    private String webUrl;
    /**
     * Set when the arguments carry a renewals proposal number, and cleared again when the user
     * confirms the payment-cancel alert.
     */
    private boolean fromRenewals = false;
    /**
     * Holds this fragment once init has run; the download listener reads it when a download
     * starts.
     */
    private MyDownloadsListener downloadListener;
    private String title;


    public ShowWebcontentVideoConsultation() {

        // The handler is created but never kept, so no message reaches it
        new Handler() {
            @Override
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    handleBackPress();
                }
            }
        };

    }

    /**
     * Asks whether to leave the screen; Yes goes the same way as the home button, No only closes
     * the dialog.
     */
    private void showBackExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Not cancelable, so the two buttons are the only way out.
        alertDialog.setCancelable(false);
        final AlertDialog alertDialogOne = alertDialog.create();
        alertDialogOne.show();
        alertDialogOne.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // The custom layout is set after show(), so it replaces the layout AlertDialog installs
        // when shown, and findViewById then finds the buttons.
        alertDialogOne.setContentView(R.layout.custom_alert_dialog_popup);
        final TextView tv_message = alertDialogOne.findViewById(R.id.tv_message);
        tv_message.setText(getContext().getString(R.string.back_alert));

        final TextView yesbtn = alertDialogOne.findViewById(R.id.btnYes);
        final TextView noBtn = alertDialogOne.findViewById(R.id.btnno);
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogOne.dismiss();
                goToHome();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogOne.dismiss();
            }
        });
    }

    /**
     * Both back routes end here: the hardware key when there is no web history left, and the
     * toolbar back button when it does not step back in history.
     */
    private void handleBackPress() {
        showBackExitDialog();
    }

    private LocalStorage localStorage;

    private final Map<String, String> extraHeaders = new HashMap<>();
    private String testHeaderValue = "nv8vNLESMHumxuWCbeZrqPiMi8gUTolQQhSwmoyD4pMcUK5slLHSMdXCFJzpB3ev/2QSsEKqllqPoFRUo2X9oQW3voEIvQ1a8pa93nTOtrSRtZPjvfBAnXuqN+IvuBIp";

    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Callback the page waits on for a file pick; it is kept until onActivityResult hands it the
     * chosen URIs or the chooser fails to start.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private ValueCallback<Uri> legacyUploadMessage;
    /**
     * Camera request from the page that awaits the user's answer; chromeClient sets it,
     * onConfirmation answers and clears it, and a cancel clears it.
     */
    private PermissionRequest pendingPermissionRequest;

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // The loader is hidden at the end of this method, right after loadUrl is called; loadUrl
        // returns before the page has loaded, so the loader does not cover page loading.
        showLoader();
        localStorage = LocalStorage.getInstance(getContext());
        // A missing title becomes an empty string (newInstance skips a null title), so the
        // comparisons below never see null.
        title = getArguments().getString(Constants.FRAGMENT_TITLE) != null ? getArguments().getString(Constants.FRAGMENT_TITLE) : "";
        trackScreen(title + " Screen");
        webUrl = getArguments().getString(Constants.WEB_URL);
        // For these three titles the toolbar title is hidden, the curve turns white and the curved
        // layout gets a top margin of 180; setMargins takes pixels, so the gap varies with screen
        // density.
        if (title.equalsIgnoreCase("Health Insurance") || title.equalsIgnoreCase("Super Mediclaim Insurance") || title.equalsIgnoreCase("Personal Accident Insurance")) {
            tvToolbarTitle.setVisibility(View.GONE);
            curveView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 180, 0, 0);
            fmpl_custom_curve.setLayoutParams(layoutParams);

        }


        // The renewals entries below are read and then removed from the arguments, so later reads
        // of the same Bundle no longer find them; of these, only the proposal number changes
        // state, by setting fromRenewals.
        if (getArguments().containsKey("renewals_proposal_number")) {


            String policyNumber = getArguments().getString("renewals_proposal_number");
            getArguments().remove("renewals_proposal_number");
            fromRenewals = true;
        }


        if (getArguments().containsKey("returnURL")) {
            String returnURL = getArguments().getString("returnURL");
            getArguments().remove("returnURL");
        }

        if (getArguments().containsKey(Constants.ACTION_POLICY_DETAILS)) {
            final PolicyDetails policyDetails = new Gson().fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS), new TypeToken<PolicyDetails>() {
            }.getType());
            getArguments().remove(Constants.ACTION_POLICY_DETAILS);
        }

        if (getArguments().containsKey("renewals_selected_details")) {
            final RenewalsSelectedDetails selectedDetails = new Gson().fromJson(getArguments().getString("renewals_selected_details"), new TypeToken<RenewalsSelectedDetails>() {
            }.getType());
            getArguments().remove("renewals_selected_details");
        }

        tvToolbarTitle.setText(title);
        // The home button is shown only for a logged-in user; otherwise it keeps the visibility
        // set by the layout.
        if (localStorage.isLogin()) {
            btnHome.setVisibility(View.VISIBLE);
            btnHome.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_home_rebranding));
        }
        extraHeaders.put("X-Mobile-App-Test", testHeaderValue);

        if (Build.VERSION.SDK_INT >= 26) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }
        // JavaScript and DOM storage are on for the page, the wide viewport is off, and pinch zoom
        // works with the on-screen zoom controls hidden.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);   // Enable Zoom
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);   // Cache default

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Further down, chromeClient is replaced by a client that forwards permission events to it
        // and also handles file choosing.
        mWebView.setWebChromeClient(chromeClient);
        // Without the camera permission the URL is not loaded here; it loads in
        // onRequestPermissionsResult once the permission is granted, and stays unloaded if it is
        // denied.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            mWebView.loadUrl(webUrl);
        }

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up event acts, because one press delivers both a down and an up
                // event; returning true consumes that event.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        if (getActivity() != null) handleBackPress();
                    }
                    return true;
                }
                return false;
            }

        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String urlSelected, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // The permission check and request come from the base fragment. If the permission
                // is missing, no download starts and only the permission is requested. Otherwise
                // the file name is guessed from the URL, the content disposition and the MIME
                // type.
                if (checkPermissionForReadStorage()) {
                    new DownloadFileFromURL(downloadListener, getContext(), urlSelected, URLUtil.guessFileName(urlSelected,
                                    contentDisposition, mimeType), "GET", 1).callDownloader();
                } else {
                    requestPermissionForReadStorage();
                }
            }
        });

        // Takes chromeClient's place as the WebView's client: permission events pass through to
        // it, and the file chooser is handled here.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                chromeClient.onPermissionRequest(request);
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                chromeClient.onPermissionRequestCanceled(request);
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier callback that is still waiting gets null first, so that request ends
                // before the new one is stored.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    return false;
                }
                return true;
            }
        });
        hideLoader();
    }

    /**
     * A null title is left out of the arguments; webUrl is stored as given.
     */
    public static ShowWebcontentVideoConsultation newInstance(String title, String webUrl) {

        Bundle args = new Bundle();
        if (title != null) args.putString(Constants.FRAGMENT_TITLE, title);
        args.putString(Constants.WEB_URL, webUrl);

        ShowWebcontentVideoConsultation fragment = new ShowWebcontentVideoConsultation();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        // Web history is walked back only while the WebView has focus; otherwise the toolbar back
        // button goes straight to the exit dialog.
        if (mWebView.canGoBack() && mWebView.isFocused()) {
            mWebView.goBack();
        } else {
            handleBackPress();
        }
    }

    @OnClick(R.id.btn_right)
    void goToHome() {
        // Inside HomeActivity the base fragment's backToHome is used; any other host activity just
        // gets a back press.
        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity) {
                backToHome();
            } else {
                getActivity().onBackPressed();
            }
        }
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View root) {
        // Set before initView is posted, so the download listener installed there passes this
        // fragment to DownloadFileFromURL.
        downloadListener = this;
        // initView runs on a later pass of this thread's looper instead of inside init.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_showwebcontent;
    }

    /**
     * True only between arriving with a renewals proposal number and confirming the payment-cancel
     * alert.
     */
    public boolean isFromRenewals() {
        return fromRenewals;
    }

    @Override
    public void listen() {
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // From Lollipop on, file picks arrive through uploadMessage and only REQUEST_SELECT_FILE
        // results count; parseResult turns a cancel into null, which is still delivered so the
        // page stops waiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE) return;
            if (uploadMessage == null) return;
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        } else if (requestCode == 1) {
            if (legacyUploadMessage == null) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            legacyUploadMessage.onReceiveValue(result);
            legacyUploadMessage = null;
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // The request is stored in every case, but the dialog opens only when video capture is
            // among its resources. The dialog is tagged so a cancel can find and dismiss it.
            pendingPermissionRequest = request;
            final String[] requestedResources = request.getResources();
            for (String r : requestedResources) {
                if (r.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    ConfirmationDialogFragment
                            .newInstance(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE})
                            .show(getChildFragmentManager(), "dialog");
                    break;
                }
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            // Clears the stored request and dismisses the confirmation dialog if it is still
            // showing.
            pendingPermissionRequest = null;
            DialogFragment fragment = (DialogFragment) getChildFragmentManager()
                    .findFragmentByTag("dialog");
            if (fragment != null) {
                fragment.dismiss();
            }
        }
    };


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onConfirmation(boolean allowed, String[] resources) {
        // Answers the stored request with the resources the dialog was built with, then forgets
        // it.
        if (allowed) {
            pendingPermissionRequest.grant(resources);
        } else {
            pendingPermissionRequest.deny();
        }
        pendingPermissionRequest = null;
    }


    @Override
    public void onOkClicked() {
        // Asks again under request code 1, so a grant reaches the same loadUrl path in
        // onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Loads only when the single result is 0, which is
                // PackageManager.PERMISSION_GRANTED; a denial leaves the page unloaded.
                if (permissions.length == 1 && grantResults.length == 1 && grantResults[0] == 0) {
                    if (mWebView != null)mWebView.loadUrl(webUrl);


                }
                break;
            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Confirming clears fromRenewals before the back press, so isFromRenewals reports false
     * afterwards; Cancel only dismisses the dialog.
     */
    public void showPaymentCancelAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog alertDialogOne = alertDialog.create();
        alertDialogOne.show();
        alertDialogOne.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        alertDialogOne.setContentView(R.layout.custom_alert_dialog_popup);
        final TextView tv_message = alertDialogOne.findViewById(R.id.tv_message);
        tv_message.setText(R.string.cancel_transaction_msg);

        final TextView yesbtn = alertDialogOne.findViewById(R.id.btnYes);
        final TextView noBtn = alertDialogOne.findViewById(R.id.btnno);
        yesbtn.setText(R.string.ok);
        noBtn.setText(R.string.cap_cancel);

        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogOne.dismiss();
                fromRenewals = false;
                getActivity().onBackPressed();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogOne.dismiss();
            }
        });
    }

    @Override
    protected void somethingWentWrongAndBackPress() {
        super.somethingWentWrongAndBackPress();
    }


}
