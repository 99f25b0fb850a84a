/*
 * Shows a set of strings, such as country names, as closable chips in a RecyclerView. The
 * constructor copies the incoming set into an ArrayList, whose order comes from the set's
 * iteration order, and update replaces that list's contents in place. Pressing a chip's close icon
 * first reports its string to OnGenericRvItemClickListenerWithList, then removes it from the list
 * and redraws all rows. notifyData returns the live list, not a copy.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TravelCountryChipAdapter extends RecyclerView.Adapter<TravelCountryChipAdapter.ViewHolder> {

    /**
     * Owned by the adapter: created as a new ArrayList in the constructor and changed only by
     * update and by chip removal.
     */
    private List<String> chips;
    private Fragment fragment;
    private OnGenericRvItemClickListenerWithList chipListener;


    public TravelCountryChipAdapter(Set<String> country, Fragment fragment, OnGenericRvItemClickListenerWithList chipListener) {
        this.chips =  new ArrayList<String>(country);
        this.fragment = fragment;
        this.chipListener = chipListener;
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }

    /**
     * Returns the live backing list, so removals made through the close icon show up through any
     * reference obtained earlier.
     */
    public List<String> notifyData(){
        return chips;
    }

    /**
     * The parameter shadows the field; the adapter's list is cleared and refilled rather than
     * replaced, so a list returned earlier by notifyData stays the one in use.
     */
    public void update(Set<String> chips) {
        this.chips.clear();
        this.chips.addAll(chips);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {

        holder.countryChip.setText(chips.get(pos));
        holder.countryChip.setOnCloseIconClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The position is read at click time because earlier removals shift rows and the
                // bound pos may be stale; NO_POSITION means the row has left the adapter, so the
                // click is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                chipListener.onRvItemClick(chips.get(position));
                chips.remove(position);
                // A full refresh rebinds every row, e.g. removing index 1 of [A, B, C] leaves [A,
                // C] and both remaining chips are bound again.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's activity as context, so rows can be created only while the
        // fragment is attached.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.travel_countrychip_row, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llCountryChip)
        LinearLayout llCountryChip;
        @BindView(R.id.countryChip)
        Chip countryChip;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
