/*
 * Connects the question text, counter, Yes and No buttons, sub-question panel and nested list of a
 * RenewalHealthQuestionnaireAdapter row to its holder, and clears them on unbind. Each view is
 * found by its id when the object is constructed. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalHealthQuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It is nulled by unbind to mark the bindings as cleared.
   */
  private RenewalHealthQuestionnaireAdapter.ViewHolder target;

  @UiThread
  public RenewalHealthQuestionnaireAdapter$ViewHolder_ViewBinding(
      RenewalHealthQuestionnaireAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the field, so
    // the layout and the holder must agree.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.llSubQuestions = Utils.findRequiredViewAsType(source, R.id.ll_sub_questions, "field 'llSubQuestions'", LinearLayout.class);
    target.rvSubQuestions = Utils.findRequiredViewAsType(source, R.id.rv_sub_questions, "field 'rvSubQuestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalHealthQuestionnaireAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure while nulling the fields still leaves the binding
    // marked as released.
    this.target = null;

    target.tvQuestion = null;
    target.tvCount = null;
    target.btnYes = null;
    target.btnNo = null;
    target.llSubQuestions = null;
    target.rvSubQuestions = null;
  }
}
