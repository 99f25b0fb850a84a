/*
 * Shows travel members as radio-button rows, each with a date-of-birth field, and writes the whole
 * list to LocalStorage on nearly every bind step. A tap on a row's radio button stores its
 * position in checkedPosition, switches on deselectMode and rebinds the old and new rows. Bind
 * then checks only that row and unchecks the others. A tap on the DOB area opens a date picker and
 * notes the row in dobPosition. onDateSet formats the picked date into selectedDob and rebinds
 * that row, where the date is age-checked before it is stored on the model.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.InsurerRelationModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The adapter is its own date-set listener and uses a single DatePickerModel for every row, so the
 * picker reopens at the last picked date whichever row is tapped.
 */
public class TravelStudentMemberListAdapter extends RecyclerView.Adapter<TravelStudentMemberListAdapter.ViewHolder> implements DatePickerDialog.OnDateSetListener {
    private BaseFragment fragment;
    /**
     * The field is static, so it is shared by all instances; an instance built with the
     * three-argument constructor keeps whatever listener an earlier instance set.
     */
    private static OnGenericRvItemClickListenerWithList itemClickListener;
    private LocalStorage localStorage;
    /**
     * Row waiting for a picked date, or -1 for none; it is set on a DOB tap and reset once bind
     * has applied the date.
     */
    private int dobPosition = -1;
    private DatePickerModel datePickerModel;
    /**
     * The dd/MM/yyyy text from onDateSet, which the next bind of dobPosition reads.
     */
    private String selectedDob;
    public List<TravelMemberListModel> travelMemberListModel = new ArrayList<>();
    /**
     * Changed only in onBindViewHolder: plus one for each checked styling, and minus one for each
     * unchecked styling in the deselect branch.
     */
    public int count = 0;
    /**
     * Position of the row chosen by the last radio tap; before any tap, the last bound row whose
     * model was checked; -1 for none.
     */
    private int checkedPosition = -1;
    /**
     * Stays false until the first radio tap; until then bind follows each model's isChecked flag,
     * and afterwards only checkedPosition decides.
     */
    private boolean deselectMode = false;

    /**
     * Copies the element references into the adapter's own list, so later adds or removes on the
     * caller's list are not seen here.
     */
    public TravelStudentMemberListAdapter(List<TravelMemberListModel> travelMemberListModels, List<InsurerRelationModel> insurerRelationModel, BaseFragment fragment, OnGenericRvItemClickListenerWithList itemClickListener) {
        this.fragment = fragment;
        datePickerModel = new DatePickerModel();
        this.itemClickListener = itemClickListener;
        localStorage = LocalStorage.getInstance(fragment.getContext());
        this.travelMemberListModel.clear();
        this.travelMemberListModel.addAll(travelMemberListModels);

    }

    /**
     * Sets no listener, leaving the static one as it was.
     */
    public TravelStudentMemberListAdapter(List<TravelMemberListModel> travelMemberListModels, List<InsurerRelationModel> insurerRelationModel, BaseFragment fragment) {
        this.fragment = fragment;
        datePickerModel = new DatePickerModel();
        localStorage = LocalStorage.getInstance(fragment.getContext());
        this.travelMemberListModel.clear();
        this.travelMemberListModel.addAll(travelMemberListModels);
    }

    private void openDatePicker() {
        showDatePickerDialog(this, datePickerModel);
    }

