/*
 * ButterKnife binding for SCGBSFragment. The constructor looks up the back button, toolbar title
 * and WebView in the fragment's view and wires the back button's clicks to backBtnPressed; unbind
 * reverses all of it once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SCGBSFragment_ViewBinding implements Unbinder {
    private SCGBSFragment target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View navBackBtnView;

    @UiThread
    public SCGBSFragment_ViewBinding(final SCGBSFragment sCGBSFragment, View view) {
        this.target = sCGBSFragment;
        View backView = Utils.findRequiredView(view, R.id.navBackBtn, "field 'navBackBtn' and method 'backBtnPressed'");
        sCGBSFragment.navBackBtn = Utils.castView(backView, R.id.navBackBtn, "field 'navBackBtn'", ImageButton.class);
        this.navBackBtnView = backView;
        // DebouncingOnClickListener forwards a click to doClick and ignores further clicks until
        // the main thread has run its next message, so a quick double tap calls backBtnPressed
        // once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                sCGBSFragment.backBtnPressed();
            }
        });
        sCGBSFragment.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        sCGBSFragment.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCGBSFragment sCGBSFragment = this.target;
        if (sCGBSFragment != null) {
            this.target = null;
            sCGBSFragment.navBackBtn = null;
            sCGBSFragment.tvToolbarTitle = null;
            sCGBSFragment.mWebView = null;
            // Clearing the listener drops the button's hold on the anonymous listener, which
            // references the fragment.
            this.navBackBtnView.setOnClickListener(null);
            this.navBackBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
