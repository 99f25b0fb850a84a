/*
 * Shows one of three health-checkup plans at a time. Three selector labels switch the highlighted
 * tab, the plan heading and the detail list below. init selects the first plan and hands one
 * shared list to the RecyclerView adapter. Each selection then runs a ListCreatorAsync that builds
 * that plan's key-value rows off the main thread and returns them through a listener. The listener
 * refills the same list in place and notifies the adapter, while currentPlanType records the
 * latest request so results from earlier selections are dropped.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.plandetails;

import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.thyrocare_plan_details.ThyroPlanDetails;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ThyrocarePlanDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ThyrocarePlanDetailsSubFragment extends BaseFragment {

  public static final String TAG = "ThyrocarePlanDetailsFra";

  /**
   * The adapter receives this same list object in init, and the list is only cleared and refilled,
   * never replaced, so notifyDataSetChanged shows its current contents.
   */
  private List<ThyroPlanDetails.KeyValue> planDetails = new ArrayList<>();
  private ThyrocarePlanDetailsListAdapter listAdapter;
  /**
   * Holds the plan type of the most recent loadPlanDetails call; before the first call it is 0,
   * which matches none of the plan codes.
   */
  private int currentPlanType;

  @BindView(R.id.tv_selector_aarogyamA) TextView tvSelectorAarogyamA;
  @BindView(R.id.seperator_1) View seperator1;
  @BindView(R.id.tv_selector_aarogyamB) TextView tvSelectorAarogyamB;
  @BindView(R.id.seperator_2) View seperator2;
  @BindView(R.id.tv_selector_aarogyamC) TextView tvSelectorAarogyamC;
  @BindView(R.id.tv_plan_name) TextView tvPlanName;
  @BindView(R.id.rv_plan_details) RecyclerView rvPlanDetails;

  public static ThyrocarePlanDetailsSubFragment newInstance() {
    return new ThyrocarePlanDetailsSubFragment();
  }

  @Override protected int getContentResource() {
    return R.layout.fragment_thyrocare_plan_details;
  }

  /**
   * Only the first selector is styled here; the other two selectors are left untouched until a tap
   * calls setItemNotSelected on them.
   */
  @Override protected void init(@Nullable Bundle savedInstanceState, View rootView) {
    setItemSelected(tvSelectorAarogyamA, getString(R.string.thyro_plan_aarogyam_a));
    planDetails.clear();
    listAdapter = new ThyrocarePlanDetailsListAdapter(planDetails);
    rvPlanDetails.setAdapter(listAdapter);
    loadPlanDetails(ListCreatorAsync.PlanType.AAROGYAM_A);
  }

  /**
   * Each of the three click handlers highlights its own selector, resets the other two and loads
   * its plan, so exactly one selector looks selected after any tap.
   */
  @OnClick(R.id.tv_selector_aarogyamA)
  public void onTvSelectorAarogyamAClicked() {
    setItemSelected(tvSelectorAarogyamA, getString(R.string.thyro_plan_aarogyam_a));
    setItemNotSelected(tvSelectorAarogyamB);
    setItemNotSelected(tvSelectorAarogyamC);
    loadPlanDetails(ListCreatorAsync.PlanType.AAROGYAM_A);
  }

  @OnClick(R.id.tv_selector_aarogyamB)
  public void onTvSelectorAarogyamBClicked() {
    setItemSelected(tvSelectorAarogyamB, getString(R.string.thyro_plan_aarogyam_b));
    setItemNotSelected(tvSelectorAarogyamA);
    setItemNotSelected(tvSelectorAarogyamC);
    loadPlanDetails(ListCreatorAsync.PlanType.AAROGYAM_B);
  }

  @OnClick(R.id.tv_selector_aarogyamC)
  public void onTvSelectorAarogyamCClicked() {
    setItemSelected(tvSelectorAarogyamC, getString(R.string.thyro_plan_aarogyam_c));
    setItemNotSelected(tvSelectorAarogyamA);
    setItemNotSelected(tvSelectorAarogyamB);
    loadPlanDetails(ListCreatorAsync.PlanType.AAROGYAM_C);
  }

  /**
   * Shows the background's first layer again; when the background is not a TransitionDrawable the
   * cast throws and the call does nothing.
   */
  private void resetBackgroundTransition(View viewToTransition) {
    try {
      ((TransitionDrawable) viewToTransition.getBackground()).resetTransition();
    } catch (ClassCastException ignored) {}
  }

  /**
   * Fades the background from its first to its second layer over 250 ms; a background of any other
   * drawable type is left as it is.
   */
  private void startBackgroundTransition(View viewToTransition) {
    try {
      ((TransitionDrawable) viewToTransition.getBackground()).startTransition(250);
    } catch (ClassCastException ignored) {}
  }

  public void setBoldTextStyle(TextView textView) {
    textView.setTypeface(null, Typeface.BOLD);
  }

  public void setItemNotSelected(TextView textView) {
    resetBackgroundTransition(textView);
    setNormalTextStyle(textView);
    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray));
  }

  /**
   * Besides styling the label, this also sets the heading, so the heading always names the last
   * selected plan.
   */
  public void setItemSelected(TextView textView, String thyroPlanName) {
    startBackgroundTransition(textView);
    setBoldTextStyle(textView);
    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gradient_end));
    tvPlanName.setText(thyroPlanName);
  }

  public void setNormalTextStyle(TextView textView) {
    textView.setTypeface(null, Typeface.NORMAL);
  }

  private void loadPlanDetails(@ListCreatorAsync.PlanType final int planType) {
    // The list is cleared at once but refilled only when the background task ends, so the list
    // shows empty in between. Quick taps can start several tasks; only the result for the last
    // selected plan is shown.
    currentPlanType = planType;
    planDetails.clear();
    new ListCreatorAsync(planType, new ListCreatorAsync.OnListCreatedListener() {
      @Override
      public void onListCreated(List<ThyroPlanDetails.KeyValue> list) {
        // For example, tapping B (22) and then C (23) sets currentPlanType to 23, so when B's task
        // finishes first its rows are discarded here.
        if (planType != currentPlanType) {
          return;
        }
        // Cleared again because two tasks for the same plan can both pass the check above; without
        // this, tapping one selector twice quickly would show its rows twice.
        planDetails.clear();
        planDetails.addAll(list);
        listAdapter.notifyDataSetChanged();
      }
    }).execute();
  }

  /**
   * doInBackground runs on a worker thread and onPostExecute on the main thread, so the listener
   * may touch views and the adapter. Each instance can be executed only once, which is why
   * loadPlanDetails creates a new one every time.
   */
  public static class ListCreatorAsync extends AsyncTask<Void, Void, List<ThyroPlanDetails.KeyValue>> {

    /**
     * Lint checks that only these three codes are passed where PlanType is annotated; at run time
     * doInBackground throws for any other value.
     */
    @IntDef({PlanType.AAROGYAM_A, PlanType.AAROGYAM_B, PlanType.AAROGYAM_C})
    public @interface PlanType {
      int AAROGYAM_A = 21;
      int AAROGYAM_B = 22;
      int AAROGYAM_C = 23;
    }

    @PlanType
    private int planType;
    private OnListCreatedListener listener;

    public ListCreatorAsync(@PlanType int planType, OnListCreatedListener listener) {
      this.planType = planType;
      this.listener = listener;
    }

    @Override
    protected List<ThyroPlanDetails.KeyValue> doInBackground(Void... params) {
      List<ThyroPlanDetails.KeyValue> list;

      // Each code maps to exactly one factory method in ThyroPlanDetails.Factory.
      switch (planType) {
        case PlanType.AAROGYAM_A:
          list = ThyroPlanDetails.Factory.createAndGetAarogyamAData();
          break;
        case PlanType.AAROGYAM_B:
          list = ThyroPlanDetails.Factory.createAndGetAarogyamBData();
          break;
        case PlanType.AAROGYAM_C:
          list = ThyroPlanDetails.Factory.createAndGetAarogyamCData();
          break;
        default:
          // should never reach this point, as an appropriate planType value
          // must be passed by the user
          throw new IllegalArgumentException("Unknown plan type encountered");
      }

      return list;
    }

    @Override
    protected void onPostExecute(List<ThyroPlanDetails.KeyValue> keyValues) {
      // With a null listener the built list is simply discarded.
      if (listener != null) {
        listener.onListCreated(keyValues);
      }
    }

    public interface OnListCreatedListener {
      void onListCreated(List<ThyroPlanDetails.KeyValue> list);
    }

  }

}