    /**
     * Defaults are year 1995 and today's month and day; each part the model holds other than -1
     * replaces its default. For example, year 2001 with month and day at -1 opens on today's month
     * and day in 2001.
     */
    private void showDatePickerDialog(DatePickerDialog.OnDateSetListener datePickerDialog, DatePickerModel datePickerModel) {
        Calendar calendar = Calendar.getInstance();
        int Year = 1995;
        int Month = calendar.get(Calendar.MONTH);
        int DayOfCalendar = calendar.get(Calendar.DATE);
        if (datePickerModel != null) {
            if (datePickerModel.getYear() != -1)
                Year = datePickerModel.getYear();
            if (datePickerModel.getMonth() != -1)
                Month = datePickerModel.getMonth();
            if (datePickerModel.getDay() != -1)
                DayOfCalendar = datePickerModel.getDay();
        }

        DatePickerDialog dialog = new DatePickerDialog(fragment.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, datePickerDialog, Year, Month, DayOfCalendar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The max date is one second before now, so today can be picked but no future date can.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        return this.travelMemberListModel.size();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String date = "";

        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(dayOfMonth);

        String day = new Integer(dayOfMonth).toString();
        String months = new Integer((month + 1)).toString();

        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        if ((month + 1) < 10) {
            months = "0" + (month + 1);
        }
        // dd/MM/yyyy
        date = day + "/" + months + "/" + year;

        selectedDob = date;
        // Rebinds the row whose DOB was tapped; that bind validates selectedDob and stores it.
        notifyItemChanged(dobPosition);

        // Only logged-out users trigger the callback. If no listener has been set on any instance,
        // the callback is skipped.
        if (!localStorage.isLogin() && itemClickListener != null) {
            itemClickListener.onRvItemClick("yes");

        }
    }
    /**
     * Replaces the list contents in place and rebinds every row; checkedPosition, deselectMode and
     * dobPosition keep their values and so refer to positions in the new list.
     */
    public void updateMemberList(List<TravelMemberListModel> newTravelMemberListModel){
        this.travelMemberListModel.clear();
        this.travelMemberListModel.addAll(newTravelMemberListModel);
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (travelMemberListModel.get(holder.getAdapterPosition()).getName().equals("")){
            holder.rb_member.setText(travelMemberListModel.get(holder.getAdapterPosition()).getRelationDesc());
        }else {
            holder.rb_member.setText(travelMemberListModel.get(holder.getAdapterPosition()).getName());
        }
        // Before any tap, only rows whose model is already checked are styled here, and each one
        // bound in turn becomes checkedPosition.
        if (!deselectMode){
            if (travelMemberListModel.get(holder.getAdapterPosition()).isChecked()){
                holder.rb_member.setChecked(travelMemberListModel.get(holder.getAdapterPosition()).isChecked());
                holder.rb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                CompoundButtonCompat.setButtonTintList(holder.rb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
                holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));
                count++;

                travelMemberListModel.get(holder.getAdapterPosition()).setChecked(true);
                localStorage.setTravelStudentMemberList(this.travelMemberListModel);
                checkedPosition=holder.getAdapterPosition();

            }
        }else {
            holder.rb_member.setChecked(false);
            holder.rb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
            CompoundButtonCompat.setButtonTintList(holder.rb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
            count--;
            travelMemberListModel.get(holder.getAdapterPosition()).setChecked(false);
            localStorage.setTravelStudentMemberList(this.travelMemberListModel);
            if (checkedPosition==position) {
                holder.rb_member.setChecked(true);
                holder.rb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                CompoundButtonCompat.setButtonTintList(holder.rb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
                holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));
                count++;
                travelMemberListModel.get(holder.getAdapterPosition()).setChecked(true);
                localStorage.setTravelStudentMemberList(this.travelMemberListModel);
            }else {
                holder.rb_member.setChecked(false);
                holder.rb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                CompoundButtonCompat.setButtonTintList(holder.rb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
                holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
                holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
                count--;
                travelMemberListModel.get(holder.getAdapterPosition()).setChecked(false);
                localStorage.setTravelStudentMemberList(this.travelMemberListModel);
            }

        }


        // Rebinds the previously checked row so it unchecks, then the new one; the rebinds run on
        // a later layout pass, when deselectMode is already true.
        holder.rb_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedPosition >= 0)
                    notifyItemChanged(checkedPosition);
                checkedPosition = holder.getAdapterPosition();
                notifyItemChanged(checkedPosition);
                deselectMode = true;
            }
        });


        // Applies a date picked for this row, stored with dashes, for example "05-03-2000". A SELF
        // row that matches the stored proposer name uses the proposer age check. A non-SELF row
        // uses the student check. A SELF row with any other name skips both checks. A "no" result
        // clears the DOB and shows a toast; otherwise the date is shown and isAdult is set.
        if (dobPosition == holder.getAdapterPosition()) {
            try {
                travelMemberListModel.get(holder.getAdapterPosition()).setDob(selectedDob.replace("/", "-"));
                if (travelMemberListModel.get(holder.getAdapterPosition()).getRelation().equals("SELF") && Utils.isStudentAgeValidForProposer(travelMemberListModel.get(holder.getAdapterPosition()).getDob()).equals("no")
                        && travelMemberListModel.get(holder.getAdapterPosition()).getName().equals(localStorage.getTravelProposerMember()) ) {

                    holder.tv_dob.setText("ENTER DOB");
                    travelMemberListModel.get(holder.getAdapterPosition()).setDob("");
                    localStorage.setTravelStudentMemberList(this.travelMemberListModel);
                    fragment.customToast("Age entered for " + travelMemberListModel.get(holder.getAdapterPosition()).getName()
                            + " as " + travelMemberListModel.get(holder.getAdapterPosition()).getRelationDesc() + " should have age between 18 - 40 years.", 500);
                } else if (!travelMemberListModel.get(holder.getAdapterPosition()).getRelation().equals("SELF")
                         && Utils.isStudentAgeValid(travelMemberListModel.get(holder.getAdapterPosition()).getDob()).equals("no")) {
                    holder.tv_dob.setText("ENTER DOB");
                    travelMemberListModel.get(holder.getAdapterPosition()).setDob("");
                    localStorage.setTravelStudentMemberList(this.travelMemberListModel);
                    fragment.customToast("Age entered for " + travelMemberListModel.get(holder.getAdapterPosition()).getRelationDesc() + " should have age between 18 - 40 years.", 500);
                }else {
                    holder.tv_dob.setText(selectedDob);
                    travelMemberListModel.get(holder.getAdapterPosition()).setDob(selectedDob.replace("/", "-"));
                    travelMemberListModel.get(holder.getAdapterPosition()).setIsAdult(Utils.isMemberAdult(travelMemberListModel.get(holder.getAdapterPosition()).getDob()));
                    localStorage.setTravelStudentMemberList(this.travelMemberListModel);
                }
                // Clearing dobPosition makes this block run once per pick, so a later rebind does
                // not apply the same date again.
                selectedDob = "ENTER DOB";
                dobPosition = -1;
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Runs for every row with a stored DOB, including one just accepted; a DOB rejected above
        // is now empty, so the row falls through to "ENTER DOB".
        if (!travelMemberListModel.get(holder.getAdapterPosition()).getDob().equals("")) {

            try {

                travelMemberListModel.get(holder.getAdapterPosition()).setIsAdult(Utils.isMemberAdult(travelMemberListModel.get(holder.getAdapterPosition()).getDob()));
                localStorage.setTravelStudentMemberList(this.travelMemberListModel);
                holder.tv_dob.setText(travelMemberListModel.get(holder.getAdapterPosition()).getDob().replace("-", "/"));

            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            holder.tv_dob.setText("ENTER DOB");

        }

        // dobPosition is set after the dialog opens, but the date callback only arrives after the
        // user picks, so the position is in place by then.
        holder.ll_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
                dobPosition = holder.getAdapterPosition();
            }
        });


        // Restyles the row from its model's isChecked flag, which the branches above have just
        // set, so this step decides the final look and overrides the earlier styling.
        if (travelMemberListModel.get(holder.getAdapterPosition()).isChecked()){
            holder.rb_member.setChecked(travelMemberListModel.get(holder.getAdapterPosition()).isChecked());
            holder.rb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
            CompoundButtonCompat.setButtonTintList(holder.rb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));
            travelMemberListModel.get(holder.getAdapterPosition()).setChecked(true);
            localStorage.setTravelStudentMemberList(this.travelMemberListModel);
        }else {
            holder.rb_member.setChecked(false);
            holder.rb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
            CompoundButtonCompat.setButtonTintList(holder.rb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
            travelMemberListModel.get(holder.getAdapterPosition()).setChecked(false);
            localStorage.setTravelStudentMemberList(this.travelMemberListModel);
        }

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout parameters but not attached; RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.travel_student_member_row, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Its view fields are filled by ButterKnife.bind through the generated binding class and stay
     * null until that call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_member)
        RadioButton rb_member;
        @BindView(R.id.ll_dob)
        LinearLayout ll_dob;
        @BindView(R.id.dummy_layout)
        LinearLayout dummy_layout;
        @BindView(R.id.tv_dob)
        TextView tv_dob;
        @BindView(R.id.ivCalendar)
        ImageView ivCalendar;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
