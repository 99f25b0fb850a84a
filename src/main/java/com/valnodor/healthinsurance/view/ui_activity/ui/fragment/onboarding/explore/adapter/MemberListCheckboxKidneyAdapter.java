/*
 * Shows one checkbox row per travel member and records each tick as a YES or NO answer in that
 * member's get_129 field. On each bind, the row gets the member's name, and its check state and
 * colour come from the stored answer. A listener is then attached that writes changes back into
 * the list the caller passed in. Which list is read depends on studentTag: the first constructor
 * leaves it null and uses the member list, and the second sets it and uses the student list.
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

public class MemberListCheckboxKidneyAdapter extends RecyclerView.Adapter<MemberListCheckboxKidneyAdapter.ViewHolder> {

    /**
     * Only its size is read, and it sets the row count. The active model list must hold at least
     * names.size() entries, or get throws IndexOutOfBoundsException; for example, 3 names with 2
     * members fails at position 2.
     */
    private List<String> names;
    private Fragment fragment;
    /**
     * Held by reference, so answers written by the listeners land in the caller's list and can be
     * read back through this public field.
     */
    public List<TravelMemberListFinalModel> travelMemberListFinalModel;
    public List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel;
    /**
     * Null selects the member branch in onBindViewHolder; any non-null value, even an empty
     * string, selects the student branch.
     */
    private String studentTag;

    /**
     * Leaves studentTag and the student list null, so every row reads from the member list.
     */
    public MemberListCheckboxKidneyAdapter(List<TravelMemberListFinalModel> travelMemberListFinalModel, List<String> names, OnGenericRvItemClickListener onGenericRvItemClickListener, Fragment fragment) {
        this.travelMemberListFinalModel = new ArrayList<>();
        this.names = names;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_member_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberListCheckboxKidneyAdapter.ViewHolder holder, final int position) {
        if (studentTag == null) {
            // A null first or last name shows as the text "null" through string concatenation.
            holder.checkboxMember.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // A "YES" get_129 shows the box checked and blue, any other value unchecked and black.
            // A null get_129 throws here.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_129().equals("YES"));
            // The listener is set after the check state. Clearing the old listener before setting
            // the state means the old listener from a recycled row does not write this member's field.
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position is read when the box changes, not captured at bind time, so a
                    // recycled holder writes to the member it currently shows. After a toggle the
                    // field holds only YES or NO; for example, null ticked gives YES, and then
                    // unticked gives NO.
                    if (isChecked) {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_129("YES");
                        // Text and tint share one colour resource. fragment.getResources needs the
                        // fragment attached to a context and throws IllegalStateException
                        // otherwise.
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_129("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }else{
            // Student rows show the stored answer: "YES" checked and blue, otherwise unchecked and black.
            holder.checkboxMember.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // "YES".equals returns false for a null answer, so a student with no stored answer
            // shows unchecked rather than throwing.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_129()));
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_129("YES");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_129("NO");
                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }
    }

    /**
     * studentTag must be non-null here, since a null tag routes rows to the member list, which
     * this constructor leaves null.
     */
    public MemberListCheckboxKidneyAdapter(String studentTag, List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel, List<String> names, OnGenericRvItemClickListener onGenericRvItemClickListener, Fragment fragment) {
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
            // ButterKnife.bind runs the matching ViewHolder_ViewBinding constructor, which fills
            // checkboxMember from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
