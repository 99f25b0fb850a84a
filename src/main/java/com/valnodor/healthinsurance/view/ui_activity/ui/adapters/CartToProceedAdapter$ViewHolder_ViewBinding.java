/*
 * Fills the member name, age, gender and relation labels, the divider and the nested cart list of
 * CartToProceedAdapter.ViewHolder from its card layout, and clears them on unbind. The divider is
 * looked up as a plain View with no type check. Every other lookup also verifies the view type,
 * and a missing id throws with the quoted field name.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CartToProceedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartToProceedAdapter.ViewHolder target;

  @UiThread
  public CartToProceedAdapter$ViewHolder_ViewBinding(CartToProceedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSelfBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_self_buyername, "field 'tvSelfBuyerName'", TextView.class);
    target.tvBuyerAge = Utils.findRequiredViewAsType(source, R.id.tvBuyerAge, "field 'tvBuyerAge'", TextView.class);
    target.tvBuyerGender = Utils.findRequiredViewAsType(source, R.id.tvBuyerGender, "field 'tvBuyerGender'", TextView.class);
    target.tvBuyerRelation = Utils.findRequiredViewAsType(source, R.id.tvBuyerRelationn, "field 'tvBuyerRelation'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rvIndividualCart = Utils.findRequiredViewAsType(source, R.id.rvIndividualCart, "field 'rvIndividualCart'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartToProceedAdapter.ViewHolder target = this.target;
    // The target is read and the field nulled before the six views are cleared, so a repeated
    // unbind call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelfBuyerName = null;
    target.tvBuyerAge = null;
    target.tvBuyerGender = null;
    target.tvBuyerRelation = null;
    target.divider = null;
    target.rvIndividualCart = null;
  }
}
