package com.valnodor.healthinsurance.renewal;

import android.app.Activity;
import com.valnodor.healthinsurance.R;
import org.junit.Test;

public class ExploreTest extends RenewalTestSupport {
    @Test
    public void hck() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "Health Checkup", "Buy a Health\nCheckup");
        settle();
        System.out.println("SCREEN1 " + currentScreen(home) + ": " + texts(home));
        System.out.println("REQ " + com.valnodor.stubserver.StubServer.requests());
    }
}
