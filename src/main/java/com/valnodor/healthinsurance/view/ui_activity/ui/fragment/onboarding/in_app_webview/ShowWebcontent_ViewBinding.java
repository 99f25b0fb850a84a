/*
 * Binds the ShowWebcontent fragment's toolbar, WebView and curve views and connects its home and
 * back buttons to goToHome and backBtnPressed. Every lookup happens in the constructor, which must
 * run before the fragment touches those fields. unbind nulls the fields, detaches both click
 * listeners and throws if called again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ShowWebcontent_ViewBinding implements Unbinder {
    private ShowWebcontent target;

    private View btnHomeView;
    private View navBackView;

    @UiThread
    public ShowWebcontent_ViewBinding(final ShowWebcontent target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when a view is missing or of another type, so a mismatched layout
        // fails right at binding.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // One lookup serves both the btnHome field and the goToHome click, and the view is kept in
        // btnHomeView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnHome' and method 'goToHome'");
        target.btnHome = Utils.castView(view, R.id.btn_right, "field 'btnHome'", ImageButton.class);
        btnHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToHome();
            }
        });
        target.fmpl_custom_curve = Utils.findRequiredViewAsType(source, R.id.fmpl_custom_curve, "field 'fmpl_custom_curve'", RelativeLayout.class);
        target.curveView = Utils.findRequiredView(source, R.id.curveView, "field 'curveView'");
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackView = view;
        // Debounced like the home button, so rapid taps reach backBtnPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowWebcontent target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.mWebView = null;
        target.btnHome = null;
        target.fmpl_custom_curve = null;
        target.curveView = null;

        // Removing the listeners stops the kept views from calling into the fragment after
        // unbinding.
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
