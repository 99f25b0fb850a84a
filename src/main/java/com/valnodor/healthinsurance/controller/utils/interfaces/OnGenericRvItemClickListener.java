/*
 * Single item-click callback that passes the clicked Android View.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import android.view.View;

public interface OnGenericRvItemClickListener {
    void onRvItemClick(View view);
}
