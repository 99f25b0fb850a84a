/*
 * Fills FragmentUploadStory's annotated view fields from the inflated layout, routes clicks on the
 * upload area and the submit button to its onClick, and clears all of it again on unbind.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class FragmentUploadStory_ViewBinding implements Unbinder {
  private FragmentUploadStory target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewRlUploadFile;

  private View viewRlBtn;

  @UiThread
  public FragmentUploadStory_ViewBinding(final FragmentUploadStory target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout or has the wrong type;
    // the quoted text names the field in that error.
    target.switch_type = Utils.findRequiredViewAsType(source, R.id.switch_type, "field 'switch_type'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_file, "field 'rl_upload_file' and method 'onClick'");
    target.rl_upload_file = Utils.castView(view, R.id.rl_upload_file, "field 'rl_upload_file'", RelativeLayout.class);
    viewRlUploadFile = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edt_story_title = Utils.findRequiredViewAsType(source, R.id.edt_story_title, "field 'edt_story_title'", EditText.class);
    target.edt_story_desc = Utils.findRequiredViewAsType(source, R.id.edt_story_desc, "field 'edt_story_desc'", EditText.class);
    target.txt_file_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_file_upload_static, "field 'txt_file_upload_static'", TextView.class);
    target.btn_explore_more = Utils.findRequiredViewAsType(source, R.id.btn_explore_more, "field 'btn_explore_more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rl_btn' and method 'onClick'");
    target.rl_btn = Utils.castView(view, R.id.rl_btn, "field 'rl_btn'", RelativeLayout.class);
    viewRlBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.input_view = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'input_view'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUploadStory target = this.target;
    // The target is nulled first, so a second unbind fails with this exception instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_type = null;
    target.rl_upload_file = null;
    target.edt_story_title = null;
    target.edt_story_desc = null;
    target.txt_file_upload_static = null;
    target.btn_explore_more = null;
    target.rl_btn = null;
    target.input_view = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    viewRlUploadFile.setOnClickListener(null);
    viewRlUploadFile = null;
    viewRlBtn.setOnClickListener(null);
    viewRlBtn = null;
  }
}
