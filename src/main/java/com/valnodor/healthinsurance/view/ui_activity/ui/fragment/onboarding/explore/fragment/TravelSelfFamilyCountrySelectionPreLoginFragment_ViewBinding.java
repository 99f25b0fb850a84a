/*
 * Binds the fragment's views by id, attaches its two click handlers, and undoes both in unbind.
 * The constructor looks up each required view in source and assigns it to the fragment's field. It
 * wraps btnNext and navBackBtn clicks in debounced listeners that call onNextClicked and
 * backBtnPressed. It keeps those two clicked views so unbind can detach their listeners after
 * nulling the fragment's fields.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelSelfFamilyCountrySelectionPreLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TravelSelfFamilyCountrySelectionPreLoginFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnNextView;

  private View navBackBtnView;

  @UiThread
  public TravelSelfFamilyCountrySelectionPreLoginFragment_ViewBinding(final TravelSelfFamilyCountrySelectionPreLoginFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.segmentedButtonGroup1 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup1, "field 'segmentedButtonGroup1'", SegmentedButtonGroup.class);
    target.segmentedButtonGroup2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup2, "field 'segmentedButtonGroup2'", SegmentedButtonGroup.class);
    target.llValidity = Utils.findRequiredViewAsType(source, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.tvSelectCountry, "field 'autoTextView'", AutoCompleteTextView.class);
    target.ivInfoIcon = Utils.findRequiredViewAsType(source, R.id.ivInfoIcon, "field 'ivInfoIcon'", ImageView.class);
    // btnNext is looked up once and serves both as the fragment's field and as the click source.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    // navBackBtn gets no fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSelfFamilyCountrySelectionPreLoginFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.segmentedButtonGroup1 = null;
    target.segmentedButtonGroup2 = null;
    target.llValidity = null;
    target.linearBottom = null;
    target.rvCountryList = null;
    target.autoTextView = null;
    target.ivInfoIcon = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
