/*
 * Callback for a group header click, given that row's adapter position.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
