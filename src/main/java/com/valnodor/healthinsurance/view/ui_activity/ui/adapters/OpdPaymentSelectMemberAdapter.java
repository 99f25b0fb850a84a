/*
 * Shows the policy's members as selectable rows and reports the chosen one through
 * OnSelectedMemberListener. The selection is held in selectedMember and selectedPosition. The
 * first bind of row 0 picks that member by default and notifies the listener. A tap moves the
 * selection and asks RecyclerView to rebind the old and new rows. Each bind styles a row as
 * selected (bold, blue, narrower side margins) when its customer ID matches selectedMember, and as
 * normal otherwise. Whether the policy is corporate is read once from LocalStorage and only
 * changes how ages under one are shown.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

public class OpdPaymentSelectMemberAdapter extends RecyclerView.Adapter<OpdPaymentSelectMemberAdapter.ViewHolder> {

    private List<MemberDetail> members;
    private OnSelectedMemberListener listener;
    private Typeface boldTypeface;
    private Typeface normalTypeface;
    /**
     * The selected row is matched by customer ID, not by position. selectedPosition is kept so the
     * row that was selected before can be rebound when the selection moves. NO_POSITION means
     * nothing has been chosen yet.
     */
    private MemberDetail selectedMember;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private boolean corporatePolicy;



    /**
     * Called with the member that becomes selected: once for the default pick of row 0, and on
     * every tap, including a tap on the row that is already selected.
     */
    public interface OnSelectedMemberListener{
        void onSelectedMember(MemberDetail member);
    }

    public OpdPaymentSelectMemberAdapter(Context context, List<MemberDetail> members, OnSelectedMemberListener listener) {
        this.members = members;
        this.listener = listener;
        LocalStorage localStorage = LocalStorage.getInstance(context);
        // Evaluated only here, so every row uses the same result for the whole life of the
        // adapter.
        corporatePolicy = Utils.isCorporatePolicy(localStorage.getPolicyNumberData());
    }

    /**
     * Style for the selected row: medium font, 15sp text and the blue colour. The normal style
     * below uses the regular font, 13sp and black.
     */
    private void setBoldTypeface(TextView tv){
        tv.setTypeface(boldTypeface);
        tv.setTextSize(15);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.blue_text_color_rebranding));
    }

    private void setNormalTypeface(TextView tv){
        tv.setTypeface(normalTypeface);
        tv.setTextSize(13);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.black_text_color_rebranding));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        boldTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_medium.ttf");
        normalTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_regular.ttf");

        final MemberDetail member = members.get(position);

        // The default selection happens only while nothing is selected and row 0 is being bound.
        // The listener therefore hears about the first member as soon as the list first appears,
        // without a tap.
        if (selectedPosition == RecyclerView.NO_POSITION && position == 0){
            selectedMember = member;
            selectedPosition = position;
            listener.onSelectedMember(member);
        }

        // Only the exact string "MALE" gives "M"; every other value shows "F".
        holder.tvGender.setText(member.getGender().equals("MALE") ? "M" : "F");
        holder.tvRelation.setText(RelationshipConverter.getRelationAbbrevation(member.getRelationship(), holder.tvRelation.getContext()));
        holder.tvName.setText(member.getName());
        // For example, an age of 34 shows "34yrs". On a corporate policy an age of 0 shows the
        // infant string instead; on other policies it shows "0yrs".
        String age = member.getAge() + "yrs";
        if (corporatePolicy){
            if (member.getAge() < 1){
                age = holder.tvAge.getContext().getString(R.string.infant);
            }
        }
        holder.tvAge.setText(age);

        int elevation = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_card_elevation_8dp);
        int margin = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_large);

        // For the selected row the side margins shrink from margin_extra_large to margin_medium,
        // so the row stands wider than the others, and its text goes bold.
        if (selectedMember != null && member.getCustomerID().equals(selectedMember.getCustomerID())){
            margin = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
            setBoldTypeface(holder.tvAge);
            setBoldTypeface(holder.tvGender);
            setBoldTypeface(holder.tvName);
            setBoldTypeface(holder.tvRelation);
        } else {
            setNormalTypeface(holder.tvAge);
            setNormalTypeface(holder.tvGender);
            setNormalTypeface(holder.tvName);
            setNormalTypeface(holder.tvRelation);
        }

        // The params are rebuilt on every bind, so a recycled row drops the margins of the member
        // it showed before. The bottom margin uses the card elevation size, and the top is a fixed
        // 2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin,2,margin,elevation);
        holder.item.setLayoutParams(params);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a different member was selected before, that row is rebound first so it loses
                // its bold style. Tapping the selected member again changes nothing but still
                // rebinds the row and notifies the listener.
                if (selectedMember == null){
                    selectedMember = member;
                } else {
                    if (!member.getCustomerID().equals(selectedMember.getCustomerID())){
                        if (selectedPosition != RecyclerView.NO_POSITION) {
                            selectedMember = member;
                            notifyItemChanged(selectedPosition);
                        }
                    }
                }
                // getAdapterPosition reads the holder's position at tap time rather than the
                // position captured at bind time.
                notifyItemChanged(holder.getAdapterPosition());
                selectedPosition = holder.getAdapterPosition();
                listener.onSelectedMember(member);

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_select_member, parent, false);
        return new ViewHolder(root);
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ism_item) LinearLayout item;
        @BindView(R.id.tvGender) TextView tvGender;
        @BindView(R.id.tvRelation) TextView tvRelation;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvAge) TextView tvAge;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
