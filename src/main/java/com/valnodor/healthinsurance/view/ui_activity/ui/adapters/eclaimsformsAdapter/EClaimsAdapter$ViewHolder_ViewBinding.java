/*
 * Assigns EClaimsAdapter.ViewHolder's annotated fields from the views of a row layout, and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class through the
 * holder's class name and runs its constructor with the holder and its item view.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.eclaimsformsAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class EClaimsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EClaimsAdapter.ViewHolder target;

  @UiThread
  public EClaimsAdapter$ViewHolder_ViewBinding(EClaimsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type. The
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleForFile, "field 'title'", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.linearlayout2 = Utils.findRequiredViewAsType(source, R.id.linearlayout2, "field 'linearlayout2'", LinearLayout.class);
    target.PdfAndMail = Utils.findRequiredViewAsType(source, R.id.PdfAndMail, "field 'PdfAndMail'", LinearLayout.class);
    target.pdfbutton = Utils.findRequiredViewAsType(source, R.id.pdfbutton, "field 'pdfbutton'", LinearLayout.class);
    target.sendEmail = Utils.findRequiredViewAsType(source, R.id.sendEmail, "field 'sendEmail'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EClaimsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its row views.
    target.title = null;
    target.relativeLayout1 = null;
    target.linearlayout = null;
    target.linearlayout2 = null;
    target.PdfAndMail = null;
    target.pdfbutton = null;
    target.sendEmail = null;
    target.mainLayout = null;
  }
}
