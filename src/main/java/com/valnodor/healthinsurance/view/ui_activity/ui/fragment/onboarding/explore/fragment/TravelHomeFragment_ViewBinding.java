/*
 * Wires the views of a TravelHomeFragment's layout into that fragment's fields and sends clicks on
 * four LinearLayout rows and the back icon to the fragment's one onViewClicked handler. The
 * constructor looks up each required view in the given source view, then casts it and stores it on
 * the fragment. It also keeps its own references to the clickable views so their listeners can be
 * removed later. unbind clears the fragment fields and detaches those listeners, and it can
 * succeed only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, so a second unbind is detected.
   */
  private TravelHomeFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view to remove its click
   * listener.
   */
  private View llHealthView;

  private View llMediclaimView;

  private View llTravelView;

  private View llPersonalView;

  /**
   * The back icon has no field on the fragment, so this reference is the only handle used to
   * detach its listener.
   */
  private View ivBackView;

  @UiThread
  public TravelHomeFragment_ViewBinding(final TravelHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.llHealth, "field 'llHealth' and method 'onViewClicked'");
    target.llHealth = Utils.castView(view, R.id.llHealth, "field 'llHealth'", LinearLayout.class);
    llHealthView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so the fragment must tell them apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTravel, "field 'llTravel' and method 'onViewClicked'");
    target.llTravel = Utils.castView(view, R.id.llTravel, "field 'llTravel'", LinearLayout.class);
    llTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMediclaim, "field 'llMediclaim' and method 'onViewClicked'");
    target.llMediclaim = Utils.castView(view, R.id.llMediclaim, "field 'llMediclaim'", LinearLayout.class);
    llMediclaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPersonal, "field 'llPersonal' and method 'onViewClicked'");
    target.llPersonal = Utils.castView(view, R.id.llPersonal, "field 'llPersonal'", LinearLayout.class);
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners. findRequiredViewAsType does the lookup and the cast together,
    // and it throws if the view is missing or of another type.
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tvHealth, "field 'tvHealth'", TextView.class);
    target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tvTravel, "field 'tvTravel'", TextView.class);
    target.tvMediclaim = Utils.findRequiredViewAsType(source, R.id.tvMediclaim, "field 'tvMediclaim'", TextView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tvPersonal, "field 'tvPersonal'", TextView.class);
    target.ivHealthInsurance = Utils.findRequiredViewAsType(source, R.id.ivHealthInsurance, "field 'ivHealthInsurance'", ImageView.class);
    target.ivTravelInsurance = Utils.findRequiredViewAsType(source, R.id.ivTravelInsurance, "field 'ivTravelInsurance'", ImageView.class);
    target.ivSuperMediclaim = Utils.findRequiredViewAsType(source, R.id.ivSuperMediclaim, "field 'ivSuperMediclaim'", ImageView.class);
    target.ivPersonalAccidentInsurance = Utils.findRequiredViewAsType(source, R.id.ivPersonalAccidentInsurance, "field 'ivPersonalAccidentInsurance'", ImageView.class);
    target.ivHealthRightArrow = Utils.findRequiredViewAsType(source, R.id.health_right_arrow, "field 'ivHealthRightArrow'", ImageView.class);
    target.ivPersonalRightArrow = Utils.findRequiredViewAsType(source, R.id.personal_right_arrow, "field 'ivPersonalRightArrow'", ImageView.class);
    target.ivMediclaimRightArrow = Utils.findRequiredViewAsType(source, R.id.mediclaim_right_arrow, "field 'ivMediclaimRightArrow'", ImageView.class);
    target.ivTravelRightArrow = Utils.findRequiredViewAsType(source, R.id.travel_right_arrow, "field 'ivTravelRightArrow'", ImageView.class);
    // The back icon is bound only for clicks, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that the check and all the clearing below use the same reference.
    TravelHomeFragment target = this.target;
    // A repeated unbind fails fast here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds views from a layout that may
    // already be gone.
    target.llHealth = null;
    target.llTravel = null;
    target.llMediclaim = null;
    target.llPersonal = null;
    target.tvHealth = null;
    target.tvTravel = null;
    target.tvMediclaim = null;
    target.tvPersonal = null;
    target.ivHealthInsurance = null;
    target.ivTravelInsurance = null;
    target.ivSuperMediclaim = null;
    target.ivPersonalAccidentInsurance = null;
    target.ivHealthRightArrow = null;
    target.ivPersonalRightArrow = null;
    target.ivMediclaimRightArrow = null;
    target.ivTravelRightArrow = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so left attached they would keep the fragment reachable from its views.
    llHealthView.setOnClickListener(null);
    llHealthView = null;
    llTravelView.setOnClickListener(null);
    llTravelView = null;
    llMediclaimView.setOnClickListener(null);
    llMediclaimView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
