/*
 * Turns a list of key and title map entries into tab items, picking an icon for each by its key,
 * and shows each tab as an icon with its title. Taps are reported back through
 * OnSpinnerRvItemClickListener with the tab's key, its title and the adapter's tag. The tab list
 * is built once in the constructor, so later changes to the passed list do not reach the adapter.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerAwarenessTabsAdapter extends RecyclerView.Adapter<CustomerAwarenessTabsAdapter.ViewHolder> {

    private OnSpinnerRvItemClickListener listener;
    private List<TabItem> tabs;
    /**
     * Passed back unchanged with every tap.
     */
    private String tag;

    public CustomerAwarenessTabsAdapter(List<Map.Entry<String, String>> tabs,
                                        OnSpinnerRvItemClickListener listener, String tag) {
        this.tabs = buildTabs(tabs);
        this.listener = listener;
        this.tag = tag;
    }

    /**
     * Keeps the input order. Keys "1", "2" and "3" get fixed drawables, and any other key gets
     * icon id 0. For example, entries ("2", "OPD") and ("9", "Other") give a tab with
     * ic_cashless_opd_faq and a tab with icon 0. A null key throws NullPointerException in the
     * switch.
     */
    private List<TabItem> buildTabs(List<Map.Entry<String, String>> tabs){
        List<TabItem> tabItems = new ArrayList<>();
        for(Map.Entry<String, String> val: tabs){
            switch (val.getKey()){
                case "1": tabItems.add(new TabItem(val.getValue(), val.getKey(),
                        R.drawable.ic_health_cd_rebranding));
                    break;
                case "2": tabItems.add(new TabItem(val.getValue(), val.getKey(),
                        R.drawable.ic_cashless_opd_faq));
                    break;
                case "3": tabItems.add(new TabItem(val.getValue(), val.getKey(),
                        R.drawable.ic_thyrocare_health_checkup_green));
                    break;
                default: tabItems.add(new TabItem(val.getValue(), val.getKey(), 0));
                    break;
            }
        }
        return tabItems;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.ivAction.setImageResource(tabs.get(i).getIconRes());
        viewHolder.tvActionTxt.setText(tabs.get(i).getTitle());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_popular_services, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAction)        ImageView ivAction;
        @BindView(R.id.tvActionTxt)     TextView tvActionTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener is set once per holder, not on every bind, and reads the current
            // adapter position at tap time. A tap is ignored when the position is NO_POSITION, as
            // it is while the item is being removed, and also when no listener was given.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onSpinnerRvItemClick(tabs.get(getAdapterPosition()).getKey()
                                , tabs.get(getAdapterPosition()).getTitle(), tag);
                    }
                }
            });
        }
    }

    /**
     * Holds a tab's title, its original map key and the icon resource chosen for that key; none of
     * them can change after construction.
     */
    private class TabItem {
        private String title;
        private String key;
        private int iconRes;

        TabItem(String title, String key, int iconRes) {
            this.title = title;
            this.key = key;
            this.iconRes = iconRes;
        }

        String getKey() {
            return key;
        }

        int getIconRes() {
            return iconRes;
        }

        String getTitle() {
            return title;
        }
    }
}
