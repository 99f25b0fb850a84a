/*
 * Builds and launches a mail-compose intent from a recipient and a subject, both defaulting to
 * empty strings; start reports whether any app took it.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app on a new message: EmailIntentBuilder.from(context).to(address).subject(text).start().
 */
public class EmailIntentBuilder {

    private final Context context;
    private String to = "";
    private String subject = "";

    private EmailIntentBuilder(Context context) {
        this.context = context;
    }

    public static EmailIntentBuilder from(Context context) {
        return new EmailIntentBuilder(context);
    }

    public EmailIntentBuilder to(String to) {
        this.to = to == null ? "" : to;
        return this;
    }

    public EmailIntentBuilder subject(String subject) {
        this.subject = subject == null ? "" : subject;
        return this;
    }

    /** False when no app can send mail. */
    public boolean start() {
        // ACTION_SENDTO with a mailto Uri limits the choice to mail apps; the address is
        // percent-encoded so its characters stay inside the Uri.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(to)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A non-Activity context has no task to start in, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
