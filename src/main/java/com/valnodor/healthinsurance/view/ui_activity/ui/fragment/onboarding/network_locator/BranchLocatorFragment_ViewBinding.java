/*
 * Connects a BranchLocatorFragment to its layout: the constructor finds each required view in the
 * source hierarchy by id, checks its type and stores it in the fragment's field. Four of those
 * views also get click listeners that forward to the fragment's showStatesRv, locateMePressed,
 * searchBtnPressed and backBtnPressed methods. unbind reverses this by nulling every field and
 * detaching every listener. It must follow the constructor and may run only once, because the
 * second call finds target already null and throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class BranchLocatorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound is kept so unbind can clear its fields; unbind sets this to null,
   * which is how a repeated unbind is detected.
   */
  private BranchLocatorFragment target;

  /**
   * These four click views are held only so unbind can detach their listeners later; the fragment
   * may not keep a field for them.
   */
  private View viewRelativeState;

  private View viewLocateMe;

  private View viewBtnSearch;

  private View viewNavBackBtn;

  @UiThread
  public BranchLocatorFragment_ViewBinding(final BranchLocatorFragment target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has another type, the lookup fails, and the quoted description names
    // the field in the error. Any id removed from the layout therefore breaks binding at
    // construction time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvHeaderLine1 = Utils.findRequiredViewAsType(source, R.id.tvHeaderLine1, "field 'tvHeaderLine1'", TextView.class);
    target.etYourCity = Utils.findRequiredViewAsType(source, R.id.etYourCity, "field 'etYourCity'", AppCompatAutoCompleteTextView.class);
    target.linearSearchResult = Utils.findRequiredViewAsType(source, R.id.linearSearchResult, "field 'linearSearchResult'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linearTop, "field 'linearTop'", RelativeLayout.class);
    target.searchResultRV = Utils.findRequiredViewAsType(source, R.id.searchResultRV, "field 'searchResultRV'", RecyclerView.class);
    target.relativeNetworkType = Utils.findRequiredViewAsType(source, R.id.relativeNetworkType, "field 'relativeNetworkType'", RelativeLayout.class);
    target.linearHospital = Utils.findRequiredViewAsType(source, R.id.linearHospital, "field 'linearHospital'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // relativeState is both a field and a click target, so it is fetched once with the combined
    // description and then cast to its field type separately.
    view = Utils.findRequiredView(source, R.id.relativeState, "field 'relativeState' and method 'showStatesRv'");
    target.relativeState = Utils.castView(view, R.id.relativeState, "field 'relativeState'", RelativeLayout.class);
    viewRelativeState = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not open the state list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatesRv();
      }
    });
    target.tvSelectedState = Utils.findRequiredViewAsType(source, R.id.tvSelectedState, "field 'tvSelectedState'", TextView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
    // The layout id btnRecentSearch is bound to the field recentSearch and must be a TextView or a
    // subclass of it.
    target.recentSearch = Utils.findRequiredViewAsType(source, R.id.btnRecentSearch, "field 'recentSearch'", TextView.class);
    // tvLocateMe has no field in the fragment; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.tvLocateMe, "method 'locateMePressed'");
    viewLocateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locateMePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchBtnPressed'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchLocatorFragment target = this.target;
    // A second unbind lands here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer refers to the fragment even while the
    // remaining fields are being nulled.
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvHeaderLine1 = null;
    target.etYourCity = null;
    target.linearSearchResult = null;
    target.linearTop = null;
    target.searchResultRV = null;
    target.relativeNetworkType = null;
    target.linearHospital = null;
    target.scrollView = null;
    target.relativeState = null;
    target.tvSelectedState = null;
    target.rvState = null;
    target.recentSearch = null;

    // The listeners are detached because each one holds the fragment through target; leaving them
    // would keep the fragment reachable from its views.
    viewRelativeState.setOnClickListener(null);
    viewRelativeState = null;
    viewLocateMe.setOnClickListener(null);
    viewLocateMe = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
