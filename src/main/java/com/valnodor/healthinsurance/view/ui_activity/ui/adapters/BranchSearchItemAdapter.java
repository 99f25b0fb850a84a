/*
 * Lists branch search results in a RecyclerView, one row per BranchData showing name, contact,
 * address, an optional distance and an optional phone. Each row is inflated with a whole-row click
 * listener that passes the row view to OnGenericRvItemClickListener, and ViewHolder binds its
 * views through Butter Knife. Because holders are reused, onBindViewHolder resets visibility and
 * listeners on every row. A tap on the distance area goes to GoogleMapsInterface with the branch's
 * coordinates and address, and a tap on the phone goes to TollFreeListener. searchType decides
 * whether the distance area appears at all.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.GoogleMapsInterface;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TollFreeListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.branch_locator.BranchData;

import java.util.List;

public class BranchSearchItemAdapter extends RecyclerView.Adapter<BranchSearchItemAdapter.ViewHolder> {

    private OnGenericRvItemClickListener itemClickListener;
    private List<BranchData> branches;
    private GoogleMapsInterface mapsInterface;
    private TollFreeListener tollFreeListener;
    /**
     * "opd" hides the distance area and any other value shows it. The comparison is
     * case-sensitive, and the value must not be null because equals is called on it.
     */
    private String searchType;

    public BranchSearchItemAdapter(List<BranchData> branches,
                                   OnGenericRvItemClickListener itemClickListener,
                                   GoogleMapsInterface mapsInterface,
                                   TollFreeListener tollFreeListener,
                                   String searchType) {
        this.branches = branches;
        this.itemClickListener = itemClickListener;
        this.mapsInterface = mapsInterface;
        this.tollFreeListener = tollFreeListener;
        this.searchType = searchType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_hl_search_result, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked row view is passed rather than a position or item, so the listener
                // has to work out which branch it belongs to.
                itemClickListener.onRvItemClick(view);
            }
        });

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        BranchData branchData = branches.get(position);
        holder.tvLocation.setVisibility(View.VISIBLE);

        if (searchType.equals("opd")) {
            holder.linearDistance.setVisibility(View.GONE);
        } else {
            holder.linearDistance.setVisibility(View.VISIBLE);
            // A distance of exactly 0 hides the distance text instead of showing "0 Km".
            if (branchData.getDistance() == 0) {
                holder.tvDistance.setVisibility(View.GONE);
            } else {
                holder.tvDistance.setVisibility(View.VISIBLE);
                String distance = Utils.trimDouble(branchData.getDistance());
                holder.tvDistance.setText(distance + " Km");
            }
        }

        // The listener is cleared first so a recycled row does not keep the previous branch's map
        // target when this branch's coordinates are missing or cannot be parsed.
        holder.linearDistance.setOnClickListener(null);
        if (!TextUtils.isEmpty(branchData.getLatitude()) && !TextUtils.isEmpty(branchData.getLongitude())) {
            try {
                // Double.valueOf throws on text that is not a number, for example "abc". The
                // exception is caught, and the distance area is left without a listener.
                double latitude = Double.valueOf(branchData.getLatitude());
                double longitude = Double.valueOf(branchData.getLongitude());
                holder.linearDistance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The coordinates are sent back as strings rebuilt from the parsed
                        // doubles, so a latitude of "12.90" arrives as "12.9".
                        mapsInterface.onLocationClick(String.valueOf(latitude), String.valueOf(longitude), branchData.getAddress());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvLocation.setText(branchData.getName());
        // This full text, prefix included, is what onCall later receives as its second argument.
        holder.tvName.setText("Contact To: " + branchData.getOPS());
        // The parts are joined with commas, avoiding a doubled comma. For example, address "MG
        // Road," plus location "Pune" gives "MG Road, Pune", address "MG Road" gives the same
        // result, and pincode "411001" then adds ", Pincode: 411001".
        StringBuilder address = new StringBuilder();
        if (branchData.getAddress() != null) {
            address.append(branchData.getAddress());
        }
        if (branchData.getLocation() != null) {
            if (address.length() > 0 && address.charAt(address.length() - 1) == ',') {
                address.append(" " + branchData.getLocation());
            } else {
                address.append(", " + branchData.getLocation());
            }
        }
        if (branchData.getPincode() != null) {
            address.append(", Pincode: " + branchData.getPincode());
        }
        holder.tvAddress.setText(address);

        // Only a null phone hides the phone row, so an empty string still shows it. The underline
        // flag is OR-ed onto the existing paint flags so the other flags are kept.
        if (branchData.getPhone() != null) {
            holder.llPhone.setVisibility(View.VISIBLE);
            holder.tvPhone.setText(branchData.getPhone());
            holder.tvPhone.setPaintFlags(holder.tvPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            holder.llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number and contact are read from the views at tap time, so they reflect
                    // whatever this holder was last bound to.
                    if (tollFreeListener != null)
                        tollFreeListener.onCall(holder.tvPhone.getText().toString(), holder.tvName.getText().toString());
                }
            });
        } else {
            // The phone row is hidden so a recycled row does not show the previous branch's
            // number.
            holder.llPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // No null check is made, so the list passed to the constructor must not be null.
        return branches.size();
    }

    /**
     * The fields are package-private so the Butter Knife binding class can assign and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.linearDistance)
        LinearLayout linearDistance;
        @BindView(R.id.ll_phone)
        LinearLayout llPhone;

        ViewHolder(View view) {
            super(view);
            // Butter Knife finds the BranchSearchItemAdapter$ViewHolder_ViewBinding class and runs
            // its constructor to fill the annotated fields from this view.
            ButterKnife.bind(this, view);
        }
    }

}
