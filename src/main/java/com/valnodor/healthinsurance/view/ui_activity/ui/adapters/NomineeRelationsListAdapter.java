/*
 * Shows nominee relation strings as a list, one text row each, and reports the string of a tapped
 * row to the listener given at construction. RecyclerView calls onCreateViewHolder to inflate a
 * row and bind its text view, then onBindViewHolder to fill the text and attach the click handler.
 * getItemCount and the binding both read the same caller-owned ArrayList, so the adapter and the
 * caller always see the same contents.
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

import java.util.ArrayList;

public class NomineeRelationsListAdapter extends RecyclerView.Adapter<NomineeRelationsListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later edits to this list show here once
     * RecyclerView is notified of them.
     */
    ArrayList<String> nomineeRelations;
    OnClickNomineeRelationItemListener nomineeRelationListener;

    public NomineeRelationsListAdapter(ArrayList<String> nomineeRelations, OnClickNomineeRelationItemListener listener) {
        this.nomineeRelations = nomineeRelations;
        this.nomineeRelationListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.nomineeRelations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvText.setText(this.nomineeRelations.get(position));

        // A new click listener is set on every bind, so a recycled row reports only the item it
        // currently shows and never the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at the position this bind received, which means the reported
                // string is the one at that index when the click happens.
                nomineeRelationListener.setOnClickNomineeRelation(nomineeRelations.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insured_mem_name, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_txt)
        TextView tvText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvText by id through the matching binding class; without this call tvText
            // stays null and onBindViewHolder would throw a NullPointerException.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called once per tap, with the relation string exactly as it is stored in the list.
     */
    public interface OnClickNomineeRelationItemListener {
        void setOnClickNomineeRelation(String selectedNomineeRelation);
    }
}
