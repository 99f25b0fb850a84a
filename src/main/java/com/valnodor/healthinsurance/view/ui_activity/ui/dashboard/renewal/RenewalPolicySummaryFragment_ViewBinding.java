/*
 * Connects RenewalPolicySummaryFragment's 25 view fields and four click handlers to the views
 * under a root view. Fields are looked up by id, most of them with a type check, and the quick
 * renew, modify renew, back and request-a-callback views get debouncing listeners that call
 * onQuickRenew, onModifyRenew, backBtnPressed and onRequestACallbackClicked. unbind can run once:
 * it nulls all fields, removes the four listeners and throws on a repeat call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalPolicySummaryFragment_ViewBinding implements Unbinder {
  private RenewalPolicySummaryFragment target;

  /**
   * Views that carry listeners are kept for unbind; back and request-a-callback are held only
   * here, with no field in the fragment.
   */
  private View viewQuickRenew;

  private View viewModifyRenew;

  private View viewBack;

  private View viewRequestCallback;

  @UiThread
  public RenewalPolicySummaryFragment_ViewBinding(final RenewalPolicySummaryFragment target,
      View source) {
    // A non-null target marks the bindings as live until unbind.
    this.target = target;

    View view;
    // Several fields are bound to ids whose names differ from theirs, such as nsMain to
    // fhm_scroll_view and llCustomAddOns to ll_custom_addons_list; renaming a field or an id means
    // keeping this pairing.
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.fhm_scroll_view, "field 'nsMain'", NestedScrollView.class);
    target.llInsuredMember = Utils.findRequiredViewAsType(source, R.id.ll_insured_member, "field 'llInsuredMember'", LinearLayout.class);
    target.llPolicyNumber = Utils.findRequiredViewAsType(source, R.id.ll_policy_number, "field 'llPolicyNumber'", LinearLayout.class);
    target.llCoverType = Utils.findRequiredViewAsType(source, R.id.ll_cover_type, "field 'llCoverType'", LinearLayout.class);
    target.llSumInsured = Utils.findRequiredViewAsType(source, R.id.ll_sum_insured, "field 'llSumInsured'", LinearLayout.class);
    target.llTenure = Utils.findRequiredViewAsType(source, R.id.ll_tenure, "field 'llTenure'", LinearLayout.class);
    target.llPremium = Utils.findRequiredViewAsType(source, R.id.ll_premium, "field 'llPremium'", LinearLayout.class);
    target.llAddOns = Utils.findRequiredViewAsType(source, R.id.ll_add_ons, "field 'llAddOns'", LinearLayout.class);
    target.llCustomAddOns = Utils.findRequiredViewAsType(source, R.id.ll_custom_addons_list, "field 'llCustomAddOns'", LinearLayout.class);
    target.llTotalPremium = Utils.findRequiredViewAsType(source, R.id.ll_total_premium, "field 'llTotalPremium'", LinearLayout.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    target.tvInsuredMember = Utils.findRequiredViewAsType(source, R.id.tv_insured_member, "field 'tvInsuredMember'", TextView.class);
    target.tvCoverType = Utils.findRequiredViewAsType(source, R.id.tv_cover_type, "field 'tvCoverType'", TextView.class);
    target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tv_sum_insured, "field 'tvSumInsured'", TextView.class);
    target.tvTenure = Utils.findRequiredViewAsType(source, R.id.tv_tenure, "field 'tvTenure'", TextView.class);
    target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tv_premium, "field 'tvPremium'", TextView.class);
    target.tvAddOns = Utils.findRequiredViewAsType(source, R.id.tv_add_ons, "field 'tvAddOns'", TextView.class);
    // Here too the id names differ: the title and list views for custom add-ons use
    // tv_custom_addon_list_title and tv_add_ons_added_list.
    target.tvAddOnsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_addon_list_title, "field 'tvAddOnsListTitle'", TextView.class);
    target.tvAddOnsList = Utils.findRequiredViewAsType(source, R.id.tv_add_ons_added_list, "field 'tvAddOnsList'", TextView.class);
    target.tvTotalPremium = Utils.findRequiredViewAsType(source, R.id.tv_total_premium, "field 'tvTotalPremium'", TextView.class);
    // A single lookup gives both the field and the click target, and castView checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_quick_renew, "field 'btnQuickRenew' and method 'onQuickRenew'");
    target.btnQuickRenew = Utils.castView(view, R.id.btn_quick_renew, "field 'btnQuickRenew'", Button.class);
    viewQuickRenew = view;
    // Debouncing listener: a quick double tap on quick renew calls onQuickRenew once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickRenew();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_renew, "field 'btnModifyRenew' and method 'onModifyRenew'");
    target.btnModifyRenew = Utils.castView(view, R.id.btn_modify_renew, "field 'btnModifyRenew'", Button.class);
    viewModifyRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyRenew();
      }
    });
    // Looked up without a type, so the field is a plain View; this ll_req_a_call_back view gets no
    // listener here.
    target.mBtnRequestACallback = Utils.findRequiredView(source, R.id.ll_req_a_call_back, "field 'mBtnRequestACallback'");
    // The add-on selection list must be a RecyclerView, or the lookup throws.
    target.rvAddonsSelectionList = Utils.findRequiredViewAsType(source, R.id.rv_add_ons_list, "field 'rvAddonsSelectionList'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    // The request-a-callback handler sits on btn_req_a_call_back, a different id from the
    // ll_req_a_call_back view stored in mBtnRequestACallback, and no field keeps this one.
    view = Utils.findRequiredView(source, R.id.btn_req_a_call_back, "method 'onRequestACallbackClicked'");
    viewRequestCallback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestACallbackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalPolicySummaryFragment target = this.target;
    // A second unbind throws rather than clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 fields go back to null, so the fragment keeps no views through them after unbinding.
    target.nsMain = null;
    target.llInsuredMember = null;
    target.llPolicyNumber = null;
    target.llCoverType = null;
    target.llSumInsured = null;
    target.llTenure = null;
    target.llPremium = null;
    target.llAddOns = null;
    target.llCustomAddOns = null;
    target.llTotalPremium = null;
    target.tvPolicyNumber = null;
    target.tvInsuredMember = null;
    target.tvCoverType = null;
    target.tvSumInsured = null;
    target.tvTenure = null;
    target.tvPremium = null;
    target.tvAddOns = null;
    target.tvAddOnsListTitle = null;
    target.tvAddOnsList = null;
    target.tvTotalPremium = null;
    target.btnQuickRenew = null;
    target.btnModifyRenew = null;
    target.mBtnRequestACallback = null;
    target.rvAddonsSelectionList = null;
    target.tvToolbarTitle = null;

    // Listeners are removed from all four kept views, after which those views no longer reach the
    // fragment through them.
    viewQuickRenew.setOnClickListener(null);
    viewQuickRenew = null;
    viewModifyRenew.setOnClickListener(null);
    viewModifyRenew = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRequestCallback.setOnClickListener(null);
    viewRequestCallback = null;
  }
}
