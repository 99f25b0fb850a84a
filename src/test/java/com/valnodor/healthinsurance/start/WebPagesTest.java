/*
 * Robolectric tests for the app's in-app web page screen (ShowWebcontent), with a local stub
 * server serving the pages and navigation done through the helpers of StartTestSupport. A screen
 * only gets its page content and its "finished" state when loadInto is called. That method fetches
 * the URL the web view last recorded and fires onPageFinished, so each test calls it after the
 * screen opens and before checking the loader or the content. A page's script is imitated by
 * taking the registered "AndroidBridge" interface from the shadow web view and calling its methods
 * directly. settle() then runs the main-thread work those calls post.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TransparentProgressDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.GrievanceRedressalFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The app's web pages (ShowWebcontent) and what a page's script does through AndroidBridge. */
public class WebPagesTest extends StartTestSupport {

    @Test
    public void visitorOpensAWebPageFromTheHomeTiles() throws Exception {
        Activity activity = visitorHome();
        tapRow(activity, "Health Tips");

        waitForScreen(activity, ShowWebcontent.class);
        WebView web = onTop(activity, R.id.webView);
        // The page must come from the loopback stub server on whatever port it took, and must end
        // in the tile's page path.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/pages/health-tips"));
        assertTrue(loadInto(web).contains("<h1>Health Tips</h1>"));
        // This check has to follow loadInto, because only loadInto reports the page finished to
        // the screen's client.
        assertFalse("the loader still covers the page", loaderShown());
    }

    @Test
    public void linkToAnOutsideSiteIsNotSentTheAppHeader() throws Exception {
        Activity activity = visitorHome();
        tapRow(activity, "Health Tips");
        waitForScreen(activity, ShowWebcontent.class);
        WebView web = onTop(activity, R.id.webView);
        // Loads the page first, so the link below is followed from a page that has already
        // finished loading.
        loadInto(web);

        String outside = "https://www.example.org/healthy-eating";
        // Calls the client's override hook directly, as a tapped link would. Its boolean result is
        // ignored, and only what the web view was last asked to load is checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, outside);
        // Fails only when both hold: the outside URL was loaded and the X-Mobile-App-Test header
        // went with it. Not loading it at all, or loading it without the header, both pass.
        assertFalse("the outside site got the app's header", outside.equals(shadowOf(web).getLastLoadedUrl())
                && shadowOf(web).getLastAdditionalHttpHeaders().containsKey("X-Mobile-App-Test"));
    }

    @Test
    public void pageScriptShowsAPopupAThankYouAndTheRenewalResult() throws Exception {
        Activity home = loginWithPassword();
        WebView web = openClaimProcess(home);
        // This is the object the page's script would call. Here its methods are called straight
        // from the test.
        ShowWebcontent.AndroidBridge bridge = (ShowWebcontent.AndroidBridge) shadowOf(web).getJavascriptInterface("AndroidBridge");

        bridge.showPopup("Claim registered", "Your claim number is CL-1001.");
        // Runs the work that showPopup posted, so the popup exists before its texts are looked
        // for.
        settle();
        assertTrue(shows(home, "Claim registered"));
        assertTrue(shows(home, "Your claim number is CL-1001."));
        tap(home, R.id.ivClose);
        waitForScreen(home, HomeFragment.class);

        // Opens the page again so the rest of the test uses this new screen's web view and bridge.
        // The earlier ones belong to the screen that was closed.
        web = openClaimProcess(home);
        bridge = (ShowWebcontent.AndroidBridge) shadowOf(web).getJavascriptInterface("AndroidBridge");
        // Follows a link to the current URL plus "?step=thank-you". loadInto then fetches whatever
        // URL the client ended up loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl() + "?step=thank-you");
        loadInto(web);
        bridge.thankYouPage(true);
        settle();
        // Gives the web view focus, as a touch would, before back is pressed.
        touchPage(web);
        tapOnTop(home, R.id.navBackBtn);
        // Back on the thank-you page must ask for confirmation instead of leaving.
        assertTrue(shows(home, home.getString(R.string.back_alert)));
        tap(home, "NO");
        assertTrue(currentScreen(home) instanceof ShowWebcontent);
        // Answering NO must leave the screen in place, with no goBack called on the web view.
        assertEquals(0, shadowOf(web).getGoBackInvocations());

        // Arguments: transaction TXN778812, policy 10023456, true, an empty fourth value and the
        // message. The summary must show the message, the transaction and the logged-in member's
        // name.
        bridge.captureRenewalPayment("TXN778812", "10023456", true, "", "Your policy 10023456 has been renewed.");
        waitForScreen(home, RenewalPaymentSummaryFragment.class);
        assertTrue(shows(home, "Your policy 10023456 has been renewed."));
        assertTrue(shows(home, "TXN778812"));
        assertEquals("Asha Rao", ((android.widget.TextView) onTop(home, R.id.tv_insured_member)).getText().toString());
        tapOnTop(home, R.id.navBackBtn);
        waitForScreen(home, HomeFragment.class);

        // a page reached through other screens: customer service, grievance redressal, its policy link
        tapDrawerItem(home, "Customer Service");
        tapRow(home, "Customer support");
        tapRow(home, "Grievance Redressal");
        waitForScreen(home, GrievanceRedressalFragment.class);
        android.widget.TextView step = waitForText(home, "grievance redressal policy");
        android.text.Spanned text = (android.text.Spanned) step.getText();
        // The policy link is a ClickableSpan inside the step's Spanned text. The first span found
        // is clicked directly.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(step);
        waitForScreen(home, ShowWebcontent.class);
        web = onTop(home, R.id.webView);
        String policy = loadInto(web);
        assertTrue(policy.contains("<h1>Grievance Redressal Policy</h1>"));
        assertTrue(policy.contains("Insurance Ombudsman"));
        // The bridge is taken again from this screen's web view, because the policy page is a
        // separate ShowWebcontent screen.
        bridge = (ShowWebcontent.AndroidBridge) shadowOf(web).getJavascriptInterface("AndroidBridge");
        // A different transaction number, TXN778813, proves the summary shows this call and not
        // the earlier renewal.
        bridge.captureRenewalPayment("TXN778813", "10023456", true, "", "Your policy 10023456 has been renewed.");
        waitForScreen(home, RenewalPaymentSummaryFragment.class);
        assertEquals("TXN778813", ((android.widget.TextView) onTop(home, R.id.tv_txn_no)).getText().toString());
        tapOnTop(home, R.id.navBackBtn);
        waitForScreen(home, HomeFragment.class);
    }

