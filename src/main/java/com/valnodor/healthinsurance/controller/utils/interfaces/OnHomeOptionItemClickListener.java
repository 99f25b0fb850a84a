/*
 * Two callbacks: one for binding completion with no data, and one for a child click carrying a
 * String service id.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnHomeOptionItemClickListener {
    void onAdapterIsDoneWithBindingViews();

    void onHomeOptionChildItemClick(String serviceId);
}
