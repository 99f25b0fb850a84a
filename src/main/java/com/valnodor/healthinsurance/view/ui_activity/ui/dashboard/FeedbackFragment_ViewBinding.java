/*
 * Connects FeedbackFragment's annotated view fields and click handlers to a given view tree, and
 * later disconnects them. The constructor looks up each view by id and fails with the given
 * description if a view is missing or of the wrong type. It also wraps the three click targets in
 * debouncing listeners that call the fragment's methods. unbind nulls the fragment's fields and
 * detaches those listeners, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * These click sources are kept so that unbind can remove their listeners.
   */
  private View viewBtnSubmit;

  private View viewRelativeRequest;

  private View viewNavBackBtn;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time, naming the field, if the layout has no view with that id or
    // the view has a different type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tvPolicyNumber, "field 'tvPolicyNumber'", TextView.class);
    target.tvSelectedQuery = Utils.findRequiredViewAsType(source, R.id.tvSelectedQuery, "field 'tvSelectedQuery'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", AppCompatEditText.class);
    target.rvRequestType = Utils.findRequiredViewAsType(source, R.id.rvRequestType, "field 'rvRequestType'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.iim_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.iim_relation, "field 'tvRelation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.iim_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.iim_gender, "field 'tvGender'", TextView.class);
    target.tvInsuredMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_insured_member_title, "field 'tvInsuredMemberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeRequest, "method 'showRecyclerView'");
    viewRelativeRequest = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecyclerView();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitBtnPressed'");
    viewBtnSubmit = view;
    // Submit goes through the same debouncing, which keeps a quick double tap from starting two
    // feedback requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind hits the null check and throws.
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvPolicyNumber = null;
    target.tvSelectedQuery = null;
    target.etMessage = null;
    target.rvRequestType = null;
    target.tvName = null;
    target.tvRelation = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvInsuredMemberTitle = null;

    // Removing the listeners drops the references they hold to the fragment.
    viewRelativeRequest.setOnClickListener(null);
    viewRelativeRequest = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
