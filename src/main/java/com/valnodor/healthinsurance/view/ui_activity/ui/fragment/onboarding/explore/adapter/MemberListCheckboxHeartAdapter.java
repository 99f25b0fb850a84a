/*
 * Shows one checkbox row per travel member, labelled "first last", and records a yes/no answer in
 * each member's get_143 field as the box is toggled. A checked box gets a blue label and tint, an
 * unchecked one black. The constructor used decides the mode: the first leaves memberType null and
 * reads TravelMemberListFinalModel objects, and the second sets memberType and reads
 * TravelStudentMemberListFinalModel objects. Each bind detaches the old listener, shows the stored
 * answer, then attaches a listener that writes back into the member at the holder's current
 * position. The row count comes from itemList, not from the member lists.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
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

public class MemberListCheckboxHeartAdapter extends RecyclerView.Adapter<MemberListCheckboxHeartAdapter.ViewHolder> {

    /**
     * Only one of these two lists is set, by the matching constructor, and the other stays null.
     * The caller's list itself is stored, so answers written on toggle land in objects the caller
     * also holds.
     */
    public List<TravelMemberListFinalModel> travelMemberListFinalModel;
    public List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel;
    /**
     * Used only for the row count; its strings are never shown.
     */
    private List<String> itemList;
    private Fragment fragment;
    /**
     * Null routes every bind to the travel list; any non-null value routes it to the student list.
     */
    private String memberType;

    public MemberListCheckboxHeartAdapter(List<TravelMemberListFinalModel> travelMemberListFinalModel, List<String> itemList,
                                          OnGenericRvItemClickListener onItemSelectListener,
                                          Fragment fragment) {
        // memberType is left null here, so every bind takes the travel branch and the student list
        // stays null.
        this.travelMemberListFinalModel = new ArrayList<>();
        this.itemList = itemList;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    @Override
    public int getItemCount() {
        // Rows follow itemList.size(), so the member list in use must have at least that many
        // entries: with three items and two members, binding row 2 throws
        // IndexOutOfBoundsException.
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (memberType == null)
        {
            // Reads the member at getAdapterPosition() rather than the position argument, and
            // builds the label as first name, a space, then last name.
            holder.checkboxMember.setText(travelMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            // The previous bind's listener is dropped first, then the check state and colours are
            // set from the stored answer. A null answer throws here.
            holder.checkboxMember.setOnCheckedChangeListener(null);
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, travelMemberListFinalModel.get(holder.getAdapterPosition()).getGet_143().equals("YES"));

            // The listener is set after the state above, so setChecked(false) there cannot fire it
            // and overwrite an empty answer with "NO".
            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                    {
                        // The position is looked up when the box is tapped, so the answer goes to
                        // whichever member the row holds at that moment.
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_143("YES");

                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    }else
                    {
                        travelMemberListFinalModel.get(holder.getAdapterPosition()).setGet_143("NO");

                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });


        }else
        {
            // The student branch drops the previous listener and sets the check state and colours
            // from the stored answer on every bind.
            holder.checkboxMember.setText(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getFirstName() + " " + travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getLastName());
            holder.checkboxMember.setOnCheckedChangeListener(null);
            // Comparing with "YES".equals(...) passes false for a null answer instead of throwing,
            // unlike the travel branch.
            MemberAnswerCheckbox.show(holder.checkboxMember, fragment, "YES".equals(travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).getGet_143()));


            holder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                    {
                        // Student answers go into the same get_143 field name on the student
                        // model.
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_143("YES");

                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                    }else
                    {
                        travelStudentMemberListFinalModel.get(holder.getAdapterPosition()).setGet_143("NO");

                        holder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                        androidx.core.widget.CompoundButtonCompat.setButtonTintList(holder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                    }
                }
            });
        }

    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_member_checkbox, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's checkbox; ButterKnife.bind fills checkboxMember through the matching
     * ViewHolder_ViewBinding class when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Student mode: memberType must be non-null here. A null value sends binding to the travel
     * list, which this constructor leaves null, so the first bind would throw
     * NullPointerException.
     */
    public MemberListCheckboxHeartAdapter(String memberType, List<TravelStudentMemberListFinalModel> travelStudentMemberListFinalModel, List<String> itemList,
                                          OnGenericRvItemClickListener onItemSelectListener,
                                          Fragment fragment) {
        this.travelStudentMemberListFinalModel = new ArrayList<>();
        this.itemList = itemList;
        this.memberType = memberType;
        this.fragment = fragment;
        this.travelStudentMemberListFinalModel = travelStudentMemberListFinalModel;
    }


}
