/*
 * Connects an OpdSelectMembersFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that forward taps on the next and back buttons to nextBtnPressed and backBtnPressed. The two
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. After unbind the fragment's view fields are null, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdSelectMembersFragment_ViewBinding implements Unbinder {
  private OpdSelectMembersFragment target;

  private View btnNextView;

  private View navBackView;

  /**
   * Each findRequired call throws when the id is missing from source, and the description string
   * names the field or method in that message. btnNext is looked up once and serves as both the
   * field value and the click source.
   */
  @UiThread
  public OpdSelectMembersFragment_ViewBinding(final OpdSelectMembersFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.fsm_members_rv, "field 'rvMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextBtnPressed'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores repeat taps made in quick succession, so a fast double tap
    // calls nextBtnPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnPressed();
      }
    });
    target.tvNoMembersFound = Utils.findRequiredViewAsType(source, R.id.fosm_no_members, "field 'tvNoMembersFound'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tvCenterName, "field 'tvCenterName'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  /**
   * Removing the listeners drops the anonymous classes' reference to target, because each of them
   * captures it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpdSelectMembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvMembers = null;
    target.btnNext = null;
    target.tvNoMembersFound = null;
    target.tvCenterName = null;
    target.tvCenterTitle = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
