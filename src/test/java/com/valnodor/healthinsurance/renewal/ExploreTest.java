package com.valnodor.healthinsurance.renewal;

import android.app.Activity;
import com.valnodor.healthinsurance.R;
import org.junit.Test;

public class ExploreTest extends RenewalTestSupport {
    @Test
    public void search() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "OPD Services", "Scan to\nPay");
        settle();
        System.out.println("SCREEN1 " + currentScreen(home) + ": " + texts(home));
        tap(home, R.id.tvSearch);
        System.out.println("SCREEN2 " + currentScreen(home) + ": " + texts(home));
        tap(home, R.id.relativeState);
        tapRow(home, "Maharashtra");
        pick(home, R.id.atvYourCity, "Mumbai");
        pick(home, R.id.atvDoctorCenter, "Andheri Family Clinic");
        tap(home, R.id.btnSearch);
        System.out.println("SCREEN3 " + currentScreen(home) + ": " + texts(home));
        System.out.println("REQ " + com.valnodor.stubserver.StubServer.requests());
    }
}
