/*
 * Butter Knife binding for ContactListSelectionFragment. The constructor finds the list, search
 * box, select-all and cancel views, stores them in the fragment's fields and attaches debounced
 * click handlers for select-all, cancel and done; unbind clears the fields and detaches those
 * listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ContactListSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and treats a second call as an error.
     */
    private ContactListSelectionFragment target;

    private View selectAllView;
    private View cancelView;
    private View doneView;

    @UiThread
    public ContactListSelectionFragment_ViewBinding(final ContactListSelectionFragment target,
                                                    View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the expected type.
        target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rvContactList, "field 'rvContactList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'selectAllPressed'");
        target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAllPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'cancelPressed'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelPressed();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // btnDone has no field in the fragment, so it is looked up only for its click handler and
        // kept in doneView for unbind.
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'doneBtnPressed'");
        doneView = view;
        // Debounced so rapid repeat taps call doneBtnPressed once, avoiding duplicate invite
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneBtnPressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactListSelectionFragment target = this.target;
        // Guards against unbinding twice before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContactList = null;
        target.tvSelectAll = null;
        target.tvCancel = null;
        target.etSearch = null;

        // Detaching the listeners removes these views' references to the fragment.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
