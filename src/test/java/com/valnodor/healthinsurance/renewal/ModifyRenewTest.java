/*
 * Covers modify and renew. The first test picks the 2-year tenure, goes through policy details,
 * the good health declaration and the terms, and checks the proposal, the payment failure and the
 * stub server's records at each step. The second test turns on member editing in the server's
 * offer, replaces the spouse with a son and expects the health questionnaire to follow. Screens
 * are passed with tapOnScreen on each step's own buttons, and the server's "renewal_proposals"
 * record is read to check the priced proposal and its status after payment.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalGoodHealthDeclaration;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalHealthQuestionnaireFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalModifyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalTermsConditionsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalViewEditPolicyDetailsFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** Modify and renew for two years: the server prices it, the terms show, the proposal goes to payment. */
public class ModifyRenewTest extends RenewalTestSupport {

    @Test
    public void twoYearRenewalIsPricedAndProposed() {
        Activity home = openRenewal();
        tap(home, "Modify and renew");
        waitForScreen(home, RenewalModifyFragment.class);
        // the tenure cards scroll sideways; the user scrolls to the 2-year card and ticks it
        ((androidx.recyclerview.widget.RecyclerView) view(home, R.id.rv_tenure)).scrollToPosition(1);
        settle();
        tapInRow(home, "2 Year", R.id.cb_tenure);
        // The 2-year price, ₹35,150.00, is the same premium as the 35150 later checked in the
        // proposal.
        waitForText(home, "\u20b935,150.00");
        tapOnScreen(home, R.id.ll_submit);
        waitForScreen(home, RenewalViewEditPolicyDetailsFragment.class);
        assertTrue(shows(home, "asha.rao@example.com"));
        tapOnScreen(home, R.id.btnNext);
        waitForScreen(home, RenewalGoodHealthDeclaration.class);
        assertTrue(shows(home, "Spouse"));
        tapOnScreen(home, R.id.btnNext);
        waitForScreen(home, RenewalTermsConditionsFragment.class);

        // the terms link opens the server's terms
        TextView terms = currentScreen(home).requireView().findViewById(R.id.tv_terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        settle();
        waitForText(home, "The renewed policy continues on the terms of the policy wording.");
        tap(home, "Close");
        tapOnScreen(home, R.id.cb_terms);
        tapOnScreen(home, R.id.ll_submit);

        // The proposal is found by policy number, and its proposal_num must show on screen before
        // its premium and tenure are checked.
        JsonObject proposal = StubServer.state().find("renewal_proposals", "policy_number", "10023456");
        waitForText(home, proposal.get("proposal_num").getAsString());
        assertEquals(35150, proposal.get("premium").getAsInt());
        assertEquals(2, proposal.get("tenure").getAsInt());
        tap(home, "Proceed to pay");
        // The gateway reply fails: the summary shows its failure section and the server marks the
        // proposal "failed".
        payAtGateway(home);
        waitForScreen(home, RenewalPaymentSummaryFragment.class);
        assertTrue(view(home, R.id.ll_payment_failure).isShown());
        assertEquals("failed", StubServer.state().find("renewal_proposals", "policy_number", "10023456").get("status").getAsString());
    }

    @Test
    public void sonAddedInPlaceOfTheSpouseIsAskedTheHealthQuestions() {
        // The offer record is changed while holding the state object's lock, so the edit cannot
        // interleave with other code that synchronizes on it.
        synchronized (StubServer.state()) {
            StubServer.state().find("renewal_offers", "policy_number", "10023456").addProperty("isAdd_edit_members", true);
        }
        Activity home = openRenewal();
        tap(home, "Modify and renew");
        waitForScreen(home, RenewalModifyFragment.class);
        tapOnScreen(home, R.id.ll_submit);
        waitForScreen(home, RenewalViewEditPolicyDetailsFragment.class);
        tapOnScreen(home, R.id.btnNext);
        waitForScreen(home, RenewalGoodHealthDeclaration.class);

        // the user adds a member, then deletes the spouse above it
        ViewGroup rows = currentScreen(home).requireView().findViewById(R.id.ll_add_member_parent);
        // A member is added under the spouse; deleting the spouse then leaves the new member as
        // row 0.
        tapWords(rows.getChildAt(0).findViewById(R.id.tv_add_member));
        tapWords(rows.getChildAt(0).findViewById(R.id.tv_delete_member));
        View son = rows.getChildAt(0);
        // Picks "Son" from the new row's relationship list, then checks it shows as the selected
        // relationship.
        tapWords(findText(son.findViewById(R.id.rv_relationship), t -> t.getText().toString().equals("Son")));
        assertEquals("Son", ((TextView) son.findViewById(R.id.tvSelectedRelationship)).getText().toString());
        ((EditText) son.findViewById(R.id.et_first_name)).setText("Arjun");
        ((EditText) son.findViewById(R.id.et_last_name)).setText("Rao");
        tapWords(son.findViewById(R.id.et_dob));
        // Month 5 counts from 0, so this is 1 June 2015.
        answerDatePicker(2015, 5, 1);

        // A newly added son must answer the health questions, so Next leads to the questionnaire.
        tapOnScreen(home, R.id.btnNext);
        waitForScreen(home, RenewalHealthQuestionnaireFragment.class);
        waitForText(home, "Does the member have any existing illness or take regular medicines?");
    }
}
