/*
 * Two setters for a selection: the date arrives as a String and the time slot as a Slot object.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;

public interface OnDateTimeSelectListener {

    void setSelectedDate(String date);

    void setSelectedTimeSlot(Slot timeSlot);

}
