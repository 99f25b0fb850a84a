/*
 * Binds TravelProposerDetailFragment to its layout: the constructor fills eighteen of the
 * fragment's view fields from the source view and sends clicks from five views to the fragment's
 * handlers. llCountryCode and btnNext are both stored on the fragment and used as click sources,
 * while navBackBtn, details_sec and title only get listeners. unbind runs once, nulling every
 * field it set and detaching all five listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelProposerDetailFragment_ViewBinding implements Unbinder {
  private TravelProposerDetailFragment target;

  /**
   * One field per clicked view, held so unbind can remove each listener even after the fragment's
   * own fields are cleared.
   */
  private View viewCountryCode;

  private View viewBtnNext;

  private View viewNavBackBtn;

  private View viewDetailsSec;

  private View viewTitle;

  @UiThread
  public TravelProposerDetailFragment_ViewBinding(final TravelProposerDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView is followed by castView because the view is needed twice, untyped as a
    // click source and typed as the fragment's LinearLayout field; castView throws if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llCountryCode, "field 'llCountryCode' and method 'onCountryCodeClicked'");
    target.llCountryCode = Utils.castView(view, R.id.llCountryCode, "field 'llCountryCode'", LinearLayout.class);
    viewCountryCode = view;
    // Debounced: further clicks are dropped until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    // Plain typed lookups; each throws when its id is missing or the view has another type.
    target.rrProposerScreen = Utils.findRequiredViewAsType(source, R.id.rrProposerScreen, "field 'rrProposerScreen'", RelativeLayout.class);
    target.llTerms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
    target.llMobileNumber = Utils.findRequiredViewAsType(source, R.id.llMobileNumber, "field 'llMobileNumber'", LinearLayout.class);
    target.rrEmail = Utils.findRequiredViewAsType(source, R.id.rrEmail, "field 'rrEmail'", LinearLayout.class);
    target.rrProposerName = Utils.findRequiredViewAsType(source, R.id.rrProposerName, "field 'rrProposerName'", LinearLayout.class);
    target.rvCountryCode = Utils.findRequiredViewAsType(source, R.id.rvCountryCode, "field 'rvCountryCode'", RecyclerView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    // Same two-step pattern as llCountryCode: btnNext is both a Button field and the source of
    // onNextClicked.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    target.ivNameCheck = Utils.findRequiredViewAsType(source, R.id.iv_name_check, "field 'ivNameCheck'", ImageView.class);
    target.ivMobileCheck = Utils.findRequiredViewAsType(source, R.id.iv_mobile_check, "field 'ivMobileCheck'", ImageView.class);
    target.ivEmailCheck = Utils.findRequiredViewAsType(source, R.id.iv_email_check, "field 'ivEmailCheck'", ImageView.class);
    // From here on the views only trigger methods and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    // Taps on details_sec go to onScreenClicked, and taps on title go to onTitleClicked.
    view = Utils.findRequiredView(source, R.id.details_sec, "method 'onScreenClicked'");
    viewDetailsSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onTitleClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelProposerDetailFragment target = this.target;
    // Bindings clear once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to this layout's views.
    target.tvToolbarTitle = null;
    target.llCountryCode = null;
    target.rrProposerScreen = null;
    target.llTerms = null;
    target.llMobileNumber = null;
    target.rrEmail = null;
    target.rrProposerName = null;
    target.rvCountryCode = null;
    target.tvCountryCode = null;
    target.etMobileNumber = null;
    target.etName = null;
    target.etEmail = null;
    target.cbTerms = null;
    target.tvTerms = null;
    target.btnNext = null;
    target.ivNameCheck = null;
    target.ivMobileCheck = null;
    target.ivEmailCheck = null;

    // Each listener is detached before its stored view is dropped, so none of them can still call
    // into the fragment.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewDetailsSec.setOnClickListener(null);
    viewDetailsSec = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
