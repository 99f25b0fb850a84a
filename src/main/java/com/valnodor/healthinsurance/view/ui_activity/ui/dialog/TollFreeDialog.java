/*
 * Lists toll-free number strings in a divided vertical list and forwards the tapped item's tag to
 * a listener. The values array from setValues goes to TollFreeAdapter along with this dialog as
 * its click callback. onRvItemClick closes the dialog and then passes the tag to onCall. Unlike
 * the other dialogs here, touching outside the window closes it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.interfaces.TollFreeListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.TollFreeAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class TollFreeDialog extends BaseDialog implements OnGenericRvItemClickListenerWithTag {
    /**
     * Must be set before the posted initView runs, since the adapter is built from it.
     */
    String[] values;
    private Dialog dialog;
    private TollFreeListener listener;
    @BindView(R.id.rv_toll_free)
    RecyclerView rvTollFree;

    /**
     * Runs from a posted message after init, so the bound recycler view is already in place.
     */
    private void initView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Passes this dialog as the click callback, which is how taps reach onRvItemClick.
        TollFreeAdapter adapter = new TollFreeAdapter(values, this);
        rvTollFree.addItemDecoration(new DividerItemDecoration(rvTollFree.getContext(), DividerItemDecoration.VERTICAL));
        rvTollFree.setLayoutManager(mLayoutManager);
        rvTollFree.setAdapter(adapter);
    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_toll_free_numbers;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // An outside touch closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wmlp);
        return dialog;
    }

    @Override
    public void onRvItemClick(View view, String tag) {
        // The dialog closes before onCall runs, and a null listener just skips the call.
        dialog.dismiss();
        if (listener != null)
            listener.onCall(tag);
    }

    public void setListener(TollFreeListener listener) {
        this.listener = listener;
    }


    public void setValues(String[] values) {
        this.values = values;
    }

}
