// Stand-in for Material-Calendar-View (com.applandeo.materialcalendarview): a small working
// calendar widget.
package com.applandeo.materialcalendarview.exceptions;

/** A date outside the calendar's minimum and maximum was asked for. */
public class OutOfDateRangeException extends Exception {
    public OutOfDateRangeException(String message) {
        super(message);
    }
}
