/*
 * Lists plain strings in a RecyclerView, one item_insured_mem_name row each, and reports which
 * string a tapped row holds. The caller supplies both the list and an
 * OnClickPolicyDetailsItemListener. onBindViewHolder sets the text and installs a click handler
 * that passes that row's string back to the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus;

import android.annotation.SuppressLint;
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

public class POlicyDetailsListAdapter extends RecyclerView.Adapter<POlicyDetailsListAdapter.ViewHolder> {
    ArrayList<String> items;
    OnClickPolicyDetailsItemListener listener;

    public POlicyDetailsListAdapter(ArrayList<String> items, POlicyDetailsListAdapter.OnClickPolicyDetailsItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull POlicyDetailsListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The string is shown as is, so a null entry shows an empty text view.
        holder.tvText.setText(items.get(position));
        // A new click handler replaces the one left from the holder's previous position on every
        // bind. It reads items.get(position) only when tapped, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnClickPolicyDetail(items.get(position));
            }
        });
    }

    @NonNull
    @Override
    public POlicyDetailsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insured_mem_name, parent, false);
        return new POlicyDetailsListAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_txt)
        TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the same string that the tapped row displays.
     */
    public interface OnClickPolicyDetailsItemListener {
        void setOnClickPolicyDetail(String name);
    }
}
