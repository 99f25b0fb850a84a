/*
 * Connects the symptom list fragment to its layout. The constructor assigns the grid, the toolbar
 * title and the category title views to the fragment's fields, and routes back and cart icon
 * clicks to the fragment's handlers. unbind clears all of these and throws if it is called a
 * second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SymptomsListFragment_ViewBinding implements Unbinder {
    private SymptomsListFragment target;

    private View viewNavBackBtn;

    private View viewIvCartAll;

    @UiThread
    public SymptomsListFragment_ViewBinding(final SymptomsListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has the wrong type, and
        // the message names the field.
        target.rvSymptomList = Utils.findRequiredViewAsType(source, R.id.rvSymptomList, "field 'rvSymptomList'", RecyclerView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbar'", TextView.class);
        target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
        // The back and cart views have click handlers but no fields, so they are kept only here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        viewNavBackBtn = view;
        // A repeat click that arrives before the main thread re-enables clicks is dropped, so one
        // tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart_all, "method 'viewCartToPayProceed'");
        viewIvCartAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewCartToPayProceed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SymptomsListFragment target = this.target;
        // target is nulled first, so a second call throws instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSymptomList = null;
        target.tvToolbar = null;
        target.tvCategoryTitle = null;

        // Detaching the listeners drops the anonymous handlers that hold a reference to the
        // fragment.
        viewNavBackBtn.setOnClickListener(null);
        viewNavBackBtn = null;
        viewIvCartAll.setOnClickListener(null);
        viewIvCartAll = null;
    }
}
