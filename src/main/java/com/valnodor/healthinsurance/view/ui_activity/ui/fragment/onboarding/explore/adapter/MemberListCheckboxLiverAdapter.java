/*
 * Lists travel members as checkboxes and keeps each member's get_128 answer in step with its box,
 * storing YES when ticked and NO when cleared. It matches the kidney adapter except for the answer
 * field. A null studentTag, left by the first constructor, binds rows from the member list, while
 * the second constructor stores a tag and the student list. Each bind clears the old listener,
 * sets the box from the stored answer, then installs a listener that writes back into the caller's
 * list.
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

public class MemberListCheckboxLiverAdapter extends RecyclerView.Adapter<MemberListCheckboxLiverAdapter.ViewHolder> {

    /**
     * Feeds only getItemCount, so the bound model list must be at least this long because rows
     * index it by adapter position.
     */
    private List<String> names;
    private Fragment fragment;
    /**
     * Kept by reference, not copied, so the caller sees every answer the listeners write.
     */
    public List<TravelMemberListFinalModel> travelMemberListFinalModel;
    public List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel;
    private String studentTag;

    public MemberListCheckboxLiverAdapter(List<TravelMemberListFinalModel> travelMemberListFinalModel, List<String> names, OnGenericRvItemClickListener onGenericRvItemClickListener, Fragment fragment) {
        this.travelMemberListFinalModel = new ArrayList<>();
        this.names = names;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    @Override
    public int getItemCount() {
        // For example, a names list of size 4 gives rows at positions 0 to 3, each read from the
        // model list at that index.
        return names.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent for layout params but does not attach the view, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_member_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberListCheckboxLiverAdapter.ViewHolder holder, final int position) {
        // A non-null studentTag, even an empty one, takes the student branch.
        if (studentTag == null) {
            // Concatenation turns a null first or last name into the text "null".
            holder.checkboxMember.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // Sets the box and colour from get_128, checked only for YES. A null value throws.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_128().equals("YES"));
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the holder's current adapter position when the box changes, so a
                    // recycled row updates the member it shows now, not the one it was first bound
                    // to.
                    if (isChecked) {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_128("YES");
                        // Fragment.getResources throws IllegalStateException if the fragment has
                        // no context, so it must be attached when a row toggles.
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_128("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }else{
            // The student branch sets the check state and colour from get_128 before attaching
            // the listener.
            holder.checkboxMember.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // The null-safe comparison shows a student with a null get_128 as unchecked instead of
            // throwing.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_128()));
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // After any toggle the field holds only YES or NO; for example, a null
                        // answer ticked and then cleared ends as NO.
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_128("YES");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_128("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }
    }

    /**
     * With a null studentTag, rows would read the member list, which stays null here, so the tag
     * must be non-null.
     */
    public MemberListCheckboxLiverAdapter(String studentTag, List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel, List<String> names, OnGenericRvItemClickListener onGenericRvItemClickListener, Fragment fragment) {
        this.travelStudentMemberListFinalModel = new ArrayList<>();
        this.names = names;
        this.fragment = fragment;
        this.studentTag = studentTag;
        this.travelStudentMemberListFinalModel = travelStudentMemberListFinalModel;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs this holder's ViewHolder_ViewBinding constructor, which assigns checkboxMember
            // and throws if the view is missing or of the wrong type.
            ButterKnife.bind(this, itemView);
        }
    }
}
