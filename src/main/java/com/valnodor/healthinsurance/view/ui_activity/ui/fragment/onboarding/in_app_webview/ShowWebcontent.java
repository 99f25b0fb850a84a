/*
 * Hosts a WebView page, either by a GET of the argument URL with an extra request header or, when
 * a renewal proposal number is passed, by a form POST to the user's stored renewal payment URL.
 * Setup runs in initView, which init posts through a Handler; it reads the fragment arguments and
 * removes the renewal ones once consumed. Pages call back through the AndroidBridge JavaScript
 * object to show dialogs, flag a thank-you page, mark a renewal done or report a payment result
 * that opens the payment summary. Back presses, file pickers and downloads go through the
 * WebView's listeners and this fragment's result callbacks.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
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
import androidx.core.app.ActivityCompat;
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
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalPaymentDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own MyDownloadsListener for WebView downloads and as the Listener of the server
 * response popup, whose listen callback leaves through the activity's back handling.
 */
public class ShowWebcontent extends BaseFragment implements MyDownloadsListener, Listener {

    @BindView(R.id.fmpl_custom_curve)
    RelativeLayout fmpl_custom_curve;
    @BindView(R.id.curveView)
    View curveView;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.btn_right)
    ImageButton btnHome;

    /**
     * Single-Uri upload callback read only by the pre-API-21 branch of onActivityResult, and
     * cleared after one delivery.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Used as the chosen file's Uri when the chooser returns RESULT_OK with a null Intent; while
     * it is null, that case delivers no Uri.
     */
    private String pendingFileUrl;
    /**
     * Pending callback from onShowFileChooser. At most one is held: an earlier one is answered
     * with null before it is replaced, and onActivityResult clears it after delivering a result.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Set to this fragment in init, before initView is posted, so the download listener already
     * exists when a download starts.
     */
    private MyDownloadsListener downloadListener;
    private String fragmentTitle;
    private LocalStorage localStorage;
    private String webUrl;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Set by the page through AndroidBridge.thankYouPage. While true, history navigation asks for
     * confirmation instead of going back a page.
     */
    private boolean thankYouPageShown = false;

    /**
     * Turns true when the arguments carry a renewal proposal number key. It is cleared by a
     * captured payment or a confirmed cancel, and isFromRenewals exposes it.
     */
    private boolean fromRenewals = false;
    /**
     * Header map passed to loadUrl for the start page and for links reloaded by
     * shouldOverrideUrlLoading; initView puts the X-Mobile-App-Test entry into it.
     */
    private final Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Non-empty only on the renewal path. There it selects the POST load, hides the home button,
     * and makes every back press show the payment-cancel alert.
     */
    private String proposalNumber = "";
    /**
     * Sent as returnURL in the POST body, and also one of the hosts isTrustedUrl accepts.
     */
    private String returnUrl = "";
    private PolicyDetails policyDetails;
    private RenewalsSelectedDetails renewalsSelectedDetails;

    /**
     * Value of the X-Mobile-App-Test header, used both in extraHeaders and on the connections
     * opened by the string shouldInterceptRequest.
     */
    private String appTestHeaderValue = "nv8vNLESMHumxuWCbeZrqPiMi8gUTolQQhSwmoyD4pMcUK5slLHSMdXCFJzpB3ev/2QSsEKqllqPoFRUo2X9oQW3voEIvQ1a8pa93nTOtrSRtZPjvfBAnXuqN+IvuBIp";

    /**
     * Last popup shown by showServerResponseDialog, kept so that a new popup dismisses the
     * previous one first.
     */
    private ServerResponseDialog responseDialog;

    public ShowWebcontent() {
        new Handler() {
            @Override
            public void handleMessage(Message inputMessage) {
                if (inputMessage.what == 1) {
                    handleBackNavigation();
                }
            }
        };
    }

    /**
     * Builds the form body posted to the renewal payment URL by joining the values as given. For
     * example, proposal P1 and return URL R give proposalNum=P1&returnURL=R&ProceedtoPay=Proceed
     * to Pay.
     */
    private String buildPaymentPostData() {
        return "proposalNum=" + proposalNumber + "&returnURL=" + returnUrl + "&ProceedtoPay=Proceed to Pay";
    }

    /**
     * Returns true only when the URL's host equals, ignoring case, the host of webUrl, returnUrl
     * or the stored renewal payment URL. A null URL or one without a host gives false. Scheme and
     * path are not compared, so a URL on host a.b matches a webUrl on host A.B whatever its path.
     */
    private boolean isTrustedUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) return false;
        // The renewal payment URL is a candidate only when a proposal number is set and storage
        // has been loaded. Null candidates are skipped by the loop below.
        String[] trusted = {webUrl, returnUrl, TextUtils.isEmpty(proposalNumber) || localStorage == null ? null : localStorage.getLoginData().getUserData().getRenewalPaymentURL()};
        for (String t : trusted) {
            if (t != null && host.equalsIgnoreCase(Uri.parse(t).getHost())) return true;
        }
        return false;
    }

    /**
     * Yes/no popup reached from handleBackNavigation once thankYouPageShown is true. Yes leaves
     * through the activity's back handling; no only dismisses.
     */
    private void showBackConfirmDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        // show() comes before the window background and content view are set, because AlertDialog
        // installs its own layout when first created, which would replace a content view set
        // earlier.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(getContext().getString(R.string.back_alert));

        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnno);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces any earlier popup with a new non-cancelable ServerResponseDialog whose listener is
     * this fragment; listen then goes back through the activity.
     */
    private void showServerResponseDialog(String title, String message) {
        if (responseDialog != null) {
            responseDialog.dismiss();
        }
        responseDialog = new ServerResponseDialog();
        responseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        responseDialog.setListener(this);
        responseDialog.setTag("wv");
        responseDialog.setTitle(title);
        responseDialog.setMessage(message);
        responseDialog.setCancelable(false);
        responseDialog.show(getChildFragmentManager(), "Server Response Dialog");
    }

    /**
     * Goes back one page in the WebView history, unless the page has flagged the thank-you page,
     * in which case it asks for confirmation first. Both callers check canGoBack before calling.
     */
    private void handleBackNavigation() {
        if (!thankYouPageShown) {
            mWebView.goBack();
        } else {
            showBackConfirmDialog();
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_showwebcontent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        showLoader();
        localStorage = LocalStorage.getInstance(getContext());

        // A missing title becomes the empty string, so the equalsIgnoreCase checks below and the
        // HRA check in goToHome never meet null.
        fragmentTitle = getArguments().getString(Constants.FRAGMENT_TITLE) != null ? getArguments().getString(Constants.FRAGMENT_TITLE) : "";
        trackScreen(fragmentTitle + " Screen");

        webUrl = getArguments().getString(Constants.WEB_URL);

        //hide the toolbar title for these insurance product pages
        if (fragmentTitle.equalsIgnoreCase("Health Insurance") || fragmentTitle.equalsIgnoreCase("Super Mediclaim Insurance")
                || fragmentTitle.equalsIgnoreCase("Personal Accident Insurance")) {
            tvToolbarTitle.setVisibility(View.GONE);
            curveView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 180 top margin is not scaled by screen density.
            layoutParams.setMargins(0, 180, 0, 0);
            fmpl_custom_curve.setLayoutParams(layoutParams);
        }

        // Each renewal argument is removed once read. A later initView call on this fragment then
        // keeps the values already held in the fields rather than reading them again. A key
        // present with a null value still sets fromRenewals.
        if (getArguments().containsKey("renewals_proposal_number")) {
            proposalNumber = getArguments().getString("renewals_proposal_number");
            getArguments().remove("renewals_proposal_number");
            fromRenewals = true;
        }

        if (getArguments().containsKey("returnURL")) {
            returnUrl = getArguments().getString("returnURL");
            getArguments().remove("returnURL");
        }

        if (getArguments().containsKey(Constants.ACTION_POLICY_DETAILS)) {
            // Turns the JSON written by the renewal newInstance back into PolicyDetails. A
            // serialized null gives a null field.
            policyDetails = new Gson().fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS), new TypeToken<PolicyDetails>() {
            }.getType());
            getArguments().remove(Constants.ACTION_POLICY_DETAILS);
        }

        if (getArguments().containsKey("renewals_selected_details")) {
            renewalsSelectedDetails = new Gson().fromJson(getArguments().getString("renewals_selected_details"), new TypeToken<RenewalsSelectedDetails>() {
            }.getType());
            getArguments().remove("renewals_selected_details");
        }

        tvToolbarTitle.setText(fragmentTitle);

        // The home button is shown only to logged-in users; the renewal path hides it again
        // further down.
        if (localStorage.isLogin()) {
            btnHome.setVisibility(View.VISIBLE);
            btnHome.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_home_rebranding));
        }

        extraHeaders.put("X-Mobile-App-Test", appTestHeaderValue);

        // setSafeBrowsingEnabled only exists from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);

        //enable DOM storage and pinch zoom without on-screen zoom controls
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);


        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Fully transparent background, so the layout behind shows until the page paints.
        mWebView.setBackgroundColor(0x00000000);
        // Page scripts reach the bridge under the name AndroidBridge, and only its
        // @JavascriptInterface methods are callable.
        mWebView.addJavascriptInterface(new AndroidBridge(), "AndroidBridge");
        mWebView.setWebViewClient(new WebViewClient() {
            // The loader shown at the start of initView is hidden when a page finishes or a load
            // error is reported.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoader();
            }

            public void onPageStarted(WebView view, String url, Bitmap icon) {
                super.onPageStarted(view, url, icon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoader();

            }

            @Nullable
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Adds extraHeaders to the request's header map, then defers to the default
                // handling, which passes the URL on to the string overload below.
                request.getRequestHeaders().putAll(extraHeaders);
                return super.shouldInterceptRequest(view, request);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link whose host passes isTrustedUrl is reloaded here with extraHeaders, and
                // returning true cancels the default navigation. Any other link returns false, so
                // the WebView loads it itself without the extra headers.
                if (url != null && isTrustedUrl(url)) {
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                return false;
            }

            // Same rule for API 24 and later, where the WebView calls this request-based overload
            // instead of the string one.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl() != null && isTrustedUrl(request.getUrl().toString())) {
                    view.loadUrl(request.getUrl().toString(), extraHeaders);
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // For URLs containing this fixed substring whose extension maps to a known MIME
                // type, the resource is fetched with HttpURLConnection carrying the
                // X-Mobile-App-Test header and handed to the WebView as UTF-8. For example, a .png
                // URL gets image/png. A URL with no known extension leaves mime null and falls
                // back to the default, as does any exception during the fetch.
                if (!TextUtils.isEmpty(url) && url.contains("religarehealthinsurance")) {
                    try {
                        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        if (mime == null) return super.shouldInterceptRequest(view, url);
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setRequestProperty("X-Mobile-App-Test", appTestHeaderValue);
                        InputStream stream = connection.getInputStream();
                        return new WebResourceResponse(mime, "UTF-8", stream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            // Answers an earlier pending callback with null so it is not left waiting, then stores
            // the new one. The picked file comes back in onActivityResult under request code 1.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (ShowWebcontent.this.filePathCallback != null) {
                    ShowWebcontent.this.filePathCallback.onReceiveValue(null);
                }
                ShowWebcontent.this.filePathCallback = filePathCallback;

                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                getContentIntent.setType("*/*");
                startActivityForResult(Intent.createChooser(getContentIntent, "File Chooser"), 1);

                return true;
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // MotionEvent.ACTION_UP has the same value, 1, as KeyEvent.ACTION_UP, so only the
                // key release is handled and consumed. The key press returns false and passes
                // through.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == MotionEvent.ACTION_UP) {

                    // A renewal payment always asks about cancelling first. Otherwise the page
                    // history is used, and only with no history does the activity handle back.
                    if (!TextUtils.isEmpty(proposalNumber)) {
                        showPaymentCancelAlert();
                    } else if (mWebView != null && mWebView.canGoBack()) {
                        handleBackNavigation();
                    } else {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }

                    return true;
                }
                return false;
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Without storage permission nothing is queued. The user is asked for permission
                // and must start the download again, since onRequestPermissionsResult only shows a
                // toast.
                if (checkPermissionForReadStorage()) {

                    // The file name is guessed from the URL, the Content-Disposition header and
                    // the MIME type.
                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

                    new DownloadFileFromURL(downloadListener, getContext(), url, fileName, "GET", 1).callDownloader();
                } else {
                    requestPermissionForReadStorage();
                }
            }
        });

        // Renewal path: the form body is posted as UTF-8 bytes to the stored renewal payment URL.
        // postUrl takes no header map, so this first request goes without extraHeaders.
        if (!TextUtils.isEmpty(proposalNumber)) {
            btnHome.setVisibility(View.INVISIBLE);
            String url = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getRenewalPaymentURL();
            mWebView.postUrl(url, buildPaymentPostData().getBytes(Charset.forName("UTF-8")));
        } else {
            mWebView.loadUrl(webUrl, extraHeaders);
        }
    }

    /**
     * Bridge methods run on a WebView background thread, so each one that touches the UI or
     * fragment state posts a Runnable to the main looper.
     */
    public class AndroidBridge {

        @JavascriptInterface
        public void setData(String data) {
        }

        /**
         * Lets the page show its own title and message in the server response popup.
         */
        @JavascriptInterface
        public void showPopup(String title, String message) {
            new Handler(ShowWebcontent.this.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showServerResponseDialog(title, message);
                }
            });
        }

        /**
         * The page passes true on its thank-you page so that history navigation asks for
         * confirmation; false restores plain history navigation.
         */
        @JavascriptInterface
        public void thankYouPage(final boolean showConfirmDialog) {
            new Handler(ShowWebcontent.this.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    thankYouPageShown = showConfirmDialog;
                }
            });
        }

        /**
         * Marks the renewal as done on the host activity. This assumes a HomeActivity host; any
         * other activity makes the cast throw.
         */
        @JavascriptInterface
        public void updateLoginData() {
            new Handler(ShowWebcontent.this.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivity) getContext()).setRenewalDone(true);
                }
            });
        }

        @JavascriptInterface
        public void captureRenewalPayment(String transactionNo, String policyNo, boolean isSuccess, String message, String descMsg) {

            final RenewalPaymentDetails renewalPaymentDetails = new RenewalPaymentDetails();
            // descMsg becomes the display message, while message is stored as the error message.
            renewalPaymentDetails.setDisplayMsg(descMsg);
            renewalPaymentDetails.setPaymentSuccess(isSuccess);
            renewalPaymentDetails.setPolicyNum(policyNo);
            renewalPaymentDetails.setTransactionNum(transactionNo);
            renewalPaymentDetails.setErrMsg(message);

            new Handler(ShowWebcontent.this.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView == null || !isTrustedUrl(mWebView.getUrl())) {
                        return;
                    }
                    fromRenewals = false;
                    backToHome();
                    addOrReplaceFragment(RenewalPaymentSummaryFragment.newInstance(policyDetails, renewalsSelectedDetails, renewalPaymentDetails), Constants.RENEWALS_PAYMENT_SUMMARY_FRAGMENT);
                }
            });


        }
    }

    /**
     * A null title is left out of the arguments, and initView then uses an empty title.
     */
    public static ShowWebcontent newInstance(String fragmentTitle, String webUrl) {

        Bundle args = new Bundle();
        if (fragmentTitle != null) {
            args.putString(Constants.FRAGMENT_TITLE, fragmentTitle);
        }
        args.putString(Constants.WEB_URL, webUrl);
        ShowWebcontent fragment = new ShowWebcontent();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Objects are stored as Gson JSON strings and decoded again in initView. A null proposalNumber
     * still sets fromRenewals there, yet TextUtils.isEmpty sends initView down the plain GET load.
     */
    public static ShowWebcontent newInstance(String fragmentTitle, String webUrl, String proposalNumber, String returnURL, PolicyDetails policyDetails, RenewalsSelectedDetails renewalsSelectedDetails) {

        Bundle args = new Bundle();
        if (fragmentTitle != null) {
            args.putString(Constants.FRAGMENT_TITLE, fragmentTitle);
        }
        args.putString(Constants.WEB_URL, webUrl);
        args.putString("renewals_proposal_number", proposalNumber);
        args.putString("returnURL", returnURL);
        args.putString(Constants.WEB_URL, webUrl);
        args.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        args.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));
        ShowWebcontent fragment = new ShowWebcontent();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_left)
    public void backBtnPressed() {
        if (!TextUtils.isEmpty(proposalNumber)) {
            showPaymentCancelAlert();
        } else {
            if (mWebView.canGoBack() && mWebView.isFocused())
                handleBackNavigation();
            else
                getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btn_right)
    void goToHome() {
        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity)
                backToHome();
            else if (fragmentTitle.equalsIgnoreCase("HRA")) {
                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);
                getActivity().finishAffinity();
            } else getActivity().onBackPressed();
        }

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View mContentView) {
        downloadListener = this;
        new android.os.Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Lets the host ask whether the renewal flow is still open; it turns false after a captured
     * payment or a confirmed cancel.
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
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT >= 21) {
            Uri[] results = null;
            // Other request codes, or no pending callback, return at once without touching either
            // callback.
            if (requestCode != 1 || filePathCallback == null) {
                return;
            }

            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                if (filePathCallback == null) {
                    return;
                }

                if (intent == null) {
                    if (pendingFileUrl != null) {
                        results = new Uri[]{Uri.parse(pendingFileUrl)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // Once past the checks, the callback is answered, even with null, and then cleared so
            // the next chooser starts fresh.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;

        } else {
            if (requestCode == 1) {
                if (uploadCallback == null) {
                    return;
                }

                // A cancelled pick or a missing Intent delivers null.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            customToast("Permission Granted. Please continue downloading files", false);
        } else {
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]))
                openSettings(getContext());
            else
                customToast(getString(R.string.permission_denied), false);
        }
    }

    /**
     * OK clears fromRenewals before leaving through the activity's back handling, so the host sees
     * the renewal flow as closed. Cancel only dismisses and stays on the payment page. show()
     * precedes setContentView for the same reason as in showBackConfirmDialog.
     */
    public void showPaymentCancelAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setContentView(R.layout.custom_alert_dialog_popup);
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(R.string.cancel_transaction_msg);

        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnno);

        yes.setText(R.string.ok);
        no.setText(R.string.cap_cancel);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fromRenewals = false;
                getActivity().onBackPressed();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
