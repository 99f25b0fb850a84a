/*
 * Handles a tap on a checked row's increase button, mirroring the decrease handler with an upper
 * limit. Below 6, the shown count rises by one and the row's entry in memberSelectionCount is
 * rebuilt with the new count. At 6 it shows a toast instead. It shares the holder, adapter and
 * position of the RelationCheckedListener that attached it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.Toast;

import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;

class IncreaseClickListener implements View.OnClickListener {

  final RelationCheckedListener checkedListener;

  IncreaseClickListener(RelationCheckedListener checkedListener) {

    this.checkedListener=checkedListener;
  }

  @Override
  public void onClick(View view) {

    if (Integer.parseInt(checkedListener.holder.integer_number.getText().toString()) < 6) {

      int num = Integer.parseInt(checkedListener.holder.integer_number.getText().toString()) + 1;

      checkedListener.holder.integer_number.setText(String.valueOf(num));

      checkedListener.adapter.memberSelectionCount.remove(checkedListener.holder.checkbox.getText().toString());

      // Example: a shown count of 5 becomes 6. A later tap then takes the toast branch, because 6
      // fails the below-6 test.
      checkedListener.adapter.memberSelectionCount.put(checkedListener.holder.checkbox.getText().toString(), new TravelMemberListModel(checkedListener.holder.checkbox.getText().toString(),
              checkedListener.adapter.relations.get(checkedListener.position).getKey(), "", "", "",  "", "", "", num, false, false));
    } else {

      Toast.makeText(view.getContext(), "Maximum should be 6", Toast.LENGTH_SHORT).show();
    }
  }

}
