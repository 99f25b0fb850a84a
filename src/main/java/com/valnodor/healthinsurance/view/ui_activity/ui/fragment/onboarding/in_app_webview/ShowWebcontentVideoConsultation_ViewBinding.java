/*
 * Binds the video consultation fragment's fields to the views in its layout and connects the home
 * and back buttons to goToHome and backBtnPressed. The constructor does every lookup at once and
 * must run before any of those fields are used. unbind reverses it by nulling the fields and click
 * listeners, and it may run only once.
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

public class ShowWebcontentVideoConsultation_ViewBinding implements Unbinder {
    private ShowWebcontentVideoConsultation target;

    private View btnHomeView;
    private View navBackView;

    @UiThread
    public ShowWebcontentVideoConsultation_ViewBinding(final ShowWebcontentVideoConsultation target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout without these views fails when binding.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // The home button view is kept in btnHomeView so unbind can remove its click listener
        // later.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnHome' and method 'goToHome'");
        target.btnHome = Utils.castView(view, R.id.btn_right, "field 'btnHome'", ImageButton.class);
        btnHomeView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap calls goToHome once.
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
        ShowWebcontentVideoConsultation target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.mWebView = null;
        target.btnHome = null;
        target.fmpl_custom_curve = null;
        target.curveView = null;

        // The held views drop their listeners so they no longer refer to the fragment.
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
