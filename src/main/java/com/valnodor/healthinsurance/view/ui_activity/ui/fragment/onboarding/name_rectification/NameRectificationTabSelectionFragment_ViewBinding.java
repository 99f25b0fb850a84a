/*
 * Binds the toolbar title, the existing-name text, two more texts and the three option cards of a
 * NameRectificationTabSelectionFragment layout into its fields, and routes back-button taps to
 * backBtnPressed(). No card click listeners are set here; the fragment sets those itself in
 * init(). unbind() clears all seven fields and the back-button listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

@SuppressWarnings("ALL")
public class NameRectificationTabSelectionFragment_ViewBinding implements Unbinder {
    private NameRectificationTabSelectionFragment target;

    private View navBackBtnView;

    @UiThread
    public NameRectificationTabSelectionFragment_ViewBinding(final NameRectificationTabSelectionFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view class throws at bind time, with a message naming the field.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvExistingName = Utils.findRequiredViewAsType(source, R.id.tv_existing_ml_name, "field 'tvExistingName'", TextView.class);
        target.tvEditFirstName = Utils.findRequiredViewAsType(source, R.id.tv_Edit_first_name, "field 'tvEditFirstName'", TextView.class);
        target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt_msg'", TextView.class);
        target.firstNameCard = Utils.findRequiredViewAsType(source, R.id.card1, "field 'firstNameCard'", MaterialCardView.class);
        target.middleLastNameCard = Utils.findRequiredViewAsType(source, R.id.card2, "field 'middleLastNameCard'", MaterialCardView.class);
        target.fullNameCard = Utils.findRequiredViewAsType(source, R.id.card3, "field 'fullNameCard'", MaterialCardView.class);
        // The back button is only a click target; keeping the view lets unbind() detach the
        // listener, which holds the fragment.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        // Debounced, so a quick double tap triggers one back navigation.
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
        NameRectificationTabSelectionFragment target = this.target;
        // A second unbind() throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvExistingName = null;
        target.tvEditFirstName = null;
        target.txt_msg = null;
        target.firstNameCard = null;
        target.middleLastNameCard = null;
        target.fullNameCard = null;

        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
