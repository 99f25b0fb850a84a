/*
 * Binds the fields of a HealthCoinAdapter.ViewHolder to views looked up by id in a row's view, and
 * clears them again later. The constructor fills every field from the given source view. unbind
 * sets the same fields back to null and can run only once per binding, so the holder must not use
 * them after that.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand.ExpandableLinearLayout;

public class HealthCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null once unbind has run, and that is how a
   * second unbind call is caught.
   */
  private HealthCoinAdapter.ViewHolder target;

  @UiThread
  public HealthCoinAdapter$ViewHolder_ViewBinding(HealthCoinAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view has a different type, so the row layout must contain all eleven views.
    target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandableView, "field 'expandableView'", ExpandableLinearLayout.class);
    target.head_textview = Utils.findRequiredViewAsType(source, R.id.head_textview, "field 'head_textview'", TextView.class);
    target.txt_bill_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_bill_upload_static, "field 'txt_bill_upload_static'", TextView.class);
    // The field txt_total_coin is filled from the id txt_total_coint; the two names differ, so
    // renaming one means changing both this line and the holder's annotation.
    target.txt_total_coin = Utils.findRequiredViewAsType(source, R.id.txt_total_coint, "field 'txt_total_coin'", TextView.class);
    target.txt_burn_point = Utils.findRequiredViewAsType(source, R.id.txt_burn_point, "field 'txt_burn_point'", TextView.class);
    target.txt_fit_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_fit_upload_static, "field 'txt_fit_upload_static'", TextView.class);
    target.card_title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'card_title'", CardView.class);
    target.img_upload_doc = Utils.findRequiredViewAsType(source, R.id.img_upload_doc, "field 'img_upload_doc'", ImageView.class);
    target.img_upload_chq = Utils.findRequiredViewAsType(source, R.id.img_upload_chq, "field 'img_upload_chq'", ImageView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCoinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind reaches the
    // exception above.
    this.target = null;

    target.expandableView = null;
    target.head_textview = null;
    target.txt_bill_upload_static = null;
    target.txt_total_coin = null;
    target.txt_burn_point = null;
    target.txt_fit_upload_static = null;
    target.card_title = null;
    target.img_upload_doc = null;
    target.img_upload_chq = null;
    target.btn_submit = null;
    target.edt_amount = null;
  }
}
