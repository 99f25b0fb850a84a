/*
 * Shows a camera-access prompt with Deny and Allow buttons and reports the user's choice back to
 * the fragment that hosts it. newInstance stores the caller's string array in the arguments bundle
 * under "resources". onCreateDialog reads it back and passes that same array to the parent's
 * Listener, together with true or false. The parent fragment must implement Listener, because each
 * button casts getParentFragment() to it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ConfirmationDialogFragment extends DialogFragment {


    /**
     * The array is kept in the arguments rather than in a field, so it is still there when the
     * system recreates the fragment.
     */
    public static ConfirmationDialogFragment newInstance(String[] resources) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle b = new Bundle();
        b.putStringArray("resources", resources);
        fragment.setArguments(b);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so both anonymous click handlers can pass back the array given to
        // newInstance.
        final String[] resources = getArguments().getStringArray("resources");
        return new AlertDialog.Builder(getActivity())
                .setMessage("Camera access required")
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ConfirmationDialogFragment.Listener)getParentFragment())
                                .onConfirmation(false, resources);
                    }
                })
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ConfirmationDialogFragment.Listener)getParentFragment())
                                .onConfirmation(true, resources);
                    }
                })
                .create();
    }

    /**
     * Callback that the parent fragment implements; allowed is true for Allow and false for Deny.
     */
    public interface Listener {

        void onConfirmation(boolean allowed, String[] resources);

    }
}
