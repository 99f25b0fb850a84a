/*
 * Binds TravelPlanDetailsFragment's views: the constructor looks up the toolbar title, the country
 * RecyclerView and the autocomplete field by id and stores them in the fragment's protected
 * fields. It then routes clicks on navBackBtn and btnNext to backBtnPressed and onNextClicked.
 * unbind reverses this once, clearing the fields and detaching both listeners so the fragment no
 * longer holds these views.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelPlanDetailsFragment_ViewBinding implements Unbinder {
  private TravelPlanDetailsFragment target;

  /**
   * The two clicked views are kept only here, so unbind can remove their listeners.
   */
  private View viewNavBackBtn;

  private View viewBtnNext;

  @UiThread
  public TravelPlanDetailsFragment_ViewBinding(final TravelPlanDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type; the
    // quoted text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.tvSelectCountry, "field 'autoTextView'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPlanDetailsFragment target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvCountryList = null;
    target.autoTextView = null;

    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
