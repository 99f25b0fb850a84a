/*
 * Shows one row per member with the member's first name and a reformatted date of birth. A tap on
 * a row's edit control is reported to a caller-supplied listener along with that member's record.
 * The list is held by reference, and the row layout is inflated once per view holder. ButterKnife
 * fills in the holder's views when each holder is built.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

public class DateOfBirthListAdapter extends RecyclerView.Adapter<DateOfBirthListAdapter.ViewHolder> {

    private List<MemberDetail> memberList;
    private OnClickMemberDobListener dobClickListener;

    /**
     * The list reference is stored as given, so changes the caller makes to it show up once the
     * adapter is told to refresh.
     */
    public DateOfBirthListAdapter(List<MemberDetail> memberList, OnGenericRvItemClickListener listener, OnClickMemberDobListener dobClickListener) {
        this.memberList = memberList;
        this.dobClickListener = dobClickListener;

    }

    @Override
    public int getItemCount() {

        // A null list gives an empty view instead of an exception.
        return memberList != null ? memberList.size() : 0;
    }

    @Override
    @NonNull
    public DateOfBirthListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_dob_card_item, parent,
                        false);

        return new DateOfBirthListAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The raw date string goes through Utils.convertDOBDateTimeDDMMYYYY before display, and
        // the shown format depends on that helper.
        String str_date = memberList.get(holder.getAdapterPosition()).getDob();
        str_date = Utils.convertDOBDateTimeDDMMYYYY(str_date);
        holder.tvDob.setText(str_date);


        holder.tvMemName.setText(memberList.get(position).getFirstName());

        holder.tvEditDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the tapped view and the member at the position this row
                // was bound for.
                dobClickListener.dobListener(v, memberList.get(position));

            }
        });


    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dob)
        TextView tvDob;


        @BindView(R.id.tv_mem_name)
        TextView tvMemName;


        @BindView(R.id.fud_edit_dob)
        TextView tvEditDob;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickMemberDobListener {

        /**
         * Implemented by the screen that owns the list so it can react when a member's
         * date-of-birth edit control is tapped.
         */
        void dobListener(View view, MemberDetail memberDetail);
    }
}
