/*
 * Binds the five views of a proposal status search row to SearchTrackPStatusAdapter.ViewHolder and
 * clears them again on unbind. The constructor looks each one up by id in the source view.
 * linearMore and linearMoreSmall are cast to LinearLayout and the other three to TextView.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SearchTrackPStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTrackPStatusAdapter.ViewHolder target;

  @UiThread
  public SearchTrackPStatusAdapter$ViewHolder_ViewBinding(SearchTrackPStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so any source view bound here must contain all five ids with these
    // view types, or construction throws.
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tvApplicationNumber, "field 'tvApplicationNumber'", TextView.class);
    target.tvProposerName = Utils.findRequiredViewAsType(source, R.id.tvProposerName, "field 'tvProposerName'", TextView.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linearMore, "field 'linearMore'", LinearLayout.class);
    target.tvAPpnumView = Utils.findRequiredViewAsType(source, R.id.tvAPpnumView, "field 'tvAPpnumView'", TextView.class);
    target.linearMoreSmall = Utils.findRequiredViewAsType(source, R.id.linearMoreSmall, "field 'linearMoreSmall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTrackPStatusAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationNumber = null;
    target.tvProposerName = null;
    target.linearMore = null;
    target.tvAPpnumView = null;
    target.linearMoreSmall = null;
  }
}
