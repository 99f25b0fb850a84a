/*
 * Looks up the five toolbar views of ENBActivity by id and type, stores them in the activity's
 * fields, and clears those fields again on unbind.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ENBActivity_ViewBinding implements Unbinder {
  private ENBActivity target;

  @UiThread
  public ENBActivity_ViewBinding(ENBActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ENBActivity_ViewBinding(ENBActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imageView'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.txt_wallet_value = Utils.findRequiredViewAsType(source, R.id.txt_wallet_value, "field 'txt_wallet_value'", TextView.class);
    target.txt_right_title = Utils.findRequiredViewAsType(source, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    target.rl_wallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rl_wallet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ENBActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.img_back = null;
    target.txt_wallet_value = null;
    target.txt_right_title = null;
    target.rl_wallet = null;
  }
}
