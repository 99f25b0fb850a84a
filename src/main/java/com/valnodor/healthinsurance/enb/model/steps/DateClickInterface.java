/*
 * Callback reporting a chosen position together with the Android Button that was clicked.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import android.widget.Button;

public interface DateClickInterface {
    void setPosition(int position, Button buttons);
}
