/*
 * Connects a DetailsOfTestsFragment to its inflated layout. The constructor finds four views by
 * id, two lists and two titles, and stores them in the fragment's fields, then attaches a click
 * listener on the back button that calls backBtnPressed. unbind clears these fields and the
 * listener, and it works only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DetailsOfTestsFragment_ViewBinding implements Unbinder {
  private DetailsOfTestsFragment target;

  private View navBackBtnView;

  @UiThread
  public DetailsOfTestsFragment_ViewBinding(DetailsOfTestsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvSymptomList = Utils.findRequiredViewAsType(source, R.id.rvSymptomList, "field 'rvSymptomList'", RecyclerView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbar'", TextView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.rvIndividualTestDetails = Utils.findRequiredViewAsType(source, R.id.rvIndividualTestDetails, "field 'rvIndividualTestDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    // Debouncing ignores rapid repeat clicks, so a double tap goes back only once.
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
    DetailsOfTestsFragment target = this.target;
    // A second unbind fails here, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSymptomList = null;
    target.tvToolbar = null;
    target.tvCategoryTitle = null;
    target.rvIndividualTestDetails = null;

    // The listener is removed so the button no longer holds a reference to the fragment.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
