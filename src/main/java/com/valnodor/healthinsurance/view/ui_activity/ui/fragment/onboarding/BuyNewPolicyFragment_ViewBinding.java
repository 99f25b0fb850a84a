/*
 * Butter Knife binding for BuyNewPolicyFragment. The constructor looks up each required view in
 * the inflated layout, assigns it to the fragment's fields and attaches debouncing click listeners
 * that forward to the fragment's handlers. It keeps the clicked views so that unbind can detach
 * their listeners. unbind clears both the fragment's view fields and the listeners, and may be
 * called once; a second call throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.SquareRelativeLayout;

public class BuyNewPolicyFragment_ViewBinding implements Unbinder {
  private BuyNewPolicyFragment target;

  /**
   * These are kept only so that unbind can remove their listeners. navBackBtn has no field on the
   * fragment, so viewBack is the only reference to it.
   */
  private View viewProceed;

  private View viewBack;

  private View viewHealthParent;

  private View viewTravelParent;

  @UiThread
  public BuyNewPolicyFragment_ViewBinding(final BuyNewPolicyFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    // findRequiredView throws if the id is missing from the layout. Its message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.parent_id1, "field 'healthParent' and method 'onHealthParentClicked'");
    target.healthParent = Utils.castView(view, R.id.parent_id1, "field 'healthParent'", SquareRelativeLayout.class);
    viewHealthParent = view;
    // Debouncing listeners ignore extra taps in quick succession, so a double tap reaches the
    // fragment's handler once. On Proceed, that means one network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthParentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_id2, "field 'travelParent' and method 'onTravelParentClicked'");
    target.travelParent = Utils.castView(view, R.id.parent_id2, "field 'travelParent'", SquareRelativeLayout.class);
    viewTravelParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTravelParentClicked();
      }
    });
    target.ivCheckHealth = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheckHealth'", ImageView.class);
    target.ivCheckTravel = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheckTravel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btnProceed' and method 'onProceedClicked'");
    target.btnProceed = Utils.castView(view, R.id.btn_proceed, "field 'btnProceed'", Button.class);
    viewProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNewPolicyFragment target = this.target;
    // Clearing target first makes any second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etName = null;
    target.etMobileNumber = null;
    target.healthParent = null;
    target.travelParent = null;
    target.ivCheckHealth = null;
    target.ivCheckTravel = null;
    target.btnProceed = null;

    // Detaching the listeners means the views stop holding the fragment through these anonymous
    // classes.
    viewHealthParent.setOnClickListener(null);
    viewHealthParent = null;
    viewTravelParent.setOnClickListener(null);
    viewTravelParent = null;
    viewProceed.setOnClickListener(null);
    viewProceed = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
