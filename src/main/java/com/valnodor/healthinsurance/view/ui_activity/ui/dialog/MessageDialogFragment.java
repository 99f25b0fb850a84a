/*
 * Shows a message dialog with a single OK button. Its text comes from a string resource id passed
 * to newInstance. The id travels in the arguments bundle under "message_res_id", so it is still
 * there if the fragment is recreated. Tapping OK calls onOkClicked on the parent fragment, which
 * therefore must implement Listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {


    public static MessageDialogFragment newInstance(@StringRes int messageResId) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle b = new Bundle();
        b.putInt("message_res_id", messageResId);
        fragment.setArguments(b);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The int overload of setMessage resolves the resource id against the builder's context.
        return new AlertDialog.Builder(getContext())
                .setMessage(getArguments().getInt("message_res_id"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((MessageDialogFragment.Listener)getParentFragment()).onOkClicked();
                    }
                })
                .create();
    }

    /**
     * Implemented by the hosting fragment; the OK tap is the only event it receives.
     */
    public interface Listener {

        void onOkClicked();

    }
}
