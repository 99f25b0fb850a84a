/*
 * Click handler that opens the web view titled with the chosen FAQ's question. The address it
 * passes is the fragment's current link text, and it reaches both through the redirect task it
 * holds.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs;

import android.view.View;

class FaqLinkClickListener implements View.OnClickListener {

    final FaqRedirectTask redirectTask;

    FaqLinkClickListener(FaqRedirectTask redirectTask) {
        this.redirectTask = redirectTask;
    }

    @Override
    public void onClick(View v) {
        redirectTask.faqFragment.openWebviewFragment
                (redirectTask.faq.getQuestion(),
                        redirectTask.faqFragment.linkText.toString());
    }
}
