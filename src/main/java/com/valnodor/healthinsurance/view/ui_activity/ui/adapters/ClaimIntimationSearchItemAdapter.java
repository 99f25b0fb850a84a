/*
 * Shows a list of key/value pairs as tappable rows and hands the tapped pair back through an
 * OnSpinnerRvItemClickListener. Each row shows the entry's value with the shared extra string on a
 * second line. A click passes key, value and extra together. The list is read at count, bind and
 * click time rather than copied, so any change to it only shows once the owner notifies the
 * adapter.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;

import java.util.List;
import java.util.Map;

public class ClaimIntimationSearchItemAdapter extends RecyclerView.Adapter<ClaimIntimationSearchItemAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icit_description)
        TextView tvDescription;
        @BindView(R.id.icit_name)
        TextView tvName;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Held by reference. getItemCount calls size() on it directly, so a null list throws on the
     * first count.
     */
    private List<Map.Entry<String, String>> items;
    private OnSpinnerRvItemClickListener listener;
    /**
     * The same string is appended to every row's text and passed back on every click.
     */
    private String extra;

    public ClaimIntimationSearchItemAdapter(List<Map.Entry<String, String>> items, OnSpinnerRvItemClickListener listener, String extra) {
        this.items = items;
        this.listener = listener;
        this.extra= extra;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The description view is hidden on every bind, so only tvName ever shows, and it carries
        // both lines.
        holder.tvDescription.setVisibility(View.GONE);
        // For example, an entry with value V and an extra of E shows V, a line break, then E. A
        // null extra shows the word null, because string concatenation turns null into that text.
        holder.tvName.setText(items.get(position).getValue()+"\n"+extra);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is fetched again when the click happens, using the position captured
                // when the row was bound.
                listener.onSpinnerRvItemClick(items.get(position).getKey(), items.get(position).getValue(),extra);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim_intimation_search_result_new, parent, false);
        return new ViewHolder(v);
    }
}
