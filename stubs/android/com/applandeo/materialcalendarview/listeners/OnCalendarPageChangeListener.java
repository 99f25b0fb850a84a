// Stand-in for Material-Calendar-View (com.applandeo.materialcalendarview): a small working
// calendar widget.
package com.applandeo.materialcalendarview.listeners;

/** Told when the calendar moves to another month. */
public interface OnCalendarPageChangeListener {
    void onChange();
}
