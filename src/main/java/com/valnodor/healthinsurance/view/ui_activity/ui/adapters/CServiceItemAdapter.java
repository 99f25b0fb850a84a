/*
 * Shows customer-support actions as icon-and-label tiles and routes a tap to the ViewType passed
 * in. Each bind sets the label, loads the item's icon with Glide and attaches a click listener to
 * parent_id. That listener maps the item's action text to an EnumViewType and passes along the
 * item's URL. onCreateViewHolder picks a single-item layout when the list holds exactly one entry.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.CustomerSupport2Item;

import java.util.List;

public class CServiceItemAdapter extends RecyclerView.Adapter<CServiceItemAdapter.ViewHolder> {

    private ViewType viewType;
    private List<CustomerSupport2Item> items;


    public CServiceItemAdapter(Context context, List<CustomerSupport2Item> items, ViewType viewType) {
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        holder.tvActionTxt.setText(items.get(position).getName());
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_intro_1_cardiogram)
                .error(R.drawable.ic_intro_1_cardiogram);

        Glide.with(holder.ivAction.getContext()).load(items.get(position).getIcon())
                .apply(requestOptions).into(holder.ivAction);

        // The listener captures the bind-time position and reads the item again on each tap.
        holder.parent_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {

                    // The two display labels are matched ignoring case and mapped to MAR and GR.
                    // Any other action must be an exact EnumViewType constant name, because
                    // valueOf is case-sensitive. A null action or an unknown name throws and is
                    // caught, so the tap then only prints a stack trace.
                    if (items.get(position).getAction().equalsIgnoreCase("Make a Request")) {
                        viewType.landToViewTYPE(EnumViewType.valueOf("MAR"), items.get(position).getURL());
                    } else if (items.get(position).getAction().equalsIgnoreCase("Grievance redressal")) {
                        viewType.landToViewTYPE(EnumViewType.valueOf("GR"), items.get(position).getURL());
                    } else {

                        viewType.landToViewTYPE(EnumViewType.valueOf(items.get(position).getAction()), items.get(position).getURL());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // The layout is chosen from the list size at the moment a holder is created; holders made
        // earlier keep the layout they were given.
        if (items.size() == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popular_services_single, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popular_services, viewGroup, false);
        }
        // This root listener does nothing; navigation is wired to parent_id in onBindViewHolder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvActionTxt)
        TextView tvActionTxt;
        @BindView(R.id.ivAction)
        ImageView ivAction;
        @BindView(R.id.parent_id)
        RelativeLayout parent_id;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
