package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** K4 and K5: a booked check-up shows in existing appointments; cancelled with a reason it shows cancelled. */
public class CancelAppointmentTest extends CheckupTestSupport {

    @Test
    public void bookedAppointmentIsListedAndCancelledWithAReason() {
        String date = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en", "in")).format(inDays(4).getTime());
        StubServer.state().add("hck_appointments", Json.obj("appointment_id", "HCK0950", "policy_number", "10023456",
                "customer_id", "CUST1002", "member_name", "Rahul Rao", "plan_id", "PL101", "plan_name", "Annual Health Check-up HCK01",
                "center_id", "C501", "center_name", "Sunrise Diagnostics", "slot_id", "", "appointment_date", date,
                "appointment_time", "09:00 AM", "appointment_booking_date", date, "appointment_status", "pending",
                "report_status", "Pending", "rescheduled", "NO", "prev_appointment_id", "", "type_of_visit", "Center visit"));

        Activity home = openCheckupTile("Existing\nAppointments");
        View row = rowOf(waitForText(home, "HCK0950"));
        row.findViewById(R.id.btn_cancel_appointment).performClick();
        settle();

        tap(home, R.id.cb_yes);
        waitForCall("reschedule_cancel_reason");
        tap(home, R.id.rl_intimationSpinner);
        tapRow(home, "Booked by mistake");
        tap(home, R.id.ok_btn_text);

        waitForCall("reschedule_cancel_appointment");
        JsonObject cancelled = StubServer.state().find("hck_appointments", "appointment_id", "HCK0950");
        assertEquals("cancelled", Json.str(cancelled, "appointment_status"));
        assertEquals("Booked by mistake", Json.str(cancelled, "cancel_reason"));
        waitForToast("Your appointment HCK0950 is cancelled.");
        // the list reloads and shows the appointment cancelled
        waitUntil("HCK0950 shown cancelled", () -> shows(home, "HCK0950")
                && "Cancelled".contentEquals(((TextView) rowOf(findText(home, "HCK0950")).findViewById(R.id.iea_status)).getText()));
    }
}
