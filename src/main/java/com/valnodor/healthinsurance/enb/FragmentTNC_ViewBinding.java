/*
 * Finds FragmentTNC's txt_tnc WebView in an inflated view by resource id, throwing if it is
 * missing or is not a WebView. unbind clears that field and its target, and throws
 * IllegalStateException if called a second time.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentTNC_ViewBinding implements Unbinder {
  private FragmentTNC target;

  @UiThread
  public FragmentTNC_ViewBinding(FragmentTNC target, View source) {
    this.target = target;

    target.txt_tnc = Utils.findRequiredViewAsType(source, R.id.txt_tnc, "field 'txt_tnc'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTNC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_tnc = null;
  }
}
