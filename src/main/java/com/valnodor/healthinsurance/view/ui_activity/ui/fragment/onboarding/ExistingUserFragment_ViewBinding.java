/*
 * Binds the existing-user fragment's views from its inflated layout, wires two click handlers, and
 * undoes both on unbind. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the target. The next and back buttons each get a debouncing click listener
 * that calls into the fragment. unbind clears the target, nulls every bound field and detaches
 * both listeners, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class ExistingUserFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a null value is how a repeated unbind is detected.
   */
  private ExistingUserFragment target;

  /**
   * Kept only so unbind can remove the click listener it set; the fragment's btnNext field is
   * nulled separately.
   */
  private View btnNextView;

  private View navBackBtnView;

  @UiThread
  public ExistingUserFragment_ViewBinding(ExistingUserFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field name when the id is missing
    // from source or the view has another type, so a layout change fails at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPolicyNo = Utils.findRequiredViewAsType(source, R.id.etPolicyNo, "field 'etPolicyNo'", AppCompatEditText.class);
    target.textInputEMPID = Utils.findRequiredViewAsType(source, R.id.textInputEMPID, "field 'textInputEMPID'", TextInputLayout.class);
    target.textInputEtCOI = Utils.findRequiredViewAsType(source, R.id.textInputCOI, "field 'textInputEtCOI'", TextInputLayout.class);
    target.etEMPID = Utils.findRequiredViewAsType(source, R.id.etEMPID, "field 'etEMPID'", AppCompatEditText.class);
    target.etCOI = Utils.findRequiredViewAsType(source, R.id.etCOI, "field 'etCOI'", AppCompatEditText.class);
    // The button is fetched untyped first because the same view serves both the cast into the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'submitBtnPressed'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // submitBtnPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitBtnPressed();
      }
    });
    target.tvCOI = Utils.findRequiredViewAsType(source, R.id.tvCOI, "field 'tvCOI'", TextView.class);
    target.tvEmpId = Utils.findRequiredViewAsType(source, R.id.tvEmployeeId, "field 'tvEmpId'", TextView.class);
    // The back button has no field on the fragment, so only its listener is bound and the view is
    // kept here.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistingUserFragment target = this.target;
    // Reading target into a local and nulling the field before the rest makes a second unbind
    // throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etPolicyNo = null;
    target.textInputEMPID = null;
    target.textInputEtCOI = null;
    target.etEMPID = null;
    target.etCOI = null;
    target.btnNext = null;
    target.tvCOI = null;
    target.tvEmpId = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
