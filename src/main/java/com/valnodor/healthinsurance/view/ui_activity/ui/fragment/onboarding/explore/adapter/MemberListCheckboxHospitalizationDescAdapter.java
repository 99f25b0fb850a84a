/*
 * Shows one row per member with a checkbox labelled by name and a description field, and stores
 * the member's yes/no answer and typed reason in the member model. In travel mode the answer goes
 * to get_T001_yes_no and the text to get_T001; in student mode they go to get_q001 and get_q0011.
 * Each bind first detaches the checkbox listener and the holder's last TextWatcher, then loads the
 * stored values into the views, then attaches fresh listeners. The constructor used decides which
 * list is read, through memberType, and the row count comes from itemList.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListFinalModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentMemberListFinalModel;

import java.util.ArrayList;
import java.util.List;

public class MemberListCheckboxHospitalizationDescAdapter extends RecyclerView.Adapter<MemberListCheckboxHospitalizationDescAdapter.ViewHolder> {

    /**
     * One list is set per constructor and the other stays null. The caller's list is kept as
     * given, so edits write into the caller's member objects.
     */
    public List<TravelMemberListFinalModel> travelMemberListFinalModel;
    public List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel;
    /**
     * Supplies only the row count; its strings are not displayed.
     */
    private List<String> itemList;
    private Fragment fragment;
    /**
     * Null selects the travel branch in onBindViewHolder; any non-null value selects the student
     * branch.
     */
    private String memberType;

    public MemberListCheckboxHospitalizationDescAdapter(List<TravelMemberListFinalModel> travelMemberListFinalModel, List<String> itemList,
                                                        OnGenericRvItemClickListener onItemSelectListener,
                                                        Fragment fragment) {
        // memberType stays null here, so this constructor serves travel members only and the
        // student list remains null.
        this.travelMemberListFinalModel = new ArrayList<>();
        this.itemList = itemList;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    @Override
    public int getItemCount() {
        // The member list in use must have at least itemList.size() entries; with four items and
        // three members, binding row 3 throws IndexOutOfBoundsException.
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (memberType == null)
        {
            holder.checkboxMember.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // The hint is reset on each bind, so every travel row shows it whatever the recycled
            // holder held before.
            holder.etDescription.setHint("Reason for Hospitalization/Treatment*");

            // Both listeners are detached before any view changes. The old checkbox listener reads
            // the holder's current position, so if it were still attached, the setChecked(false)
            // below could store "NO" over an empty answer.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // The watcher is null only on a holder's first bind.
            if (holder.descriptionWatcher != null)
                holder.etDescription.removeTextChangedListener(holder.descriptionWatcher);

            // An empty yes/no answer clears the check, colours and description; any other value
            // shows the stored answer and description, and null throws.
            if (travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_T001_yes_no().equals(""))
            {
                holder.checkboxMember.setChecked(false);
                holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                // This runs after the earlier watcher is removed and before the TextWatcher below
                // is added in this bind, so no watcher writes "" to the member.
                holder.etDescription.setText("");
            }
            else
            {
                // The flag is true only for exactly "YES"; "NO" or any other non-empty text passes
                // false.
                MemberAnswerCheckbox.show(holder.checkboxMember, fragment, travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_T001_yes_no().equals("YES"));
                holder.etDescription.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_T001());
            }


            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checking stores "YES" and unchecking stores "NO"; unchecking leaves the
                    // reason in get_T001 and in the field untouched.
                    if (b)
                    {
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));

                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_T001_yes_no("YES");
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    }else
                    {
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_T001_yes_no("NO");
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });

            // The holder keeps its watcher so the next bind can remove it before adding a new one;
            // it reads the holder's current position, so it writes to the bound member.
            holder.etDescription.addTextChangedListener(holder.descriptionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each change writes the whole current text: typing "ab" stores "a" and then
                    // "ab". The null check skips the write when the field has no Editable.
                    if (holder.etDescription.getText() != null)
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_T001(holder.etDescription.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


        }else
        {
            // The student branch sets no hint and keeps its answers in
            // get_q001 and get_q0011 instead of the T001 fields.
            holder.checkboxMember.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // Both listeners are detached again before the stored answer and reason are loaded, so
            // neither load writes back into get_q001 or get_q0011.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // A null or empty get_q001 passes false without throwing. Unlike the travel branch,
            // there is no separate empty-answer case that clears the field.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_q001()));
            if (holder.descriptionWatcher != null)
                holder.etDescription.removeTextChangedListener(holder.descriptionWatcher);
            // The reason is loaded whatever the answer is, including when get_q001 is "NO".
            holder.etDescription.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_q0011());


            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                    {
                        // Follows the same pattern as the travel listener but writes get_q001; the
                        // row's reason in get_q0011 is kept when the box is unchecked.
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_q001("YES");

                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    }else
                    {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_q001("NO");

                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });

            holder.etDescription.addTextChangedListener(holder.descriptionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Like the travel watcher, this stores the full text after each change, here
                    // into get_q0011 of the member at the holder's current position.
                    if (holder.etDescription.getText() != null)
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_q0011(holder.etDescription.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the travel_member_checkbox_desc layout, which must contain both bound views.
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_member_checkbox_desc, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views plus the watcher added by the last bind; ButterKnife.bind fills the
     * two view fields through the matching ViewHolder_ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;

        @BindView(R.id.etDescription)
        AppCompatEditText etDescription;

        /**
         * Null until the first bind. After that it refers to the watcher this adapter last
         * attached to etDescription, so the next bind can remove it before adding another.
         */
        TextWatcher descriptionWatcher;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Student mode: memberType must be non-null. A null value sends binding to the travel list,
     * which stays null here, so binding would throw NullPointerException.
     */
    public MemberListCheckboxHospitalizationDescAdapter(String memberType, List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel, List<String> itemList,
                                                        OnGenericRvItemClickListener onItemSelectListener,
                                                        Fragment fragment) {
        this.travelStudentMemberListFinalModel = new ArrayList<>();
        this.itemList = itemList;
        this.fragment = fragment;
        this.memberType = memberType;
        this.travelStudentMemberListFinalModel = travelStudentMemberListFinalModel;
    }


}
