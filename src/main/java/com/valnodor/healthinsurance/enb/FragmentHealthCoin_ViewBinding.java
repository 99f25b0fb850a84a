/*
 * ButterKnife binding for FragmentHealthCoin: the constructor looks up the recycler and the
 * balance text in the inflated view and stores them on the fragment, and unbind sets them back to
 * null.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentHealthCoin_ViewBinding implements Unbinder {
  private FragmentHealthCoin target;

  @UiThread
  public FragmentHealthCoin_ViewBinding(FragmentHealthCoin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, and names the
    // field in the message.
    target.recycle_healthcoin = Utils.findRequiredViewAsType(source, R.id.recycle_healthcoin, "field 'recycle_healthcoin'", RecyclerView.class);
    target.txt_hc_value = Utils.findRequiredViewAsType(source, R.id.txt_hc_value, "field 'txt_hc_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHealthCoin target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_healthcoin = null;
    target.txt_hc_value = null;
  }
}
