/*
 * Finds the container and the four text views of one package-booking member row by id and assigns
 * them into a SelectMembersForPackageBookingAdapter.ViewHolder. The unbind method nulls those
 * fields and the stored holder, so a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SelectMembersForPackageBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind; null means the bindings were already cleared.
     */
    private SelectMembersForPackageBookingAdapter.ViewHolder target;

    @UiThread
    public SelectMembersForPackageBookingAdapter$ViewHolder_ViewBinding(
            SelectMembersForPackageBookingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup stops binding with an error if the layout has no view with that id or the
        // view has another class. The quoted string names the field in the message.
        target.item = Utils.findRequiredViewAsType(source, R.id.ism_item, "field 'item'", LinearLayout.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMembersForPackageBookingAdapter.ViewHolder target = this.target;
        // Copying to a local and nulling the field before clearing the views makes any repeated
        // unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.tvGender = null;
        target.tvRelation = null;
        target.tvName = null;
        target.tvAge = null;
    }
}
