/*
 * Two click callbacks, each receiving the int index of the tapped item.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnHealthCheckupRvItemClickListener {
    void onDownloadPlanDetailsClick(int planDetailsDownloadIndex);

    void onBuyNowClick(int buyNowClickIndex);
}
