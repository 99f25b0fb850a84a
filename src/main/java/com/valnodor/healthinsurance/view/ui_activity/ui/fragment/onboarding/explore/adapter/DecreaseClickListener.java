/*
 * Handles a tap on a checked row's decrease button. It reads the count shown in the row's number
 * view and, when that count is above 1, lowers it by one. The new count goes both into the view
 * and into the adapter's memberSelectionCount entry for that row's checkbox text. At 1 it shows a
 * toast and leaves the view and the map as they are.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.Toast;

import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;

class DecreaseClickListener implements View.OnClickListener {

  final RelationCheckedListener checkedListener;

  DecreaseClickListener(RelationCheckedListener checkedListener) {

    this.checkedListener=checkedListener;
  }

  @Override
  public void onClick(View view) {

    if (Integer.parseInt(checkedListener.holder.integer_number.getText().toString()) > 1) {

      int num = Integer.parseInt(checkedListener.holder.integer_number.getText().toString()) - 1;

      checkedListener.holder.integer_number.setText(String.valueOf(num));

      checkedListener.adapter.memberSelectionCount.remove(checkedListener.holder.checkbox.getText().toString());

      // Example: a shown count of 3 becomes 2. The entry is replaced by a model carrying 2 and the
      // relation key at the position bound to the listener.
      checkedListener.adapter.memberSelectionCount.put(checkedListener.holder.checkbox.getText().toString(), new TravelMemberListModel(checkedListener.holder.checkbox.getText().toString(),
              checkedListener.adapter.relations.get(checkedListener.position).getKey(), "", "", "",  "", "", "", num, false, false));
    } else {

      Toast.makeText(view.getContext(), "Minimum should be 1", Toast.LENGTH_SHORT).show();
    }
  }

}
