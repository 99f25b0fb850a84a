/*
 * Displays a list of strings, each as the text of tvInnerText2 in a tnc_adapter row, with no click
 * handling in the adapter itself. The row count is the current size of the list passed to the
 * constructor, which is kept by reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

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

import java.util.List;

public class TnCAdapter extends RecyclerView.Adapter<TnCAdapter.ViewHolder> {

    private List<String> items;

    public TnCAdapter(List<String> items, OnGenericRvItemClickListener clickListener) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvInnerText2.setText(items.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView decides when to add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tnc_adapter, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvInnerText2)
        TextView tvInnerText2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
