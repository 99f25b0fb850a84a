/*
 * Shows one checkable row per travel member, keeps the number of selected members under a cap, and
 * collects each member's date of birth through a date picker, saving the member list to
 * LocalStorage after changes. Rows are styled blue when their model is checked and black and gray
 * otherwise. A row matching the proposer names saved in storage is checked or unchecked on bind
 * according to the stored proposer flag. A date is applied in two steps: a tap on the date row
 * opens the picker and records the row position, onDateSet formats the date and redraws every row,
 * and the bind of the recorded row validates the age and stores or clears the date. count,
 * selectedDate, pendingDobPosition and datePickerModel are shared by all rows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class TravelMemberListAdapter extends RecyclerView.Adapter<TravelMemberListAdapter.ViewHolder> implements DatePickerDialog.OnDateSetListener {

    /**
     * The adapter's own list: the constructors and updateMemberList copy the given elements into
     * it, so the model objects are shared with the caller and every setChecked, setDob or
     * setProposer here changes the caller's objects too.
     */
    public List<TravelMemberListModel> travelMemberListModel = new ArrayList<>();
    private BaseFragment fragment;
    /**
     * Static, so the listener set by the last adapter built with the four-argument constructor is
     * shared by every instance. The three-argument constructor leaves it unset, and onDateSet
     * calls it, when set, when the user is not logged in.
     */
    private static OnGenericRvItemClickListenerWithList rowClickListener;
    /**
     * Number of selected members. A tick is accepted only while it is below 6, so from the
     * starting value 1, five ticks raise it to 6 and the next one is refused. updateMemberList
     * overwrites it.
     */
    public int count = 1;
    /**
     * Last picked date as dd/MM/yyyy. The bind of the row at pendingDobPosition consumes it and
     * then resets it to the text ENTER DOB.
     */
    private String selectedDate;
    private LocalStorage storage;
    /**
     * Position of the row whose date picker was opened, or -1 when no picked date is waiting to be
     * applied.
     */
    private int pendingDobPosition = -1;
    /**
     * Created once on the first bind and kept across rebinds, so the picker reopens at the last
     * picked year, month and day.
     */
    private DatePickerModel datePickerModel;

    public TravelMemberListAdapter(List<TravelMemberListModel> memberList, List<InsurerRelationModel> relationModels, BaseFragment fragment, OnGenericRvItemClickListenerWithList rowClickListener) {
        this.fragment = fragment;
        TravelMemberListAdapter.rowClickListener = rowClickListener;
        storage = LocalStorage.getInstance(fragment.getContext());
        travelMemberListModel.clear();
        travelMemberListModel.addAll(memberList);
    }

    public TravelMemberListAdapter(List<TravelMemberListModel> memberList, List<InsurerRelationModel> relationModels, BaseFragment fragment) {
        this.fragment = fragment;
        storage = LocalStorage.getInstance(fragment.getContext());
        travelMemberListModel.clear();
        travelMemberListModel.addAll(memberList);
    }

    @Override
    public int getItemCount() {
        return travelMemberListModel.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params but does not attach, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.travel_member_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Saving the picked parts lets the next showDatePicker open at this date for whichever row
        // is tapped, because all rows share one model.
        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(dayOfMonth);

        // Calendar months are zero-based, so the month is shifted by one. For example, year 2001,
        // month 2 and day 5 give sDay 05, sMonth 03 and selectedDate 05/03/2001.
        String sDay = Integer.toString(dayOfMonth);
        String sMonth = Integer.toString(month + 1);

        if (dayOfMonth < 10) {
            sDay = "0" + dayOfMonth;
        }
        // A month below 9 means month + 1 is a single digit, which is the case that needs the
        // leading zero.
        if (month < 9) {
            sMonth = "0" + (month + 1);
        }

        selectedDate = sDay + "/" + sMonth + "/" + year;
        // The date is not written to any row here. The full redraw lets onBindViewHolder find the
        // row at pendingDobPosition, then validate and store the date.
        notifyDataSetChanged();
        if(!storage.isLogin() && rowClickListener != null) {
            rowClickListener.onRvItemClick("yes");
        }
    }

    /**
     * ButterKnife fills its fields through TravelMemberListAdapter$ViewHolder_ViewBinding, so the
     * field names and ids must stay in step with that class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_member)
        CheckBox cb_member;
        @BindView(R.id.ll_dob)
        LinearLayout ll_dob;
        @BindView(R.id.dummy_layout)
        LinearLayout dummy_layout;
        @BindView(R.id.tv_dob)
        TextView tv_dob;
        @BindView(R.id.ivCalendar)
        ImageView ivCalendar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the rows and the selection count together, then redraws every row.
     */
    public void updateMemberList(List<TravelMemberListModel> mList, int count) {
        travelMemberListModel.clear();
        travelMemberListModel.addAll(mList);
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Created here, before any click listener is set, so a picker opened from a row always
        // receives a model.
        if (datePickerModel == null)
            datePickerModel = new DatePickerModel();
        // A row whose name is the empty string uses the relation description as its checkbox
        // label.
        if (travelMemberListModel.get(holder.getAdapterPosition()).getName().equals(""))
            holder.cb_member.setText(travelMemberListModel.get(holder.getAdapterPosition()).getRelationDesc());
        else
            holder.cb_member.setText(travelMemberListModel.get(holder.getAdapterPosition()).getName());

        holder.cb_member.setChecked(travelMemberListModel.get(holder.getAdapterPosition()).isChecked());

        // A member that matches the proposer's name, first name and last name saved in storage, is
        // already checked and is flagged as proposer is kept checked while the stored proposer
        // flag is set.
        if (storage.getTravelProposerMember().equals(travelMemberListModel.get(holder.getAdapterPosition()).getName())
                && storage.getTravelProposerMemberFirstName().equals(travelMemberListModel.get(holder.getAdapterPosition()).getFirstName())
                && storage.getTravelProposerMemberLastName().equals(travelMemberListModel.get(holder.getAdapterPosition()).getLastName())
                && travelMemberListModel.get(holder.getAdapterPosition()).isChecked() && storage.getIsProposerChecked()
                && travelMemberListModel.get(holder.getAdapterPosition()).isProposer()) {
            holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
            CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));
            holder.cb_member.setChecked(true);
            travelMemberListModel.get(holder.getAdapterPosition()).setChecked(true);
            travelMemberListModel.get(holder.getAdapterPosition()).setProposer(true);
        } else if (storage.getTravelProposerMember().equals(travelMemberListModel.get(holder.getAdapterPosition()).getName())
                && storage.getTravelProposerMemberFirstName().equals(travelMemberListModel.get(holder.getAdapterPosition()).getFirstName())
                && storage.getTravelProposerMemberLastName().equals(travelMemberListModel.get(holder.getAdapterPosition()).getLastName())
        ) {
            // Any other row matching the saved proposer names follows the stored flag: it is
            // checked and marked proposer while the flag is set, and unchecked and unmarked
            // otherwise. The end of this method restyles from the checked flag, so what lasts from
            // these branches is the flags they write into the model.
            if (storage.getIsProposerChecked()) {
                holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
                holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));
                holder.cb_member.setChecked(true);
                travelMemberListModel.get(holder.getAdapterPosition()).setChecked(true);
                travelMemberListModel.get(holder.getAdapterPosition()).setProposer(true);
            } else {
                holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
                holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
                holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
                holder.cb_member.setChecked(false);
                travelMemberListModel.get(holder.getAdapterPosition()).setChecked(false);
                travelMemberListModel.get(holder.getAdapterPosition()).setProposer(false);
            }
        }


        // Runs after the checkbox has toggled, so isChecked gives the new state while the model
        // still holds the old one.
        holder.cb_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cb_member.isChecked()) {
                    if (count < 6) {

                        // The model decides the direction: an unchecked model is selected and
                        // counted, while a model already checked is cleared and uncounted. In both
                        // cases the whole list is saved to storage.
                        if (!(travelMemberListModel.get(holder.getAdapterPosition()).isChecked())) {
                            holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                            CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
                            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));
                            count++;
                            travelMemberListModel.get(holder.getAdapterPosition()).setChecked(true);
                            storage.setTravelMemberList(travelMemberListModel);
                        } else {
                            holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
                            CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
                            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
                            count--;
                            travelMemberListModel.get(holder.getAdapterPosition()).setChecked(false);
                            storage.setTravelMemberList(travelMemberListModel);
                        }


                        // For a row with the proposer's name, the stored proposer flag is set when
                        // the model is now checked. It is cleared when the model is unchecked and
                        // the first and last names also match.
                        if (storage.getTravelProposerMember().equals(travelMemberListModel.get(holder.getAdapterPosition()).getName())
                                && travelMemberListModel.get(holder.getAdapterPosition()).isChecked()) {
                            storage.setIsProposerChecked(true);
                        } else if (storage.getTravelProposerMember().equals(travelMemberListModel.get(holder.getAdapterPosition()).getName())
                                && storage.getTravelProposerMemberFirstName().equals(travelMemberListModel.get(holder.getAdapterPosition()).getFirstName())
                                && storage.getTravelProposerMemberLastName().equals(travelMemberListModel.get(holder.getAdapterPosition()).getLastName())
                                && !travelMemberListModel.get(holder.getAdapterPosition()).isChecked()) {
                            storage.setIsProposerChecked(false);
                        }

                    } else {
                        // At the cap, the tick the user just made is undone, and count and the
                        // model stay as they were.
                        holder.cb_member.setChecked(false);
                        Toast.makeText(fragment.getActivity(), "Only 6 Member can be selected", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Unticking always uncounts the row, clears the model and saves the list.
                    holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                    CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
                    holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
                    holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
                    count--;
                    travelMemberListModel.get(holder.getAdapterPosition()).setChecked(false);
                    storage.setTravelMemberList(travelMemberListModel);


                    // The model was just unchecked, so for a row with the proposer's name only the
                    // clearing branch can run, and that branch does not compare first and last
                    // names.
                    if (storage.getTravelProposerMember().equals(travelMemberListModel.get(holder.getAdapterPosition()).getName())
                            && travelMemberListModel.get(holder.getAdapterPosition()).isChecked()) {
                        storage.setIsProposerChecked(true);
                    } else if (storage.getTravelProposerMember().equals(travelMemberListModel.get(holder.getAdapterPosition()).getName())
                            && !travelMemberListModel.get(holder.getAdapterPosition()).isChecked()) {
                        storage.setIsProposerChecked(false);
                    }

                }
            }
        });

        // Applies a date picked in onDateSet to the row that opened the picker. Cancelling the
        // picker leaves pendingDobPosition set, so this still runs on that row's next bind with
        // whatever selectedDate holds.
        if (pendingDobPosition == holder.getAdapterPosition()) {
            try {
                // The four listed relation codes get the child age check and a picker that starts
                // at 1995. Every other relation must pass the adult check.
                if (travelMemberListModel.get(holder.getAdapterPosition()).getRelation().equals("SONM") ||
                        travelMemberListModel.get(holder.getAdapterPosition()).getRelation().equals("UDTR") ||
                        travelMemberListModel.get(holder.getAdapterPosition()).getRelation().equals("GDAU") ||
                        travelMemberListModel.get(holder.getAdapterPosition()).getRelation().equals("GSON")) {
                    // Both checks take the date with dashes, as dd-MM-yyyy, and accept only the
                    // string result yes. The same dashed form is what gets stored as the member's
                    // dob.
                    if (Utils.isChildAgeValid(selectedDate.replace("/", "-")).equals("yes")) {
                        holder.tv_dob.setText(selectedDate);
                        travelMemberListModel.get(holder.getAdapterPosition()).setDob(selectedDate.replace("/", "-"));
                        // isAdult receives the adult check's string result for the dob just saved.
                        travelMemberListModel.get(holder.getAdapterPosition()).setIsAdult(Utils.isMemberAdult(travelMemberListModel.get(holder.getAdapterPosition()).getDob()));
                        storage.setTravelMemberList(travelMemberListModel);
                    } else {
                        // A rejected date clears the stored dob, so the display step below also
                        // shows ENTER DOB.
                        holder.tv_dob.setText("ENTER DOB");
                        travelMemberListModel.get(holder.getAdapterPosition()).setDob("");
                        storage.setTravelMemberList(travelMemberListModel);
                        fragment.customToast("Age entered for " + travelMemberListModel.get(holder.getAdapterPosition()).getRelationDesc() + " should not be greater than 24 years.", 500);
                    }
                } else {
                    if (Utils.isMemberAdult(selectedDate.replace("/", "-")).equals("yes")) {
                        holder.tv_dob.setText(selectedDate);
                        travelMemberListModel.get(holder.getAdapterPosition()).setDob(selectedDate.replace("/", "-"));
                        travelMemberListModel.get(holder.getAdapterPosition()).setIsAdult(Utils.isMemberAdult(travelMemberListModel.get(holder.getAdapterPosition()).getDob()));
                        storage.setTravelMemberList(travelMemberListModel);
                    } else {
                        holder.tv_dob.setText("ENTER DOB");
                        travelMemberListModel.get(holder.getAdapterPosition()).setDob("");
                        storage.setTravelMemberList(travelMemberListModel);
                        fragment.customToast("Age entered for " + travelMemberListModel.get(holder.getAdapterPosition()).getRelationDesc() + " should be greater than or equal to 18 years.", 500);
                    }

                }
                // Reached only when the block finishes without an exception. If anything above
                // throws, the exception is swallowed, the position stays set, and the row is tried
                // again on its next bind.
                selectedDate = "ENTER DOB";
                pendingDobPosition = -1;
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // A stored dob is dd-MM-yyyy and is shown with slashes, for example 05-03-2001 as
        // 05/03/2001. Each such bind also saves the whole list again.
        if (!(travelMemberListModel.get(holder.getAdapterPosition()).getDob().equals(""))) {
            try {
                storage.setTravelMemberList(travelMemberListModel);
                holder.tv_dob.setText(travelMemberListModel.get(holder.getAdapterPosition()).getDob().replace("-", "/"));
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            holder.tv_dob.setText("ENTER DOB");
        }

        holder.ll_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is shown before the position is recorded, which works because
                // onDateSet arrives later from the dialog on the UI thread.
                showDatePickerForRelation(travelMemberListModel.get(holder.getAdapterPosition()).getRelation());
                pendingDobPosition = holder.getAdapterPosition();
            }
        });

        // Final styling comes only from the model's checked flag, so it overrides the colors set
        // by the proposer branches above and reflects the flag changes they made.
        if (travelMemberListModel.get(holder.getAdapterPosition()).isChecked()) {
            holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
            CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_blue));
            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_buy_new_blue_bg));

        } else {
            holder.cb_member.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
            holder.tv_dob.setTextColor(fragment.getResources().getColor(R.color.light_gray_edit_rebranding));
            CompoundButtonCompat.setButtonTintList(holder.cb_member, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
            holder.ivCalendar.setBackground(fragment.getResources().getDrawable(R.drawable.ic_buy_new_calender_black));
            holder.dummy_layout.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }

    }

    /**
     * The relation picks the default year passed to showDatePicker: 1995 for the four listed codes
     * and 1975 for every other relation.
     */
    private void showDatePickerForRelation(String relation) {
        if (relation.equals("SONM") ||
                relation.equals("UDTR") ||
                relation.equals("GDAU") ||
                relation.equals("GSON")) {
            showDatePicker(this, datePickerModel, 1995);
        } else
            showDatePicker(this, datePickerModel, 1975);
    }

    /**
     * Opens the picker at the date saved in datePickerModel, falling back to the given year and to
     * the current month and day for any part that reads -1. The year parameter also sets the mode:
     * any year other than 1975 makes the fallback day one day later and limits the earliest date
     * to 25 years before now.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener listener, DatePickerModel datePickerModel, int relation) {

        Calendar c = Calendar.getInstance();
        int mYear;
        int mMonth = (c.get(Calendar.MONTH));
        int mDay = 0;
        if (relation != 1975) {
            mDay = c.get(Calendar.DAY_OF_MONTH) + 1;
        } else {
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }

        if (datePickerModel != null) {
            // For example, with nothing picked yet and year 1995, the picker opens in 1995 at the
            // current month and at tomorrow's day of the month.
            mYear = datePickerModel.getYear() == -1 ? relation : datePickerModel.getYear();
            mMonth = datePickerModel.getMonth() == -1 ? mMonth : datePickerModel.getMonth();
            mDay = datePickerModel.getDay() == -1 ? mDay : datePickerModel.getDay();
        } else {
            mYear = relation;
        }
        DatePickerDialog dpd = new DatePickerDialog(fragment.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, listener, mYear, mMonth, mDay);
        // ARGB color 0 is fully transparent, so the dialog window itself draws no background.
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (relation != 1975) {
            c.add(Calendar.YEAR, -25);            // from 25 years back
            dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        }

        // Caps the picker just before the current moment, so no future date can be chosen.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        dpd.show();
    }


}
