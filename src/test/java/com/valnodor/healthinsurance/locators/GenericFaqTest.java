package com.valnodor.healthinsurance.locators;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.home.HomeTestSupport;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs.GenericFaqMainFragment;

import org.junit.Test;

import java.time.Duration;

/** A member reads the FAQs from the drawer and follows an answer to the hospital locator. */
public class GenericFaqTest extends HomeTestSupport {

    /** The FAQ screen waits a second after each pick so the choice shows as selected. */
    private static void pickAndWait(Activity home, String text) {
        LocatorTestSupport.tapRowIn(currentScreen(home).requireView(), text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
    }

    @Test
    public void memberReadsAnAnswerAndFollowsItsRedirect() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Help");
        RecyclerView menu = view(home, R.id.ad_menu_rv);
        for (int i = 0; i < menu.getAdapter().getItemCount() && !shows(home, "FAQs"); i++) {
            menu.scrollToPosition(i);
            settle();
        }
        tapRow(home, "FAQs");
        waitForScreen(home, GenericFaqMainFragment.class);

        pickAndWait(home, "Contact Details");
        pickAndWait(home, "How do I update my contact details?");
        waitForText(home, "care@valnodor.example");

        tap(home, R.id.goBackBUtton);
        pickAndWait(home, "Hospitals and Branches");
        pickAndWait(home, "How do I find a network hospital?");
        waitForScreen(home, HospitalLocatorFragment.class);
    }

    /** A member who taps one category and then another at once gets the second one's questions. */
    @Test
    public void secondCategoryTapWins() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Help");
        tapMenuRow(home, "FAQs");
        waitForScreen(home, GenericFaqMainFragment.class);

        LocatorTestSupport.tapRowIn(currentScreen(home).requireView(), "Contact Details");
        pickAndWait(home, "Hospitals and Branches");
        waitForText(home, "How do I find a network hospital?");
    }

    /** A member who taps one question and then another at once is taken where the second one leads. */
    @Test
    public void secondQuestionTapWins() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Help");
        tapMenuRow(home, "FAQs");
        waitForScreen(home, GenericFaqMainFragment.class);

        pickAndWait(home, "Contact Details");
        LocatorTestSupport.tapRowIn(currentScreen(home).requireView(), "How do I update my contact details?");
        pickAndWait(home, "Where is my nearest branch?");
        waitForScreen(home, BranchLocatorFragment.class);
    }
}
