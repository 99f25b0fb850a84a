/*
 * Single item-click callback that passes only a boolean flag.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnGenericRvItemClickListenerWithBoolean {
    void onRvItemClick(boolean isAdd);
}
