/*
 * Finds the five views of one member row by id and stores them in the fields of a
 * SelectMembersAdapter.ViewHolder. The constructor fills those fields, and unbind clears them
 * again, so unbind must run at most once for each binding.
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

public class SelectMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; a null value marks this binding as already
     * cleared.
     */
    private SelectMembersAdapter.ViewHolder target;

    @UiThread
    public SelectMembersAdapter$ViewHolder_ViewBinding(SelectMembersAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if the row layout lacks this id or the view is not of the given class. The quoted
        // text names the field in that error.
        target.item = Utils.findRequiredViewAsType(source, R.id.ism_item, "field 'item'", LinearLayout.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.ism_cost, "field 'tvCost'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.ism_name, "field 'tvName'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.ism_relation, "field 'tvRelation'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.ism_age, "field 'tvAge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMembersAdapter.ViewHolder target = this.target;
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a second unbind throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.tvCost = null;
        target.tvName = null;
        target.tvRelation = null;
        target.tvAge = null;
    }
}
