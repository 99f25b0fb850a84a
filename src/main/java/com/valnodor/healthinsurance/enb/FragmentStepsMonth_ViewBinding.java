/*
 * ButterKnife binding that finds the three annotated views by id in the inflated layout and
 * assigns them to the fragment's fields, with unbind setting those fields back to null.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentStepsMonth_ViewBinding implements Unbinder {
  private FragmentStepsMonth target;

  @UiThread
  public FragmentStepsMonth_ViewBinding(FragmentStepsMonth target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recycle_day = Utils.findRequiredViewAsType(source, R.id.recycle_day, "field 'recycle_day'", RecyclerView.class);
    target.recycle_distance = Utils.findRequiredViewAsType(source, R.id.recycle_distance, "field 'recycle_distance'", RecyclerView.class);
    target.web_graph = Utils.findRequiredViewAsType(source, R.id.web_graph, "field 'web_graph'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStepsMonth target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_day = null;
    target.recycle_distance = null;
    target.web_graph = null;
  }
}
