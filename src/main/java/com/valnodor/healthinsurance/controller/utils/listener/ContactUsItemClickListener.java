/*
 * Callback that receives the view whose icon was tapped in a contact item.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import android.view.View;

public interface ContactUsItemClickListener {
    void onIconClick(View view);
}
