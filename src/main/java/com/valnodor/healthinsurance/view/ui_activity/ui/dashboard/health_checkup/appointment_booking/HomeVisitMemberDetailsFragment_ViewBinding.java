/*
 * Connects the views of the HomeVisitMemberDetailsFragment layout to that fragment's fields and
 * click methods, in the form ButterKnife binding classes take. The constructor looks up each view
 * by id in the given root view, then either stores it in a fragment field or attaches a click
 * listener that calls a fragment method. unbind then clears every field and listener the
 * constructor set, so the fragment no longer holds the old view hierarchy.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HomeVisitMemberDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call, which is how a second call is detected.
   */
  private HomeVisitMemberDetailsFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; navBackBtn has no
   * field on the fragment, so this is its only reference.
   */
  private View viewNavBackBtn;

  private View viewRlGender;

  private View viewRlRelationship;

  private View viewBtnNext;

  /**
   * source is the inflated root that holds every id below; each required lookup throws if its id
   * is missing or the view has the wrong type.
   */
  @UiThread
  public HomeVisitMemberDetailsFragment_ViewBinding(final HomeVisitMemberDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.atvYourName = Utils.findRequiredViewAsType(source, R.id.atvYourName, "field 'atvYourName'", AppCompatAutoCompleteTextView.class);
    target.atvAge = Utils.findRequiredViewAsType(source, R.id.atvAge, "field 'atvAge'", AppCompatAutoCompleteTextView.class);
    // The view is looked up once and then cast, so the same instance is both stored in btnNext and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextPressed'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // fast double tap calls onNextPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fba_rl_gender, "field 'rlGender' and method 'showGenderRv'");
    target.rlGender = Utils.castView(view, R.id.fba_rl_gender, "field 'rlGender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGenderRv();
      }
    });
    target.tvSelectedGender = Utils.findRequiredViewAsType(source, R.id.tvSelectedGender, "field 'tvSelectedGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fba_rl_relationship, "field 'rlRelationship' and method 'showRelationshipRv'");
    target.rlRelationship = Utils.castView(view, R.id.fba_rl_relationship, "field 'rlRelationship'", RelativeLayout.class);
    viewRlRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelationshipRv();
      }
    });
    target.tvSelectedRelationship = Utils.findRequiredViewAsType(source, R.id.tvSelectedRelationship, "field 'tvSelectedRelationship'", TextView.class);
    target.rvGender = Utils.findRequiredViewAsType(source, R.id.rvGender, "field 'rvGender'", RecyclerView.class);
    target.rvRelationship = Utils.findRequiredViewAsType(source, R.id.rvRelationship, "field 'rvRelationship'", RecyclerView.class);
    // The back button is bound only to a method, so no cast or fragment field is needed.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVisitMemberDetailsFragment target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.atvYourName = null;
    target.atvAge = null;
    target.btnNext = null;
    target.rlGender = null;
    target.tvSelectedGender = null;
    target.rlRelationship = null;
    target.tvSelectedRelationship = null;
    target.rvGender = null;
    target.rvRelationship = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlRelationship.setOnClickListener(null);
    viewRlRelationship = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
