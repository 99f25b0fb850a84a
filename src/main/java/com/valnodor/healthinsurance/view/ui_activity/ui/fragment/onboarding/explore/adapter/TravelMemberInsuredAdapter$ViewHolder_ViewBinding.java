/*
 * Binds the twenty views of one insured-member row to the fields of a
 * TravelMemberInsuredAdapter.ViewHolder, and clears them again. The constructor looks up each view
 * in source by its resource id and assigns it straight into the holder's package-visible fields.
 * The quoted field name is what the lookup reports if a view is absent or has another type. unbind
 * nulls every field and drops the holder, and works only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelMemberInsuredAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is how a second call to unbind
   * is caught.
   */
  private TravelMemberInsuredAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. source is the row's root view and must contain every id below,
   * because each lookup is required rather than optional.
   */
  @UiThread
  public TravelMemberInsuredAdapter$ViewHolder_ViewBinding(TravelMemberInsuredAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
    // viewMember is fetched as a plain View, so no type check is made for it, unlike every other
    // lookup here.
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.llSelectStatus = Utils.findRequiredViewAsType(source, R.id.llSelectStatus, "field 'llSelectStatus'", RelativeLayout.class);
    target.rrMale = Utils.findRequiredViewAsType(source, R.id.rrMale, "field 'rrMale'", RelativeLayout.class);
    target.rrFemale = Utils.findRequiredViewAsType(source, R.id.rrFemale, "field 'rrFemale'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNationality = Utils.findRequiredViewAsType(source, R.id.llNationality, "field 'llNationality'", LinearLayout.class);
    target.llProofLayout = Utils.findRequiredViewAsType(source, R.id.llProofLayout, "field 'llProofLayout'", LinearLayout.class);
    // Ids written with underscores map to camel-case fields here, so renaming a layout id means
    // changing this line and the matching @BindView on the holder.
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", EditText.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'etLname'", EditText.class);
    target.llDob = Utils.findRequiredViewAsType(source, R.id.llDob, "field 'llDob'", LinearLayout.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", TextView.class);
    target.etPassport = Utils.findRequiredViewAsType(source, R.id.et_passport, "field 'etPassport'", EditText.class);
    target.spinnerRelation = Utils.findRequiredViewAsType(source, R.id.spinnerRelation, "field 'spinnerRelation'", Spinner.class);
    target.spinnerNationality = Utils.findRequiredViewAsType(source, R.id.spinnerNationality, "field 'spinnerNationality'", Spinner.class);
    target.spinnerResidenceProof = Utils.findRequiredViewAsType(source, R.id.spinnerResidenceProof, "field 'spinnerResidenceProof'", Spinner.class);
    target.etProofDetail = Utils.findRequiredViewAsType(source, R.id.etProofDetail, "field 'etProofDetail'", EditText.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelMemberInsuredAdapter.ViewHolder target = this.target;
    // The holder is read into a local and the stored reference cleared before the fields are
    // nulled, so a repeated call throws instead of touching a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.viewMember = null;
    target.llDetails = null;
    target.llSelectStatus = null;
    target.rrMale = null;
    target.rrFemale = null;
    target.tvTitle = null;
    target.llNationality = null;
    target.llProofLayout = null;
    target.etFname = null;
    target.etLname = null;
    target.llDob = null;
    target.tvDob = null;
    target.etPassport = null;
    target.spinnerRelation = null;
    target.spinnerNationality = null;
    target.spinnerResidenceProof = null;
    target.etProofDetail = null;
    target.ivMale = null;
    target.ivFemale = null;
  }
}
