/*
 * Connects a RenewalGoodHealthDeclaration target to its inflated layout. The constructor looks up
 * each required view by resource id and stores it in the target's fields. It also attaches
 * debounced click listeners that forward taps on the add-member text and the yes, no, next and
 * back views to the target's handler methods. Those five clicked views are also kept here so
 * unbind can later detach their listeners. unbind may run only once: it nulls the target's view
 * fields and this object's own references, so neither keeps hold of the view tree.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

public class RenewalGoodHealthDeclaration_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null means the bindings were already
   * released.
   */
  private RenewalGoodHealthDeclaration target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * target's tvAddMemberParent field.
   */
  private View addMemberView;

  private View yesButtonView;

  private View noButtonView;

  private View nextButtonView;

  /**
   * The back view has no matching field on the target, so this reference is the only handle unbind
   * has for detaching its listener.
   */
  private View backButtonView;

  /**
   * Each findRequired call throws if the id is absent from source, and the quoted description
   * names the field or method in the message. A layout missing any of these ids therefore fails
   * here rather than later with a null field.
   */
  @UiThread
  public RenewalGoodHealthDeclaration_ViewBinding(final RenewalGoodHealthDeclaration target,
      View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler, so the view is looked up
    // once and then cast to the field's type.
    View view;
    target.nsView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nsView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMemberParent' and method 'onAddNewMember'");
    target.tvAddMemberParent = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMemberParent'", TextView.class);
    addMemberView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap calls onAddNewMember once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewMember();
      }
    });
    target.etDeclaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'etDeclaration'", CustomEditText.class);
    target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'", CustomEditText.class);
    target.tvInsuredMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_insured_member_title, "field 'tvInsuredMemberTitle'", TextView.class);
    target.etDOB = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'etDOB'", CustomEditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", CustomEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", CustomEditText.class);
    target.rlRelationshipParent = Utils.findRequiredViewAsType(source, R.id.rl_relationship, "field 'rlRelationshipParent'", RelativeLayout.class);
    target.llAddMemberParent = Utils.findRequiredViewAsType(source, R.id.ll_add_member_parent, "field 'llAddMemberParent'", LinearLayout.class);
    target.llAddMemberBtn = Utils.findRequiredViewAsType(source, R.id.linear_add_member, "field 'llAddMemberBtn'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onYesClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onNoClicked'");
    target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.llGHDMain = Utils.findRequiredViewAsType(source, R.id.ll_ghd_main, "field 'llGHDMain'", LinearLayout.class);
    // Only a click handler is bound here; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call hit the null check and throw
   * IllegalStateException. The local copy still lets the lines below reach the target's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    RenewalGoodHealthDeclaration target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nsView = null;
    target.tvAddMemberParent = null;
    target.etDeclaration = null;
    target.etRelationship = null;
    target.tvInsuredMemberTitle = null;
    target.etDOB = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.rlRelationshipParent = null;
    target.llAddMemberParent = null;
    target.llAddMemberBtn = null;
    target.tvToolbarTitle = null;
    target.btnYes = null;
    target.btnNo = null;
    target.btnNext = null;
    target.llGHDMain = null;

    // Listeners are detached before the references are dropped, so a view that outlives the
    // binding can no longer call into the target.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
