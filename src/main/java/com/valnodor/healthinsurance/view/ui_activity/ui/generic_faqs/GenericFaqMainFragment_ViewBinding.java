/*
 * Binds a GenericFaqMainFragment to its inflated view hierarchy in the ButterKnife style. The
 * constructor looks up each required view by ID, stores it in the fragment's fields, and routes
 * clicks on two views to fragment methods. unbind reverses this: it nulls the fields and detaches
 * both listeners. It may run only once per binding, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class GenericFaqMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, it also serves as the flag that rejects a second
   * unbind.
   */
  private GenericFaqMainFragment boundFragment;

  /**
   * Kept only so unbind can detach the go-back listener later.
   */
  private View goBackBtnView;

  private View navBackBtnView;

  @UiThread
  public GenericFaqMainFragment_ViewBinding(final GenericFaqMainFragment target, View source) {
    boundFragment = target;

    View view;
    target.rvCareFaqOptions = Utils.findRequiredViewAsType(source, R.id.care_faq_options, "field 'rvCareFaqOptions'", RecyclerView.class);
    target.tvFaqQuestion1 = Utils.findRequiredViewAsType(source, R.id.tvFaqQuestion1, "field 'tvFaqQuestion1'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.rvCareFaqOptions2 = Utils.findRequiredViewAsType(source, R.id.care_faq_options2, "field 'rvCareFaqOptions2'", RecyclerView.class);
    target.linearTop1 = Utils.findRequiredViewAsType(source, R.id.linearTop1, "field 'linearTop1'", LinearLayout.class);
    target.linearTop2 = Utils.findRequiredViewAsType(source, R.id.linearTop2, "field 'linearTop2'", LinearLayout.class);
    target.tvFaqAnswerSelected1 = Utils.findRequiredViewAsType(source, R.id.tvFaqAnswerSelected1, "field 'tvFaqAnswerSelected1'", TextView.class);
    target.tvFaqQuestion2 = Utils.findRequiredViewAsType(source, R.id.tvFaqQuestion2, "field 'tvFaqQuestion2'", TextView.class);
    target.tvFaqAnswerSelected2 = Utils.findRequiredViewAsType(source, R.id.tvFaqAnswerSelected2, "field 'tvFaqAnswerSelected2'", TextView.class);
    target.linearTop3 = Utils.findRequiredViewAsType(source, R.id.linearTop3, "field 'linearTop3'", LinearLayout.class);
    target.tvFaqQuestion3 = Utils.findRequiredViewAsType(source, R.id.tvFaqQuestion3, "field 'tvFaqQuestion3'", TextView.class);
    // The lookup throws, naming this description, if the ID is absent. A layout lacking any of
    // these views therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.goBackBUtton, "field 'goBackButton' and method 'onClickGoBack'");
    target.goBackButton = Utils.castView(view, R.id.goBackBUtton, "field 'goBackButton'", LinearLayout.class);
    goBackBtnView = view;
    // The debouncing listener ignores repeat clicks until the re-enable it posts has run, so a
    // burst of rapid taps calls onClickGoBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBack();
      }
    });
    target.tvFaqExtraField = Utils.findRequiredViewAsType(source, R.id.tvFaqExtraField, "field 'tvFaqExtraField'", TextView.class);
    // This view is bound only for its click and has no fragment field, so unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericFaqMainFragment target = boundFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the null check above.
    boundFragment = null;

    target.rvCareFaqOptions = null;
    target.tvFaqQuestion1 = null;
    target.toolbarTitle = null;
    target.rvCareFaqOptions2 = null;
    target.linearTop1 = null;
    target.linearTop2 = null;
    target.tvFaqAnswerSelected1 = null;
    target.tvFaqQuestion2 = null;
    target.tvFaqAnswerSelected2 = null;
    target.linearTop3 = null;
    target.tvFaqQuestion3 = null;
    target.goBackButton = null;
    target.tvFaqExtraField = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so the
    // views no longer hold it through them.
    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
