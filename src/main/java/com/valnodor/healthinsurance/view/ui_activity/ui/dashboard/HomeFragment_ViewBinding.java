/*
 * Wires a HomeFragment to its inflated layout: the constructor looks up each view by resource id
 * inside the source view, casts it to the widget type of the matching fragment field and stores it
 * there, and attaches debounced click listeners that forward taps to the fragment's handler
 * methods. Views that carry a listener are also kept in this object's own private fields, because
 * unbind needs them again to remove those listeners. The constructor must run before the fragment
 * reads any bound field, and unbind may be called only once, after which all bound fields on the
 * fragment are null again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;

import me.relex.circleindicator.CircleIndicator;

import pl.droidsonroids.gif.GifImageView;
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * Implements the Butter Knife Unbinder contract, so the code that creates this binding keeps the
 * returned object and calls unbind when the view hierarchy is torn down; the only state held is
 * the target and the views that received listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is what marks this binding as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Each View field in this group holds one view that received a click listener in the
   * constructor, including views bound only to a method and never stored on the fragment; unbind
   * reads every one of them to detach its listener, so none may be reassigned between binding and
   * unbinding.
   */
  private View viewRefresh;

  private View viewRenewalDate;

  private View viewProfileImage;

  private View viewHeaderNotification;

  private View viewAppointment;

  private View viewMyProfile;

  private View viewBuyNewPolicy;

  private View viewRetry;

  private View viewFloat;

  private View viewFeedback;

  private View viewTotalPolicy;

  private View viewNavigationDrawer;

  private View viewCallSupport;

  private View viewMyDetails;

  private View viewNotifications;

  private View viewNetworkLocator;

  private View viewProfile;

  /**
   * Must run on the main thread, as the annotation states, because it reads views and sets their
   * listeners; source is the root of the inflated layout, and every id used below must exist
   * somewhere inside it. Lookups run strictly in sequence, so a missing id or a wrong widget type
   * throws IllegalStateException at that step, leaving fields assigned earlier set and later ones
   * untouched.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is a click target, whether or not it is also
    // stored in a fragment field.
    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent, and the
    // quoted description goes into the exception message so the failing field is named.
    target.tvHeaderProfileName = Utils.findRequiredViewAsType(source, R.id.ihhn_profile_name, "field 'tvHeaderProfileName'", TextView.class);
    // A view bound to both a field and a method is looked up once with findRequiredView and cast
    // afterwards, so the same instance is stored on the fragment, kept for unbind and given the
    // listener. For example, a layout lacking R.id.dt_refresh fails here with a message naming
    // both 'ibRefresh' and 'onRefreshBtnClicked'.
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    viewRefresh = view;
    // DebouncingOnClickListener disables clicks before calling doClick and re-enables them with a
    // message posted to the main thread, so a second tap delivered before that message runs is
    // ignored; the flag is shared by every debounced listener, so a tap on any other bound view in
    // that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter rather than this.target, so
        // it would keep calling the fragment after unbind nulls the field; that is why unbind also
        // removes every listener.
        target.onRefreshBtnClicked();
      }
    });
    target.flUserGuide = Utils.findRequiredViewAsType(source, R.id.flUserGuide, "field 'flUserGuide'", FrameLayout.class);
    target.rlHomeMain = Utils.findRequiredViewAsType(source, R.id.rl_home_main, "field 'rlHomeMain'", RelativeLayout.class);
    target.tvHeaderProfileAddress = Utils.findRequiredViewAsType(source, R.id.ihhn_address, "field 'tvHeaderProfileAddress'", TextView.class);
    target.tvUGProfileAddress = Utils.findRequiredViewAsType(source, R.id.ug_address, "field 'tvUGProfileAddress'", TextView.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.ihhn_notification_count, "field 'tvNotificationCount'", TextView.class);
    // Tapping the renewal date view calls onClickRenewalDare; the description repeats that method
    // name, so a missing id is reported against both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ihhn_renewal_date, "field 'tvRenewalDate' and method 'onClickRenewalDare'");
    target.tvRenewalDate = Utils.castView(view, R.id.ihhn_renewal_date, "field 'tvRenewalDate'", TextView.class);
    viewRenewalDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRenewalDare();
      }
    });
    target.tvAppointmentCount = Utils.findRequiredViewAsType(source, R.id.ihhn_appointment_count, "field 'tvAppointmentCount'", TextView.class);
    target.tvPolicyCount = Utils.findRequiredViewAsType(source, R.id.ihn_policy_count, "field 'tvPolicyCount'", TextView.class);
    // The header profile image must be a CircularImageView2; if the layout declares another class
    // under this id, castView throws IllegalStateException with the field description instead of
    // letting a raw ClassCastException escape.
    view = Utils.findRequiredView(source, R.id.fmp_profile_image, "field 'ivHeaderProfile' and method 'editProfileImageOfHomeScreen'");
    target.ivHeaderProfile = Utils.castView(view, R.id.fmp_profile_image, "field 'ivHeaderProfile'", CircularImageView2.class);
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfileImageOfHomeScreen();
      }
    });
    target.llHeaderRenewal = Utils.findRequiredViewAsType(source, R.id.ihhn_linear_renewal, "field 'llHeaderRenewal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ihhn_linear_notification, "field 'llHeaderNotification' and method 'openNotificationFragment'");
    target.llHeaderNotification = Utils.castView(view, R.id.ihhn_linear_notification, "field 'llHeaderNotification'", LinearLayout.class);
    viewHeaderNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNotificationFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ihhn_linear_appointment, "field 'llAppointmentsCount' and method 'openAppointmentBookingFragment'");
    target.llAppointmentsCount = Utils.castView(view, R.id.ihhn_linear_appointment, "field 'llAppointmentsCount'", LinearLayout.class);
    viewAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAppointmentBookingFragment();
      }
    });
    // The lookups that follow only assign fields; this binding gives those views no listener, so
    // unbind does nothing for them beyond nulling the field.
    target.rebranding_gif = Utils.findRequiredViewAsType(source, R.id.rebranding_gif, "field 'rebranding_gif'", GifImageView.class);
    target.cardCovidLayout = Utils.findRequiredViewAsType(source, R.id.card_covid_redirection, "field 'cardCovidLayout'", ConstraintLayout.class);
    target.rvCardCovidRedirection = Utils.findRequiredViewAsType(source, R.id.rv_card_covid_redirection, "field 'rvCardCovidRedirection'", ViewPager.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageButton.class);
    target.appDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ah_drawer_layout, "field 'appDrawerLayout'", DrawerLayout.class);
    target.navProfileImage = Utils.findRequiredViewAsType(source, R.id.ad_profile_image, "field 'navProfileImage'", CircularImageView2.class);
    target.appDrawerRv = Utils.findRequiredViewAsType(source, R.id.ad_menu_rv, "field 'appDrawerRv'", RecyclerView.class);
    target.ivNotificationIndicator = Utils.findRequiredViewAsType(source, R.id.notification_indicator, "field 'ivNotificationIndicator'", ImageView.class);
    target.rvHomeOptions = Utils.findRequiredViewAsType(source, R.id.fh_home_rv, "field 'rvHomeOptions'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tvToolbarPolicyNumber, "field 'tvToolbarPolicyNumber'", TextView.class);
    target.ad_name = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'ad_name'", TextView.class);
    target.ad_age_gender = Utils.findRequiredViewAsType(source, R.id.ad_age_gender, "field 'ad_age_gender'", TextView.class);
    // The float image forwards taps to onFloatBtnPressed and is kept in viewFloat so that listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.fhm_image_float, "field 'ivFloat' and method 'onFloatBtnPressed'");
    target.ivFloat = Utils.castView(view, R.id.fhm_image_float, "field 'ivFloat'", ImageView.class);
    viewFloat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatBtnPressed();
      }
    });
    // findRequiredView with no type leaves the result as a plain View, so the fragment field
    // receives the view uncast and no type check is made.
    target.floatOverlayBg = Utils.findRequiredView(source, R.id.fhm_overlay_bg, "field 'floatOverlayBg'");
    target.sidebarProgressbar = Utils.findRequiredViewAsType(source, R.id.sidebar_progress, "field 'sidebarProgressbar'", ProgressBar.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvAppVersion'", TextView.class);
    target.rvRetry = Utils.findRequiredViewAsType(source, R.id.rv_retry, "field 'rvRetry'", RelativeLayout.class);
    target.tvPolicyExpiryError = Utils.findRequiredViewAsType(source, R.id.tv_policy_expiry_error, "field 'tvPolicyExpiryError'", TextView.class);
    // The total policy row is both stored on the fragment and wired to onTotalPolicyClick,
    // following the same find, cast, store and listen order as the other combined bindings.
    view = Utils.findRequiredView(source, R.id.ll_total_policy, "field 'llTotalPolicy' and method 'onTotalPolicyClick'");
    target.llTotalPolicy = Utils.castView(view, R.id.ll_total_policy, "field 'llTotalPolicy'", LinearLayout.class);
    viewTotalPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalPolicyClick();
      }
    });
    target.btnHealthCard = Utils.findRequiredViewAsType(source, R.id.btn_healthcard, "field 'btnHealthCard'", Button.class);
    target.tvDownloadHealthCard = Utils.findRequiredViewAsType(source, R.id.tv_download_health_card, "field 'tvDownloadHealthCard'", TextView.class);
    target.tvLinkCovid = Utils.findRequiredViewAsType(source, R.id.tv_link_covid, "field 'tvLinkCovid'", TextView.class);
    target.cardInduslndLayout = Utils.findRequiredViewAsType(source, R.id.card_induslnd_redirection, "field 'cardInduslndLayout'", ConstraintLayout.class);
    target.rvCardInduslandRedirection = Utils.findRequiredViewAsType(source, R.id.rv_card_induslnd_redirection, "field 'rvCardInduslandRedirection'", ViewPager.class);
    target.buttonViewPagerIndicator2 = Utils.findRequiredViewAsType(source, R.id.button_viewpager_indicator2, "field 'buttonViewPagerIndicator2'", CircleIndicator.class);
    target.card_scgbs_redirection = Utils.findRequiredViewAsType(source, R.id.card_scgbs_redirection, "field 'card_scgbs_redirection'", ConstraintLayout.class);
    target.rvCardScgbsRedirection = Utils.findRequiredViewAsType(source, R.id.rv_card_scgbs_redirection, "field 'rvCardScgbsRedirection'", ViewPager.class);
    target.buttonViewPagerIndicator3 = Utils.findRequiredViewAsType(source, R.id.button_viewpager_indicator3, "field 'buttonViewPagerIndicator3'", CircleIndicator.class);
    target.btnHealthCardUserGuide = Utils.findRequiredViewAsType(source, R.id.btn_healthcard_user_guide, "field 'btnHealthCardUserGuide'", AppCompatTextView.class);
    target.btnMyDownloadsUserGuide = Utils.findRequiredViewAsType(source, R.id.btn_my_downloads_user_guide, "field 'btnMyDownloadsUserGuide'", AppCompatTextView.class);
    target.btnMyDetailsUserGuide = Utils.findRequiredViewAsType(source, R.id.btn_my_details_user_guide, "field 'btnMyDetailsUserGuide'", AppCompatTextView.class);
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'ivItem1'", ImageView.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'ivItem2'", ImageView.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'ivItem3'", ImageView.class);
    target.llHealthCardTextUserGuide = Utils.findRequiredViewAsType(source, R.id.ll_health_card_text, "field 'llHealthCardTextUserGuide'", LinearLayout.class);
    target.vpSliderButton = Utils.findRequiredViewAsType(source, R.id.vp_slider_button, "field 'vpSliderButton'", AutoScrollViewPager.class);
    target.buttonViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.button_viewpager_indicator, "field 'buttonViewPagerIndicator'", CircleIndicator.class);
    // The network locator row forwards taps to goToNetworkLocator; its user-guidance counterpart
    // bound just after it gets no listener here.
    view = Utils.findRequiredView(source, R.id.home_network_locator, "field 'llNetworkLocatorButton' and method 'goToNetworkLocator'");
    target.llNetworkLocatorButton = Utils.castView(view, R.id.home_network_locator, "field 'llNetworkLocatorButton'", LinearLayout.class);
    viewNetworkLocator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNetworkLocator();
      }
    });
    target.llNetworkLocatorButtonUserGuidance = Utils.findRequiredViewAsType(source, R.id.home_network_locator_user_guidance, "field 'llNetworkLocatorButtonUserGuidance'", LinearLayout.class);
    target.networkLocatorTextUserGuide = Utils.findRequiredView(source, R.id.ll_network_locator_text_user_guid, "field 'networkLocatorTextUserGuide'");
    target.llHomeFeedbackUserGuidance = Utils.findRequiredViewAsType(source, R.id.home_feedback_user_guide, "field 'llHomeFeedbackUserGuidance'", LinearLayout.class);
    // Like floatOverlayBg, the scrolling container is stored as a plain View without a type check.
    target.scrollingButtonContainer = Utils.findRequiredView(source, R.id.scroll_list_holder, "field 'scrollingButtonContainer'");
    target.ll_network_locator_text_user_guid_with_amex = Utils.findRequiredViewAsType(source, R.id.ll_network_locator_text_user_guid_with_amex, "field 'll_network_locator_text_user_guid_with_amex'", FrameLayout.class);
    target.ll_userguide_bottom_with_amex = Utils.findRequiredViewAsType(source, R.id.ll_userguide_bottom_with_amex, "field 'll_userguide_bottom_with_amex'", LinearLayout.class);
    target.buttonViewPagerIndicator1 = Utils.findRequiredViewAsType(source, R.id.button_viewpager_indicator1, "field 'buttonViewPagerIndicator1'", CircleIndicator.class);
    // From here on, views are bound to a method only: no fragment field is assigned, so the
    // private field kept for unbind is the only reference this binding holds to each of these
    // views.
    view = Utils.findRequiredView(source, R.id.ad_my_profile, "method 'onMyProfileClick'");
    viewMyProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_buy_new_policy, "method 'goToBuyNewPolicy'");
    viewBuyNewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBuyNewPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_feedback, "method 'goToFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_details, "method 'goToMyDetails'");
    viewMyDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMyDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_notifications, "method 'onClickNotifications'");
    viewNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_call_support, "method 'onPhoneCallSupport'");
    viewCallSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneCallSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_profile, "method 'onClickProfile'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_navigation_drawer, "method 'onNavigationIconClick'");
    viewNavigationDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationIconClick();
      }
    });
    // Last binding in the constructor; if the retry button is absent from the layout, every
    // earlier field and listener is already in place when this call throws.
    view = Utils.findRequiredView(source, R.id.btn_home_retry, "method 'onHomeRetry'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeRetry();
      }
    });
  }

  /**
   * The CallSuper annotation obliges any override to call this implementation. A second call
   * throws, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the null check above rejects every later call even though
    // the local copy is still used below.
    this.target = null;

    // Nulling each bound field drops the fragment's references to views from the inflated layout,
    // so a fragment that outlives its view does not keep the old hierarchy; fragment code reading
    // these fields after unbind sees null.
    target.tvHeaderProfileName = null;
    target.ibRefresh = null;
    target.flUserGuide = null;
    target.rlHomeMain = null;
    target.tvHeaderProfileAddress = null;
    target.tvUGProfileAddress = null;
    target.tvNotificationCount = null;
    target.tvRenewalDate = null;
    target.tvAppointmentCount = null;
    target.tvPolicyCount = null;
    target.ivHeaderProfile = null;
    target.llHeaderRenewal = null;
    target.llHeaderNotification = null;
    target.llAppointmentsCount = null;
    target.rebranding_gif = null;
    target.cardCovidLayout = null;
    target.rvCardCovidRedirection = null;
    target.ivClose = null;
    target.appDrawerLayout = null;
    target.navProfileImage = null;
    target.appDrawerRv = null;
    target.ivNotificationIndicator = null;
    target.rvHomeOptions = null;
    target.tvToolbarTitle = null;
    target.tvToolbarPolicyNumber = null;
    target.ad_name = null;
    target.ad_age_gender = null;
    target.ivFloat = null;
    target.floatOverlayBg = null;
    target.sidebarProgressbar = null;
    target.tvAppVersion = null;
    target.rvRetry = null;
    target.tvPolicyExpiryError = null;
    target.llTotalPolicy = null;
    target.btnHealthCard = null;
    target.tvDownloadHealthCard = null;
    target.tvLinkCovid = null;
    target.cardInduslndLayout = null;
    target.rvCardInduslandRedirection = null;
    target.buttonViewPagerIndicator2 = null;
    target.card_scgbs_redirection = null;
    target.rvCardScgbsRedirection = null;
    target.buttonViewPagerIndicator3 = null;
    target.btnHealthCardUserGuide = null;
    target.btnMyDownloadsUserGuide = null;
    target.btnMyDetailsUserGuide = null;
    target.ivItem1 = null;
    target.ivItem2 = null;
    target.ivItem3 = null;
    target.llHealthCardTextUserGuide = null;
    target.vpSliderButton = null;
    target.buttonViewPagerIndicator = null;
    target.llNetworkLocatorButton = null;
    target.llNetworkLocatorButtonUserGuidance = null;
    target.networkLocatorTextUserGuide = null;
    target.llHomeFeedbackUserGuidance = null;
    target.scrollingButtonContainer = null;
    target.ll_network_locator_text_user_guid_with_amex = null;
    target.ll_userguide_bottom_with_amex = null;
    target.buttonViewPagerIndicator1 = null;

    // Removing each listener frees the anonymous listener and with it the fragment reference
    // captured in the constructor; the field is nulled right after, so this binding keeps no view
    // either.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewRenewalDate.setOnClickListener(null);
    viewRenewalDate = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewHeaderNotification.setOnClickListener(null);
    viewHeaderNotification = null;
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
    viewFloat.setOnClickListener(null);
    viewFloat = null;
    viewTotalPolicy.setOnClickListener(null);
    viewTotalPolicy = null;
    viewNetworkLocator.setOnClickListener(null);
    viewNetworkLocator = null;
    // The method-only views are cleared the same way as the combined ones; they are the only views
    // whose listeners could not be reached through a fragment field.
    viewMyProfile.setOnClickListener(null);
    viewMyProfile = null;
    viewBuyNewPolicy.setOnClickListener(null);
    viewBuyNewPolicy = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMyDetails.setOnClickListener(null);
    viewMyDetails = null;
    viewNotifications.setOnClickListener(null);
    viewNotifications = null;
    viewCallSupport.setOnClickListener(null);
    viewCallSupport = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewNavigationDrawer.setOnClickListener(null);
    viewNavigationDrawer = null;
    // Removal order differs from binding order, which makes no difference because each pair
    // touches only its own view and field.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
