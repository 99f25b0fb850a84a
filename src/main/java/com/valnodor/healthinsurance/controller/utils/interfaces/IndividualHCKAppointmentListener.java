/*
 * Callback contract for report download, cancel and reschedule actions; cancel and reschedule
 * receive an int position and an IndividualHCKAppointmentData, and reschedule also adds an old
 * date and a name.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentData;

public interface IndividualHCKAppointmentListener {

    void downloadReport(String fileName, String fileType);

    void cancelAppointment(String appointment_id, int position, IndividualHCKAppointmentData individualHCKAppointmentData);

    void rescheduleAppointment(String appointment_id, String appointment_old_date, String appointment_name, int position, IndividualHCKAppointmentData individualHCKAppointmentData);
}
