/*
 * Connects MyProfileFragment's annotated fields and click methods to views in its inflated layout.
 * The constructor looks up each required id, assigns six fields and attaches four click listeners
 * that call the fragment's handlers. unbind undoes all of it once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;

public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyProfileFragment target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View profileImageView;
    private View backButtonView;
    private View editProfileImageView;
    private View policyNumberSecView;

    @UiThread
    public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.fmp_name = Utils.findRequiredViewAsType(source, R.id.fmp_name, "field 'fmp_name'", TextView.class);
        target.fmp_age_gender = Utils.findRequiredViewAsType(source, R.id.fmp_age_gender, "field 'fmp_age_gender'", TextView.class);
        target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.fmp_policy_number, "field 'tvPolicyNumber'", TextView.class);
        target.optionsRv = Utils.findRequiredViewAsType(source, R.id.fmp_options_rv, "field 'optionsRv'", RecyclerView.class);
        // The profile image is both a field and a click target, so it is found once and cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.fmp_profile_image, "field 'profileImage' and method 'editProfileImageFromMyProfile'");
        target.profileImage = Utils.castView(view, R.id.fmp_profile_image, "field 'profileImage'", CircularImageView2.class);
        profileImageView = view;
        // A debouncing listener, so rapid repeated taps do not start the image flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.editProfileImageFromMyProfile();
            }
        });
        // The back button is bound only for its click, not as a field.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.fmp_edit_profile_image, "method 'onEditTextClicked'");
        editProfileImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fmp_policy_number_sec, "method 'onPolicyNumberSecClick'");
        policyNumberSecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPolicyNumberSecClick();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Otherwise it clears the fragment's fields and
     * every listener, so neither side keeps view references.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.fmp_name = null;
        target.fmp_age_gender = null;
        target.tvPolicyNumber = null;
        target.optionsRv = null;
        target.profileImage = null;

        // Listeners are removed before the stored views are dropped, while the references still
        // exist.
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        editProfileImageView.setOnClickListener(null);
        editProfileImageView = null;
        policyNumberSecView.setOnClickListener(null);
        policyNumberSecView = null;
    }
}
