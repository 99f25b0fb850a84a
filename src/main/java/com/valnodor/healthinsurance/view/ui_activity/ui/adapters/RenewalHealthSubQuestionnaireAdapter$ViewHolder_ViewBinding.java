/*
 * ButterKnife-style binder that looks up each view of a RenewalHealthSubQuestionnaireAdapter row
 * by id and assigns it to the holder's fields. unbind() clears those fields again. Every lookup is
 * optional, so an id absent from the inflated layout leaves its field null instead of failing the
 * bind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalHealthSubQuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RenewalHealthSubQuestionnaireAdapter.ViewHolder target;

  @UiThread
  public RenewalHealthSubQuestionnaireAdapter$ViewHolder_ViewBinding(RenewalHealthSubQuestionnaireAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is not in this row's layout. The quoted
    // field name is used only in the message if the view exists with the wrong type.
    target.tvMemberName = Utils.findOptionalViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.spYesNo = Utils.findOptionalViewAsType(source, R.id.sp_yes_no, "field 'spYesNo'", AppCompatSpinner.class);
    target.tvDiseaseQuestion = Utils.findOptionalViewAsType(source, R.id.tv_disease_question, "field 'tvDiseaseQuestion'", TextView.class);
    target.llMemberMain = Utils.findOptionalViewAsType(source, R.id.ll_member_main, "field 'llMemberMain'", LinearLayout.class);
    target.layout = Utils.findOptionalViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalHealthSubQuestionnaireAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberName = null;
    target.spYesNo = null;
    target.tvDiseaseQuestion = null;
    target.llMemberMain = null;
    target.layout = null;
  }
}
