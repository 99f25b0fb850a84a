/*
 * Shows the member's OPD transaction history and lets the user narrow it by center, price order
 * and a last-week or last-month window. initView starts the request, and its reply arrives in
 * onResponse. That method sorts the list newest first, keeps at most 20 entries in the
 * transactions field, shows them and builds the center filter list. Every filter change, whether a
 * checkbox toggle or a center add or remove from the filter adapter, reruns applyFilters, which
 * derives a fresh list from transactions and hands it to showTransactions. Refresh clears the
 * stored list and the selected centers before reloading.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdCenterFilterCheckedListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history.OpdFilterCenter;
import com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history.TransactionData;
import com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history.TransactionList;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdCenterFilterAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdTransactionAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpdTransactionFragment extends BaseFragment
    implements OnGenericRvItemClickListener, ResponseListener, NoInternetListener,
    CompoundButton.OnCheckedChangeListener, OpdCenterFilterCheckedListener {
  @BindView(R.id.tvToolbarTitle)
  protected TextView tvToolbarTitle;

  @BindView(R.id.fot_transactions_rv)
  protected RecyclerView rvTransactions;

  @BindView(R.id.fot_filter)
  protected TextView filter;

  @BindView(R.id.opd_title)
  protected TextView opdTitle;

  @BindView(R.id.opd_filter_view)
  protected LinearLayout opdFilterView;

  @BindView(R.id.rv_filters_for_centers)
  protected RecyclerView rvFiltersForCenter;

  @BindView(R.id.cb_low_to_high)
  protected AppCompatCheckBox cbLowToHighFilter;

  @BindView(R.id.cb_high_to_low)
  protected AppCompatCheckBox cbHighToLowFilter;

  @BindView(R.id.cb_last_week)
  protected AppCompatCheckBox cbLastWeekFilter;

  @BindView(R.id.cb_last_month)
  protected AppCompatCheckBox cbLastMonthFilter;

  @BindView(R.id.opd_empty_transactions)
  protected TextView tvEmptyTransactionHistory;

  @BindView(R.id.card_empty_data)
  protected MaterialCardView cardEmptyData;

  @BindView(R.id.card)
  protected MaterialCardView card;

  @BindView(R.id.rl_close_filter)
  protected RelativeLayout rlTransparent;

  @BindView(R.id.dt_refresh)
  protected ImageButton ibRefresh;

  /**
   * Server list after onResponse has sorted and trimmed it; applyFilters reads it but only filters
   * and sorts copies.
   */
  private List<TransactionList> transactions = new ArrayList<>();
  /**
   * Centers ticked in the filter panel; an empty set means no center filtering.
   */
  private LinkedHashSet<OpdFilterCenter> selectedCenters = new LinkedHashSet<>();

  private void loadTransactions() {
    // The loader is hidden again in onResponse and onVolleyError, the callbacks this fragment
    // provides as the listener passed below.
    showLoader();
    try {
      NetworkUtils.getData(getActivity(),
          "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
          buildTransactionRequest(), TransactionData.class, this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Steps run in a fixed order: center selection, then the price sort, then the date window, then
   * a date sort if no price order is chosen. The result is a new list passed to showTransactions.
   */
  private void applyFilters() {
    List<TransactionList> centerFilteredTransactions = new ArrayList<>();
    // The outer loop runs over transactions, which keeps their current order; with centers A and B
    // selected and transactions at A, C, B, the result is A, B.
    if (selectedCenters.size() > 0) {
      for (TransactionList transactionList : transactions) {
        for (OpdFilterCenter opdFilterCenter : selectedCenters) {
          if (opdFilterCenter.getCenterName().equals(transactionList.getCenterName())) {
            centerFilteredTransactions.add(transactionList);
          }
        }
      }
    } else {
      // With no center selected every transaction passes, copied so the later sorting and removal
      // leave the stored list untouched.
      centerFilteredTransactions = new ArrayList<>(transactions);
    }

    //      Price High to Low:
    if (cbHighToLowFilter.isChecked()){
      // Amounts go through Double.valueOf before comparing, and putting obj2 first gives
      // descending order: 150, 40, 900 becomes 900, 150, 40.
      Collections.sort(centerFilteredTransactions, new Comparator<TransactionList>() {
        @Override public int compare(TransactionList obj1, TransactionList obj2) {
          return Double.compare(Double.valueOf(obj2.getTransactionTotalAmount()), Double.valueOf(obj1.getTransactionTotalAmount()));
        }
      });
    }
      //      Price Low to High:
      else if (cbLowToHighFilter.isChecked()) {
      // Same comparison with the arguments in natural order, so 150, 40, 900 becomes 40, 150, 900.
      Collections.sort(centerFilteredTransactions, new Comparator<TransactionList>() {
        @Override
        public int compare(TransactionList obj1, TransactionList obj2) {
          return Double.compare(Double.valueOf(obj1.getTransactionTotalAmount()), Double.valueOf(obj2.getTransactionTotalAmount()));
        }
      });
    }
      //Date last week / last month
      try {
        // Entries are dropped through the iterator's remove, because removing through the list
        // while iterating would throw ConcurrentModificationException.
        Iterator<TransactionList> iterator = centerFilteredTransactions.iterator();
        if(cbLastWeekFilter.isChecked()) {
          while(iterator.hasNext())
          {
            TransactionList opdItem = iterator.next();

            // Entries with no transaction time are kept and only printed, so they survive either
            // date window.
            if(!TextUtils.isEmpty(opdItem.getTransactionTime()))
            {
              if (!Utils.isLastWeek(opdItem.getTransactionTime())) {
                iterator.remove();
              }
            }
            else
            {
              System.out.println(opdItem);
            }

          }

        } else if(cbLastMonthFilter.isChecked()) {

          while(iterator.hasNext())
          {
            TransactionList opdItem = iterator.next();

            if(!TextUtils.isEmpty(opdItem.getTransactionTime()))
            {
              if (!Utils.isLastMonth(opdItem.getTransactionTime())) {
                iterator.remove();
              }
            }
            else
            {
              System.out.println(opdItem);
            }

          }

        }
        // With a date window and no price order, the remaining entries are re-sorted by time
        // ascending (oldest first), the reverse of the newest-first order onResponse stored.
        if (!cbLowToHighFilter.isChecked() && !cbHighToLowFilter.isChecked() && (cbLastWeekFilter.isChecked() || cbLastMonthFilter.isChecked())) {
          Collections.sort(centerFilteredTransactions, new Comparator<TransactionList>() {
            @Override
            public int compare(TransactionList o1, TransactionList o2) {
              return Utils.getDateFromDDMMMHHMM(o1.getTransactionTime()).compareTo(Utils.getDateFromDDMMMHHMM(o2.getTransactionTime()));
            }
          });

        }
      } catch (Exception e) {
        e.printStackTrace();
      }


    showTransactions(centerFilteredTransactions);
  }

  /**
   * Builds the request body: action fields at the top level and an INPUT object with the policy
   * number, the policy type and, for corporate policies, an employee id.
   */
  private JSONObject buildTransactionRequest() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
      jsonObject.put(Constants.ACTION, Constants.OPD_TRANSACTION_HISTORY);
      JSONObject input = new JSONObject();
      PolicyNumber policyNumber =
          LocalStorage.getInstance(getContext()).getPolicyNumberData();
      // With no stored policy data, INPUT is sent as an empty object.
      if (policyNumber != null) {
        String policyNumberStr =
            policyNumber.getPolicyNum().toString();
        String policyType = "RETAIL";
        // Only policy types RP and MP count as RETAIL; any other value, including null, makes the
        // policy CORPORATE.
        if (("RP".equals(policyNumber.getPolicyType()))
            || ("MP".equals(policyNumber.getPolicyType()))) {
          policyType = "RETAIL";
        } else {
          policyType = "CORPORATE";

          List<MemberDetail> dependents = policyNumber.getMemberDetails();
          // Takes the employee id of the first member whose relationship is SELF or MMBR; if none
          // matches, no employee id is added.
          for (MemberDetail dependent : dependents) {
            if (dependent.getRelationship().equals("SELF") || dependent.getRelationship()
                .equals("MMBR")) {
              String employeeID =
                  dependent.getEmployeeID();
              input.put(Constants.EMPLOYEE_ID, employeeID);
              break;
            }
          }
        }
        input.put(Constants.POLICY_NUMBER, policyNumberStr);
        input.put(Constants.POLICY_TYPE, policyType);
      }
      jsonObject.put(Constants.INPUT, input);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  /**
   * Receives the distinct centers; the adapter reports ticks back through add and remove on this
   * fragment.
   */
  private void setupCenterFilters(ArrayList<OpdFilterCenter> filters) {

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

    OpdCenterFilterAdapter opdCenterFilterAdapter =
        new OpdCenterFilterAdapter(filters, this, this);
    ((SimpleItemAnimator) rvTransactions.getItemAnimator())
        .setSupportsChangeAnimations(false);
    rvFiltersForCenter.setLayoutManager(layoutManager);
    rvFiltersForCenter.setNestedScrollingEnabled(false);
    rvFiltersForCenter.setAdapter(opdCenterFilterAdapter);
    // This is the only place the filter label is re-enabled after initView disables it, so
    // filtering becomes usable only once a non-empty response has produced center entries.
    filter.setEnabled(true);
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.opd_transaction));
  }

  /**
   * A new layout manager and adapter are created on every call, so each filter change rebuilds the
   * list view from the given list rather than updating it.
   */
  private void showTransactions(List<TransactionList> transactions) {
    int size = transactions.size();
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

    OpdTransactionAdapter opdTransactionAdapter =
        new OpdTransactionAdapter(getContext(), transactions, this);
    ((SimpleItemAnimator) rvTransactions.getItemAnimator())
        .setSupportsChangeAnimations(false);
    rvTransactions.setLayoutManager(layoutManager);
    rvTransactions.setAdapter(opdTransactionAdapter);
  }

  /**
   * Centers are deduplicated by name, not by the set's own equality, and the first transaction for
   * each name supplies the stored id: transactions at X (id 1), Y (id 2), X (id 3) give filters X
   * with id 1 and Y with id 2.
   */
  private void collectCenterFilters() {
    LinkedHashSet<OpdFilterCenter> filterCenters = new LinkedHashSet<>();
    for (TransactionList transaction : transactions) {
      boolean isAdded = false;
      OpdFilterCenter freshCenter = new OpdFilterCenter();
      freshCenter.setSelected(false);
      freshCenter.setCenterName(transaction.getCenterName());
      freshCenter.setTransactionId(transaction.getTransactionId());

      for (OpdFilterCenter addedCenter : filterCenters) {
        if (addedCenter.getCenterName()
            .equals(freshCenter.getCenterName())) {
          isAdded = true;
          break;
        }
      }
      if (!isAdded) {
        filterCenters.add(freshCenter);
      }
    }

    setupCenterFilters(new ArrayList<>(filterCenters));
  }

  /**
   * Runs on first display and again on refresh. Setting the checkbox listeners replaces any
   * earlier ones, so repeated calls do not stack them.
   */
  private void initView() {
    trackScreen("OPD Transaction History Screen");
    ibRefresh.setVisibility(View.VISIBLE);
    setToolbarTitle();
    filter.setEnabled(false);
    loadTransactions();
    cbLowToHighFilter.setOnCheckedChangeListener(this);
    cbHighToLowFilter.setOnCheckedChangeListener(this);
    cbLastMonthFilter.setOnCheckedChangeListener(this);
    cbLastWeekFilter.setOnCheckedChangeListener(this);
  }

  public static OpdTransactionFragment newInstance() {
    Bundle args = new Bundle();
    OpdTransactionFragment fragment = new OpdTransactionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Called by the center filter adapter when a center is ticked; adding one already in the set
   * changes nothing but still reapplies filters.
   */
  @Override public void add(OpdFilterCenter center) {
    selectedCenters.add(center);
    applyFilters();
  }

  @OnClick(R.id.navBackBtn) public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  @OnClick(R.id.rl_close_filter) void closeFilter() {
    rlTransparent.setVisibility(View.GONE);
    opdFilterView.setVisibility(View.GONE);
  }

  @Override protected int getContentResource() {
    return R.layout.fragment_opd_transaction;
  }

  @Override protected void init(@Nullable Bundle savedInstanceState, View view1) {

    MobileCore.trackState("rhi:OPD Service: Transaction History",
        getBaseStateContextData("rhi:OPD Service: Transaction History", "OPD Service",
                "rhi:OPD Service:Transaction History", "rhi:OPD Service:Transaction History",
                "rhi:home"));

    // Defer view setup until the posted runnable runs on the main looper
    new Handler().post(new Runnable() {
      @Override public void run() {
        initView();
      }
    });
  }

  /**
   * Keeps each pair exclusive: low/high price and week/month. Unchecking the partner fires this
   * method again for that box, so applyFilters can run twice for one tap, and the inner run
   * already sees the new box checked.
   */
  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    switch (compoundButton.getId()) {
      case R.id.cb_low_to_high:
        if (checked) {
          cbHighToLowFilter.setChecked(false);
        }
        break;
      case R.id.cb_high_to_low:
        if (checked) {
          cbLowToHighFilter.setChecked(false);
        }
        break;
      case R.id.cb_last_week:
        if (checked) {
          cbLastMonthFilter.setChecked(false);
        }
        break;
      case R.id.cb_last_month:
        if (checked) {
          cbLastWeekFilter.setChecked(false);
        }
        break;
    }
    applyFilters();
  }

  /**
   * Shows or hides the filter panel and the transparent overlay together as a pair.
   */
  @OnClick(R.id.fot_filter) public void onFilterClick() {
    if (opdFilterView.getVisibility() == View.VISIBLE) {
      opdFilterView.setVisibility(View.GONE);
      rlTransparent.setVisibility(View.GONE);
    } else {
      opdFilterView.setVisibility(View.VISIBLE);
      rlTransparent.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both collections are replaced before initView reloads. Each box that was checked fires
   * onCheckedChanged when it is unchecked here, which reapplies filters against the now-empty
   * list. An open filter panel is closed as well.
   */
  @OnClick(R.id.dt_refresh) protected void onRefreshBtnClicked() {
    transactions = new ArrayList<>();
    selectedCenters = new LinkedHashSet<>();
    initView();
    cbLastMonthFilter.setChecked(false);
    cbLastWeekFilter.setChecked(false);
    cbHighToLowFilter.setChecked(false);
    cbLowToHighFilter.setChecked(false);
    if (opdFilterView.getVisibility() == View.VISIBLE) {
      opdFilterView.setVisibility(View.GONE);
      rlTransparent.setVisibility(View.GONE);
    }
  }

  /**
   * A null response skips all handling, but the loader is still hidden; a response of another type
   * fails the cast and lands in the catch.
   */
  @Override public void onResponse(Response response) {
    if (response != null) {
      try {
        card.setVisibility(View.VISIBLE);
        TransactionData transactionData =
            (TransactionData) response;
        if (Constants.SUCCESS_CODE.equalsIgnoreCase(transactionData.getStatus())) {

          if (transactionData.getItems().getTransactionList() != null) {
            // An empty list hides the filter label and shows the empty-data card; center filters
            // are not built, so the label also stays disabled.
            if (transactionData.getItems().getTransactionList().size() == 0) {
              customToast("Transaction history is empty", false);
              filter.setVisibility(View.GONE);
              cardEmptyData.setVisibility(View.VISIBLE);
              transactions = transactionData.getItems().getTransactionList();
              showTransactions(transactions);
            } else {
              cardEmptyData.setVisibility(View.GONE);
              filter.setVisibility(View.VISIBLE);
              transactions = transactionData.getItems().getTransactionList();
              // Sorts newest first by comparing o2's time with o1's, with both times parsed by
              // Utils.getDateFromDDMMMHHMM.
              Collections.sort(transactions, new Comparator<TransactionList>() {
                @Override public int compare(TransactionList o1, TransactionList o2) {
                  final Date o1d = Utils.getDateFromDDMMMHHMM(o1.getTransactionTime());
                  return Utils.getDateFromDDMMMHHMM(o2.getTransactionTime()).compareTo(o1d);
                }
              });
              // keep only the 20 most recent transactions
              if (transactions.size() > 20) {
                // Clearing the sublist removes items from transactions itself; with 25 entries,
                // indices 20 to 24 (the five oldest) are dropped.
                transactions.subList(20, transactions.size()).clear();
              }
              showTransactions(this.transactions);
              // Must follow the trim, because center filters are collected from the stored list
              // and would otherwise include centers that appear only in dropped entries.
              collectCenterFilters();
            }
          }
        } else {
          // On a non-success status the message from the items is shown as a toast when present,
          // and the displayed list is left as it was.
          if (transactionData.getItems() != null) {
            customToast(transactionData.getItems().getResponseMessage(), false);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    hideLoader();
  }

  @Override public void onRvItemClick(View view) {
    opdFilterView.setVisibility(View.GONE);
  }

  /**
   * Only a NoConnectionError opens the no-connection dialog, which is given this fragment as its
   * NoInternetListener; other errors just hide the loader.
   */
  @Override public void onVolleyError(VolleyError error) {
    hideLoader();
    if (error instanceof NoConnectionError) {
      openNoConnectionDialog(this);
    }
  }

  /**
   * Called by the center filter adapter when a center is unticked; removal relies on the set's
   * equality for OpdFilterCenter.
   */
  @Override public void remove(OpdFilterCenter center) {
    selectedCenters.remove(center);
    applyFilters();
  }

  /**
   * Repeats the same request without resetting the filters or the stored list.
   */
  @Override public void retryConnection() {
    loadTransactions();
  }
}
