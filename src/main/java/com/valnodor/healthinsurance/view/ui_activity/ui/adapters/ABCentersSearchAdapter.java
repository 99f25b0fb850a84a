/*
 * Shows a list of care centres as rows with a name, an address, an optional phone and an optional
 * distance, and sends taps to two callbacks. onCreateViewHolder inflates a row and passes taps on
 * the whole row to the item click listener, giving it only the tapped view. onBindViewHolder fills
 * the row from the centre at the holder's position and makes the distance block open a map through
 * the maps interface. notifyData swaps in a new list and redraws every row. The list is stored as
 * given, so getItemCount throws if it is null.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.net.Uri;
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
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers.CentersList;

import java.util.List;

public class ABCentersSearchAdapter extends RecyclerView.Adapter<ABCentersSearchAdapter.ViewHolder> {
    private List<CentersList> centers;
    private OnGenericRvItemClickListener itemClickListener;

    private GoogleMapsInterface mapsInterface;

    public ABCentersSearchAdapter(List<CentersList> centers, OnGenericRvItemClickListener itemClickListener,
                                  GoogleMapsInterface mapsInterface) {
        this.centers = centers;
        this.itemClickListener = itemClickListener;
        this.mapsInterface = mapsInterface;
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    public void notifyData(List<CentersList> centers) {
        this.centers = centers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding, such as a non-numeric distance, is printed and ends binding
        // early. The steps after it, down to the distance click listener, are then skipped for
        // that row.
        try {
            CentersList center = centers.get(holder.getAdapterPosition());

            holder.linearDistance.setVisibility(View.VISIBLE);
                holder.tvName.setText(center.getCENTERNAME());
                StringBuilder address = new StringBuilder();

                if (center.getADDRESS1() != null) {
                    address.append(center.getADDRESS1());
                }
                if (center.getADDRESS2() != null) {
                    if (address.length() != 0) {
                        if (address.charAt(address.length() - 1) == ',')
                            address.append(" ");
                        else
                            address.append(", ");
                    }
                    address.append(center.getADDRESS2());
                }
                if (center.getCITYNAME() != null) {
                    if (address.length() != 0) {
                        if (address.charAt(address.length() - 1) == ',')
                            address.append(" ");
                        else
                            address.append(", ");
                    }
                    address.append(center.getCITYNAME());
                }

                // The pincode separator is always ", " with no trailing-comma check, and the
                // "Pincode: " label is added even when the pincode is the only part.
                if (centers.get(position).getPINCODE() != null) {
                    if (address.length() != 0)
                        address.append(", ");
                    address.append("Pincode: ");
                    address.append(center.getPINCODE());
                }
                holder.tvAddress.setText(address);

                //phone_number
                if (centers.get(position).getPHONENUMBER() != null) {
                    // Both branches set the visibility of the title and the number, because a
                    // recycled row may still carry the other state from an earlier centre.
                    holder.tvPhoneTitle.setVisibility(View.VISIBLE);
                    holder.tvPhone.setVisibility(View.VISIBLE);
                    holder.tvPhone.setText(center.getPHONENUMBER());
                } else {
                    holder.tvPhoneTitle.setVisibility(View.GONE);
                    holder.tvPhone.setVisibility(View.GONE);
                }


                //distance
                if (center.getDistance() == null || TextUtils.isEmpty(center.getDistance())) {
                    holder.tvDistance.setVisibility(View.GONE);
                } else {
                    holder.tvDistance.setVisibility(View.VISIBLE);

                    // Double.valueOf throws NumberFormatException on non-numeric text. The outer
                    // catch then leaves the distance text and the map click unset for this bind.
                    String distance = Utils.trimDouble(Double.valueOf(center.getDistance()));
                    holder.tvDistance.setText(distance + " Km");
                }

            holder.linearDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String lat = center.getLAT();
                        String lng = center.getLNG();
                        // With both coordinates present, the map opens by latitude and longitude.
                        // If either is null or empty, it falls back to the URI-encoded address
                        // built above and the centre name.
                        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                            mapsInterface.onLocationClick(Uri.encode(address.toString()),
                                    Uri.encode(center.getCENTERNAME()));
                        } else {
                            mapsInterface.onLocationClick(String.valueOf(lat), String.valueOf(lng), center.getCENTERNAME());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hl_search_result, parent, false);
        // Each row's tap passes only the view, so the listener must work out the row position
        // itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onRvItemClick(view);
            }
        });


        return new ViewHolder(view);
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the matching view binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.tvPhone)
        TextView tvPhone;

        @BindView(R.id.tvDistance)
        TextView tvDistance;

        @BindView(R.id.tvPhoneTitle)
        TextView tvPhoneTitle;

        @BindView(R.id.linearDistance)
        LinearLayout linearDistance;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
