/*
 * Binds the WebView of FragmentHRA by id and type when the layout is inflated. unbind() clears
 * both its own target and the fragment's field, and calling it twice throws IllegalStateException.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentHRA_ViewBinding implements Unbinder {
    private FragmentHRA target;

    @UiThread
    public FragmentHRA_ViewBinding(FragmentHRA target, View source) {
        this.target = target;

        target.hraWebView = Utils.findRequiredViewAsType(source, R.id.hraWebView, "field 'hraWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHRA target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hraWebView = null;
    }
}
