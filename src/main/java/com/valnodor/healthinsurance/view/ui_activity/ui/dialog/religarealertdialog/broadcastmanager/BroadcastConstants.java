/*
 * Shared keys for the local dismiss broadcast: the intent action both dialogs filter on, its extra
 * names, and the single action value.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.broadcastmanager;

public interface BroadcastConstants {

    public static final String FILTER = "ValnodorAlertDialog";

    public static final String ACTION = "action";
    public static final String TAG = "tag";

    interface Actions {
        public static final String ACTION_DISMISS = "dismiss";
    }

}
