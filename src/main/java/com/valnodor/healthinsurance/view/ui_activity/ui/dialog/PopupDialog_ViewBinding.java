/*
 * Fills PopupDialog's three view fields from the inflated layout and routes clicks on the OK
 * button to onRegisterClick through a debouncing listener. unbind clears those fields and the
 * listener once, and it throws on a repeat call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class PopupDialog_ViewBinding implements Unbinder {
    private PopupDialog target;

    /**
     * Held so that unbind can remove the click listener after the btnOk field has been nulled.
     */
    private View viewOk;

    @UiThread
    public PopupDialog_ViewBinding(final PopupDialog target, View source) {
        this.target = target;

        View view;
        // The OK button is found once for both its field and its click handler, and castView
        // throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onRegisterClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.icIcon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'icIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupDialog target = this.target;
        // Guards against a second unbind, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.tvMessage = null;
        target.icIcon = null;

        // Removing the listener drops its captured reference to the dialog.
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
