/*
 * Callback that receives the position of the chosen intimation number.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface IntimationNumberSelectListener {
    void onSelected(int which);
}
