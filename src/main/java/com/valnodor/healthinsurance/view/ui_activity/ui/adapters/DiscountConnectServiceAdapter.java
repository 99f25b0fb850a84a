/*
 * Shows discount-connect search suggestions in a RecyclerView, one row each. A row shows the
 * suggestion's name, its type after a "Type:" prefix, and a city name that is the same for every
 * row. The list and listener are kept by reference, so the caller must notify the adapter after
 * changing the list. A click passes only the row view to the listener, so the listener has to work
 * out from the view which item was tapped.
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
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center.DiscountConnectSuggestion;

import java.util.List;

public class DiscountConnectServiceAdapter extends RecyclerView.Adapter<DiscountConnectServiceAdapter.ViewHolder> {

    private List<DiscountConnectSuggestion> suggestions;
    private OnGenericRvItemClickListener itemClickListener;
    /**
     * This one city name is shown on every row; it is set only in the constructor and never per
     * suggestion.
     */
    private String cityName;

    public DiscountConnectServiceAdapter(List<DiscountConnectSuggestion> suggestions,
                                         OnGenericRvItemClickListener itemClickListener, String cityName){
        this.suggestions = suggestions;
        this.itemClickListener = itemClickListener;
        this.cityName = cityName;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscountConnectSuggestion suggestion = suggestions.get(position);
        holder.resultName.setText(suggestion.getResultName());
        // A result type of "Lab" gives the text "Type:Lab", with no space after the colon.
        holder.resultType.setText("Type:"+suggestion.getResultType());
        holder.city.setText(cityName);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_connect_service, parent, false);
        // The listener is attached once, when the row view is created, and not on each bind. That
        // is why it passes the view and not a position, and why it still works after the view is
        // rebound to other items.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRvItemClick(v);
            }
        });
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.idcs_result_name)
        TextView resultName;

        @BindView(R.id.idcs_result_type)
        TextView resultType;

        @BindView(R.id.idcs_city)
        TextView city;

        ViewHolder(View v) {
            super(v);
            // Fills the three @BindView fields from v. The binding class writes them by direct
            // field access, so they must not be private.
            ButterKnife.bind(this, v);
        }
    }
}
