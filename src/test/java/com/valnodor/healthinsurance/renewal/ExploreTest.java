package com.valnodor.healthinsurance.renewal;

import android.app.Activity;
import com.valnodor.healthinsurance.R;
import org.junit.Test;

public class ExploreTest extends RenewalTestSupport {
    @Test
    public void modify() {
        Activity home = openRenewal();
        tap(home, R.id.btn_modify_renew);
        System.out.println("SCREEN1 " + currentScreen(home) + ": " + texts(home));
        tap(home, R.id.ll_submit);
        settle();
        System.out.println("SCREEN2 " + currentScreen(home) + ": " + texts(home));
        tap(home, R.id.btnNext);
        System.out.println("SCREEN3 " + currentScreen(home) + ": " + texts(home));
        tapOnScreen(home, R.id.btnNext);
        System.out.println("SCREEN4 " + currentScreen(home) + ": " + texts(home));
        android.widget.TextView terms = currentScreen(home).requireView().findViewById(R.id.tv_terms);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) terms.getText()).getSpans(0, terms.getText().length(), android.text.style.ClickableSpan.class);
        System.out.println("LINKS " + links.length + " " + terms.getText());
        links[0].onClick(terms);
        settle();
        System.out.println("SCREEN5 " + texts(home));
        System.out.println("REQ " + com.valnodor.stubserver.StubServer.requests());
    }
}
