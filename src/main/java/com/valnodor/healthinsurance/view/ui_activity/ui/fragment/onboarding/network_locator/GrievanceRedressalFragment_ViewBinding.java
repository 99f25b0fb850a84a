/*
 * Connects GrievanceRedressalFragment to its layout. The constructor finds the toolbar title, list
 * and card views by id, stores them in the fragment's fields, and wires the back button to
 * backBtnPressed. unbind clears those fields and the back listener, and throws if it is called a
 * second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

/**
 * Provides unbinding logic for {@link GrievanceRedressalFragment}.
 *
 */
public class GrievanceRedressalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private GrievanceRedressalFragment target;

  private View viewNavBack;

  @UiThread
  public GrievanceRedressalFragment_ViewBinding(final GrievanceRedressalFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvHealthCheckups = Utils.findRequiredViewAsType(source, R.id.fmd_downloads_rv, "field 'rvHealthCheckups'", RecyclerView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBack = view;
    // The debouncing listener drops rapid repeat taps on back, so a double tap triggers only one
    // back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrievanceRedressalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvHealthCheckups = null;
    target.card = null;

    // Removing the listener means the back button no longer reaches the fragment after unbinding.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
