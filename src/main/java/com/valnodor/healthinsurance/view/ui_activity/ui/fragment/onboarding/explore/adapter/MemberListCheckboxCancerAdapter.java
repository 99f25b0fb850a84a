/*
 * Shows one checkbox per travel member and records each answer in that member's model as "YES" or
 * "NO" through setGet_114. onBindViewHolder uses travelMemberListFinalModel when mode is null and
 * the student list otherwise; only the second constructor sets mode and the student list. Each
 * bind writes the member's name and shows the stored answer while no listener is attached. It then
 * attaches a listener that writes the new answer back into the same model entry and recolours the
 * box. The model lists are held by reference, so whoever passed a list in sees the answers in its
 * entries.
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

public class MemberListCheckboxCancerAdapter extends RecyclerView.Adapter<MemberListCheckboxCancerAdapter.ViewHolder> {
    /**
     * memberNames gives only the row count; the shown text comes from the model list in use.
     */
    private List<String> memberNames;
    private Fragment fragment;
    /**
     * Only the student constructor sets this; a null value selects the non-student list in
     * onBindViewHolder.
     */
    private String mode;

    /**
     * This list is public and held by reference, so the entries the checkbox listener writes into
     * are the caller's own objects.
     */
    public List<TravelMemberListFinalModel>  travelMemberListFinalModel;

    public List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel;




    /**
     * names sets the row count, so the model list must have at least as many entries as names.
     */
    public MemberListCheckboxCancerAdapter(List<TravelMemberListFinalModel>  travelMemberListFinalModel, List<String> names, OnGenericRvItemClickListener listener, Fragment fragment) {
        this.travelMemberListFinalModel = new ArrayList<>();
        this.memberNames = names;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    /**
     * The same precondition holds for the student list, and mode must be non-null for that list to
     * be used.
     */
    public MemberListCheckboxCancerAdapter(String mode, List<TravelStudentMemberListFinalModel>  travelStudentMemberListFinalModel, List<String> names, OnGenericRvItemClickListener listener, Fragment fragment) {
        this.travelStudentMemberListFinalModel = new ArrayList<>();
        this.memberNames = names;
        this.fragment = fragment;
        this.mode = mode;
        this.travelStudentMemberListFinalModel = travelStudentMemberListFinalModel;
    }

    @Override
    public int getItemCount() {
        return memberNames.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Any non-null mode, whatever its value, selects the student branch.
        if(mode == null) {
            // The model is read at getAdapterPosition() rather than at i, and the name shows as
            // first and last name with one space between.
            viewHolder.checkboxMember.setText(travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getFirstName() +" "+ travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getLastName());

            // Any value other than YES resets the box to unchecked and black; YES sets it checked
            // and blue.
            viewHolder.checkboxMember.setOnCheckedChangeListener(null);
            MemberAnswerCheckbox.show(viewHolder.checkboxMember, fragment, "YES".equals(travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getGet_114()));

            // The old listener is cleared before the state above and the new one is set after it,
            // so no listener fires for that setChecked() call.
            viewHolder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The position is read when the box is clicked, so the answer goes to the
                        // model entry the row shows at that moment, not necessarily the one it
                        // showed when bound.
                        travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_114("YES");
                        viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        // Unchecking stores "NO", so after any click the field holds "YES" or
                        // "NO", whatever it held before.
                        travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_114("NO");
                        viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        } else {

            // The student branch sets the checked state and colour from the model, with no
            // listener attached while it does so.
            viewHolder.checkboxMember.setText(travelStudentMemberListFinalModel.get(viewHolder.getAdapterPosition()).getFirstName() +" "+ travelStudentMemberListFinalModel.get(viewHolder.getAdapterPosition()).getLastName());

            viewHolder.checkboxMember.setOnCheckedChangeListener(null);
            // Only a stored "YES" passes true; "NO", an empty string or null all pass false.
            MemberAnswerCheckbox.show(viewHolder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(viewHolder.getAdapterPosition()).getGet_114()));

            // This listener does the same write-back as the one above, but into the student list.
            viewHolder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        travelStudentMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_114("YES");
                        viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    } else {
                        travelStudentMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_114("NO");
                        viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows use travel_member_checkbox, which must hold a CheckBox with the id checkboxMember.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.travel_member_checkbox, viewGroup, false);
        return new ViewHolder(rootView);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
