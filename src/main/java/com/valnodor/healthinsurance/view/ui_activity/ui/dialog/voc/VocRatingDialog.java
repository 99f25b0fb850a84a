/*
 * Shows a caller-supplied view in the voc layout over a transparent, horizontally centred window.
 * The dialog is built through Builder and shown by a posted runnable, which does nothing once the
 * manager's state is saved. Content and listener sit only in fields, so an instance recreated by
 * the system closes itself. From onCreateView to onDestroyView it listens for the shared dismiss
 * broadcast and closes when the request's tag matches its own. The dismiss listener, called from
 * onDismiss, is the only callback it raises.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog.voc;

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

/**
 * Same tag-based broadcast dismissal as ValnodorAlertDialog, but with its own layout, a
 * transparent window and no close button handling.
 */
public class VocRatingDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Kept only in memory; attached under voc_main_view_container when the view is created.
     */
    private View contentView;

    private ValnodorDialogInterface.OnDismissListener dismissListener;
    /**
     * Set in onCreateDialog; until then the dismiss receiver ignores every request.
     */
    private Dialog dialog;

    public static VocRatingDialog newInstance() {
        return new VocRatingDialog();
    }

    /**
     * Uses the same filter as ValnodorAlertDialog, so a matching tag dismisses either dialog type.
     */
    public static void sendDismissRequest(Context context, String tag) {
        // A null context sends nothing. The tag travels as an extra so each receiving instance can
        // compare it with its own fragment tag.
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
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps never close this dialog, whatever cancelable flag the Builder passed.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams wmlp = dialog.getWindow()
                .getAttributes();

        wmlp.gravity = Gravity.CENTER_HORIZONTAL;

        dialog.getWindow().setAttributes(wmlp);
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        // With the window background transparent, only what the inflated layout draws itself is
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered per view and unregistered in onDestroyView, so a rebuilt view registers again
        // without a second, lingering registration.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(dismissReceiver, new IntentFilter(BroadcastConstants.FILTER));


        // Inflated without a parent, so layout parameters on the root element are not applied.
        View root = inflater.inflate(R.layout.layout_voc_dialog_base, null);
        LinearLayout linearLayout = root.findViewById(R.id.voc_main_view_container);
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
            // Runs for each dismissal that reaches this fragment, including a back press and a
            // broadcast request.
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // No views are wired here, so nothing in the layout calls this class's onClick.
        super.onViewCreated(view, savedInstanceState);
    }

    public void setOnCancelListener(ValnodorDialogInterface.OnCancelListener cancelListener) {
    }

    public void setOnDismissListener(ValnodorDialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {

        try {
            // With the state already saved the call does nothing, and any exception raised while
            // posting is printed and swallowed.
            if (!manager.isStateSaved()) {
                // The Handler takes the calling thread's Looper, so callers need a Looper thread
                // such as the main thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked because state can be saved after posting but before this runs,
                        // and committing then would throw.
                        if (manager.isStateSaved()) {
                            return;
                        }
                        VocRatingDialog.super.show(manager, tag);
                        // Forces the add transaction through now, so the fragment is attached and
                        // can be found by its tag immediately.
                        manager.executePendingTransactions();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gathers content, style, the cancelable flag and the dismiss listener, and applies them only
     * when create builds the dialog.
     */
    public static class Builder
    {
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

        public Builder(View contentView, int style) {
            // Reuses the one-argument defaults and replaces only the style.
            this(contentView);
            this.style = style;
        }

        public VocRatingDialog create() {
            VocRatingDialog dialog = VocRatingDialog.newInstance();
            dialog.addView(this.contentView);
            // The style is set on a fresh instance, before onCreateDialog can run, which is when
            // DialogFragment reads it.
            dialog.setStyle(STYLE_NO_TITLE, style);
            dialog.setCancelable(this.cancelable);
            dialog.setOnCancelListener(this.cancelListener);
            dialog.setOnDismissListener(this.dismissListener);
            return dialog;
        }

        /**
         * The value goes to setCancelable, not to outside-touch handling, which onCreateDialog
         * switches off.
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
         * Returns at once; the dialog is added later, when the posted runnable runs, or never if
         * the state was saved.
         */
        public VocRatingDialog show(FragmentManager manager, String tag) {
            VocRatingDialog dialog = create();
            dialog.show(manager, tag);
            return dialog;
        }

        /**
         * This overload skips the deferred path and both saved-state checks, committing through
         * the given transaction directly.
         */
        public VocRatingDialog show(FragmentTransaction transaction, String tag) {
            VocRatingDialog dialog = create();
            dialog.show(transaction, tag);
            return dialog;
        }

    }

    /**
     * Each instance owns one receiver. ValnodorAlertDialog registers the same filter, so its
     * dismiss requests reach these dialogs too.
     */
    private BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an instance whose dialog exists and whose fragment tag equals the request's tag
            // reacts; untagged dialogs never do.
            if (intent != null && BroadcastConstants.FILTER.equals(intent.getAction())
                    && dialog != null && getTag() != null
                    && getTag().equals(intent.getStringExtra(BroadcastConstants.TAG))) {

                // handle the request
                String action = intent.getStringExtra(BroadcastConstants.ACTION);
                if (action.equals(BroadcastConstants.Actions.ACTION_DISMISS)) {
                    // Closing the Dialog itself still routes through onDismiss, so the dismiss
                    // listener is notified.
                    dialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {

    }
}
