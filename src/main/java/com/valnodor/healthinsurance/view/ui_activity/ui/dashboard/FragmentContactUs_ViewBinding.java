/*
 * Connects the contact fragment's annotated fields and tap handlers to the inflated layout. The
 * constructor looks up each required view by id, stores it on the target, and attaches debouncing
 * click listeners that call the fragment's handlers. It keeps its own reference to every clickable
 * view so that unbind can detach the listeners. unbind clears the target's view fields and those
 * listeners, and it can run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentContactUs_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to tell that the bindings are already cleared.
   */
  private FragmentContactUs target;

  /**
   * Clickable views are held here as well as on the target, because the back button and the four
   * image buttons have no fragment field, yet unbind must still remove their listeners.
   */
  private View viewBranchLocator;

  private View viewNavBack;

  private View viewUploadButton;

  private View viewUploadButton2;

  private View viewUploadButton3;

  private View viewUploadButton4;

  @UiThread
  public FragmentContactUs_ViewBinding(final FragmentContactUs target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the description string names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPhoneOneSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvPhoneOneSubtitle'", TextView.class);
    target.tvPhoneTwoSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_2, "field 'tvPhoneTwoSubtitle'", TextView.class);
    target.tvEmailSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_3, "field 'tvEmailSubtitle'", TextView.class);
    target.tvDirectionSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_4, "field 'tvDirectionSubtitle'", TextView.class);
    target.tvTimingText = Utils.findRequiredViewAsType(source, R.id.tv_timing_text, "field 'tvTimingText'", TextView.class);
    target.alternateNumberContainer = Utils.findRequiredView(source, R.id.alternate_number_container, "field 'alternateNumberContainer'");
    // This view is both a fragment field and a click source, so it is stored on the target and
    // here.
    view = Utils.findRequiredView(source, R.id.btn_branch_locator, "field 'buttonBranchLocator' and method 'onReferPressed'");
    target.buttonBranchLocator = view;
    viewBranchLocator = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double press does not open
    // the branch locator twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReferPressed();
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'title4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onBackPressed'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    // All four image buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_upload_button, "method 'onViewClicked'");
    viewUploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_button_2, "method 'onViewClicked'");
    viewUploadButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_button_3, "method 'onViewClicked'");
    viewUploadButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_button_4, "method 'onViewClicked'");
    viewUploadButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContactUs target = this.target;
    // A second call fails here instead of trying to clear fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the check above.
    this.target = null;

    // After these are nulled, the fragment's init and tap handlers must not run again against this
    // binding.
    target.tvToolbarTitle = null;
    target.tvPhoneOneSubtitle = null;
    target.tvPhoneTwoSubtitle = null;
    target.tvEmailSubtitle = null;
    target.tvDirectionSubtitle = null;
    target.tvTimingText = null;
    target.alternateNumberContainer = null;
    target.buttonBranchLocator = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;

    // Each listener holds the target, so removing them stops late taps from reaching a fragment
    // whose fields are cleared.
    viewBranchLocator.setOnClickListener(null);
    viewBranchLocator = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewUploadButton.setOnClickListener(null);
    viewUploadButton = null;
    viewUploadButton2.setOnClickListener(null);
    viewUploadButton2 = null;
    viewUploadButton3.setOnClickListener(null);
    viewUploadButton3 = null;
    viewUploadButton4.setOnClickListener(null);
    viewUploadButton4 = null;
  }
}
