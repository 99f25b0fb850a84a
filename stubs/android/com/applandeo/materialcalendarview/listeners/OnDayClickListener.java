// Stand-in for Material-Calendar-View (com.applandeo.materialcalendarview): a small working
// calendar widget.
package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

/** Told which day was tapped (enabled or not). */
public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
