/*
 * Binds the answer screen's container, question, answer, category and yes/no views into
 * FragmentFAQAnswer. The container and both options get debounced listeners that pass taps to the
 * fragment's onClick, which branches on the view id. The answer field is filled from the layout id
 * txt_select_ans even though the fragment field is named txt_selected_ans, so a layout change must
 * keep that id. unbind nulls the six fields, detaches the three listeners, and may be called only
 * once.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentFAQAnswer_ViewBinding implements Unbinder {
  private FragmentFAQAnswer target;

  /**
   * Kept so unbind can detach the listener; yesClickView and noClickView serve the same purpose
   * for the two options.
   */
  private View allAnswersClickView;

  private View yesClickView;

  private View noClickView;

  @UiThread
  public FragmentFAQAnswer_ViewBinding(final FragmentFAQAnswer target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so each of these views must
    // exist for binding to succeed.
    view = Utils.findRequiredView(source, R.id.rl_all_ans, "field 'rl_all_ans' and method 'onClick'");
    target.rl_all_ans = Utils.castView(view, R.id.rl_all_ans, "field 'rl_all_ans'", RelativeLayout.class);
    allAnswersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_selected_ques = Utils.findRequiredViewAsType(source, R.id.txt_selected_ques, "field 'txt_selected_ques'", TextView.class);
    target.txt_selected_ans = Utils.findRequiredViewAsType(source, R.id.txt_select_ans, "field 'txt_selected_ans'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_yes, "field 'txt_yes' and method 'onClick'");
    target.txt_yes = Utils.castView(view, R.id.txt_yes, "field 'txt_yes'", TextView.class);
    yesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no, "field 'txt_no' and method 'onClick'");
    target.txt_no = Utils.castView(view, R.id.txt_no, "field 'txt_no'", TextView.class);
    noClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFAQAnswer target = this.target;
    // A second call to unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all_ans = null;
    target.txt_selected_ques = null;
    target.txt_selected_ans = null;
    target.txt_category = null;
    target.txt_yes = null;
    target.txt_no = null;

    allAnswersClickView.setOnClickListener(null);
    allAnswersClickView = null;
    yesClickView.setOnClickListener(null);
    yesClickView = null;
    noClickView.setOnClickListener(null);
    noClickView = null;
  }
}
