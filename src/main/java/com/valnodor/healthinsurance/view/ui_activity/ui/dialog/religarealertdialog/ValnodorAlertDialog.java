/*
 * Hosts a caller-supplied view inside a fixed dialog frame with a close button. It is built
 * through Builder and shown by a deferred show that drops the request once the fragment manager
 * has saved its state. The view and listeners live only in fields, so an instance recreated by the
 * system has none and closes itself in onCreateView. While its view exists, each instance listens
 * on the app-local broadcast filter. Any code holding a Context can then close the dialog shown
 * under a given tag through sendDismissRequest, without a reference to it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.broadcastmanager.BroadcastConstants;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.listener.ValnodorDialogInterface;

public class ValnodorAlertDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Held only in memory and attached under main_view_container in onCreateView; it is never
     * written to the saved-state Bundle.
     */
    private View contentView;
    private ValnodorDialogInterface.OnCancelListener cancelListener;
    private ValnodorDialogInterface.OnDismissListener dismissListener;
    /**
     * Set in onCreateDialog; until then the dismiss receiver ignores every request.
     */
    private Dialog dialog;

    public static ValnodorAlertDialog newInstance() {
        return new ValnodorAlertDialog();
    }

    /**
     * Every live instance receives this broadcast and compares the tag with its own fragment tag,
     * so only the dialog shown under that tag closes. For example, with dialogs tagged "a" and "b"
     * open, sendDismissRequest(ctx, "b") closes only "b". A null context sends nothing.
     */
    public static void sendDismissRequest(Context context, String tag) {
        if (context != null) {
            Intent broadcastIntent = new Intent(BroadcastConstants.FILTER);
            broadcastIntent.putExtra(BroadcastConstants.ACTION, BroadcastConstants.Actions.ACTION_DISMISS);
            broadcastIntent.putExtra(BroadcastConstants.TAG, tag);
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
    }

    // in case a single view is to be added
    public void addView(@NonNull View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        // Only a close tap reaches the cancel listener, after the dismissal; back presses and
        // broadcast requests go only through onDismiss.
        if (v.getId() == R.id.ivClose) {
            dismiss();
            if (null != cancelListener)
                cancelListener.onCancelled();
        }

    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps never cancel, whatever cancelable flag the Builder passed, because that
        // flag only reaches DialogFragment.setCancelable.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams wmlp = dialog.getWindow()
                .getAttributes();

        // Replaces the window's gravity with horizontal centring alone.
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;

        dialog.getWindow().setAttributes(wmlp);

        return dialog;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Paired with the unregister in onDestroyView, so the receiver is active only while the
        // view exists and a rebuilt view registers again.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(dismissReceiver, new IntentFilter(BroadcastConstants.FILTER));


        // Inflated with a null parent, so layout parameters on the root element of the XML are not
        // applied.
        View root = inflater.inflate(R.layout.layout_valnodor_dialog_base, null);
        LinearLayout linearLayout = root.findViewById(R.id.main_view_container);
        if (contentView != null) {
            // Content spans the container's full width and takes its own height.
            linearLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (savedInstanceState != null) {
            // Recreated by the system without the caller's view and listeners: close it rather
            // than show an empty frame.
            dismissAllowingStateLoss();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(dismissReceiver);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ivClose belongs to the base layout, not the caller's view, so it is wired here after
        // inflation.
        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    public void setOnCancelListener(ValnodorDialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnDismissListener(ValnodorDialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {

        try {
            // Checked before posting so nothing is queued once state is saved; in that case the
            // call silently does nothing.
            if (!manager.isStateSaved()) {
                // The Handler binds to the calling thread's Looper, so show must be called from a
                // Looper thread, normally the main thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // State can be saved between posting and running, for example if the
                        // activity stops in between; committing at that point would throw.
                        if (manager.isStateSaved())
                            return;
                        ValnodorAlertDialog.super.show(manager, tag);
                        // Runs the show transaction at once, so the fragment is added and can be
                        // found by its tag before the runnable returns.
                        manager.executePendingTransactions();
                    }
                });
            }
        } catch (Exception ex) {
            // Exceptions raised while posting are printed and dropped; the caller gets no signal
            // that the dialog was not shown.
            ex.printStackTrace();
        }
    }

    /**
     * Collects content, style, the cancelable flag and listeners, and applies none of them until
     * create builds a fresh dialog.
     */
    public static class Builder {
        private View contentView;
        private boolean cancelable;
        private ValnodorDialogInterface.OnCancelListener cancelListener;
        private ValnodorDialogInterface.OnDismissListener dismissListener;
        private int style;

        public Builder(View contentView) {
            this.contentView = contentView;
            // Defaults: cancelable, with the dialog_frament_theme style.
            this.cancelable = true;
            this.style = R.style.dialog_frament_theme;
        }

        /**
         * Delegates to the one-argument constructor for the defaults, then replaces only the
         * style.
         */
        public Builder(View contentView, int style) {
            this(contentView);
            this.style = style;
        }

        public ValnodorAlertDialog create() {
            ValnodorAlertDialog dialog = ValnodorAlertDialog.newInstance();
            dialog.addView(this.contentView);
            // Runs on a fresh instance, before onCreateDialog, which is when DialogFragment needs
            // its style.
            dialog.setStyle(STYLE_NO_TITLE, style);
            dialog.setCancelable(this.cancelable);
            dialog.setOnCancelListener(this.cancelListener);
            dialog.setOnDismissListener(this.dismissListener);
            return dialog;
        }

        /**
         * Despite the parameter name, the value goes to setCancelable; outside taps stay disabled
         * by onCreateDialog.
         */
        public Builder setIsCancelable(boolean tappableOutside) {
            this.cancelable = tappableOutside;
            return this;
        }

        public Builder setOnCancelListener(ValnodorDialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOnDismissListener(ValnodorDialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Goes through the overridden deferred show, so the returned dialog is not yet added when
         * this returns.
         */
        public ValnodorAlertDialog show(FragmentManager manager, String tag) {
            ValnodorAlertDialog dialog = create();
            dialog.show(manager, tag);
            return dialog;
        }

        /**
         * This overload is not overridden here, so it commits through the transaction without the
         * deferral or the saved-state check.
         */
        public ValnodorAlertDialog show(FragmentTransaction transaction, String tag) {
            ValnodorAlertDialog dialog = create();
            dialog.show(transaction, tag);
            return dialog;
        }

    }

    /**
     * Created with each instance and bound to it, so the tag test compares against this fragment's
     * own tag.
     */
    private BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The tag match limits the request to the dialog shown under that tag; a dialog with
            // no tag never matches.
            if (intent != null && BroadcastConstants.FILTER.equals(intent.getAction())
                    && dialog != null && getTag() != null
                    && getTag().equals(intent.getStringExtra(BroadcastConstants.TAG))) {

                // handle the request
                String action = intent.getStringExtra(BroadcastConstants.ACTION);
                if (action.equals(BroadcastConstants.Actions.ACTION_DISMISS)) {
                    // Closing the Dialog directly still reaches this fragment's onDismiss, which
                    // notifies the dismiss listener.
                    dialog.dismiss();
                }
            }
        }
    };

}
