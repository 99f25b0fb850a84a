/*
 * Connects an ExistingAppointmentNewFragment to a layout with a RecyclerView, a RadioGroup holding
 * two RadioButtons, seven AppCompatCheckBoxes, seven LinearLayout rows, two MaterialCardViews and
 * several text and button views. The constructor resolves each required id under source, casts the
 * view and assigns it to the fragment. It then attaches debounced click handlers that call
 * onFilterClick, closeFilter, onRefreshBtnClicked and backBtnPressed on the fragment. The four
 * clicked views are also kept in private fields so unbind can remove their listeners after nulling
 * the fragment's references, and unbind may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class ExistingAppointmentNewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, so a later unbind call throws instead of repeating
   * the teardown.
   */
  private ExistingAppointmentNewFragment target;

  /**
   * The four fields here are the only clickable views, and each one is cleared in unbind after its
   * listener is removed.
   */
  private View viewCloseFilter;

  private View viewRefresh;

  private View viewFilter;

  private View viewBack;

  /**
   * This runs on the UI thread. Every id must exist in source with a compatible type, or the
   * lookup throws, and the message names the field or method that needed the view.
   */
  @UiThread
  public ExistingAppointmentNewFragment_ViewBinding(
      final ExistingAppointmentNewFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvAppointments = Utils.findRequiredViewAsType(source, R.id.rv_hck_list, "field 'rvAppointments'", RecyclerView.class);
    target.hckFilterView = Utils.findRequiredViewAsType(source, R.id.hck_filter_view, "field 'hckFilterView'", LinearLayout.class);
    // hck_filter is both stored and clicked. findRequiredView followed by castView lets a failure
    // message name both tvHckFilter and onFilterClick.
    view = Utils.findRequiredView(source, R.id.hck_filter, "field 'tvHckFilter' and method 'onFilterClick'");
    target.tvHckFilter = Utils.castView(view, R.id.hck_filter, "field 'tvHckFilter'", TextView.class);
    viewFilter = view;
    // The debounced listener ignores a tap that arrives before the main thread has handled the
    // previous one, so a fast double tap calls onFilterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
    // The radio views are bound by type only and get no listener here, so a change in selection
    // reaches the fragment only through whatever handlers it registers itself.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioFreeHCK = Utils.findRequiredViewAsType(source, R.id.radioFreeHCK, "field 'radioFreeHCK'", RadioButton.class);
    target.radioPaidHCK = Utils.findRequiredViewAsType(source, R.id.radioPaidHCK, "field 'radioPaidHCK'", RadioButton.class);
    // rl_close_filter follows the same pattern as the filter view: it is stored as rlTransparent
    // and a tap on it calls closeFilter.
    view = Utils.findRequiredView(source, R.id.rl_close_filter, "field 'rlTransparent' and method 'closeFilter'");
    target.rlTransparent = Utils.castView(view, R.id.rl_close_filter, "field 'rlTransparent'", RelativeLayout.class);
    viewCloseFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFilter();
      }
    });
    // The seven checkboxes are assigned without listeners, so the fragment must read their checked
    // state itself.
    target.cbCancelled = Utils.findRequiredViewAsType(source, R.id.cb_cancelled, "field 'cbCancelled'", AppCompatCheckBox.class);
    target.cbPending = Utils.findRequiredViewAsType(source, R.id.cb_pending, "field 'cbPending'", AppCompatCheckBox.class);
    target.cbReschedule = Utils.findRequiredViewAsType(source, R.id.cb_reschedule, "field 'cbReschedule'", AppCompatCheckBox.class);
    target.cbCompleted = Utils.findRequiredViewAsType(source, R.id.cb_completed, "field 'cbCompleted'", AppCompatCheckBox.class);
    target.cbConfirmed = Utils.findRequiredViewAsType(source, R.id.cb_confirmed, "field 'cbConfirmed'", AppCompatCheckBox.class);
    target.cbPhlebo = Utils.findRequiredViewAsType(source, R.id.cb_phlebo, "field 'cbPhlebo'", AppCompatCheckBox.class);
    target.cbSpecimen = Utils.findRequiredViewAsType(source, R.id.cb_specimen, "field 'cbSpecimen'", AppCompatCheckBox.class);
    target.tvNoAppointmentFound = Utils.findRequiredViewAsType(source, R.id.tv_no_appointments_found, "field 'tvNoAppointmentFound'", TextView.class);
    // The refresh ImageButton is stored and wired to onRefreshBtnClicked, and it is kept in
    // viewRefresh for teardown.
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshBtnClicked();
      }
    });
    // Seven row containers whose ids pair with the seven checkboxes above; they are bound only as
    // plain LinearLayouts.
    target.llFilterPending = Utils.findRequiredViewAsType(source, R.id.ll_filter_pending, "field 'llFilterPending'", LinearLayout.class);
    target.llFilterCompleted = Utils.findRequiredViewAsType(source, R.id.ll_filter_completed, "field 'llFilterCompleted'", LinearLayout.class);
    target.llFilterConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_filter_confirmed, "field 'llFilterConfirmed'", LinearLayout.class);
    target.llFilterReschedule = Utils.findRequiredViewAsType(source, R.id.ll_filter_reschedule, "field 'llFilterReschedule'", LinearLayout.class);
    target.llFilterCancel = Utils.findRequiredViewAsType(source, R.id.ll_filter_cancel, "field 'llFilterCancel'", LinearLayout.class);
    target.llPhleboAssign = Utils.findRequiredViewAsType(source, R.id.ll_filter_phlebo, "field 'llPhleboAssign'", LinearLayout.class);
    target.llSpecimenDrawn = Utils.findRequiredViewAsType(source, R.id.ll_filter_specimen, "field 'llSpecimenDrawn'", LinearLayout.class);
    // Two MaterialCardViews, card_empty_data and card, bound by type with no click handling.
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    // The back button gets a listener but no fragment field, so viewBack is the only handle unbind
    // has on it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistingAppointmentNewFragment target = this.target;
    // The guard comes before any clearing, so calling unbind twice throws instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled, so the fragment holds none of
    // these views after unbinding.
    target.tvToolbarTitle = null;
    target.rvAppointments = null;
    target.hckFilterView = null;
    target.tvHckFilter = null;
    target.radioGroup = null;
    target.radioFreeHCK = null;
    target.radioPaidHCK = null;
    target.rlTransparent = null;
    target.cbCancelled = null;
    target.cbPending = null;
    target.cbReschedule = null;
    target.cbCompleted = null;
    target.cbConfirmed = null;
    target.cbPhlebo = null;
    target.cbSpecimen = null;
    target.tvNoAppointmentFound = null;
    target.ibRefresh = null;
    target.llFilterPending = null;
    target.llFilterCompleted = null;
    target.llFilterConfirmed = null;
    target.llFilterReschedule = null;
    target.llFilterCancel = null;
    target.llPhleboAssign = null;
    target.llSpecimenDrawn = null;
    target.cardEmptyData = null;
    target.card = null;

    // Each anonymous listener captures the fragment, so removing the listeners detaches it from
    // these views before the references are dropped.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewCloseFilter.setOnClickListener(null);
    viewCloseFilter = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
