/*
 * Navigation click callbacks: one takes an untyped Object item, and the parent and child clicks
 * take the View plus one or two int positions.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import android.view.View;

public interface OnNavigationDrawerItemClickListener {
    void onNavigationDrawerItemClick(Object item);

    void onChildClick(View view, int parentPosition, int childPosition);

    void onParentClick(View view, int position);
}
