/*
 * Connects the question text and the clickable row container of an FAQ item to
 * FAQQuestionAdapter.ViewHolder, and clears them on unbind. Each lookup fails at once if its id is
 * missing or the view has another type. A second unbind throws, because target is set to null
 * after the first.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FAQQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQQuestionAdapter.ViewHolder target;

  @UiThread
  public FAQQuestionAdapter$ViewHolder_ViewBinding(FAQQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_question = Utils.findRequiredViewAsType(source, R.id.txt_ques, "field 'txt_question'", TextView.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_question = null;
    target.ll_question = null;
  }
}
