/*
 * Reacts when a row's checkbox changes state, for the holder and position the adapter bound it to.
 * Checking a row wires the row's increase and decrease buttons to fresh stepper listeners that
 * share this instance, and turns the text and box tint blue. It also adds a memberSelectionCount
 * entry keyed by the checkbox text. Unchecking turns the text and tint black and removes that
 * entry, so the map holds only checked rows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;

class RelationCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final TravelRelationListAdapter adapter;
  final TravelRelationListAdapter.ViewHolder holder;
  /**
   * Index into adapter.relations, fixed when the row was bound; the stepper listeners read the
   * relation key through it.
   */
  final int position;

  RelationCheckedListener(TravelRelationListAdapter adapter, TravelRelationListAdapter.ViewHolder holder, int position) {

    this.adapter = adapter;
    this.holder=holder;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    if (b) {

      holder.decrease.setOnClickListener(new DecreaseClickListener(this));

      holder.increase.setOnClickListener(new IncreaseClickListener(this));

      holder.checkbox.setTextColor(adapter.fragment.getResources().getColor(R.color.buy_new_journey_blue));
      CompoundButtonCompat.setButtonTintList(holder.checkbox, adapter.fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));


      // The count is parsed from the number view, so re-checking a row keeps whatever stepper
      // value it last showed.
      adapter.memberSelectionCount.put(holder.checkbox.getText().toString(), new TravelMemberListModel(holder.checkbox.getText().toString(), adapter.relations.get(position).getKey(),
              "", "", "",  "", "", "", Integer.parseInt(holder.integer_number.getText().toString()), false, false));
    } else {

      holder.checkbox.setTextColor(adapter.fragment.getResources().getColor(R.color.buy_new_journey_black));
      CompoundButtonCompat.setButtonTintList(holder.checkbox, adapter.fragment.getResources().getColorStateList(R.color.buy_new_journey_black));

      // Removing a key that is absent leaves the map unchanged.
      adapter.memberSelectionCount.remove(holder.checkbox.getText().toString());
    }
  }

}
