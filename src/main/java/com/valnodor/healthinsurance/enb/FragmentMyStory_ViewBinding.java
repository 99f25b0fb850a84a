/*
 * Binds FragmentMyStory's four view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentMyStory_ViewBinding implements Unbinder {
  private FragmentMyStory target;

  @UiThread
  public FragmentMyStory_ViewBinding(FragmentMyStory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.recycle_friends = Utils.findRequiredViewAsType(source, R.id.recycle_friends, "field 'recycle_friends'", RecyclerView.class);
    target.txt_story_title = Utils.findRequiredViewAsType(source, R.id.txt_story_title, "field 'txt_story_title'", TextView.class);
    target.txt_stroy_msg_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_stroy_msg_subtitle, "field 'txt_stroy_msg_subtitle'", TextView.class);
    target.img_empty_story = Utils.findRequiredViewAsType(source, R.id.img_empty_story, "field 'img_empty_story'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyStory target = this.target;
    // Bindings can be cleared only once; a second unbind call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_friends = null;
    target.txt_story_title = null;
    target.txt_stroy_msg_subtitle = null;
    target.img_empty_story = null;
  }
}
