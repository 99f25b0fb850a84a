// Stand-in for Firebase Instance ID (firebase-iid): ids and tokens are generated on the device; no
// server is contacted.
package com.google.firebase.iid;

/** The instance id and its messaging token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
