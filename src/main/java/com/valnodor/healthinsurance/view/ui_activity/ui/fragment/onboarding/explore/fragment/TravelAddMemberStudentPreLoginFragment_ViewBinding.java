/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on the
 * add-member row to onAddMemberClicked; unbind undoes both. Each lookup fails with an exception if
 * the layout lacks the required id, naming the field in the message.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelAddMemberStudentPreLoginFragment_ViewBinding implements Unbinder {
    private TravelAddMemberStudentPreLoginFragment target;

    private View addMemberView;

    @UiThread
    public TravelAddMemberStudentPreLoginFragment_ViewBinding(final TravelAddMemberStudentPreLoginFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onAddMemberClicked'");
        target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
        // Kept so unbind can remove the click listener it set.
        addMemberView = view;
        // The debouncing listener drops repeat taps that arrive before the current click has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMemberClicked();
            }
        });
        target.rrGroup = Utils.findRequiredViewAsType(source, R.id.rr_group, "field 'rrGroup'", RelativeLayout.class);
        target.dummyOuterLayout = Utils.findRequiredViewAsType(source, R.id.dummy_outer_layout, "field 'dummyOuterLayout'", LinearLayout.class);
        target.rvMemberListSelf = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberListSelf'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelAddMemberStudentPreLoginFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddMember = null;
        target.rrGroup = null;
        target.dummyOuterLayout = null;
        target.rvMemberListSelf = null;

        // Removing the listener drops its reference to the fragment, so the view no longer keeps
        // the fragment reachable.
        addMemberView.setOnClickListener(null);
        addMemberView = null;
    }
}
