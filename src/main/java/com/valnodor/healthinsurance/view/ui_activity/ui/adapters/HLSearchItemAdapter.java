/*
 * Lists hospital search results; each row shows a name, a comma-joined address, an optional
 * distance section and an optional tappable phone number. onBindViewHolder reads the item at the
 * holder's current adapter position. It chooses what to show from the type string, the
 * coordinates, the distance and the stored PPN value. Taps on the distance section go to
 * mapsInterface, taps on the phone go to tollFreeListener, and row taps go to itemClickListener.
 * Any exception during binding is printed and leaves the row partly filled.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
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
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.HospitalData;

import java.util.List;

public class HLSearchItemAdapter extends RecyclerView.Adapter<HLSearchItemAdapter.ViewHolder> {

    private OnGenericRvItemClickListener itemClickListener;
    private List<HospitalData> hospitals;
    private GoogleMapsInterface mapsInterface;
    private TollFreeListener tollFreeListener;
    /**
     * Selects the row mode. "opd" hides the distance section on every row, and any other value
     * turns on the coordinate checks. A null value makes each bind throw at the first check and
     * skip every field.
     */
    private String type;
    private Context context;

    public HLSearchItemAdapter(List<HospitalData> hospitals, OnGenericRvItemClickListener listener, GoogleMapsInterface mapsInterface,
                               TollFreeListener tollFreeListener, String type, Context context) {
        this.hospitals = hospitals;
        this.itemClickListener = listener;
        this.mapsInterface = mapsInterface;
        this.tollFreeListener = tollFreeListener;
        this.type = type;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hl_search_result, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRvItemClick(v);
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Keeps this holder out of RecyclerView's reuse pool, so the visibility and click
            // listeners set for one hospital are not carried over to another row.
            holder.setIsRecyclable(false);

            if (type.equals("opd")) {
                holder.linearDistance.setVisibility(View.GONE);
            } else {

                // When both coordinates are empty, the section is hidden only if the stored PPN
                // value is "ppn"; otherwise its visibility is left as it is.
                if (TextUtils.isEmpty(hospitals.get(holder.getAdapterPosition()).getLatitude())
                        && TextUtils.isEmpty(hospitals.get(holder.getAdapterPosition()).getLongitude())) {

                    if (LocalStorage.getInstance(context).getPPN() != null && LocalStorage.getInstance(context).getPPN().equals("ppn"))
                        holder.linearDistance.setVisibility(View.GONE);

                } else {
                    // Reached when at least one coordinate is present, so the section shows even
                    // if only one is set. A map click listener is attached only when both are set.
                    holder.linearDistance.setVisibility(View.VISIBLE);
                    // A distance of exactly 0 hides the km label but keeps the section visible.
                    if (hospitals.get(holder.getAdapterPosition()).getDistance() == 0) {
                        holder.tvDistance.setVisibility(View.GONE);
                    } else {
                        holder.tvDistance.setVisibility(View.VISIBLE);
                        String trimPrice = Utils.trimDouble(hospitals.get(holder.getAdapterPosition()).getDistance());
                        holder.tvDistance.setText(trimPrice + " km");
                    }


                    if (!TextUtils.isEmpty(hospitals.get(holder.getAdapterPosition()).getLatitude())
                            && !TextUtils.isEmpty(hospitals.get(holder.getAdapterPosition()).getLongitude())) {
                        try {
                            // Double.valueOf throws NumberFormatException on non-numeric text. The
                            // catch prints it and no listener is attached, so the section shows
                            // but does nothing when tapped.
                            final double latitude = Double.valueOf(hospitals.get(holder.getAdapterPosition()).getLatitude());
                            final double longitude = Double.valueOf(hospitals.get(holder.getAdapterPosition()).getLongitude());
                            holder.linearDistance.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the parsed values back as strings, so "12.50" arrives
                                    // as "12.5". The hospital name is looked up at click time from
                                    // the current adapter position.
                                    mapsInterface.onLocationClick(String.valueOf(latitude), String.valueOf(longitude),
                                            hospitals.get(holder.getAdapterPosition()).getHospitalname());

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            holder.tvName.setText(hospitals.get(holder.getAdapterPosition()).getHospitalname());
            // Worked example: addressline1 "A,", location "B", city "C", state "D" and pincode "5"
            // build "A, B,C,D, Pincode: 5". A null part is skipped together with its separator.
            StringBuilder address = new StringBuilder();
            if (hospitals.get(holder.getAdapterPosition()).getAddressline1() != null)
                address.append(hospitals.get(holder.getAdapterPosition()).getAddressline1());
            if (hospitals.get(holder.getAdapterPosition()).getLocation() != null) {
                // After a trailing comma only a space is added, so "A," plus "B" gives "A, B"
                // rather than "A,, B".
                if (address.length() != 0) {
                    if (address.charAt(address.length() - 1) == ','
                    ) {
                        address.append(" ");
                    } else
                        address.append(", ");
                }

                address.append(hospitals.get(holder.getAdapterPosition()).getLocation());
            }
            if (hospitals.get(holder.getAdapterPosition()).getCitiesData() != null) {
                if (hospitals.get(holder.getAdapterPosition()).getCitiesData().getName() != null) {
                    // City and state get a bare comma, unlike the ", " placed before the location
                    // and the pincode.
                    if (address.length() != 0)
                        address.append(",");
                    address.append(hospitals.get(holder.getAdapterPosition()).getCitiesData().getName());
                }
            }

            if (hospitals.get(holder.getAdapterPosition()).getState() != null) {
                if (address.length() != 0)
                    address.append(",");
                address.append(hospitals.get(holder.getAdapterPosition()).getState());
            }
            if (hospitals.get(holder.getAdapterPosition()).getPincode() != null) {
                if (address.length() != 0)
                    address.append(", ");
                address.append("Pincode: ").append(hospitals.get(holder.getAdapterPosition()).getPincode());
            }
            holder.tvAddress.setText(address);
            // A null or empty phone hides the whole phone row.
            if (hospitals.get(holder.getAdapterPosition()).getPhone() != null && !hospitals.get(holder.getAdapterPosition()).getPhone().isEmpty()) {
                holder.llPhone.setVisibility(View.VISIBLE);
                holder.tvPhone.setText(hospitals.get(holder.getAdapterPosition()).getPhone());


                // OR-ing in the flag keeps the existing paint flags and adds the underline.
                holder.tvPhone.setPaintFlags(holder.tvPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the number and name as they are currently displayed. With a null
                        // listener the tap does nothing.
                        if (tollFreeListener != null)
                            tollFreeListener.onCall(holder.tvPhone.getText().toString(), holder.tvName.getText().toString());
                    }
                });
            } else {
                holder.llPhone.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
