/*
 * Binds the four views of FragmentFriendStory from an inflated layout and clears them on unbind.
 * The constructor finds each view by id and type and throws if one is missing or of another type.
 * unbind() drops its target reference first, so a second call throws IllegalStateException, and
 * then nulls each field so the fragment keeps no stale views.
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

public class FragmentFriendStory_ViewBinding implements Unbinder {
    private FragmentFriendStory target;

    @UiThread
    public FragmentFriendStory_ViewBinding(FragmentFriendStory target, View source) {
        this.target = target;

        target.recycle_friends = Utils.findRequiredViewAsType(source, R.id.recycle_friends, "field 'recycle_friends'", RecyclerView.class);
        target.txt_story_title = Utils.findRequiredViewAsType(source, R.id.txt_story_title, "field 'txt_story_title'", TextView.class);
        target.txt_stroy_msg_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_stroy_msg_subtitle, "field 'txt_stroy_msg_subtitle'", TextView.class);
        target.img_empty_story = Utils.findRequiredViewAsType(source, R.id.img_empty_story, "field 'img_empty_story'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFriendStory target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_friends = null;
        target.txt_story_title = null;
        target.txt_stroy_msg_subtitle = null;
        target.img_empty_story = null;
    }
}
