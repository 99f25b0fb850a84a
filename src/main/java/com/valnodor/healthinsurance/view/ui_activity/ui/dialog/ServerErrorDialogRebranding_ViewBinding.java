/*
 * Connects ServerErrorDialogRebranding to its inflated layout: the constructor finds the OK button
 * and message text by id, writes them into the dialog's package-visible fields and routes OK
 * clicks to onButtonOk. unbind reverses this so the views and the dialog can be released.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ServerErrorDialogRebranding_ViewBinding implements Unbinder {
  private ServerErrorDialogRebranding target;

  private View btnOkView;

  @UiThread
  public ServerErrorDialogRebranding_ViewBinding(final ServerErrorDialogRebranding target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onButtonOk'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so quick repeat
    // taps do not reach onButtonOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOk();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerErrorDialogRebranding target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvMessage = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