    /** Logs Asha in from the visitor home with her password and opens the dashboard it leads to. */
    private static Activity loginWithPassword() {
        Activity visitor = visitorHome();
        // Entering the registered number is expected to lead to the password login screen.
        enter(visitor, "9876543210");
        waitForScreen(visitor, LoginFragment.class);
        type(visitor, R.id.etPassword, "Asha@1234");
        tap(visitor, R.id.btn_login);
        // Logging in moves to another activity. follow hands that activity back, and the dashboard
        // is waited for there.
        Activity home = follow(visitor);
        waitForScreen(home, HomeFragment.class);
        return home;
    }

    /** Opens ClaimGenie's "Claim Process" page from the dashboard and lets it load. */
    private static WebView openClaimProcess(Activity home) throws Exception {
        // The "Claim\nProcess" tile is tapped directly only if it is already shown. Otherwise the
        // home list is first scrolled to the claim row, and that row is tapped to bring the tile
        // out.
        if (!shows(home, "Claim\nProcess")) {
            scrollListTo(home, R.id.fh_home_rv, "Claim Intimation | Claim Tracking");
            tapRow(home, "Claim Intimation | Claim Tracking");
        }
        tapRow(home, "Claim\nProcess");
        waitForScreen(home, ShowWebcontent.class);
        WebView web = onTop(home, R.id.webView);
        assertTrue(loadInto(web).contains("<h1>Claim Process</h1>"));
        return web;
    }

    /**
     * Robolectric's web view fetches nothing: the page it was asked for is fetched here as the web
     * view would (with the app's extra headers), then the web view reports the page finished.
     */
    private static String loadInto(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Copies every extra header the app gave loadUrl, so the stub server sees the same request
        // the app would send.
        for (Map.Entry<String, String> header : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Anything other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        String html;
        try (InputStream in = connection.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Records the URL in the shadow's history, as a real load would.
        shadowOf(web).pushEntryToHistory(url);
        // Fires the app's own client callback, which is the point where the screen treats the page
        // as loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        settle();
        return html;
    }

    /**
     * The user touches the page, which takes the focus. Robolectric's web view hands focus requests
     * to a provider that declines them, so the focus is given as the platform's View does.
     */
    private static void touchPage(WebView web) throws ReflectiveOperationException {
        // handleFocusGainInternal is a non-public View method, so it is reached by reflection and
        // made accessible. This skips WebView's own focus request.
        java.lang.reflect.Method gainFocus = android.view.View.class.getDeclaredMethod("handleFocusGainInternal", int.class, android.graphics.Rect.class);
        gainFocus.setAccessible(true);
        gainFocus.invoke(web, android.view.View.FOCUS_DOWN, null);
        // Fails if focus did not stick, so the back-press checks that follow run with a focused
        // page.
        assertTrue(web.isFocused());
    }

    /**
     * True only if some shown TransparentProgressDialog is still showing. Loaders that were shown
     * and then dismissed do not count.
     */
    private static boolean loaderShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TransparentProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }
}
