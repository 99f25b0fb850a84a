/*
 * Wires the views of the existing-appointment screen into
 * IndividualHCKExistingAppointmentFragment. The constructor looks up each required view by id from
 * the given root and stores it in the fragment's fields. It also attaches click listeners that
 * forward to the fragment's filter, close-filter, refresh and back methods. The four clicked views
 * are also kept in this object so unbind can detach their listeners later. unbind must be called
 * once after the constructor: it clears the fragment's view fields and the listeners, and a second
 * call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class IndividualHCKExistingAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private IndividualHCKExistingAppointmentFragment target;

  /**
   * This field and the next three hold the clicked views only so that unbind can remove the
   * listeners set on them.
   */
  private View hckFilterButton;

  private View closeFilterButton;

  private View refreshButton;

  private View navBackButton;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is missing from source, and
   * the typed lookups also throw if the view is not of the named class. The quoted text names the
   * field or method in that error message. A failure part-way leaves the earlier fields already
   * assigned.
   */
  @UiThread
  public IndividualHCKExistingAppointmentFragment_ViewBinding(
      final IndividualHCKExistingAppointmentFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvAppointments = Utils.findRequiredViewAsType(source, R.id.rv_hck_list, "field 'rvAppointments'", RecyclerView.class);
    target.hckFilterView = Utils.findRequiredViewAsType(source, R.id.hck_filter_view, "field 'hckFilterView'", LinearLayout.class);
    // The filter label is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.hck_filter, "field 'tvHckFilter' and method 'onFilterClick'");
    target.tvHckFilter = Utils.castView(view, R.id.hck_filter, "field 'tvHckFilter'", TextView.class);
    hckFilterButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // rapid double tap calls onFilterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    // The close-filter layout is bound the same way as the filter label, and tapping it calls
    // closeFilter.
    view = Utils.findRequiredView(source, R.id.rl_close_filter, "field 'rlTransparent' and method 'closeFilter'");
    target.rlTransparent = Utils.castView(view, R.id.rl_close_filter, "field 'rlTransparent'", RelativeLayout.class);
    closeFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFilter();
      }
    });
    // The five status checkboxes and, further down, their five row layouts are plain field lookups
    // with no listeners attached here.
    target.cbCancelled = Utils.findRequiredViewAsType(source, R.id.cb_cancelled, "field 'cbCancelled'", AppCompatCheckBox.class);
    target.cbPending = Utils.findRequiredViewAsType(source, R.id.cb_pending, "field 'cbPending'", AppCompatCheckBox.class);
    target.cbReschedule = Utils.findRequiredViewAsType(source, R.id.cb_reschedule, "field 'cbReschedule'", AppCompatCheckBox.class);
    target.cbCompleted = Utils.findRequiredViewAsType(source, R.id.cb_completed, "field 'cbCompleted'", AppCompatCheckBox.class);
    target.cbConfirmed = Utils.findRequiredViewAsType(source, R.id.cb_confirmed, "field 'cbConfirmed'", AppCompatCheckBox.class);
    target.tvNoAppointmentFound = Utils.findRequiredViewAsType(source, R.id.tv_no_appointments_found, "field 'tvNoAppointmentFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshBtnClicked();
      }
    });
    target.llFilterPending = Utils.findRequiredViewAsType(source, R.id.ll_filter_pending, "field 'llFilterPending'", LinearLayout.class);
    target.llFilterCompleted = Utils.findRequiredViewAsType(source, R.id.ll_filter_completed, "field 'llFilterCompleted'", LinearLayout.class);
    target.llFilterConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_filter_confirmed, "field 'llFilterConfirmed'", LinearLayout.class);
    target.llFilterReschedule = Utils.findRequiredViewAsType(source, R.id.ll_filter_reschedule, "field 'llFilterReschedule'", LinearLayout.class);
    target.llFilterCancel = Utils.findRequiredViewAsType(source, R.id.ll_filter_cancel, "field 'llFilterCancel'", LinearLayout.class);
    // The back button has no field in the fragment. Only its listener is bound, so navBackButton
    // is the only holder of this view.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackButton = view;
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
    IndividualHCKExistingAppointmentFragment target = this.target;
    // Reading target into a local and then nulling the field makes unbind a one-time call: a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of the layout being torn down.
    target.tvToolbarTitle = null;
    target.rvAppointments = null;
    target.hckFilterView = null;
    target.tvHckFilter = null;
    target.rlTransparent = null;
    target.cbCancelled = null;
    target.cbPending = null;
    target.cbReschedule = null;
    target.cbCompleted = null;
    target.cbConfirmed = null;
    target.tvNoAppointmentFound = null;
    target.ibRefresh = null;
    target.llFilterPending = null;
    target.llFilterCompleted = null;
    target.llFilterConfirmed = null;
    target.llFilterReschedule = null;
    target.llFilterCancel = null;

    // Listeners are removed as well, since each one holds the fragment through the target captured
    // in the constructor.
    hckFilterButton.setOnClickListener(null);
    hckFilterButton = null;
    closeFilterButton.setOnClickListener(null);
    closeFilterButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
    navBackButton.setOnClickListener(null);
    navBackButton = null;
  }
}
