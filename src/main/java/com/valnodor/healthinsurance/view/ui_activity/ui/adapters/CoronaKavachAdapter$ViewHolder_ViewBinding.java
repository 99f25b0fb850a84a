/*
 * Connects a highlight card holder to its five views. The constructor finds the card container,
 * text, buy button, image and close button inside the item view by id and stores them on the
 * holder, and unbind nulls them again. Each lookup is required and typed, so a layout that lacks
 * one of these ids, or has a different widget type there, fails at binding time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CoronaKavachAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; any further unbind then throws.
   */
  private CoronaKavachAdapter.ViewHolder target;

  @UiThread
  public CoronaKavachAdapter$ViewHolder_ViewBinding(CoronaKavachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardCovidRedirection = Utils.findRequiredViewAsType(source, R.id.card_covid_redirection, "field 'cardCovidRedirection'", ConstraintLayout.class);
    target.tvCovidCovach = Utils.findRequiredViewAsType(source, R.id.tv_covid_covach, "field 'tvCovidCovach'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    target.iv_covid_covach = Utils.findRequiredViewAsType(source, R.id.iv_covid_covach, "field 'iv_covid_covach'", ImageView.class);
    target.ivCovidCross = Utils.findRequiredViewAsType(source, R.id.iv_covid_covach_cross, "field 'ivCovidCross'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoronaKavachAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind is rejected, and the
    // holder then drops its view references.
    this.target = null;

    target.cardCovidRedirection = null;
    target.tvCovidCovach = null;
    target.btnBuyNow = null;
    target.iv_covid_covach = null;
    target.ivCovidCross = null;
  }
}
