/*
 * Binds a TravelRelationListAdapter.ViewHolder to its row layout in ButterKnife's generated style.
 * The constructor finds each required child view of the row by id, checks it against the expected
 * widget type and stores it in the matching holder field. unbind nulls every one of those fields.
 * A second call fails, because the first call clears the stored holder reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelRelationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelRelationListAdapter.ViewHolder holder;

  @UiThread
  public TravelRelationListAdapter$ViewHolder_ViewBinding(TravelRelationListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted field name appears in that error.
    holder.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    holder.decrease = Utils.findRequiredViewAsType(source, R.id.decrease, "field 'decrease'", ImageView.class);
    holder.increase = Utils.findRequiredViewAsType(source, R.id.increase, "field 'increase'", ImageView.class);
    holder.integer_number = Utils.findRequiredViewAsType(source, R.id.integer_number, "field 'integer_number'", TextView.class);
    holder.llMemberCount = Utils.findRequiredViewAsType(source, R.id.ll_member_count, "field 'llMemberCount'", LinearLayout.class);
    holder.llRelationListItem = Utils.findRequiredViewAsType(source, R.id.llRelationListItem, "field 'llRelationListItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRelationListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind call hit the exception
    // above.
    this.holder = null;

    holder.checkbox = null;
    holder.decrease = null;
    holder.increase = null;
    holder.integer_number = null;
    holder.llMemberCount = null;
    holder.llRelationListItem = null;
  }
}
