/*
 * Shows plan tabs as cards with a title and an age-group line, highlighting each tab whose
 * isSelected flag is set. Every holder keeps the adapter's own tab list, so a tap looks up the tab
 * at the holder's current position and passes that Tab to OnTabSelectionListener. Changing which
 * tab is selected, and rebinding, is left to the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.amex.plan_details.AmexPlanDetailsResponse;

import java.util.List;

public class AmexPlanDetailsTabAdapter extends RecyclerView.Adapter<AmexPlanDetailsTabAdapter.TabViewHolder> {

    private OnTabSelectionListener tabSelectionListener;
    /**
     * This one list object is shared with every holder, so clicks see changes made to it without
     * recreating holders.
     */
    private List<AmexPlanDetailsResponse.Tab> tabs;

    public AmexPlanDetailsTabAdapter(List<AmexPlanDetailsResponse.Tab> tabList, OnTabSelectionListener tabSelectionListener) {
        tabs = tabList;
        this.tabSelectionListener = tabSelectionListener;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.bind(tabs.get(position));
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amex_plan_details_tab, parent, false);
        // Each holder gets the adapter's listener and list at creation. Neither is reassigned
        // later, so a holder keeps both for its whole life.
        return new TabViewHolder(view, tabs, this.tabSelectionListener);
    }

    static class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnTabSelectionListener selectionListener;
        private List<AmexPlanDetailsResponse.Tab> tabs;
        private TextView titleView;
        private TextView descView;
        private View itemRoot;

        public TabViewHolder(@NonNull View view, @NonNull List<AmexPlanDetailsResponse.Tab> tabs, OnTabSelectionListener selectionListener) {
            super(view);

            titleView = view.findViewById(R.id.tv_name);
            descView = view.findViewById(R.id.tv_desc);
            itemRoot = view.findViewById(R.id.amex_plan_details_tab_item_root);

            itemRoot.setOnClickListener(this);

            this.tabs = tabs;
            this.selectionListener = selectionListener;
        }

        public void bind(AmexPlanDetailsResponse.Tab tab) {

            titleView.setText(tab.getTabTitle());
            descView.setText(tab.getAgeGrp());

            // Both branches set a background because holders are reused. Without the else, a card
            // shown selected once would keep the highlight after its tab is deselected.
            if (tab.isSelected())
                itemRoot.setBackground(ContextCompat.getDrawable(itemRoot.getContext(), R.drawable.card_bg_select_highlight_disabled));
            else
                itemRoot.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.card_bg));

        }

        @Override
        public void onClick(View view) {

            // Position -1 means the holder is not tied to a current row, for example during
            // removal. The tap is then ignored rather than used as a list index.
            if (view.getId() == R.id.amex_plan_details_tab_item_root && selectionListener != null && getAdapterPosition() != -1)
                selectionListener.onTabSelected(tabs.get(getAdapterPosition()));
        }
    }

    public interface OnTabSelectionListener {
        void onTabSelected(AmexPlanDetailsResponse.Tab tab);
    }
}
