/*
 * Lists popular support services as rows with an icon and a label. Tapping a row passes the
 * service's action and URL to the ViewType listener, which opens the matching screen. The action
 * string names an EnumViewType constant and drives both the icon choice and the navigation target.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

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

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.customer_service.PopularServiceItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CsForLoggedInUserAdapter extends RecyclerView.Adapter<CsForLoggedInUserAdapter.ViewHolder> {

    private List<PopularServiceItem> services;
    private ViewType viewTypeListener;

    public CsForLoggedInUserAdapter(boolean isNMHCpresent, List<PopularServiceItem> services, ViewType viewTypeListener) {
        this.services = services;
        this.viewTypeListener = viewTypeListener;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PopularServiceItem item = services.get(position);
        holder.tvActionTxt.setText(item.getName());
        // The NMHCS action uses a bundled icon; every other action loads its icon from the item
        // through Picasso, with a fallback drawable if the load fails.
        if(item.getAction().equals(EnumViewType.NMHCS.toString())) { //test condition (nmhc)
            holder.ivAction.setImageResource(R.drawable.ic_support_now);
        }else{
            Picasso.get().load(item.getIcon()).error(R.drawable.ic_intro_1_cardiogram).into(holder.ivAction);
        }
        // The item is captured per bind, so a click reports the service shown when the row was
        // last bound.
        holder.parent_id.setOnClickListener(view -> {
            // valueOf needs the action to match a constant name exactly and throws
            // IllegalArgumentException on click otherwise.
            viewTypeListener.landToViewTYPE(EnumViewType.valueOf(item.getAction()), item.getURL());    //listener to redirect to the screen
        });
    }

    @NonNull
    @Override
    public CsForLoggedInUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popular_services, viewGroup, false);
        return new CsForLoggedInUserAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAction)
        ImageView ivAction;
        @BindView(R.id.tvActionTxt)
        TextView tvActionTxt;
        @BindView(R.id.parent_id)
        RelativeLayout parent_id;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
