/*
 * Finds FragmentStepsWeek's day selector, result list and chart WebView in an inflated view by
 * resource id and assigns them to the fragment's fields. A lookup throws with the field's name if
 * the view is missing or of the wrong type.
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

public class FragmentStepsWeek_ViewBinding implements Unbinder {
  private FragmentStepsWeek target;

  @UiThread
  public FragmentStepsWeek_ViewBinding(FragmentStepsWeek target, View source) {
    this.target = target;

    target.recycle_day = Utils.findRequiredViewAsType(source, R.id.recycle_day, "field 'recycle_day'", RecyclerView.class);
    target.recycle_distance = Utils.findRequiredViewAsType(source, R.id.recycle_distance, "field 'recycle_distance'", RecyclerView.class);
    target.web_graph = Utils.findRequiredViewAsType(source, R.id.web_graph, "field 'web_graph'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStepsWeek target = this.target;
    // Clearing the target before the fields makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_day = null;
    target.recycle_distance = null;
    target.web_graph = null;
  }
}
