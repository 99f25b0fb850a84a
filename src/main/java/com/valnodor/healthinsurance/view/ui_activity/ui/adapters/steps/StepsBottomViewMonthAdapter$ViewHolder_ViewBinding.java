/*
 * Ties StepsBottomViewMonthAdapter's holder to its row view. Each of its five fields is resolved
 * by id: the three texts as TextView, the container as RelativeLayout and the spacer as a plain
 * View. unbind nulls them all.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class StepsBottomViewMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StepsBottomViewMonthAdapter.ViewHolder target;

  @UiThread
  public StepsBottomViewMonthAdapter$ViewHolder_ViewBinding(
      StepsBottomViewMonthAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row lacks one of these ids or the view has
    // another type, so layout mismatches surface at binding time.
    target.txt_steps_value = Utils.findRequiredViewAsType(source, R.id.txt_steps_value, "field 'txt_steps_value'", TextView.class);
    target.txt_date_time = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txt_date_time'", TextView.class);
    target.txt_distance_value = Utils.findRequiredViewAsType(source, R.id.txt_distance_value, "field 'txt_distance_value'", TextView.class);
    target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsBottomViewMonthAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_steps_value = null;
    target.txt_date_time = null;
    target.txt_distance_value = null;
    target.dummyView = null;
    target.main_view = null;
  }
}
