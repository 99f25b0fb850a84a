/*
 * Shows the web page whose link comes from the landing data stored in Constants. init reads that
 * link, starts loading it, applies WebSettings and then calls setupWebView(), which attaches a
 * client that hides the loader when a page finishes or fails and keeps link navigation inside the
 * same WebView.
 */
package com.valnodor.healthinsurance.enb;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.ref.WeakReference;

public class FragmentHRA extends BaseFragment {

    /**
     * Link taken from the landing data in init.
     */
    private String hraUrl;
    @BindView(R.id.hraWebView)
    WebView hraWebView;

    /**
     * Points weakly at the last fragment made by getInstance(); it is only written here.
     */
    private static WeakReference<FragmentHRA> instanceRef;


    private void setupWebView() {

        hraWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                hideLoader();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoader();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str != null) {
                    webView.loadUrl(str);
                    return true;
                }
                return false;
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                if (webResourceRequest.getUrl() != null) {
                    webView.loadUrl(webResourceRequest.getUrl().toString());
                    return true;
                }
                return false;
            }
        });
        hraWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Always returns a new fragment; the weak reference keeps no instance alive.
     */
    public static FragmentHRA getInstance() {
        FragmentHRA fragment = new FragmentHRA();
        instanceRef = new WeakReference<FragmentHRA>(fragment);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_hra;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // The landing data must already be stored in Constants, since the chain is read without
        // null checks.
        hraUrl= Constants.getEnbLandingGSON().getItems().getData().getHraLink();

        hraWebView.loadUrl(hraUrl);
        WebSettings webSetting = hraWebView.getSettings();
        // JavaScript and DOM storage are on; pinch zoom works while the on-screen zoom buttons
        // stay hidden.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // LOAD_DEFAULT uses the cache as the HTTP headers allow.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setupWebView();
    }

}
