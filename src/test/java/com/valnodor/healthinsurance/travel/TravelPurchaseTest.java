/*
 * Robolectric tests of buying the travel policy quoted for two travellers to Thailand. The first
 * test follows the premium into the payment parameters and the server's stored policy. It then
 * checks the downloaded certificate PDF and the e-Insurance Account answer. The second test checks
 * that picking the second member's birth date keeps their chosen nationality and relation. After
 * each test the @After method resets PayUBaseActivity's test-paid flag to false, so no payment
 * state carries into the next test.
 */
package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.payu.india.Model.PaymentParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** A visitor buys the quoted travel policy: details, payment page, OTP, the issued policy and its PDF. */
public class TravelPurchaseTest extends TravelTestSupport {

    @After
    public void unpaid() {
        PayUBaseActivity.setTestPaid(false);
    }

    @Test
    public void visitorBuysTheQuotedPolicyThroughPaymentAndOtp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity explore = quoteForTwo("Thailand");
        // Keeps only the digits, e.g. "₹ 1,234" becomes "1234", which is the form the payment
        // amount and stored premium are compared in.
        String premium = ((TextView) view(explore, R.id.tvPremium)).getText().toString().replaceAll("\\D", "");

        Intent payment = toPaymentPage(explore);
        // The amount and phone are read from the intent that would open the payment page.
        PaymentParams params = payment.getParcelableExtra(PayUBaseActivity.EXTRA_PAYMENT_PARAMS);
        assertEquals(premium, params.getAmount());
        assertEquals("9811122233", params.getPhone());

        payAndConfirm(explore, payment, "9811122233");
        JsonObject policy;
        // Holds the state object's lock while the stored policy is read. Exactly one policy with
        // two members is expected.
        synchronized (StubServer.state()) {
            List<JsonObject> policies = StubServer.state().all("travel_policies");
            assertEquals(1, policies.size());
            policy = policies.get(0);
            assertEquals(premium, Json.str(policy, "premium"));
            assertEquals(2, policy.getAsJsonArray("member_list").size());
            waitForText(explore, Json.str(policy, "policy"));
        }
        assertTrue(shows(explore, premium));

        tap(explore, R.id.btnDownload);
        File pdfFile = new File(Environment.getExternalStorageDirectory(),
                "Valnodor/" + LocalStorage.getInstance(explore).getPolicyNumber() + "/PolicyCertificate.pdf");
        waitUntil("the policy PDF", pdfFile::exists);
        // ISO_8859_1 keeps every byte as one char, so the PDF's text lines can be searched.
        String pdf = new String(Files.readAllBytes(pdfFile.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("Policy number: " + Json.str(policy, "policy")));
        assertTrue(pdf.contains("Plan: Explore Asia"));
        assertTrue(pdf.contains("Period: " + Json.str(policy, "policy_period")));
        assertTrue(pdf.contains("Traveller: Ravi Kumar"));
        assertTrue(pdf.contains("Traveller: Lata Kumar"));

        tap(explore, R.id.tvYes);
        type(explore, R.id.etEIANumber, "1234567890123");
        tap(explore, R.id.btnSubmit);
        // Submitting a 13-digit account number must set "eia" to "yes" on the single stored
        // policy. The update is asynchronous, so the test waits for it.
        waitUntil("the e-Insurance Account answer", () -> "yes".equals(Json.str(StubServer.state().all("travel_policies").get(0), "eia")));
    }

    @Test
    public void insuredMemberKeepsTheChosenNationalityAfterPickingTheBirthDate() {
        RecyclerView members = insuredMembers(quoteForTwo("Thailand"));
        // Row 1 is the second traveller, whose relation is expected to be Spouse.
        Spinner nationality = members.getChildAt(1).findViewById(R.id.spinnerNationality);
        for (int i = 0; i < nationality.getCount(); i++) {
            // Every match is selected in turn, so the last item equal to "British" ends up chosen.
            if ("British".equals(nationality.getItemAtPosition(i))) nationality.setSelection(i);
        }
        settle();
        click(members.getChildAt(1).findViewById(R.id.llDob));
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 10 is November. That is why "21-11-1983" is
        // expected.
        picker.updateDate(1983, 10, 21);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        // Reads the row again through its view holder, since the row view may have been rebound
        // after the date changed.
        View spouse = members.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("21-11-1983", ((TextView) spouse.findViewById(R.id.tvDob)).getText().toString());
        assertEquals("British", ((Spinner) spouse.findViewById(R.id.spinnerNationality)).getSelectedItem());
        assertEquals("Spouse", ((Spinner) spouse.findViewById(R.id.spinnerRelation)).getSelectedItem());
    }
}
