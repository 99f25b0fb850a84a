/*
 * Shows one checkbox and one claim-reason text field per travel member, and writes what the user
 * enters back into that member's model. The box state is stored as "YES" or "NO" through
 * setGet_T002_yes_no, and the text through setGet_T002. Each bind removes the row's earlier
 * listener and watcher, shows the stored state, then attaches a fresh listener and watcher. An
 * empty stored yes/no value gives an unchecked black box and an empty field. The model list is
 * held by reference, so its entries carry the answers back to the caller.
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

import java.util.ArrayList;
import java.util.List;

public class MemberListCheckboxClaimReasonDescAdapter extends RecyclerView.Adapter<MemberListCheckboxClaimReasonDescAdapter.ViewHolder> {
    private List<String> memberNames;
    private Fragment fragment;

    /**
     * This list is public; each row reads and writes its entry at the holder's adapter position.
     */
    public List<TravelMemberListFinalModel>  travelMemberListFinalModel = new ArrayList<>();

    /**
     * names sets the row count, so the model list must have at least as many entries as names.
     */
    public MemberListCheckboxClaimReasonDescAdapter(List<TravelMemberListFinalModel>  travelMemberListFinalModel, List<String> names, OnGenericRvItemClickListener listener, Fragment fragment) {
        this.memberNames = names;
        this.fragment = fragment;
        this.travelMemberListFinalModel = travelMemberListFinalModel;
    }

    @Override
    public int getItemCount() {
        return memberNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.checkboxMember.setText(travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getFirstName() +" "+ travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getLastName());
        viewHolder.etDescription.setHint("Reason for Claim*");
        viewHolder.checkboxMember.setOnCheckedChangeListener(null);
        // The watcher reads the holder's current position, so if it stayed attached, the setText
        // calls below would write into the model of the member now being bound. descWatcher is
        // null when the holder has not been bound before.
        if (viewHolder.descWatcher != null) {
            viewHolder.etDescription.removeTextChangedListener(viewHolder.descWatcher);
        }

        // getGet_T002_yes_no() must not return null here, since equals is called on it. Example:
        // "" gives an unchecked box and an empty field, "NO" passes false to
        // MemberAnswerCheckbox.show and restores the stored reason, and "YES" passes true.
        if(travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getGet_T002_yes_no().equals("")) {
            viewHolder.checkboxMember.setChecked(false);
            viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
            CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));

            // This happens before this binding adds its watcher; the watcher added by the
            // earlier binding has already been removed.
            viewHolder.etDescription.setText("");
        } else {
            MemberAnswerCheckbox.show(viewHolder.checkboxMember, fragment, travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getGet_T002_yes_no().equals("YES"));
            viewHolder.etDescription.setText(travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).getGet_T002());
        }

        viewHolder.checkboxMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_blue));
                    // Once a value is written, the empty-answer branch above no longer applies
                    // when the row is bound again.
                    travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_T002_yes_no("YES");
                    CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_blue));
                } else {
                    viewHolder.checkboxMember.setTextColor(fragment.getResources().getColor(R.color.buy_new_journey_black));
                    travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_T002_yes_no("NO");
                    CompoundButtonCompat.setButtonTintList(viewHolder.checkboxMember, fragment.getResources().getColorStateList(R.color.buy_new_journey_black));
                }
            }
        });

        // A new watcher is added on every bind; the one from the earlier bind is removed above.
        viewHolder.descWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(viewHolder.etDescription.getText()!=null) {
                    // This reads the field's whole text rather than the change arguments, so
                    // typing "Flu" stores "F", then "Fl", then "Flu".
                    travelMemberListFinalModel.get(viewHolder.getAdapterPosition()).setGet_T002(viewHolder.etDescription.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.etDescription.addTextChangedListener(viewHolder.descWatcher);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // travel_member_checkbox_desc must contain both views with the ids bound below.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.travel_member_checkbox_desc, viewGroup, false);
        return new ViewHolder(rootView);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkboxMember)
        CheckBox checkboxMember;

        @BindView(R.id.etDescription)
        AppCompatEditText etDescription;

        /**
         * The watcher is kept so the next bind of this holder can remove it; it is null until the
         * first bind.
         */
        TextWatcher descWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
