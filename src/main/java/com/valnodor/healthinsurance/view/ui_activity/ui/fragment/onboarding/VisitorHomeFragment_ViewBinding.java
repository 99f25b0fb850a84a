/*
 * Binds VisitorHomeFragment's pager, indicator, disclaimer, list, login button, search field and
 * promotional image from an inflated layout. Three of these views also get debounced click
 * handlers that call the fragment's methods. unbind clears the fragment fields and the listeners,
 * and works only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

import me.relex.circleindicator.CircleIndicator;

public class VisitorHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private VisitorHomeFragment target;

  private View viewLogin;

  private View viewEmailMobilePolicy;

  private View viewVaccinateMe;

  @UiThread
  public VisitorHomeFragment_ViewBinding(final VisitorHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has a
    // different type.
    target.viewPagerBanner = Utils.findRequiredViewAsType(source, R.id.viewPagerBanner, "field 'viewPagerBanner'", ViewPager.class);
    target.ciPagerIndicator = Utils.findRequiredViewAsType(source, R.id.fh_view_pager_indicator, "field 'ciPagerIndicator'", CircleIndicator.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    target.exploreRV = Utils.findRequiredViewAsType(source, R.id.exploreRV, "field 'exploreRV'", RecyclerView.class);
    // The login button is kept both as a fragment field and as viewLogin, so unbind can remove its
    // listener after clearing the field.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'loginBtnPressed'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtnPressed();
      }
    });
    // The email, mobile or policy-number field is bound as a click target. A tap calls the
    // fragment method that shares its name, rather than only giving the field focus.
    view = Utils.findRequiredView(source, R.id.et_email_mob_policynum, "field 'etEmailMobilePolicy' and method 'etEmailMobilePolicy'");
    target.etEmailMobilePolicy = Utils.castView(view, R.id.et_email_mob_policynum, "field 'etEmailMobilePolicy'", AppCompatEditText.class);
    viewEmailMobilePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.etEmailMobilePolicy();
      }
    });
    // The image view and its handler share one name, so the field and the method both appear here
    // as iv_vaccinate_me.
    view = Utils.findRequiredView(source, R.id.iv_vaccinate_me, "field 'iv_vaccinate_me' and method 'iv_vaccinate_me'");
    target.iv_vaccinate_me = Utils.castView(view, R.id.iv_vaccinate_me, "field 'iv_vaccinate_me'", ImageView.class);
    viewVaccinateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_vaccinate_me();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHomeFragment target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerBanner = null;
    target.ciPagerIndicator = null;
    target.tvDisclaimer = null;
    target.exploreRV = null;
    target.btnLogin = null;
    target.etEmailMobilePolicy = null;
    target.iv_vaccinate_me = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewEmailMobilePolicy.setOnClickListener(null);
    viewEmailMobilePolicy = null;
    viewVaccinateMe.setOnClickListener(null);
    viewVaccinateMe = null;
  }
}
