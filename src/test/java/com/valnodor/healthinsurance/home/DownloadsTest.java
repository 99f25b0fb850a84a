/*
 * Tests the health card download and the My Downloads list, with storage permissions granted
 * before every test so no prompt appears. The card tests read the text of the saved PDF. The list
 * test writes two PDFs into the folder for policy 10023456 before logging in and makes one of them
 * three days older. It then checks the list order, sorting, the intent that opens a file and
 * deletion, reading each row's title through title.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.HealthCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The health card download and the downloaded files: open, sort, delete. */
public class DownloadsTest extends HomeTestSupport {

    /**
     * The downloads folder for policy 10023456 under external storage; the list test writes its
     * files here before the screen opens.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Valnodor/10023456");

    @Before
    public void grantStorage() {
        // Both read and write permissions are granted on the application shadow, so every storage
        // check in each test passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void userDownloadsHerHealthCard() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        tapSliderButton(home, "Health Card");
        waitForScreen(home, HealthCardFragment.class);
        waitForText(home, "Rahul Rao");

        tap(home, "Download health card");

        String text = downloaded("HealthCard.pdf");
        // The saved file must begin with the PDF header, not just contain the card text.
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("Policy 10023456 - Care"));
        assertTrue(text.contains("Rahul Rao  ID CUST1002"));
    }

    @Test
    public void groupEmployeeDownloadsHisHealthCard() throws Exception {
        // Vikram Singh's group policy: his employer proposes, so the member picker offers him
        Activity home = loginAndOpenHome("9123456780");
        tapSliderButton(home, "Health Card");
        // On a group policy, the health card opens on a member picker instead of the card screen.
        waitForScreen(home, OpdSelectMembersFragment.class);
        tapRow(home, "Vikram Singh");
        tapOnTop(home, "Download");

        String text = downloaded("HealthCard.pdf");
        assertTrue(text.contains("Issued to: Vikram Singh"));
    }

    @Test
    public void userSortsOpensAndDeletesHerDownloads() throws Exception {
        folder.mkdirs();
        File older = new File(folder, "policy_schedule.pdf");
        Files.write(older.toPath(), "%PDF-1.4 schedule".getBytes(StandardCharsets.ISO_8859_1));
        // 3 * 86400000 ms is three days, so policy_schedule.pdf is older than HealthCard.pdf,
        // which is written just after it.
        older.setLastModified(System.currentTimeMillis() - 3 * 86400000L);
        Files.write(new File(folder, "HealthCard.pdf").toPath(), "%PDF-1.4 card".getBytes(StandardCharsets.ISO_8859_1));
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "My Downloads");
        waitForScreen(home, MyDownloadsFragment.class);
        RecyclerView list = view(home, R.id.fmd_downloads_rv);
        // The test waits until both files have rows; the default order puts the newest,
        // HealthCard.pdf, first.
        waitUntil("the files", () -> list.getChildCount() == 2);
        assertEquals("HealthCard.pdf", title(list, 0));

        tap(home, "Sort");
        tap(home, "Older downloads");
        // After "Older downloads", the oldest file moves to the top.
        assertEquals("policy_schedule.pdf", title(list, 0));

        tapRow(home, "policy_schedule.pdf");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The row opens a chooser, so the real view intent is read from the chooser's
        // EXTRA_INTENT.
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("policy_schedule.pdf"));

        // After the sort, row 0 is policy_schedule.pdf, so this clicks its delete icon.
        click(list.getChildAt(0).findViewById(R.id.img_delete));
        settle();
        waitForText(home, "Are you sure you want to delete this file?");
        tap(home, "YES");
        waitUntil("one file left", () -> list.getChildCount() == 1);
        // Deleting must remove the file from storage, not only its row from the list.
        assertFalse(older.exists());
        assertEquals("HealthCard.pdf", title(list, 0));
    }

    /**
     * Reads the trimmed title of a row by child index, so only rows that are currently laid out
     * can be read.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.imd_title)).getText().toString().trim();
    }
}
