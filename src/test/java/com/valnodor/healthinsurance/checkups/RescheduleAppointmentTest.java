/*
 * Covers rescheduling from the existing-appointments list. The first test moves a seeded pending
 * centre appointment to another centre, five days ahead at 09:00, and checks the stored record.
 * The second moves a seeded test-wise home collection to a new day on a policy whose cart holds
 * one test, and checks that the cart still holds it afterwards. Both tests go through the shared
 * reason dialog first.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** A pending centre appointment is rescheduled to another centre, day and time. */
public class RescheduleAppointmentTest extends CheckupTestSupport {

    @Test
    public void pendingAppointmentMovesToTheNewSlot() {
        seedCentreAppointment("HCK0950", 4);
        Activity home = openCheckupTile("Existing\nAppointments");
        tapIn(rowOf(waitForText(home, "HCK0950")), "Reschedule appointment");
        giveReason(home, "Want a different centre");

        // Searches by state and city, opens the centre and waits for its slot list, so the
        // calendar below has slots to offer.
        chooseCentre(home, "CityCare Labs");
        bookNineOClockSlot(home, 5);

        waitForText(home, "Your health check-up appointment has been rescheduled.");
        JsonObject moved = StubServer.state().find("hck_appointments", "appointment_id", "HCK0950");
        assertEquals("CityCare Labs", Json.str(moved, "center_name"));
        // The expected date is built the way seedCentreAppointment formats dates, day, month name
        // and year in the en-IN locale, five days from today.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", new Locale("en", "in")).format(inDays(5).getTime()), Json.str(moved, "appointment_date"));
        assertEquals("09:00 AM", Json.str(moved, "appointment_time"));
        assertEquals("Want a different centre", Json.str(moved, "reschedule_reason"));
    }

    @Test
    public void reschedulingATestAppointmentKeepsTheCart() {
        // Arjun (Niramaya, with an OPD wallet) has a free check-up, a pending test-wise home collection and a test in his cart
        String date = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en", "in")).format(inDays(4).getTime());
        // Test-wise appointments are stored under upper-case keys, unlike check-up appointments.
        StubServer.state().add("hck_test_appointments", Json.obj("APPOINTMENTID", "T0950", "POLICYNUMBER", "50023456",
                "CUSTOMERID", "CUST6001", "FIRSTNAME", "Arjun Menon", "HEALTHCHECKUPPLAN", "HbA1c", "HEALTHCHECKUPID", "",
                "DATE1", date, "TIMESLOT1", "07:00", "TIMESLOT1AM", "AM", "STATUS", "pending", "REPORTSTATUS", "Pending",
                "HOMEVISITADDRESS", "8 Park Street, Kolkata, West Bengal, 700019", "PINCODE", "700019", "RESCHEDULE", "NO", "RESCHEDULED", "NO"));
        StubServer.state().object("hck_carts").add("50023456", Json.arr(Json.obj("customer_id", "CUST6001", "plan_details", Json.arr(),
                "test_details", Json.arr(Json.obj("CATEGORY_ID", "T12", "CATEGORY_NAME", "Fasting Blood Sugar", "PRICE", "200",
                        "DISCOUNT_PRICE", "150", "OBSERVATIONCOUNT", "1", "TESTCODE", "FBS", "POLICY_TYPE", "GP")))));
        StubServer.state().add("hck_appointments", Json.obj("appointment_id", "HCK0951", "policy_number", "50023456",
                "customer_id", "CUST6001", "member_name", "Arjun Menon", "plan_id", "PL301", "plan_name", "Home Wellness Check-HCK21",
                "center_id", "", "center_name", "", "slot_id", "", "appointment_date", date, "appointment_time", "09:00 AM",
                "appointment_booking_date", date, "appointment_status", "confirm", "report_status", "Pending", "rescheduled", "NO",
                "prev_appointment_id", "", "type_of_visit", "Home visit"));
        StubServer.state().add("opd_accounts", Json.obj("policy_number", "50023456", "is_opd", "Yes", "is_account_created", "No"));
        Activity home = openCheckupTile("9900033344", "Existing\nAppointments");
        // Waiting for the check-up appointment shows the list has loaded before the filter is
        // opened.
        waitForText(home, "HCK0951");
        tap(home, R.id.hck_filter);
        // T0950 is only looked for after the filter has been switched to paid.
        tap(home, R.id.radioPaidHCK);
        tapIn(rowOf(waitForText(home, "T0950")), "Reschedule appointment");
        giveReason(home, "Want a different centre");

        tap(home, R.id.linearCalendar);
        pickDay(home, inDays(5));
        // The slot list for the new day must arrive before the clock is opened.
        waitForCall("niramaya_slot_list");
        tap(home, R.id.linearClock);
        pickTime(home, "07:00");
        tap(home, R.id.btnPayViaWallet); // it reads "Reschedule" here

        waitForText(home, "Your appointment ID: T0950");
        // Lets a second of delayed main-looper work run, so any late change to the cart happens
        // before the cart is checked.
        pass(1000);
        // RESCHEDULED changes from the seeded NO to YES on the moved appointment.
        assertEquals("YES", Json.str(StubServer.state().find("hck_test_appointments", "APPOINTMENTID", "T0950"), "RESCHEDULED"));
        // The seeded cart had one entry for the member, and it still has one.
        assertEquals(1, StubServer.state().object("hck_carts").getAsJsonArray("50023456").size());
    }
}
