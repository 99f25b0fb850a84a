/*
 * Renders one expandable form row per entry in travelMemberListModelChecked and writes what the
 * user enters back into those model objects in place. Names, passport and proof details flow
 * through text watchers. Relation, nationality and residence proof flow through spinner listeners.
 * Salutation follows from the chosen relation or from the male/female taps, and the date of birth
 * comes from a single shared date picker. The constructor flattens the residence-proof map and the
 * stored nationality map into the lists that feed the spinners. While initialBind is true, binding
 * seeds defaults into the model. Once the last position has bound, later binds restore the saved
 * choices instead.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.InsurerRelationModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListFinalModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelMemberInsuredAdapter extends RecyclerView.Adapter<TravelMemberInsuredAdapter.ViewHolder>
    implements AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

  /**
   * Spinner items for the relation field. A chosen description is also matched against
   * insurerRelations to find its key.
   */
  private List<String> relationDescriptions;
  private List<String> residenceProofs;
  /**
   * Filled in the same loop as nationalityKeys, so index i in one list lines up with index i in
   * the other. Only the values are shown in the spinner.
   */
  private List<String> nationalityValues;
  private List<String> nationalityKeys;

  /**
   * Its size is the row count. Binding and every listener write the member's entered values into
   * its elements through getAdapterPosition.
   */
  public List<TravelMemberListFinalModel> travelMemberListModelChecked;
  /**
   * Stays true until the row at the last position binds. While it is true, bind picks defaults and
   * copies them into the model rather than restoring saved choices.
   */
  private boolean initialBind = true;
  private Fragment fragment;
  /**
   * Replaced in the constructor by the map from LocalStorage. It is searched by value to turn a
   * chosen nationality back into its key.
   */
  private Map<String, String> nationalityMap;
  /**
   * Keeps the last picked year, month and day, so the next dialog opens on that date.
   * showDatePickerDialog treats a field equal to -1 as unset.
   */
  private DatePickerModel datePickerModel;
  /**
   * One date string for the whole adapter, not per member. The last date picked is applied only
   * to the row at datePickerPosition when it binds.
   */
  private String dob;
  /**
   * Set when a row's date field is tapped. Only the row at this position takes dob on its next
   * bind.
   */
  private int datePickerPosition;
  private LocalStorage localStorage;
  /**
   * Description and key pairs. Whenever a relation is chosen, its description is looked up here
   * and the key is stored on the member.
   */
  public List<InsurerRelationModel> insurerRelations;

  /**
   * fragment must already have a context, because LocalStorage.getInstance and every later spinner
   * adapter use fragment.getContext().
   */
  public TravelMemberInsuredAdapter(List<InsurerRelationModel> insurerRelations, List<TravelMemberListFinalModel> travelMemberListModelChecked, Map<String, String> residenceProofMap, List<String> relationDescription, Fragment fragment, AdapterView.OnItemSelectedListener listener) {
    this.fragment = fragment;
    this.relationDescriptions = relationDescription;
    this.localStorage = LocalStorage.getInstance(fragment.getContext());
    this.datePickerModel = new DatePickerModel();
    this.residenceProofs = new ArrayList<>();
    this.nationalityKeys = new ArrayList<>();
    this.nationalityValues = new ArrayList<>();
    this.travelMemberListModelChecked = new ArrayList<>();
    // The new list made on the line above is replaced at once, so the adapter works on the
    // caller's own list object and changes show through to the caller.
    this.travelMemberListModelChecked = travelMemberListModelChecked;
    nationalityMap = new HashMap<>();
    this.insurerRelations = insurerRelations;
    // Overwrites the empty map created just above with the nationality list held in LocalStorage.
    this.nationalityMap = localStorage.getNationalityList();

    // Only the values are kept, in the map's iteration order, so a member's residentProof is
    // stored as the displayed text, not as a key.
    for (Map.Entry<String, String> entry : residenceProofMap.entrySet()) {
      residenceProofs.add(entry.getValue());
    }

    // Keys and values are appended in one pass to keep the two lists aligned by index.
    for (Map.Entry<String, String> entry : nationalityMap.entrySet()) {
      nationalityKeys.add(entry.getKey());
      nationalityValues.add(entry.getValue());
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself. parent is still passed
    // so the row's layout params are resolved.
    View listItem = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.travel_insured_member_row, parent, false);
    return new ViewHolder(listItem);
  }

  /**
   * Passes this adapter as the listener, so the picked date arrives in onDateSet, and passes the
   * shared model, so the dialog reopens on the last date picked.
   */
  private void showDatePicker() {
    showDatePickerDialog((DatePickerDialog.OnDateSetListener) this, datePickerModel);
  }

  /**
   * Year falls back to 1975 rather than the current year, while month and day fall back to
   * today's. For example, with nothing picked yet on a 14 August, and with the model's fields at
   * -1 or the model null, the dialog opens on 14 August 1975.
   */
  private void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener, DatePickerModel visibleDate) {
    final Calendar visibleCalendar = Calendar.getInstance();
    int year = 1975;
    int month = visibleCalendar.get(Calendar.MONTH);
    int day = visibleCalendar.get(Calendar.DATE);
    if (visibleDate != null) {
      year = (visibleDate.getYear() != -1) ? visibleDate.getYear() : 1975;
      month = (visibleDate.getMonth() != -1) ? visibleDate.getMonth() : month;
      day = (visibleDate.getDay() != -1) ? visibleDate.getDay() : day;
    }
    final DatePickerDialog dialog = new DatePickerDialog(fragment.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, year, month, day);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    DatePicker dp = dialog.getDatePicker();
    // The maximum date is one second before now, so no future birth date can be picked.
    dp.setMaxDate(System.currentTimeMillis() - 1000);
    dialog.show();
  }

  /**
   * Animates the height from its current value down to 0. The view is set to GONE only at the end,
   * so the title click handler sees GONE and expands it on the next tap.
   */
  public void collapse(final View view) {
    int finalHeight = view.getHeight();
    ValueAnimator valueAnimator = slideAnimator(finalHeight, 0, view);
    valueAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // Until this runs the view is still VISIBLE, so a second tap during the animation takes
        // the collapse branch again.
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });
    valueAnimator.start();
  }

  /**
   * The view must be VISIBLE before measuring. UNSPECIFIED specs let it report its full content
   * height even though a collapsed view has a height of 0.
   */
  public void expand(final View view) {
    view.setVisibility(View.VISIBLE);
    final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(widthSpec, heightSpec);

    // Starts from 0 to match what collapse leaves in the layout params. After the animation the
    // height stays at the fixed measured pixel value, not wrap_content.
    ValueAnimator valueAnimator = slideAnimator(0, view.getMeasuredHeight(), view);
    valueAnimator.start();
  }

  /**
   * Each row's spinners get their own listeners in onBindViewHolder. This adapter-level callback
   * only reads the chosen item.
   */
  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
    String item = adapterView.getItemAtPosition(i).toString();
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override
  public int getItemCount() {
    return travelMemberListModelChecked.size();
  }

  /**
   * Returns an animator that is not yet started, and the caller must call start. Each frame writes
   * the animated integer into the view's layout-params height and reapplies the params so layout
   * runs again. For example, 0 to 240 grows the view through rising heights up to 240 pixels.
   */
  public ValueAnimator slideAnimator(int start, int end, final View view) {

    ValueAnimator animator = ValueAnimator.ofInt(start, end);

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        //Update Height
        int value = (Integer) valueAnimator.getAnimatedValue();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
      }
    });
    return animator;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    datePickerModel.setYear(year);
    datePickerModel.setMonth(month);
    datePickerModel.setDay(day);

    String dd = Integer.toString(day);
    String mm = Integer.toString(month + 1);
    if (day < 10) {
      dd = "0" + day;
    }
    if (month < 9) {
      mm = "0" + (month + 1);
    }
    dob = dd + "-" + mm + "-" + year;
    // Rebinding that row is what copies dob into its model and shows it, through the date block in
    // onBindViewHolder.
    notifyItemChanged(datePickerPosition);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
    // Numbers rows from one, so position 0 reads "Insured Member 1".
    holder.tvTitle.setText("Insured Member " + (holder.getAdapterPosition() + 1));

    // Toggles the details panel by its current visibility and swaps the viewMember drawable to
    // match the new state.
    holder.llTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if (holder.llDetails.getVisibility() == View.GONE) {
          expand(holder.llDetails);
          holder.viewMember.setBackground(fragment.getResources().getDrawable(R.drawable.ic_collapse_rebranding));
        } else {
          collapse(holder.llDetails);
          holder.viewMember.setBackground(fragment.getResources().getDrawable(R.drawable.ic_expand_rebranding));
        }

      }
    });

    // Text fields are refilled from the model on each bind. The watchers added further down keep
    // the model current as the user types.
    holder.etPassport.setText(travelMemberListModelChecked.get(holder.getAdapterPosition()).getPassport());

    holder.etFname.setText(travelMemberListModelChecked.get(holder.getAdapterPosition()).getFirstName());

    holder.etLname.setText(travelMemberListModelChecked.get(holder.getAdapterPosition()).getLastName());

    // A new adapter is built on every bind, over the same shared relation list for every row.
    ArrayAdapter<String> aa = new ArrayAdapter<>(fragment.getContext(), R.layout.simple_spinner_item, relationDescriptions);
    aa.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
    holder.spinnerRelation.setAdapter(aa);
    // Sorts the chosen description into male, female, self, spouse or other. It sets the two
    // icons, locks or unlocks llSelectStatus and sets the salutation to MR or MS. It then stores
    // the description and its relation key on the member.
    holder.spinnerRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {

        // CASE OF MALE RELATION - SEL
        if (holder.spinnerRelation.getSelectedItem().toString().equals("Son") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Father") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Brother") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Brother In Law") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Grand Father") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Uncle") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
          holder.llSelectStatus.setClickable(false);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
        }


        // CASE OF FEMALE RELATION = UNSEL
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Mother") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Sister") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Mother In Law") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Auntie") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Niece") ||
                holder.spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
          holder.llSelectStatus.setClickable(false);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
        }


        // CASE OF SELF RELATION - POLICY HOLDER
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member")
                && localStorage.getIsProposerChecked()) {
          if (localStorage.getProposerGender().equals("MALE")) {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
          } else {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
          }
        }


        // CASE OF SPOUSE RELATION
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
          if (localStorage.getProposerGender().equals("MALE")) {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
          } else {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
          }
        } else {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
          holder.llSelectStatus.setClickable(true);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
        }

        travelMemberListModelChecked.get(holder.getAdapterPosition()).setRelationDesc(holder.spinnerRelation.getSelectedItem().toString());
        // The loop does not break, so if several relations share a description, the last one's key
        // wins. If none matches, the member keeps whatever relation key it had before.
        for (InsurerRelationModel relationModel : insurerRelations) {
          if (relationModel.getDesc().equals(holder.spinnerRelation.getSelectedItem().toString())) {
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setRelation(relationModel.getKey());
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Residence proofs are shown and stored as display text. The listener copies the current item
    // into the member on each selection.
    ArrayAdapter<String> residentProofList = new ArrayAdapter<>(fragment.getContext(), R.layout.simple_spinner_item, residenceProofs);
    residentProofList.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
    holder.spinnerResidenceProof.setAdapter(residentProofList);
    holder.spinnerResidenceProof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setResidentProof(holder.spinnerResidenceProof.getSelectedItem().toString());
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // The listener for this spinner is attached further down, after the initial or restored
    // selection has been set.
    ArrayAdapter<String> nationalityList = new ArrayAdapter<>(fragment.getContext(), R.layout.simple_spinner_item, nationalityValues);
    nationalityList.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
    holder.spinnerNationality.setAdapter(nationalityList);

    // First pass: the relation comes from the model's description and the nationality defaults to
    // "Indian". The values then read back from all three spinners, including the residence proof's
    // current item, are copied into the member along with the matching relation and nationality
    // keys.
    if (initialBind) {
      holder.spinnerRelation.setSelection(((ArrayAdapter<String>) holder.spinnerRelation.getAdapter()).getPosition(travelMemberListModelChecked.get(holder.getAdapterPosition()).getRelationDesc()));
      holder.spinnerNationality.setSelection(((ArrayAdapter<String>) holder.spinnerNationality.getAdapter()).getPosition("Indian"));
      travelMemberListModelChecked.get(holder.getAdapterPosition()).setPassportNationalityValue(holder.spinnerNationality.getSelectedItem().toString());
      travelMemberListModelChecked.get(holder.getAdapterPosition()).setResidentProof(holder.spinnerResidenceProof.getSelectedItem().toString());
      travelMemberListModelChecked.get(holder.getAdapterPosition()).setRelationDesc(holder.spinnerRelation.getSelectedItem().toString());
      for (InsurerRelationModel relationModel : insurerRelations) {
        if (relationModel.getDesc().equals(holder.spinnerRelation.getSelectedItem().toString())) {
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setRelation(relationModel.getKey());
        }
      }
      // Reverse lookup by displayed value. If several keys share a value, the last one in
      // iteration order is stored.
      for (Map.Entry<String, String> entry : nationalityMap.entrySet()) {
        if (entry.getValue().equals(holder.spinnerNationality.getSelectedItem().toString())) {
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setPassportNationalityKey(entry.getKey());
        }
      }
    } else {
      // Later binds show the member's saved relation, nationality and residence proof again.
      holder.spinnerRelation.setSelection(aa.getPosition(travelMemberListModelChecked.get(holder.getAdapterPosition()).getRelationDesc()));
      // Nationality and residence proof are found by their saved display text, which matches how
      // the listeners stored them.
      holder.spinnerNationality.setSelection(nationalityList.getPosition(travelMemberListModelChecked.get(holder.getAdapterPosition()).getPassportNationalityValue()));
      holder.spinnerResidenceProof.setSelection(residentProofList.getPosition(travelMemberListModelChecked.get(holder.getAdapterPosition()).getResidentProof()));
    }

    // The flag turns off only when the last position binds. With five members, rows 0 to 3 may
    // bind first with defaults, and row 4 seeds its defaults when it appears and then ends the
    // first pass. Any row that first binds after that takes the restore branch.
    if (holder.getAdapterPosition() == travelMemberListModelChecked.size() - 1 && initialBind) {
      initialBind = false;
    }

    // Applies the relation rules to the selection made above during the bind itself, so the icons,
    // lock state and salutation match even before the spinner's listener fires.
    String relation = holder.spinnerRelation.getSelectedItem().toString();
    // CASE OF MALE RELATION - SEL
    if (holder.spinnerRelation.getSelectedItem().toString().equals("Son") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Father") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Brother") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Brother In Law") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Grand Father") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Uncle") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
      holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
      holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
      holder.llSelectStatus.setClickable(false);
      travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
    }

    // CASE OF FEMALE RELATION = UNSEL
    else if (holder.spinnerRelation.getSelectedItem().toString().equals("Mother") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Sister") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Mother In Law") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Auntie") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Niece") ||
        holder.spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
      holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
      holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
      holder.llSelectStatus.setClickable(false);
      travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
    }

    // CASE OF SELF RELATION - POLICY HOLDER
    else if (holder.spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member")
        && localStorage.getIsProposerChecked()) {
      if (localStorage.getProposerGender().equals("MALE")) {
        holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
        holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
        holder.llSelectStatus.setClickable(false);
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
      } else {
        holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
        holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
        holder.llSelectStatus.setClickable(false);
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
      }
    }

    // CASE OF SPOUSE RELATION
    else if (holder.spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
      if (localStorage.getProposerGender().equals("MALE")) {
        holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
        holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
        holder.llSelectStatus.setClickable(false);
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
      } else {
        holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
        holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
        holder.llSelectStatus.setClickable(false);
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
      }
    } else {
      holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
      holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
      holder.llSelectStatus.setClickable(true);
      travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
    }

    // For every recognised relation, a tap only reapplies that relation's gender. The tap decides
    // anything only in the final else, where it selects male and MR.
    holder.rrMale.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // CASE OF MALE RELATION - SEL
        if (holder.spinnerRelation.getSelectedItem().toString().equals("Son") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Father") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Brother") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Brother In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Father") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Uncle") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
          holder.llSelectStatus.setClickable(false);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
        }

        // CASE OF FEMALE RELATION = UNSEL
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Mother") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Sister") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Mother In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Auntie") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Niece") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
          holder.llSelectStatus.setClickable(false);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
        }


        // CASE OF SELF RELATION - POLICY HOLDER
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member")
            && localStorage.getIsProposerChecked()) {
          if (localStorage.getProposerGender().equals("MALE")) {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
          } else {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
          }
        }


        // CASE OF SPOUSE RELATION
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
          if (localStorage.getProposerGender().equals("MALE")) {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
          } else {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
          }
        } else {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
          holder.llSelectStatus.setClickable(true);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
        }
      }
    });



    // Mirrors the male handler. The two differ only in the final else, where this tap selects the
    // female icon and MS.
    holder.rrFemale.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // CASE OF MALE RELATION - SEL
        if (holder.spinnerRelation.getSelectedItem().toString().equals("Son") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Father") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Brother") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Brother In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Father") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Uncle") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
          holder.llSelectStatus.setClickable(false);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
        }

        // CASE OF FEMALE RELATION = UNSEL
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Mother") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Sister") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Mother In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Auntie") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Niece") ||
            holder.spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
          holder.llSelectStatus.setClickable(false);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
        }


        // CASE OF SELF RELATION - POLICY HOLDER
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member")
            && localStorage.getIsProposerChecked()) {
          if (localStorage.getProposerGender().equals("MALE")) {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
          } else {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
          }
        }


        // CASE OF SPOUSE RELATION
        else if (holder.spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
          if (localStorage.getProposerGender().equals("MALE")) {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
          } else {
            holder.ivMale.setImageResource(R.drawable.ic_status_male_selected);
            holder.ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
            holder.llSelectStatus.setClickable(false);
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MR");
          }
        } else {
          holder.ivMale.setImageResource(R.drawable.ic_status_male_unselected);
          holder.ivFemale.setImageResource(R.drawable.ic_status_female_selected);
          holder.llSelectStatus.setClickable(true);
          travelMemberListModelChecked.get(holder.getAdapterPosition()).setSalutation("MS");
        }
      }
    });


    // Stores the chosen nationality text and its key. It shows the proof fields for any
    // nationality other than "Indian" and hides them for "Indian".
    holder.spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setPassportNationalityValue(holder.spinnerNationality.getSelectedItem().toString());

        // Get key of the selected nationality
        for (Map.Entry<String, String> entry : nationalityMap.entrySet()) {
          if (entry.getValue().equals(holder.spinnerNationality.getSelectedItem().toString())) {
            travelMemberListModelChecked.get(holder.getAdapterPosition()).setPassportNationalityKey(entry.getKey());
          }
        }

        // An exact string comparison: only the literal "Indian" hides the proof layout.
        if (!(holder.spinnerNationality.getSelectedItem().toString().equals("Indian"))) {
          holder.llProofLayout.setVisibility(View.VISIBLE);
        } else {
          holder.llProofLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });


    holder.llDob.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // dialog.show returns before the user picks anything, so the position recorded on the next
        // line is already set when onDateSet runs.
        showDatePicker();
        datePickerPosition = holder.getAdapterPosition();
      }
    });

    // If a date was picked for this row, it is shown in black and stored. Otherwise the member's
    // saved dob is shown and written back. In both cases slashes become dashes, so "05/03/1990" is
    // stored as "05-03-1990", and isAdult is worked out from the stored value. Any exception in
    // this block is swallowed and the rest of the bind goes on.
    try {
      if (dob != null && holder.getAdapterPosition() == datePickerPosition) {
        holder.tvDob.setText(dob);
        holder.tvDob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setDob(dob.replace("/", "-"));
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setIsAdult(Utils.isMemberAdult(travelMemberListModelChecked.get(holder.getAdapterPosition()).getDob()));
      } else {
        // Rows other than datePickerPosition keep their own stored date, even though the shared
        // dob holds another row's pick.
        holder.tvDob.setText(travelMemberListModelChecked.get(holder.getAdapterPosition()).getDob());
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setDob(holder.tvDob.getText().toString().replace("/", "-"));
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setIsAdult(Utils.isMemberAdult(travelMemberListModelChecked.get(holder.getAdapterPosition()).getDob()));
      }

    } catch (Exception e) {
      e.getMessage();
    }


    // Each keystroke writes the whole current text to whichever member the holder shows at that
    // moment, found through getAdapterPosition.
    holder.etFname.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setFirstName(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    holder.etLname.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setLastName(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });


    // Runs outside the try block: the displayed date, with slashes turned to dashes, is stored on
    // the member again.
    travelMemberListModelChecked.get(holder.getAdapterPosition()).setDob(holder.tvDob.getText().toString().replace("/", "-"));


    holder.etPassport.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setPassport(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });


    // Proof details are saved even while llProofLayout is hidden, if the field already holds text.
    holder.etProofDetail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        travelMemberListModelChecked.get(holder.getAdapterPosition()).setProofDetails(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

  }


  /**
   * Field names and ids must match the binding class, which assigns these package-visible fields
   * when ButterKnife.bind runs in the constructor.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.llTitle)
    RelativeLayout llTitle;
    @BindView(R.id.viewMember)
    View viewMember;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.llSelectStatus)
    RelativeLayout llSelectStatus;
    @BindView(R.id.rrMale)
    RelativeLayout rrMale;
    @BindView(R.id.rrFemale)
    RelativeLayout rrFemale;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llNationality)
    LinearLayout llNationality;
    @BindView(R.id.llProofLayout)
    LinearLayout llProofLayout;
    @BindView(R.id.et_fname)
    EditText etFname;
    @BindView(R.id.et_lname)
    EditText etLname;
    @BindView(R.id.llDob)
    LinearLayout llDob;
    @BindView(R.id.tvDob)
    TextView tvDob;
    @BindView(R.id.et_passport)
    EditText etPassport;
    @BindView(R.id.spinnerRelation)
    Spinner spinnerRelation;
    @BindView(R.id.spinnerNationality)
    Spinner spinnerNationality;
    @BindView(R.id.spinnerResidenceProof)
    Spinner spinnerResidenceProof;
    @BindView(R.id.etProofDetail)
    EditText etProofDetail;
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.ivFemale)
    ImageView ivFemale;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
