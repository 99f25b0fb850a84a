// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): links are read from the intent that
// opened the app; no link service is contacted.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link an app was opened with. */
public class PendingDynamicLinkData {

    private final Uri link;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
