/*
 * Covers the drawer's Help entries, the FAQ cards on the home screen and inviting phone contacts.
 * Calls and mail are checked through the intents the activity starts. The invite tests register
 * PhoneBook as the contacts provider before logging in, so the contact screen lists its two rows.
 * Each invite test ticks or unticks contacts, taps Done and checks both the toast and the invites
 * the stub server stored, including picks hidden by a search and an untick after select-all.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.ContactListSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.FragmentContactUs;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Contact us, FAQ cards, invite and refer. */
public class HelpTest extends HomeTestSupport {

    @Test
    public void userCallsAndMailsFromHelp() {
        Activity home = loginAndOpenHome("9123456780");
        tapHelpItem(home, "Toll Free Numbers");
        tapRow(home, "18001024488");
        // Tapping a number starts a dial intent, which opens the dialer with the number instead of
        // placing the call.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18001024488", dial.getDataString());

        tapHelpItem(home, "Mail Us");
        // Mail Us goes through a chooser, so the mail intent is read from its EXTRA_INTENT. Its
        // mailto scheme-specific part is the bare address.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("customercare@example.com", mail.getData().getSchemeSpecificPart());

        tapHelpItem(home, "Contact Us");
        waitForScreen(home, FragmentContactUs.class);
        assertEquals("1800-102-4488", ((TextView) view(home, R.id.tv_subtitle)).getText().toString());
        assertTrue(shows(home, "customercare@example.com"));
        // On the contact screen, the img_upload_button id belongs to the call button, and it dials
        // the number with its dashes kept.
        tap(home, R.id.img_upload_button);
        assertEquals("tel:1800-102-4488", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void faqCardsShowTheirQuestions() {
        Activity home = loginAndOpenHome("9123456780");
        // The FAQ cards are opened by calling the home fragment's click handler directly with each
        // card's key.
        waitForScreen(home, HomeFragment.class).onHomeOptionChildItemClick("hck_faq");
        waitForScreen(home, CAContentFragment.class);
        waitForText(home, "Who can book a health check-up?");
        assertTrue(shows(home, "Reports are shared within 72 hours"));

        // Back returns to the home screen so the second card can be opened from it.
        home.onBackPressed();
        settle();
        waitForScreen(home, HomeFragment.class).onHomeOptionChildItemClick("hck_thyro_faq");
        waitForText(home, "Which labs collect samples at home?");
        // The second card's questions come from the common FAQ request, so the stub server must
        // have received that request.
        assertTrue(StubServer.requests().contains("rhicl/commanFAQ"));
    }

    @Test
    public void userInvitesAContact() {
        Activity home = openInviteContacts();
        tickContact(home, "Priya Shah");
        tap(home, "Done");

        // Only the ticked contact is sent. Its number is stored without country code or spaces, so
        // "+91 98220 12345" becomes 9822012345.
        waitUntil("the reply", () -> "Your invitation has been sent to 1 contact.".equals(latestToast()));
        assertEquals("9822012345", StubServer.state().all("invites").get(0).get("mobile").getAsString());
        assertEquals(1, StubServer.state().all("invites").size());
    }

    @Test
    public void aContactPickedBeforeASearchIsStillInvited() {
        Activity home = openInviteContacts();
        tickContact(home, "Priya Shah");
        type(home, R.id.etSearch, "Ravi");
        // The search hides the ticked row, and the test waits until it is gone, so the pick has to
        // be kept while it is filtered out.
        waitUntil("the search result", () -> !shows(home, "Priya Shah"));
        tap(home, "Done");

        waitUntil("the reply", () -> "Your invitation has been sent to 1 contact.".equals(latestToast()));
        assertEquals("9822012345", StubServer.state().all("invites").get(0).get("mobile").getAsString());
    }

    @Test
    public void aContactUnpickedAfterSelectAllIsNotInvited() {
        Activity home = openInviteContacts();
        tap(home, "Select all");
        // This tap unticks the contact that select-all had ticked, so only the other contact's
        // number is sent.
        tickContact(home, "Priya Shah");
        tap(home, "Done");

        waitUntil("the reply", () -> "Your invitation has been sent to 1 contact.".equals(latestToast()));
        assertEquals("9845067890", StubServer.state().all("invites").get(0).get("mobile").getAsString());
    }

    /** Logs in with the phone book readable and opens Invite my contacts, once its rows show. */
    private static Activity openInviteContacts() {
        // READ_CONTACTS is granted and PhoneBook is registered under the contacts authority before
        // login, so both are in place when the contact screen reads the phone book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        Activity home = loginAndOpenHome("9123456780");
        tapDrawerItem(home, "Invite & Refer");
        tap(home, "Invite my contacts");
        waitForScreen(home, ContactListSelectionFragment.class);
        waitForText(home, "Priya Shah");
        return home;
    }

    /** Taps the check box on the contact's row. */
    private static void tickContact(Activity home, String name) {
        // The check box is found through the parent of the name view that waitForText returns.
        click(((View) waitForText(home, name).getParent()).findViewById(R.id.cbContact));
    }

    /** Opens the drawer's Help group (when closed) and taps its entry. */
    private static void tapHelpItem(Activity home, String entry) {
        openDrawer(home);
        // The Help group may already be open from an earlier call in the same test, so its header
        // is tapped only when the entry is not yet shown.
        if (!shows(home, entry)) {
            tapMenuRow(home, "Help");
        }
        tapMenuRow(home, entry);
    }

    /** The device's phone book: two contacts with one number each. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone queries are told apart by the path prefix. The first selection argument is the
            // contact id: id "1" gets one number, and any other id gets the other.
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"1".equals(args[0]) ? "+91 98220 12345" : "+91 98450 67890"});
                return phones;
            }
            // Every other query returns the contact list: two contacts, both flagged as having a
            // number.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contacts.addRow(new Object[]{"1", "Priya Shah", "1"});
            contacts.addRow(new Object[]{"2", "Ravi Kumar", "1"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods only return null or zero; query is the only one that supplies
            // data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** On a policy with the Amex module the contact screen leaves out the alternate number. */
    @Test
    public void amexMemberSeesNoAlternateNumber() {
        Activity home = loginAndOpenHome("9900011122");
        tapHelpItem(home, "Contact Us");
        waitForScreen(home, FragmentContactUs.class);
        waitForText(home, "1800-102-4488");
        // The alternate number must be absent even though the toll-free number has already shown.
        assertFalse(shows(home, "+91-124-613-3800"));
    }
}
