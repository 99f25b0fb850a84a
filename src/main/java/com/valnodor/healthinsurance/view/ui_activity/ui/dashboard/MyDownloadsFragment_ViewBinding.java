/*
 * Connects MyDownloadsFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * handlers; unbind undoes both steps. The filter link, close overlay and both radios are fields
 * and click targets at once, so each is found once, then cast and wired. The back button is only a
 * click target and is kept here just so its listener can be removed later.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class MyDownloadsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private MyDownloadsFragment target;

  /**
   * These view references are held only so unbind can detach their click listeners.
   */
  private View viewFilter;

  private View viewCloseFilter;

  private View viewNewDownloads;

  private View viewOlderDownloads;

  private View viewBack;

  @UiThread
  public MyDownloadsFragment_ViewBinding(final MyDownloadsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type. The quoted text
    // names the field in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvDownloads = Utils.findRequiredViewAsType(source, R.id.fmd_downloads_rv, "field 'rvDownloads'", RecyclerView.class);
    target.tvEmptyDownloads = Utils.findRequiredViewAsType(source, R.id.empty_downloads, "field 'tvEmptyDownloads'", TextView.class);
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    target.downloadsFilterView = Utils.findRequiredViewAsType(source, R.id.downloads_filter_view, "field 'downloadsFilterView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onDownloadsFilterClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewFilter = view;
    // The debouncing listener ignores a further click until the main thread has handled the first,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadsFilterClick();
      }
    });
    target.constraintMydownloadsLayout = Utils.findRequiredViewAsType(source, R.id.constraintMyDownloadslayout, "field 'constraintMydownloadsLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close_filter, "field 'closeFilter' and method 'closeFilter'");
    target.closeFilter = Utils.castView(view, R.id.rl_close_filter, "field 'closeFilter'", RelativeLayout.class);
    viewCloseFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFilter();
      }
    });
    // The "new downloads" radio calls sortFromOldToNew, which is the handler that restores
    // newest-first order.
    view = Utils.findRequiredView(source, R.id.cb_newdownloads, "field 'newDownloadsCheckbox' and method 'sortFromOldToNew'");
    target.newDownloadsCheckbox = Utils.castView(view, R.id.cb_newdownloads, "field 'newDownloadsCheckbox'", RadioButton.class);
    viewNewDownloads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortFromOldToNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_olderdownloads, "field 'oldDownloadsCheckbox' and method 'sortFromNewToOld'");
    target.oldDownloadsCheckbox = Utils.castView(view, R.id.cb_olderdownloads, "field 'oldDownloadsCheckbox'", RadioButton.class);
    viewOlderDownloads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortFromNewToOld();
      }
    });
    // Located only to attach the back handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  /**
   * First clears every view field so the fragment holds no views, then removes each listener so
   * the views no longer point back at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyDownloadsFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvDownloads = null;
    target.tvEmptyDownloads = null;
    target.cardEmptyData = null;
    target.downloadsFilterView = null;
    target.tvFilter = null;
    target.constraintMydownloadsLayout = null;
    target.closeFilter = null;
    target.newDownloadsCheckbox = null;
    target.oldDownloadsCheckbox = null;

    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewCloseFilter.setOnClickListener(null);
    viewCloseFilter = null;
    viewNewDownloads.setOnClickListener(null);
    viewNewDownloads = null;
    viewOlderDownloads.setOnClickListener(null);
    viewOlderDownloads = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
