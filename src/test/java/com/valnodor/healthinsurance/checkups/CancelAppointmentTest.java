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

/** K4 and K5: a booked check-up shows in existing appointments; cancelled with a reason it shows cancelled. */
public class CancelAppointmentTest extends CheckupTestSupport {

    @Test
    public void bookedAppointmentIsListedAndCancelledWithAReason() {
        seedCentreAppointment("HCK0950", 4);

        Activity home = openCheckupTile("Existing\nAppointments");
        View row = rowOf(waitForText(home, "HCK0950"));
        row.findViewById(R.id.btn_cancel_appointment).performClick();
        settle();

        giveReason(home, "Booked by mistake");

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
