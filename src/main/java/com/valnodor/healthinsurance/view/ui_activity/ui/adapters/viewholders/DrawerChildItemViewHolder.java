/*
 * Shows one child entry of the navigation drawer's expandable list. The constructor looks up the
 * title, row and icon views once, and setData fills them from a NavDrawerChildItem and makes a tap
 * on the row pass that item to the click listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerChildItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.ChildViewHolder;
import com.squareup.picasso.Picasso;

public class DrawerChildItemViewHolder extends ChildViewHolder {

    private TextView titleView;
    private LinearLayout childLayout;
    private ImageView iconView;

    public DrawerChildItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.inc_child_title);
        childLayout = itemView.findViewById(R.id.inc_child_view);
        iconView = itemView.findViewById(R.id.ivIcon);
    }

    public void setData(final NavDrawerChildItem navDrawerChildItem, final OnNavigationDrawerItemClickListener clickListener) {
        titleView.setText(navDrawerChildItem.getChildTitle());
        // The icon is loaded with Picasso only when the item has a non-empty icon string;
        // otherwise iconView is left unchanged.
        if(!TextUtils.isEmpty(navDrawerChildItem.getIcon())){
            Picasso.get().load(navDrawerChildItem.getIcon()).into(iconView);
        }
        // Each setData call sets a new listener over the previous one, so a tap always reports the
        // item bound last.
        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onNavigationDrawerItemClick(navDrawerChildItem);
            }
        });
    }
}
