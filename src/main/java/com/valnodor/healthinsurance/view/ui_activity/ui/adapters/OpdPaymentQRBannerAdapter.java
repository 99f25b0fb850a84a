/*
 * Supplies one banner row per element of the list. Each row is inflated from the QR banner layout,
 * and ButterKnife binds its ImageView when the holder is built. The number of rows follows the
 * size of the list handed in.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;

import java.util.List;

public class OpdPaymentQRBannerAdapter extends RecyclerView.Adapter<OpdPaymentQRBannerAdapter.ViewHolder> {

    /**
     * Held by reference and read only for its size here; the element type is left as Object.
     */
    private List<Object> banners;

    public OpdPaymentQRBannerAdapter(List<Object> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_qr_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled when the holder is built, and creating the row throws if the layout has no
         * ImageView with this id.
         */
        @BindView(R.id.ivBanner)
        ImageView ivBanner;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
