/*
 * Single item-click callback that passes the View together with a String user type.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import android.view.View;

public interface OnGenericRvItemClickListenerWithTag {
    void onRvItemClick(View view, String userType);
}
