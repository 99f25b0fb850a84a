/*
 * Looks up the back button, member list and title row of a MemberLoginFragment layout and stores
 * them in the fragment's fields. It also routes back-button taps to backBtnPressed(). unbind()
 * later clears all of it, and it may run only once, because a second call finds target null and
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

@SuppressWarnings("ALL")
public class MemberLoginFragment_ViewBinding implements Unbinder {
    private MemberLoginFragment target;

    private View navBackBtnView;

    @UiThread
    public MemberLoginFragment_ViewBinding(final MemberLoginFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the navBackBtn field and the click handler; castView then
        // requires the found view to be an ImageButton.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'backBtnPressed'");
        target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageButton.class);
        navBackBtnView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap calls backBtnPressed() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnPressed();
            }
        });
        target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberList'", RecyclerView.class);
        target.llTitleView = Utils.findRequiredViewAsType(source, R.id.llTitleView, "field 'llTitleView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBackBtn = null;
        target.rvMemberList = null;
        target.llTitleView = null;

        // Removing the listener stops the button from keeping the fragment reachable after
        // unbinding.
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
