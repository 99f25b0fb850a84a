/*
 * Shows one group header of the navigation drawer's expandable list and animates its arrow when
 * the group opens or closes. setData sets the title, the icon, a new-download indicator and
 * whether the arrow shows. expand and collapse, overridden from GroupViewHolder, rotate the arrow
 * between 0 and 90 degrees.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.ExpandableGroup;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.GroupViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DrawerParentItemViewHolder extends GroupViewHolder {

    private ImageView arrowView,iconView,indicatorView;
    private TextView titleView;

    public DrawerParentItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.inp_title);
        arrowView = itemView.findViewById(R.id.inp_arrow);
        iconView = itemView.findViewById(R.id.ivIcon);
        RelativeLayout parentLayout = itemView.findViewById(R.id.inp_rv_item);
        indicatorView = itemView.findViewById(R.id.inp_indicator);
    }

    private void animateCollapseArrow() {
        // An arrow that is not VISIBLE, as in a group without children, is not animated.
        if (arrowView.getVisibility() == View.VISIBLE) {
            // Turns from 90 back to 0 degrees around the arrow's centre (0.5f of its own width and
            // height); setFillAfter keeps the end angle after the 300 ms run instead of snapping
            // back.
            RotateAnimation rotateAnimation = new RotateAnimation(90, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            arrowView.setAnimation(rotateAnimation);
        }
    }

    private void animateExpandArrow() {
        if (arrowView.getVisibility() == View.VISIBLE) {
            // Mirror of the collapse animation: 0 to 90 degrees about the centre, held at the end
            // angle after 300 ms.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            arrowView.setAnimation(rotateAnimation);
        }
    }

    @Override
    public void collapse() {
        animateCollapseArrow();
    }

    @Override
    public void expand() {
        animateExpandArrow();
    }

    public void setData(NavDrawerParentItem navDrawerParentItem, final OnNavigationDrawerItemClickListener clickListener, final List<? extends ExpandableGroup> list) {
        titleView.setText(navDrawerParentItem.getTitle());
        // The indicator can show only for items whose action equals EnumViewType.MD, ignoring
        // case, and then only when LocalStorage reports a new download. Every other branch sets
        // GONE, so a reused holder does not keep an indicator from its previous item.
        if(navDrawerParentItem.getAction().equalsIgnoreCase(EnumViewType.MD.toString())){
            if(LocalStorage.getInstance(titleView.getContext()).isNewDownload()){
                indicatorView.setVisibility(View.VISIBLE);
            }else {
                indicatorView.setVisibility(View.GONE);
            }
        }else {
            indicatorView.setVisibility(View.GONE);
        }
        // With an empty icon string no load is started and iconView keeps its current image.
        if(!TextUtils.isEmpty(navDrawerParentItem.getIcon())){
            Picasso.get().load(navDrawerParentItem.getIcon()).into(iconView);
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the layout, so titles line up
        // whether or not a group has children. It also makes both animation methods skip this row.
        if(navDrawerParentItem.getChildNavItems().size()>0){
            arrowView.setVisibility(View.VISIBLE);
        }else {
            arrowView.setVisibility(View.INVISIBLE);
        }
    }
}
