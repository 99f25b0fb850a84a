/*
 * Looks up the six views of a health-question row, the serial number, question and answer
 * TextViews, the SegmentedButtonGroup, the nested RecyclerView and the LinearLayout
 * llMemberListCheckbox, and stores them in the holder. unbind nulls all six so the holder no
 * longer keeps the row views reachable, and it may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelHealthQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelHealthQuestionAdapter.ViewHolder holder;

  @UiThread
  public TravelHealthQuestionAdapter$ViewHolder_ViewBinding(TravelHealthQuestionAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvSNumber = Utils.findRequiredViewAsType(source, R.id.tvSNumber, "field 'tvSNumber'", TextView.class);
    holder.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    holder.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    // SegmentedButtonGroup comes from the co.ceryle segmentedbutton library; the lookup throws if
    // the view with this id has a different class.
    holder.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    holder.rvMemberListDisease = Utils.findRequiredViewAsType(source, R.id.rvMemberListDisease, "field 'rvMemberListDisease'", RecyclerView.class);
    holder.llMemberListCheckbox = Utils.findRequiredViewAsType(source, R.id.llMemberListCheckbox, "field 'llMemberListCheckbox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHealthQuestionAdapter.ViewHolder holder = this.holder;
    // After the first unbind the holder field is null, so this check rejects a repeat call.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvSNumber = null;
    holder.tvQuestion = null;
    holder.tvAnswer = null;
    holder.segmentedButtonGroup = null;
    holder.rvMemberListDisease = null;
    holder.llMemberListCheckbox = null;
  }
}
