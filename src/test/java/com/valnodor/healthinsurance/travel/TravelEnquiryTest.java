/*
 * Robolectric tests of the proposer details screen reached with a non-travel product tile. A valid
 * ten-digit number opens the product's web page and stores exactly one product lead for that plan.
 * A nine-digit number is refused with a toast, leaves the screen in place and stores no lead.
 */
package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelProposerDetailFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** A visitor enquires about another product and sees its page. */
public class TravelEnquiryTest extends TravelTestSupport {

    @Test
    public void visitorEnquiresAboutHealthInsurance() {
        Activity activity = proposer(R.id.llHealth, "Meena Iyer", "9822233344");
        tap(activity, R.id.btnNext);

        waitForScreen(activity, ShowWebcontent.class);
        waitForText(activity, "Health Insurance");
        // Holds the state object's lock while the lead list is read and checked.
        synchronized (StubServer.state()) {
            List<JsonObject> leads = StubServer.state().all("product_leads");
            assertEquals(1, leads.size());
            assertEquals("Health", Json.str(leads.get(0), "plan"));
            assertEquals("9822233344", Json.str(leads.get(0), "mobile_number"));
        }
    }

    @Test
    public void shortMobileNumberIsRefused() {
        // 982223334 has nine digits, one short of a mobile number.
        Activity activity = proposer(R.id.llMediclaim, "Meena Iyer", "982223334");
        tap(activity, R.id.btnNext);
        waitUntil("the mobile toast", () -> "Please enter valid mobile".equals(latestToast()));
        assertTrue(currentScreen(activity) instanceof TravelProposerDetailFragment);
        // The refusal must happen before any lead request reaches the server.
        assertTrue(StubServer.state().all("product_leads").isEmpty());
    }
}
