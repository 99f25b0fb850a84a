/*
 * Base for the app's dialog fragments. onCreateView inflates the layout named by
 * getContentResource, binds ButterKnife fields to it and hands the view to init, so subclasses
 * supply only those two methods. The analytics helpers delegate to the host BaseActivity and throw
 * for any other host. show defers the real show to a posted Handler task and skips it whenever the
 * FragmentManager has already saved its state.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.tornevik.ui.activity.BaseActivity;

import java.util.HashMap;

public abstract class BaseDialog extends DialogFragment {

    private View rootView;

    /**
     * Throws IllegalStateException when the host is not a BaseActivity, and also when getActivity
     * returns null because the dialog is detached, since instanceof is false for null;
     * getBaseStateContextData below behaves the same way.
     */
    protected HashMap<String, String> getBaseActionContextData(@NonNull String actionName, @NonNull String actionContext) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getBaseActionContextData(actionName, actionContext);
        }else{
            throw new IllegalStateException("Your activity Must extend BaseActivity");
        }
    }

    protected HashMap<String, String> getBaseStateContextData(String screenName,
                                                              String actionName,
                                                              String actionType,
                                                              String xtmc_adobeExternalCampaignId,
                                                              String leadSource) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getBaseStateContextData(screenName, actionName, actionType, xtmc_adobeExternalCampaignId, leadSource);
        }else{
            throw new IllegalStateException("Your activity Must extend BaseActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentResource(), container, false);
        // Binding comes before init so that init can already use the injected views.
        ButterKnife.bind(this, rootView);
        init(savedInstanceState, rootView);
        return rootView;
    }

    @LayoutRes
    protected abstract int getContentResource();

    protected abstract void init(@Nullable Bundle savedInstanceState, View rootView);


    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            // A fragment transaction committed after the manager has saved its state throws
            // IllegalStateException, so nothing is scheduled in that case and the dialog is not
            // shown.
            if (!manager.isStateSaved()) {
                // The task runs later on the calling thread's looper, and the state may be saved
                // in between, so it is checked again inside the task.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (manager.isStateSaved()) {
                            return;
                        }
                        // It is safe to do the transaction
                        BaseDialog.super.show(manager, tag);
                        // Runs the queued show transaction at once, so the dialog is added before
                        // the task returns.
                        manager.executePendingTransactions();

                    }
                });
            }
        } catch (Exception e){
            // Only exceptions from scheduling are caught here; the posted task runs later, outside
            // this try.
            e.printStackTrace();
        }
    }

    public void toastMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
