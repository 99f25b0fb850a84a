/*
 * Shows a consultation page in a full-screen web view. openSdkWebView packs the URL and an info
 * flag into the intent, and onCreate reads them back. The activity then acts as the web view's
 * listener, so page events drive the progress bar and the info strip. The web view's own onResume,
 * onPause and onDestroy are called from the matching activity callbacks.
 */
package com.example.video_call;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.video_call.databinding.SdkWebView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Entry point of the video-consultation module: opens the consultation URL in the module's web
 * view screen (layout activity_sdk, bound through SdkWebView).
 */
public class IntiateSdk extends AppCompatActivity implements AdvancedWebView.Listener {

    public static final String EXTRA_URL = "sdk_url";
    public static final String EXTRA_SHOW_INFO = "sdk_show_info";

    private SdkWebView binding;

    /**
     * Starts the web view screen on the given URL. With showInfo true the info strip above the
     * page shows the URL being opened; otherwise it shows only a load error.
     */
    public static void openSdkWebView(Activity activity, String url, boolean showInfo) {
        Intent intent = new Intent(activity, IntiateSdk.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_INFO, showInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // infoText first holds the URL; an empty URL or a later page error overwrites it with the
        // error text and shows the strip even when showInfo is false.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sdk);
        String url = getIntent().getStringExtra(EXTRA_URL);
        boolean showInfo = getIntent().getBooleanExtra(EXTRA_SHOW_INFO, false);
        binding.infoText.setText(url);
        binding.infoView.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        // The listener is set before loadUrl so the start, finish and error events of the first
        // page reach this activity.
        binding.webview.setListener(this, this);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        if (url == null || url.isEmpty()) {
            // A null or empty URL is never loaded: the error path hides the progress bar and shows
            // "No consultation link".
            onPageError(0, "No consultation link", null);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webview.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webview.onResume();
    }

    @Override
    protected void onPause() {
        binding.webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.webview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the web view's onBackPressed returns false the press stops here; only a true result
        // lets the activity handle back as usual.
        if (!binding.webview.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        binding.progressBar.setVisibility(View.GONE);
        binding.infoText.setText(description);
        binding.infoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
        // Links the web view reports as external open in this same web view.
        binding.webview.loadUrl(url);
    }
}
