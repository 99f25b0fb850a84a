package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationTabSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationUpdateMiddleLastNameFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** S13: a member asks to correct a member's last name from the dashboard's self help; the request gets a case id. */
public class NameRectificationTest extends StartTestSupport {

    @Test
    public void lastNameCorrectionOpensACase() {
        Activity home = loginAndOpenHome("9876543210");
        scrollListTo(home, R.id.fh_home_rv, "Policy Related Services");
        tapRow(home, "Policy Related Services");
        scrollListTo(home, R.id.fh_home_rv, "Update My\nDetails");
        tapRow(home, "Update My\nDetails");
        waitForScreen(home, SelfUpdateDetailsFragment.class);
        tapOnTop(home, R.id.fud_edit_rectification_of_name);
        waitForScreen(home, NameRectificationSelectMemberFragment.class);
        tapRow(home, "Rahul Rao");
        waitForScreen(home, NameRectificationTabSelectionFragment.class);
        tapOnTop(home, R.id.card2);
        waitForScreen(home, NameRectificationUpdateMiddleLastNameFragment.class);

        tapOnTop(home, R.id.relativeCategory);
        tapRow(home, "Last Name");
        typeOnTop(home, R.id.et_last_name, "Raoh");
        tapOnTop(home, R.id.btn_proceed);

        waitForText(home, "Case ID: ");
        JsonObject c = StubServer.state().find("self_help_cases", "casetype", "Name Rectification");
        assertEquals("Rahul Raoh", c.getAsJsonObject("details").get("new_name").getAsString());
        waitForText(home, "Case ID: " + c.get("caseID").getAsString());
    }
}
