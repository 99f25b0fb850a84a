/*
 * Binds a RenewalHealthQuestionnaireFragment to its layout. The constructor fills the list,
 * toolbar title and scroll view fields by id and routes debounced clicks on the back and next
 * views to backBtnPressed and onNext. Those two views are kept only so unbind can remove their
 * listeners; unbind clears everything and throws if called again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalHealthQuestionnaireFragment_ViewBinding implements Unbinder {
  private RenewalHealthQuestionnaireFragment target;

  private View backButtonView;

  private View nextButtonView;

  /**
   * If any of the five ids is missing from source, the lookup throws with a message naming the
   * field or method from the quoted description.
   */
  @UiThread
  public RenewalHealthQuestionnaireFragment_ViewBinding(
      final RenewalHealthQuestionnaireFragment target, View source) {
    this.target = target;

    View view;
    target.rvHealthQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_health_questionnaire, "field 'rvHealthQuestionnaire'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalHealthQuestionnaireFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views, so a second unbind call hits the null check above
    // and throws IllegalStateException.
    this.target = null;

    target.rvHealthQuestionnaire = null;
    target.tvToolbarTitle = null;
    target.nestedScrollView = null;

    // Detaching the listeners stops a surviving button from calling onNext or backBtnPressed on
    // the fragment after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
