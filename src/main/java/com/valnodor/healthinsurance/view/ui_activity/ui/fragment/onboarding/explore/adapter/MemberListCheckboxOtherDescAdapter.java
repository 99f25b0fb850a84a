/*
 * Shows one row per member, each with a checkbox labelled with the member's full name and a
 * description field, and writes the user's answers straight into the member models. The
 * constructor used decides the mode: the first leaves memberType null and rows read
 * travelMemberListFinalModel, the second sets memberType and rows read
 * travelStudentMemberListFinalModel. On each bind onBindViewHolder detaches the holder's old
 * listeners, restores the checkbox and text from the model, then attaches new listeners that write
 * get_210 and get_210_1 back to the element at the holder's current adapter position. The row
 * count comes from relationOptions, not from the member list.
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
import androidx.core.widget.CompoundButtonCompat;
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

public class MemberListCheckboxOtherDescAdapter extends RecyclerView.Adapter<MemberListCheckboxOtherDescAdapter.ViewHolder> {
    /**
     * Only its size is read, as the row count.
     */
    private List<String> relationOptions;
    /**
     * Held by reference, not copied, so answers written by the row listeners land in the caller's
     * own model objects; null when the student constructor is used.
     */
    public List<TravelMemberListFinalModel> travelMemberListFinalModel;
    /**
     * Set only by the student constructor; null in member mode.
     */
    public List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel;

    private Fragment fragment;
    /**
     * Only its nullness matters: null selects the member branch in onBindViewHolder, any non-null
     * value the student branch.
     */
    private String memberType;

    /**
     * Member-mode constructor: memberType and travelStudentMemberListFinalModel stay null, so
     * every bind reads the given member list.
     */
    public MemberListCheckboxOtherDescAdapter(List<TravelMemberListFinalModel> travelMemberListFinalModel,
                                              List<String> relationOptions,
                                              OnGenericRvItemClickListener onGenericRvItemClickListener,
                                              Fragment fragment) {
        this.travelMemberListFinalModel = new ArrayList<>();
        this.relationOptions = relationOptions;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_member_checkbox_desc, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (memberType == null) {
            // The label joins first and last name with one space, e.g. first name A and last name
            // B give "A B".
            holder.checkboxMember.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            holder.etDescription.setHint("Other Diseases Description*");
            // Only an empty value resets the row to an unchecked black state. Any other value
            // restores the check state and text from the model.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // Detaching both listeners before the restore below keeps setChecked and setText from
            // firing an earlier bind's listeners, which would write the restored values back,
            // possibly into the model of the item this holder showed before.
            holder.etDescription.removeTextChangedListener(holder.descriptionWatcher);
            // get_210 must be non-null here, since equals is called on it; the student branch
            // compares with "YES".equals instead and accepts null.
            if (travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_210().equals("")) {
                holder.checkboxMember.setChecked(false);
                holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                holder.etDescription.setText("");
            } else {
                // Only the exact value YES counts as checked, so NO or any other text passes
                // false; the description is restored from get_210_1 whatever the answer.
                MemberAnswerCheckbox.show(holder.checkboxMember, fragment, travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_210().equals("YES"));
                holder.etDescription.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_210_1());
            }
            // The listener reads getAdapterPosition when the event fires, not the bind-time
            // position, so the write goes to the model at the row's current place.
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checking writes YES to both get_210 and get_210_1_yes_no and tints label
                        // and box blue; unchecking writes NO to both and tints black, so this
                        // listener never writes the empty value back.
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210("YES");
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210_1_yes_no("YES");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210("NO");
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210_1_yes_no("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
            // addTextChangedListener adds a watcher without removing earlier ones, so the watcher
            // from the previous bind is removed above and this one is kept on the holder.
            holder.etDescription.addTextChangedListener(holder.descriptionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit and copies the whole current text, not just the change,
                    // so typing "ab" stores "a" then "ab"; the text is stored whether or not the
                    // box is checked.
                    if (holder.etDescription.getText() != null) {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210_1(holder.etDescription.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {

            // The student branch sets no hint, and it writes only the flag, with no yes/no
            // companion.
            holder.checkboxMember.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // Detached for the same reason as in the member branch, before setChecked and setText
            // restore the row.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            holder.etDescription.removeTextChangedListener(holder.descriptionWatcher);
            // Unlike the member branch there is no separate empty case: null, an empty string and
            // NO all pass false.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_210()));
            holder.etDescription.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_210_1());
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking writes YES to get_210 only; unchecking writes NO.
                    if (isChecked) {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210("YES");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });

            // As in the other branch, the previous watcher is removed above and this one is kept
            // on the holder.
            holder.etDescription.addTextChangedListener(holder.descriptionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same whole-text copy as the member watcher, into the student model's
                    // get_210_1.
                    if (holder.etDescription.getText() != null) {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_210_1(holder.etDescription.getText().toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

    }

    /**
     * The chosen member list is indexed by the same positions, so it must hold at least
     * relationOptions.size() entries; with six options and four members, binding position 4 would
     * throw IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return relationOptions.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, plus the watcher from
     * the latest bind so the next bind can remove it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;

        @BindView(R.id.etDescription)
        AppCompatEditText etDescription;

        /**
         * Null until the first bind; replaced on every bind.
         */
        TextWatcher descriptionWatcher;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Student-mode constructor: a non-null memberType makes every bind read the student list,
     * while travelMemberListFinalModel stays null, so a null memberType here would send binds to
     * that null list.
     */
    public MemberListCheckboxOtherDescAdapter(String memberType,
                                              List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel,
                                              List<String> relationOptions,
                                              OnGenericRvItemClickListener onGenericRvItemClickListener,
                                              Fragment fragment) {
        this.travelStudentMemberListFinalModel = new ArrayList<>();
        this.relationOptions = relationOptions;
        this.fragment = fragment;
        this.memberType = memberType;
        this.travelStudentMemberListFinalModel = travelStudentMemberListFinalModel;
    }

}
