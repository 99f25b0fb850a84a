/*
 * Shows one checkbox row per member, labelled with the member's full name, and records each answer
 * as YES or NO in the model's get_164. The constructor chooses the mode: memberType null reads
 * travelMemberListFinalModel, non-null reads travelStudentMemberListFinalModel. Each bind clears
 * the old checked listener, restores the box from the model, then attaches a listener that writes
 * back to the element at the holder's current adapter position. The row count comes from
 * relationOptions.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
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

public class MemberListCheckboxStrokeAdapter extends RecyclerView.Adapter<MemberListCheckboxStrokeAdapter.ViewHolder> {
    /**
     * Only its size is used, as the row count.
     */
    private List<String> relationOptions;
    /**
     * Kept by reference, so listener writes reach the caller's objects; null in student mode.
     */
    public List<TravelMemberListFinalModel> travelMemberListFinalModel;
     public List<TravelStudentMemberListFinalModel>travelStudentMemberListFinalModel;
    private Fragment fragment;
     /**
      * Only tested for null: null selects the member branch, anything else the student branch.
      */
     private String memberType;

    /**
     * Member-mode constructor; memberType and the student list stay null.
     */
    public MemberListCheckboxStrokeAdapter(List<TravelMemberListFinalModel> travelMemberListFinalModel,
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

        // Uses the plain checkbox row layout; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_member_checkbox, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (memberType == null) {
            holder.checkboxMember.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // A YES value shows the row checked in blue; any other value shows it unchecked in
            // black.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // The old listener was cleared just above, so restoring the state here cannot fire it
            // and write a value back; "YES".equals also copes with a null get_164.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_164()));
            // getAdapterPosition is read when the box is toggled, so the write goes to the model
            // at the row's current place.
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // After any toggle the stored value is YES or NO, never empty or null, and
                        // the colour follows it.
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_164("YES");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_164("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        } else {
            //Student Block
            holder.checkboxMember.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // The student rows take their checked state and colour from the stored value.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // Same restore as the member branch, reading the student model's get_164.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_164()));
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Writes only get_164 on the student model, with the same colour change.
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_164("YES");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_164("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each bind indexes the chosen member list with these positions, so that list must be at
        // least as long as relationOptions.
        return relationOptions.size();
    }

    /**
     * Holds the row's checkbox, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

       /**
        * Student-mode constructor: a non-null memberType routes every bind to the student list;
        * travelMemberListFinalModel stays null.
        */
       public MemberListCheckboxStrokeAdapter(String memberType,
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
