/*
 * Callback that reports a dismiss click.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface OnDismissClickListener {
    void onDismissClick();
}
