/*
 * Connects the view fields of FragmentSeeMore to the views in a root view by id when constructed,
 * and clears them again in unbind. Each lookup is required, so a missing id or a view of the wrong
 * class makes construction fail with a message naming the field. unbind can run once; a second
 * call throws because the target has already been cleared.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentSeeMore_ViewBinding implements Unbinder {
  private FragmentSeeMore target;

  /**
   * Must run on the UI thread with the inflated root of the fragment's layout as source.
   */
  @UiThread
  public FragmentSeeMore_ViewBinding(FragmentSeeMore target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_frnd_title = Utils.findRequiredViewAsType(source, R.id.txt_frnd_title, "field 'txt_frnd_title'", TextView.class);
    target.txt_bullets = Utils.findRequiredViewAsType(source, R.id.txt_bullets, "field 'txt_bullets'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_story_type = Utils.findRequiredViewAsType(source, R.id.txt_story_type, "field 'txt_story_type'", TextView.class);
    target.img_well_base64 = Utils.findRequiredViewAsType(source, R.id.img_well_base64, "field 'img_well_base64'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSeeMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.txt_name = null;
    target.txt_frnd_title = null;
    target.txt_bullets = null;
    target.txt_description = null;
    target.txt_time = null;
    target.txt_story_type = null;
    // Once the fields are nulled, the fragment no longer holds references to the released views.
    target.img_well_base64 = null;
  }
}
