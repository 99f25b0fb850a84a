/*
 * Shows the members covered by a policy as RecyclerView rows, one per list entry, in list order.
 * onCreateViewHolder inflates a row and keeps the parent's context in a field, and
 * onBindViewHolder later reads that field to pick text colours, so a holder is always created
 * before it is bound. Binding fills in the relation, name, age and the first letter of the gender,
 * and hides the divider on the last row. It colours the text only for the two personal policy
 * types.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;

import java.util.List;

public class InsuredMembersAdapter extends RecyclerView.Adapter<InsuredMembersAdapter.ViewHolder> {

    private List<IMember> members;
    /**
     * Set on each onCreateViewHolder call and read only by onBindViewHolder.
     */
    private Context context;
    /**
     * Compared case-insensitively with "self" and "my_policy" in onBindViewHolder to decide the
     * text colour.
     */
    private String policyType = "";


    public InsuredMembersAdapter(List<IMember> members, String policyType) {
        this.members = members;
        this.policyType = policyType;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The divider is hidden on the last row and shown again on every other row.
        if (position == getItemCount() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        // The gender view is made visible on every bind. When the gender is empty, its text is
        // cleared.
        holder.tvGender.setVisibility(View.VISIBLE);

        // policyType is fixed for the adapter, so either every row gets this colour or none does;
        // for other types the rows keep the layout's own text colour.
        if (policyType.equalsIgnoreCase("self") || policyType.equalsIgnoreCase("my_policy")) {
            holder.tvRelation.setTextColor(ContextCompat.getColor(context, R.color.appointment_filter_text_color));
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.appointment_filter_text_color));
            holder.tvAge.setTextColor(ContextCompat.getColor(context, R.color.appointment_filter_text_color));
            holder.tvGender.setTextColor(ContextCompat.getColor(context, R.color.appointment_filter_text_color));
        }

        IMember member = members.get(position);
        holder.tvRelation.setText(member.getRelation());
        holder.tvName.setText(member.getName());
        holder.tvAge.setText(member.getAge());

        if (!TextUtils.isEmpty(member.getGender())) {
            // Only the first character is shown, so "Female" gives "F". The emptiness check above
            // keeps charAt(0) from running on an empty string.
            holder.tvGender.setText(member.getGender().charAt(0) + "");
        } else {
            holder.tvGender.setText("");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_insured_member_new, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iim_relation)
        TextView tvRelation;
        @BindView(R.id.iim_name)
        TextView tvName;
        @BindView(R.id.iim_age)
        TextView tvAge;
        @BindView(R.id.iim_gender)
        TextView tvGender;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView, so a missing id fails
            // here, when the holder is created, rather than during binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
