/*
 * Binds the views of the hospital search layout onto HospitalLocatorFragment's fields and routes
 * clicks on six views to its handler methods, following ButterKnife's Unbinder contract. The
 * constructor does every lookup against the given root view and fails at once if an id is absent
 * or has the wrong type. It keeps each clickable view in its own field. unbind() is meant to run
 * once: afterwards the fragment's view fields are null and those six views carry no listener, and
 * a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HospitalLocatorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind() sets it to null and uses that to detect a
   * repeated call.
   */
  private HospitalLocatorFragment target;

  /**
   * Each view* field keeps a clicked view only so unbind() can clear its listener; navBackBtn and
   * relativeNetworkType have no matching fragment field, so these fields are their only references
   * here.
   */
  private View viewBtnSearch;

  private View viewBtnRecentSearch;

  private View viewRelativeState;

  private View viewTvLocateMe;

  private View viewNavBackBtn;

  private View viewRelativeNetworkType;

  @UiThread
  public HospitalLocatorFragment_ViewBinding(final HospitalLocatorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvHeaderLine1 = Utils.findRequiredViewAsType(source, R.id.tvHeaderLine1, "field 'tvHeaderLine1'", TextView.class);
    target.etYourCity = Utils.findRequiredViewAsType(source, R.id.etYourCity, "field 'etYourCity'", AppCompatAutoCompleteTextView.class);
    target.etHospitalLocality = Utils.findRequiredViewAsType(source, R.id.etHospitalLocality, "field 'etHospitalLocality'", AppCompatAutoCompleteTextView.class);
    target.linearSearchResult = Utils.findRequiredViewAsType(source, R.id.linearSearchResult, "field 'linearSearchResult'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linearTop, "field 'linearTop'", RelativeLayout.class);
    target.searchResultRV = Utils.findRequiredViewAsType(source, R.id.searchResultRV, "field 'searchResultRV'", RecyclerView.class);
    // A view that fills a field and also gets a click handler is first looked up untyped, so the
    // same View can be cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchBtnPressed'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs
    // on the main thread, so a fast double tap calls searchBtnPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecentSearch, "field 'btnRecentSearch' and method 'recentSearchBtnPressed'");
    target.btnRecentSearch = Utils.castView(view, R.id.btnRecentSearch, "field 'btnRecentSearch'", TextView.class);
    viewBtnRecentSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentSearchBtnPressed();
      }
    });
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
    target.tvSelectedNetwork = Utils.findRequiredViewAsType(source, R.id.tvSelectedNetwork, "field 'tvSelectedNetwork'", TextView.class);
    target.rvNetworkType = Utils.findRequiredViewAsType(source, R.id.rvNetworkType, "field 'rvNetworkType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relativeState, "field 'relativeState' and method 'showStatesRv'");
    target.relativeState = Utils.castView(view, R.id.relativeState, "field 'relativeState'", RelativeLayout.class);
    viewRelativeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatesRv();
      }
    });
    target.tvSelectedState = Utils.findRequiredViewAsType(source, R.id.tvSelectedState, "field 'tvSelectedState'", TextView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLocateMe, "field 'tvLocateMe' and method 'locateMePressed'");
    target.tvLocateMe = Utils.castView(view, R.id.tvLocateMe, "field 'tvLocateMe'", TextView.class);
    viewTvLocateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locateMePressed();
      }
    });
    // navBackBtn is never stored on the fragment; only its click is bound, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeNetworkType, "method 'showNetworkTypeRv'");
    viewRelativeNetworkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNetworkTypeRv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind() finds null and
    // throws instead of clearing twice.
    HospitalLocatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvHeaderLine1 = null;
    target.etYourCity = null;
    target.etHospitalLocality = null;
    target.linearSearchResult = null;
    target.linearTop = null;
    target.searchResultRV = null;
    target.btnSearch = null;
    target.btnRecentSearch = null;
    target.relativeTop = null;
    target.tvSelectedNetwork = null;
    target.rvNetworkType = null;
    target.relativeState = null;
    target.tvSelectedState = null;
    target.rvState = null;
    target.tvLocateMe = null;

    // Removing each listener drops the anonymous instances that hold the fragment, so these views
    // no longer reference it after unbinding.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnRecentSearch.setOnClickListener(null);
    viewBtnRecentSearch = null;
    viewRelativeState.setOnClickListener(null);
    viewRelativeState = null;
    viewTvLocateMe.setOnClickListener(null);
    viewTvLocateMe = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewRelativeNetworkType.setOnClickListener(null);
    viewRelativeNetworkType = null;
  }
}
