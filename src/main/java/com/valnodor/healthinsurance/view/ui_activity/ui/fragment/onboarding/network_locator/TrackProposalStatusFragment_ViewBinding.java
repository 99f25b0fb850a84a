/*
 * Connects a fragment to the views of its inflated layout. The constructor looks up each required
 * view by id, stores it in a field of the fragment, and attaches debounced click listeners that
 * forward taps to the fragment's handler methods. The binding keeps its own references to every
 * view that got a listener, so that unbind can later detach those listeners and clear the
 * fragment's view fields. The constructor is meant to run once when the view exists, and unbind is
 * meant to run once when the view goes away; a second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

/**
 * Holds the fragment being bound and one reference per clickable view, all of which unbind
 * releases.
 */
public class TrackProposalStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TrackProposalStatusFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners set on them; the fragment does
   * not read them.
   */
  private View relativePolicyDetail1View;

  private View relativePolicyDetail2View;

  private View ivArrowView;

  private View ivArrow1View;

  private View ivArrow2View;

  private View relativeTrackProposalView;

  private View btnTrackSearchView;

  private View btnTrackResetView;

  private View navBackBtnView;

  /**
   * Must run on the UI thread with a source view that already contains every id used below, since
   * each lookup is required rather than optional.
   */
  @UiThread
  public TrackProposalStatusFragment_ViewBinding(final TrackProposalStatusFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.linearPolicyDetail1 = Utils.findRequiredViewAsType(source, R.id.linearPolicyDetail1, "field 'linearPolicyDetail1'", LinearLayout.class);
    // The description string names both the field and the click method, and it describes this
    // binding in the failure message if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.relativePolicyDetail1, "field 'relativePolicyDetail1' and method 'setrvPolicyDetail1'");
    // Casting checks that the view found really is a RelativeLayout before it is assigned, so a
    // layout that uses another widget type fails here, not later in the fragment.
    target.relativePolicyDetail1 = Utils.castView(view, R.id.relativePolicyDetail1, "field 'relativePolicyDetail1'", RelativeLayout.class);
    // Kept so unbind can reach this view even after the fragment's own field has been set to null.
    relativePolicyDetail1View = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrvPolicyDetail1();
      }
    });
    target.linearPolicyDetail2 = Utils.findRequiredViewAsType(source, R.id.linearPolicyDetail2, "field 'linearPolicyDetail2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativePolicyDetail2, "field 'relativePolicyDetail2' and method 'setrvPolicyDetail2'");
    target.relativePolicyDetail2 = Utils.castView(view, R.id.relativePolicyDetail2, "field 'relativePolicyDetail2'", RelativeLayout.class);
    relativePolicyDetail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrvPolicyDetail2();
      }
    });
    // The arrow image and the relativeTrackProposal row further down both call setrvProductType,
    // so tapping either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'setrvProductType'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrvProductType();
      }
    });
    // Like the relativePolicyDetail1 row, this arrow calls setrvPolicyDetail1, so the row and its
    // arrow act as one target; ivArrow2 below pairs with the relativePolicyDetail2 row in the same
    // way.
    view = Utils.findRequiredView(source, R.id.ivArrow1, "field 'ivArrow1' and method 'setrvPolicyDetail1'");
    target.ivArrow1 = Utils.castView(view, R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);
    ivArrow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrvPolicyDetail1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrow2, "field 'ivArrow2' and method 'setrvPolicyDetail2'");
    target.ivArrow2 = Utils.castView(view, R.id.ivArrow2, "field 'ivArrow2'", ImageView.class);
    ivArrow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrvPolicyDetail2();
      }
    });
    // From here on, views are only stored in fields with no listener, so none of them needs a
    // saved reference for unbind.
    target.rvProductType = Utils.findRequiredViewAsType(source, R.id.rvProductType, "field 'rvProductType'", RecyclerView.class);
    target.tvSelectedProductType = Utils.findRequiredViewAsType(source, R.id.tvSelectedProductType, "field 'tvSelectedProductType'", TextView.class);
    target.rvPolicyDetail1 = Utils.findRequiredViewAsType(source, R.id.rvPolicyDetail1, "field 'rvPolicyDetail1'", RecyclerView.class);
    target.rvPolicyDetail2 = Utils.findRequiredViewAsType(source, R.id.rvPolicyDetail2, "field 'rvPolicyDetail2'", RecyclerView.class);
    target.tvPolicyDetail1 = Utils.findRequiredViewAsType(source, R.id.tvPolicyDetail1, "field 'tvPolicyDetail1'", TextView.class);
    target.tvPolicyDetail2 = Utils.findRequiredViewAsType(source, R.id.tvPolicyDetail2, "field 'tvPolicyDetail2'", TextView.class);
    // The date-of-birth inputs are typed as CustomEditText while the other inputs are
    // AppCompatEditText, so a layout change to either type must keep these classes in step.
    target.tvDobPd1 = Utils.findRequiredViewAsType(source, R.id.tvDobPd1, "field 'tvDobPd1'", CustomEditText.class);
    target.tvMobileNumberPd1 = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberPd1, "field 'tvMobileNumberPd1'", AppCompatEditText.class);
    target.tvPolicyNumberPd1 = Utils.findRequiredViewAsType(source, R.id.tvPolicyNumberPd1, "field 'tvPolicyNumberPd1'", AppCompatEditText.class);
    target.tvEmailIdPd1 = Utils.findRequiredViewAsType(source, R.id.tvEmailIdPd1, "field 'tvEmailIdPd1'", AppCompatEditText.class);
    target.tvProposalNumberPd1 = Utils.findRequiredViewAsType(source, R.id.tvProposalNumberPd1, "field 'tvProposalNumberPd1'", AppCompatEditText.class);
    target.tvMobileNumberPd2 = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberPd2, "field 'tvMobileNumberPd2'", AppCompatEditText.class);
    target.tvPolicyNumberPd2 = Utils.findRequiredViewAsType(source, R.id.tvPolicyNumberPd2, "field 'tvPolicyNumberPd2'", AppCompatEditText.class);
    target.tvEmailIdPd2 = Utils.findRequiredViewAsType(source, R.id.tvEmailIdPd2, "field 'tvEmailIdPd2'", AppCompatEditText.class);
    target.tvDobPd2 = Utils.findRequiredViewAsType(source, R.id.tvDobPd2, "field 'tvDobPd2'", CustomEditText.class);
    target.tvProposalNumberPd2 = Utils.findRequiredViewAsType(source, R.id.tvProposalNumberPd2, "field 'tvProposalNumberPd2'", AppCompatEditText.class);
    // The field name differs from the layout id: the fragment's nestedScrollView is the view with
    // id scrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Each TextInputLayout wraps one of the inputs above, and the fragment receives each one as a
    // separate field.
    target.textLayoutMobnum2 = Utils.findRequiredViewAsType(source, R.id.textLayoutMobnum2, "field 'textLayoutMobnum2'", TextInputLayout.class);
    target.textLayoutPolicyNum2 = Utils.findRequiredViewAsType(source, R.id.textLayoutPolicyNum2, "field 'textLayoutPolicyNum2'", TextInputLayout.class);
    target.textLayoutEmail2 = Utils.findRequiredViewAsType(source, R.id.textLayoutEmail2, "field 'textLayoutEmail2'", TextInputLayout.class);
    target.textLayoutProposalNum2 = Utils.findRequiredViewAsType(source, R.id.textLayoutProposalNum2, "field 'textLayoutProposalNum2'", TextInputLayout.class);
    target.textLayoutDob2 = Utils.findRequiredViewAsType(source, R.id.textLayoutDob2, "field 'textLayoutDob2'", TextInputLayout.class);
    target.textLayoutMobnum1 = Utils.findRequiredViewAsType(source, R.id.textLayoutMobnum1, "field 'textLayoutMobnum1'", TextInputLayout.class);
    target.textLayoutPolicyNum1 = Utils.findRequiredViewAsType(source, R.id.textLayoutPolicyNum1, "field 'textLayoutPolicyNum1'", TextInputLayout.class);
    target.textLayoutEmail1 = Utils.findRequiredViewAsType(source, R.id.textLayoutEmail1, "field 'textLayoutEmail1'", TextInputLayout.class);
    target.textLayoutProposalNum1 = Utils.findRequiredViewAsType(source, R.id.textLayoutProposalNum1, "field 'textLayoutProposalNum1'", TextInputLayout.class);
    target.textLayoutDob = Utils.findRequiredViewAsType(source, R.id.textLayoutDob, "field 'textLayoutDob'", TextInputLayout.class);
    // This row gets a listener but no fragment field, so the saved reference is the only one
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.relativeTrackProposal, "method 'setrvProductType'");
    relativeTrackProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrvProductType();
      }
    });
    // The search button forwards to onClickSearch; only the binding holds this view.
    view = Utils.findRequiredView(source, R.id.btn_trackSearch, "method 'onClickSearch'");
    btnTrackSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    // The reset button forwards to onClickReset; like search, it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_trackReset, "method 'onClickReset'");
    btnTrackResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    // The toolbar back button forwards to backBtnPressed.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, because it alone clears the fragment
   * fields and the listeners set here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so the fragment can
    // still be reached while its fields are being reset.
    TrackProposalStatusFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets the fragment outlive its view without holding on to
    // the old view tree.
    target.tvToolbarTitle = null;
    target.linearPolicyDetail1 = null;
    target.relativePolicyDetail1 = null;
    target.linearPolicyDetail2 = null;
    target.relativePolicyDetail2 = null;
    target.ivArrow = null;
    target.ivArrow1 = null;
    target.ivArrow2 = null;
    target.rvProductType = null;
    target.tvSelectedProductType = null;
    target.rvPolicyDetail1 = null;
    target.rvPolicyDetail2 = null;
    target.tvPolicyDetail1 = null;
    target.tvPolicyDetail2 = null;
    target.tvDobPd1 = null;
    target.tvMobileNumberPd1 = null;
    target.tvPolicyNumberPd1 = null;
    target.tvEmailIdPd1 = null;
    target.tvProposalNumberPd1 = null;
    target.tvMobileNumberPd2 = null;
    target.tvPolicyNumberPd2 = null;
    target.tvEmailIdPd2 = null;
    target.tvDobPd2 = null;
    target.tvProposalNumberPd2 = null;
    target.nestedScrollView = null;
    target.textLayoutMobnum2 = null;
    target.textLayoutPolicyNum2 = null;
    target.textLayoutEmail2 = null;
    target.textLayoutProposalNum2 = null;
    target.textLayoutDob2 = null;
    target.textLayoutMobnum1 = null;
    target.textLayoutPolicyNum1 = null;
    target.textLayoutEmail1 = null;
    target.textLayoutProposalNum1 = null;
    target.textLayoutDob = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that is still
    // alive from keeping the fragment reachable or calling its handlers after unbind.
    relativePolicyDetail1View.setOnClickListener(null);
    relativePolicyDetail1View = null;
    relativePolicyDetail2View.setOnClickListener(null);
    relativePolicyDetail2View = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    ivArrow1View.setOnClickListener(null);
    ivArrow1View = null;
    ivArrow2View.setOnClickListener(null);
    ivArrow2View = null;
    relativeTrackProposalView.setOnClickListener(null);
    relativeTrackProposalView = null;
    btnTrackSearchView.setOnClickListener(null);
    btnTrackSearchView = null;
    btnTrackResetView.setOnClickListener(null);
    btnTrackResetView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
