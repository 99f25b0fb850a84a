/*
 * Binds the help screen's send button, message field and the policy and proposer text views into
 * FragmentEnbHelp. Taps on the button go to the fragment's onClick through a debounced listener,
 * which drops repeat taps that arrive before the previous one is handled. unbind nulls the fields,
 * removes the listener, and may be called only once.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentEnbHelp_ViewBinding implements Unbinder {
  private FragmentEnbHelp target;

  /**
   * Held only so unbind can detach the listener from the button.
   */
  private View btnClickView;

  @UiThread
  public FragmentEnbHelp_ViewBinding(final FragmentEnbHelp target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnhelp, "field 'btnhelp' and method 'onClick'");
    target.btnhelp = Utils.castView(view, R.id.btnhelp, "field 'btnhelp'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType throws when an id is missing or the view has a different type, so
    // each of these views must exist in the layout with this type.
    target.edt_msg_desc = Utils.findRequiredViewAsType(source, R.id.edt_msg_desc, "field 'edt_msg_desc'", EditText.class);
    target.txt_policy_value = Utils.findRequiredViewAsType(source, R.id.txt_policy_value, "field 'txt_policy_value'", TextView.class);
    target.txt_proposer_value = Utils.findRequiredViewAsType(source, R.id.txt_proposer_value, "field 'txt_proposer_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEnbHelp target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnhelp = null;
    target.edt_msg_desc = null;
    target.txt_policy_value = null;
    target.txt_proposer_value = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
