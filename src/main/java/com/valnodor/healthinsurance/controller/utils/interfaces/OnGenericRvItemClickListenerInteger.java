/*
 * Single item-click callback that passes one int value instead of a View.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnGenericRvItemClickListenerInteger {
    void onRvItemClick(int positionMode);
}
