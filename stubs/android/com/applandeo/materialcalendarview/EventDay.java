// Stand-in for Material-Calendar-View (com.applandeo.materialcalendarview): a small working
// calendar widget.
package com.applandeo.materialcalendarview;

import java.util.Calendar;

/** A day of the calendar, with whether it can be picked. */
public class EventDay {

    private final Calendar day;
    private boolean enabled = true;

    public EventDay(Calendar day) {
        this.day = day;
    }

    public Calendar getCalendar() {
        return day;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
