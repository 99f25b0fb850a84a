package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;

import org.junit.Test;

/** C8, C9: the policy certificate of a year and the 80D certificate are saved. */
public class SelfHelpDownloadsTest extends ClaimsTestSupport {

    @Test
    public void policyCertificateOfAYearIsSaved() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        openOption(home, POLICY_SERVICES, "Policy Certificate Soft Copy");
        waitForScreen(home, SelfPolicyDownloadFragment.class);
        tap(home, R.id.tvSelectedRequest);
        tapListRow(home, R.id.rvReason, "2025");
        tap(home, R.id.fmrn_btn_download);
        String pdf = downloaded("Policy_Certificate_.pdf");
        assertTrue(pdf.contains("Policy number: 10023456"));
        assertTrue(pdf.contains("Policy year: 2025-2026"));
    }

    @Test
    public void certificate80dIsSaved() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        openOption(home, POLICY_SERVICES, "80-D Certificate\nSoft Copy");
        waitForScreen(home, SelfPolicyDownloadFragment.class);
        tap(home, R.id.fmrn_btn_download);
        assertTrue(downloaded("80D Certificate.pdf").contains("Certificate for deduction under section 80D"));
    }
}
