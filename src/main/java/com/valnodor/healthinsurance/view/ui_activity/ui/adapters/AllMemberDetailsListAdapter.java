/*
 * Lists member names as one text row each. The adapter keeps the list it is given without copying
 * it. On bind it sets the name for that position and makes a tap on the name call the listener
 * with the holder and the whole list, not with one member.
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
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

public class AllMemberDetailsListAdapter extends RecyclerView.Adapter<AllMemberDetailsListAdapter.ViewHolder> {

    private List<MemberDetail> members;

    private OnClickAllMemberDetailListener listener;

    public AllMemberDetailsListAdapter(List<MemberDetail> members, OnClickAllMemberDetailListener listener) {
        this.members = members;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so callers must pass a list.
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvMemberName.setText(members.get(position).getName());

        holder.tvMemberName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets no index or member, so it must work out which row was tapped
                // from the holder, for example through its adapter position.
                listener.clickListener(holder,members);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insured_mem_name, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_txt)
        TextView tvMemberName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickAllMemberDetailListener {
        void clickListener(ViewHolder holder,List<MemberDetail> members);
    }
}
