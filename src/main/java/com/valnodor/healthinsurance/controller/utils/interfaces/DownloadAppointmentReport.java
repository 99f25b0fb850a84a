/*
 * Callback contract for four appointment actions: report and test-details downloads take only
 * strings, while cancel and reschedule also receive an int position and an
 * ExistingAppointmentList, and reschedule adds an old date and a name.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;

public interface DownloadAppointmentReport {

    void downloadReport(String fileName, String fileType);

    void downloadTestDetails(String appointment_no);

    void cancelAppointment(String appointment_id, int position, ExistingAppointmentList existingAppointmentList);

    void rescheduleAppointment(String appointment_id, String appointment_old_date, String appointment_name, int position, ExistingAppointmentList existingAppointmentList);
}
