/*
 * Binds AmexMemberAndPlanSelectionParentFragment to its layout. The constructor finds the toolbar
 * title and the back button by id, and forwards back clicks to onViewClicked along with the
 * clicked view. unbind clears both once and throws if called again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AmexMemberAndPlanSelectionParentFragment_ViewBinding implements Unbinder {
  private AmexMemberAndPlanSelectionParentFragment target;

  private View navBackButton;

  @UiThread
  public AmexMemberAndPlanSelectionParentFragment_ViewBinding(
      final AmexMemberAndPlanSelectionParentFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The back button is bound only as a click target, with no field on the fragment. The clicked
    // view is passed on so that onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmexMemberAndPlanSelectionParentFragment target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;

    navBackButton.setOnClickListener(null);
    navBackButton = null;
  }
}
