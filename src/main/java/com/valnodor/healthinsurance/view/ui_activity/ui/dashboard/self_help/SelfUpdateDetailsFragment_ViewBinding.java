/*
 * Binds a self-update fragment's views to its fields and click handlers, and later releases them.
 * The constructor looks up each required view under the given root and casts the field-backed ones
 * to SquareRelativeLayout or TextView. For each clickable view it keeps a private reference and
 * attaches a ButterKnife debouncing listener that forwards the click to one method on the
 * fragment. unbind() reverses this: it nulls the fragment's fields, detaches every listener and
 * drops the stored views. It may be called only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.SquareRelativeLayout;

public class SelfUpdateDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it stays set until unbind(), where null marks the binding as already
   * cleared.
   */
  private SelfUpdateDetailsFragment target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners later.
   */
  private View viewEditMemberContactDetails;

  private View viewEditAddress;

  private View viewEditMobileNo;

  private View viewEditEmailId;

  private View viewEditNomineeDetails;

  private View viewEditDob;

  private View viewEditRectificationOfName;

  private View viewEditPanNumber;

  private View viewNavBackBtn;

  /**
   * Every id must exist under source; a missing view makes ButterKnife fail, and its error message
   * uses the description string passed with that id.
   */
  @UiThread
  public SelfUpdateDetailsFragment_ViewBinding(final SelfUpdateDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar title gets a field but no listener, so no private view reference is kept for it.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fud_edit_member_contact_details, "field 'edit_member_contact_details' and method 'openMemberContactDetailsChangeFragment'");
    target.edit_member_contact_details = Utils.castView(view, R.id.fud_edit_member_contact_details, "field 'edit_member_contact_details'", SquareRelativeLayout.class);
    viewEditMemberContactDetails = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMemberContactDetailsChangeFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fud_edit_address, "field 'edit_address' and method 'openEditAddressFragment'");
    target.edit_address = Utils.castView(view, R.id.fud_edit_address, "field 'edit_address'", SquareRelativeLayout.class);
    viewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEditAddressFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fud_edit_mobile_no, "field 'edit_mobile_no' and method 'openEditMobileFragment'");
    target.edit_mobile_no = Utils.castView(view, R.id.fud_edit_mobile_no, "field 'edit_mobile_no'", SquareRelativeLayout.class);
    viewEditMobileNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEditMobileFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fud_edit_email_id, "field 'edit_email_id' and method 'openEditEmailFragment'");
    target.edit_email_id = Utils.castView(view, R.id.fud_edit_email_id, "field 'edit_email_id'", SquareRelativeLayout.class);
    viewEditEmailId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEditEmailFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fud_edit_nominee_details, "field 'edit_nominee_details' and method 'openEditNomineeDetailsFragment'");
    target.edit_nominee_details = Utils.castView(view, R.id.fud_edit_nominee_details, "field 'edit_nominee_details'", SquareRelativeLayout.class);
    viewEditNomineeDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEditNomineeDetailsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fud_edit_dob, "field 'edit_dob' and method 'openDobChangeRequestFragment'");
    target.edit_dob = Utils.castView(view, R.id.fud_edit_dob, "field 'edit_dob'", SquareRelativeLayout.class);
    viewEditDob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDobChangeRequestFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fud_edit_rectification_of_name, "field 'edit_rectification_of_name' and method 'openNameRectificationFragment'");
    target.edit_rectification_of_name = Utils.castView(view, R.id.fud_edit_rectification_of_name, "field 'edit_rectification_of_name'", SquareRelativeLayout.class);
    viewEditRectificationOfName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNameRectificationFragment();
      }
    });
    // The PAN-number view has no fragment field, only a click handler, so the stored reference is
    // needed solely for unbind().
    view = Utils.findRequiredView(source, R.id.fud_edit_pan_number, "method 'openEditPancardDetailsFragment'");
    viewEditPanNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEditPancardDetailsFragment();
      }
    });
    // The back button is bound the same way: listener only, no field on the fragment.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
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
    SelfUpdateDetailsFragment target = this.target;
    // A second unbind() fails here instead of hitting the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from keeping the old view hierarchy reachable after
    // the view is destroyed.
    target.tvToolbarTitle = null;
    target.edit_member_contact_details = null;
    target.edit_address = null;
    target.edit_mobile_no = null;
    target.edit_email_id = null;
    target.edit_nominee_details = null;
    target.edit_dob = null;
    target.edit_rectification_of_name = null;

    // Each anonymous listener captures the fragment, so detaching it breaks the link from the
    // views back to the fragment.
    viewEditMemberContactDetails.setOnClickListener(null);
    viewEditMemberContactDetails = null;
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
    viewEditMobileNo.setOnClickListener(null);
    viewEditMobileNo = null;
    viewEditEmailId.setOnClickListener(null);
    viewEditEmailId = null;
    viewEditNomineeDetails.setOnClickListener(null);
    viewEditNomineeDetails = null;
    viewEditDob.setOnClickListener(null);
    viewEditDob = null;
    viewEditRectificationOfName.setOnClickListener(null);
    viewEditRectificationOfName = null;
    viewEditPanNumber.setOnClickListener(null);
    viewEditPanNumber = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
