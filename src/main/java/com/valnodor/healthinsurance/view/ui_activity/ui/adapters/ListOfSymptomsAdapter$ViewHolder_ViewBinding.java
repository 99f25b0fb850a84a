/*
 * Connects a symptom row holder to its image and name views. The constructor finds both by id in
 * the row and stores them in the holder, and unbind nulls them and drops the holder, so a second
 * unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ListOfSymptomsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOfSymptomsAdapter.ViewHolder target;

  @UiThread
  public ListOfSymptomsAdapter$ViewHolder_ViewBinding(ListOfSymptomsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws an exception naming its field if the id is missing or the view has
    // another type.
    target.ivSymptomImage = Utils.findRequiredViewAsType(source, R.id.iv_symptom_image, "field 'ivSymptomImage'", ImageView.class);
    target.tvSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_symptom_name, "field 'tvSymptomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfSymptomsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSymptomImage = null;
    target.tvSymptomName = null;
  }
}
