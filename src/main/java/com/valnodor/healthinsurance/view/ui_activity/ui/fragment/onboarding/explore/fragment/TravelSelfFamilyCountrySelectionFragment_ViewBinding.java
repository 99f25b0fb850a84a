/*
 * Binds TravelSelfFamilyCountrySelectionFragment's six view fields by id: two segmented button
 * groups, the validity row, the country RecyclerView, the autocomplete field and the info icon. No
 * click listeners are attached here; the fragment sets its own listeners in initView. unbind
 * clears the six fields once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelSelfFamilyCountrySelectionFragment_ViewBinding implements Unbinder {
  private TravelSelfFamilyCountrySelectionFragment target;

  /**
   * Each lookup throws when its id is missing from source or the view has another type, so the
   * layout must contain all six.
   */
  @UiThread
  public TravelSelfFamilyCountrySelectionFragment_ViewBinding(
      TravelSelfFamilyCountrySelectionFragment target, View source) {
    this.target = target;

    target.segmentedButtonGroup1 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup1, "field 'segmentedButtonGroup1'", SegmentedButtonGroup.class);
    target.segmentedButtonGroup2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup2, "field 'segmentedButtonGroup2'", SegmentedButtonGroup.class);
    target.llValidity = Utils.findRequiredViewAsType(source, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.tvSelectCountry, "field 'autoTextView'", AutoCompleteTextView.class);
    target.ivInfoIcon = Utils.findRequiredViewAsType(source, R.id.ivInfoIcon, "field 'ivInfoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSelfFamilyCountrySelectionFragment target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedButtonGroup1 = null;
    target.segmentedButtonGroup2 = null;
    target.llValidity = null;
    target.rvCountryList = null;
    target.autoTextView = null;
    target.ivInfoIcon = null;
  }
}
