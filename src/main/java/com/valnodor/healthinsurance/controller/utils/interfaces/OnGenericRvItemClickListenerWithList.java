/*
 * Single item-click callback that passes one String item.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnGenericRvItemClickListenerWithList {
    void onRvItemClick(String item);
}
