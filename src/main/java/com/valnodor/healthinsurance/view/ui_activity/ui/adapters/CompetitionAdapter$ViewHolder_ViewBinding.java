/*
 * Binds CompetitionAdapter.ViewHolder's six views from the competition row. These are four text
 * fields, the enroll button, typed here as a TextView, and the card_enroll CardView that the
 * adapter shows or hides. unbind nulls all six fields and may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CompetitionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompetitionAdapter.ViewHolder target;

  @UiThread
  public CompetitionAdapter$ViewHolder_ViewBinding(CompetitionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the layout and the holder's field types must agree.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_enrolment_value = Utils.findRequiredViewAsType(source, R.id.txt_enrolment_value, "field 'txt_enrolment_value'", TextView.class);
    target.txt_competition_value = Utils.findRequiredViewAsType(source, R.id.txt_competition_value, "field 'txt_competition_value'", TextView.class);
    target.txt_result_value = Utils.findRequiredViewAsType(source, R.id.txt_result_value, "field 'txt_result_value'", TextView.class);
    target.btn_enroll = Utils.findRequiredViewAsType(source, R.id.btn_enroll, "field 'btn_enroll'", TextView.class);
    // card_enroll must be a CardView in the layout, because the adapter switches its visibility
    // for each event.
    target.card_enroll = Utils.findRequiredViewAsType(source, R.id.card_enroll, "field 'card_enroll'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionAdapter.ViewHolder target = this.target;
    // Repeating unbind throws; target is set to null before the fields are cleared, so the second
    // call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_enrolment_value = null;
    target.txt_competition_value = null;
    target.txt_result_value = null;
    target.btn_enroll = null;
    target.card_enroll = null;
  }
}
