/*
 * Wires an IntimationNumberVieHolder to its item layout: the constructor looks up each required
 * view in source, assigns it to the matching holder field, and attaches a debounced click listener
 * to the upload button holder that calls the holder's onItemClick. unbind reverses this by
 * clearing the holder's view fields and detaching the listener. It can run only once per binding,
 * because a second call finds target already null and throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class IntimationNumberListAdapter$IntimationNumberVieHolder_ViewBinding implements Unbinder {
  private IntimationNumberListAdapter.IntimationNumberVieHolder target;

  /**
   * Kept apart from target's fields so unbind can still detach the click listener after those
   * fields have been nulled.
   */
  private View uploadButtonHolder;

  @UiThread
  public IntimationNumberListAdapter$IntimationNumberVieHolder_ViewBinding(
      IntimationNumberListAdapter.IntimationNumberVieHolder target, View source) {
    this.target = target;

    View view;
    target.mIntimationNum = Utils.findRequiredViewAsType(source, R.id.claim360_intimation_num, "field 'mIntimationNum'", TextView.class);
    target.mClaimType = Utils.findRequiredViewAsType(source, R.id.claim360_claim_type, "field 'mClaimType'", TextView.class);
    target.mIntimationDate = Utils.findRequiredViewAsType(source, R.id.claim360_intimation_date, "field 'mIntimationDate'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description string
    // names both of them.
    view = Utils.findRequiredView(source, R.id.ll_upload_btn_holder, "field 'mLLUploadBtn' and method 'onItemClick'");
    target.mLLUploadBtn = view;
    uploadButtonHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    target.llLastUploadHolder = Utils.findRequiredViewAsType(source, R.id.ll_last_upload_holder, "field 'llLastUploadHolder'", LinearLayout.class);
    target.tvLastUpload = Utils.findRequiredViewAsType(source, R.id.claim360_last_upload_date, "field 'tvLastUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntimationNumberListAdapter.IntimationNumberVieHolder target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntimationNum = null;
    target.mClaimType = null;
    target.mIntimationDate = null;
    target.mLLUploadBtn = null;
    target.llLastUploadHolder = null;
    target.tvLastUpload = null;

    uploadButtonHolder.setOnClickListener(null);
    uploadButtonHolder = null;
  }
}
