/*
 * Attaches the five view fields of an IndividualCartItemsAdapter.ViewHolder to child views of one
 * cart row, looked up by resource id, and sets them back to null on unbind. The constructor stores
 * the holder so that unbind can reach it later, and a second unbind finds no holder and throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class IndividualCartItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings are already
     * gone.
     */
    private IndividualCartItemsAdapter.ViewHolder holder;

    /**
     * Each lookup needs the id to exist in the row with the given view type, and the quoted field
     * description names the field in the error if it does not.
     */
    @UiThread
    public IndividualCartItemsAdapter$ViewHolder_ViewBinding(IndividualCartItemsAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.tvPackageNameInCart = Utils.findRequiredViewAsType(view, R.id.tv_packagename_in_cart, "field 'tvPackageNameInCart'", TextView.class);
        viewHolder.parameters = Utils.findRequiredViewAsType(view, R.id.parameters, "field 'parameters'", TextView.class);
        viewHolder.tvCostInCart = Utils.findRequiredViewAsType(view, R.id.tv_cost_in_Cart, "field 'tvCostInCart'", TextView.class);
        viewHolder.tvDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_discount_price_in_cart, "field 'tvDiscountPrice'", TextView.class);
        viewHolder.ivCancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'ivCancel'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The holder reference is cleared before its fields, so any later call reaches the
        // IllegalStateException.
        IndividualCartItemsAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.tvPackageNameInCart = null;
            viewHolder.parameters = null;
            viewHolder.tvCostInCart = null;
            viewHolder.tvDiscountPrice = null;
            viewHolder.ivCancel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
