/*
 * Offers time slots in a circular recycler view and reports the slot whose centered item is
 * tapped. setData and setListener must be called before the dialog is shown, because
 * setupRecyclerView gives timeSlots to the adapter and the center-click handler indexes into it.
 * init sizes both containers to the display width, posts the recycler setup, and reveals the slot
 * section 300 ms later. Both the dismiss area and a center-item tap close the dialog, but only the
 * item tap reports a slot.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.TimePickerItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview.CircleRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview.ItemViewMode;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview.ScaleYViewMode;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends BaseDialog {
    /**
     * Optional. The center-click handler skips it when it is null.
     */
    OnDateTimeSelectListener listener;
    @BindView(R.id.circle_rv)
    CircleRecyclerView mCircleRecyclerView;
    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @BindView(R.id.dtp_time_slot_sec)
    RelativeLayout relativeTimeSlotSec;
    private ItemViewMode viewMode;
    private LinearLayoutManager layoutManager;
    /**
     * Passed both to the recycler, inverted as the loop flag, and to the adapter, so the two agree
     * on whether the list wraps.
     */
    private boolean noLoop;
    private List<Slot> timeSlots;
    private Dialog dialog;

    private void initView() {

        setupRecyclerView();

    }

    private void setupRecyclerView() {
        viewMode = new ScaleYViewMode();

        layoutManager = new LinearLayoutManager(getContext());
        // true means setNeedLoop(false) below, so the list ends at its first and last slot instead
        // of wrapping around.
        noLoop = true;

        layoutManager.canScrollVertically();

        mCircleRecyclerView.setLayoutManager(layoutManager);
        mCircleRecyclerView.setViewMode(viewMode);
        mCircleRecyclerView.setNeedCenterForce(true);
        mCircleRecyclerView.setNeedLoop(!noLoop);
        mCircleRecyclerView.setOnCenterItemClickListener(new CircleRecyclerView.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClick(View view) {
                // The adapter position is used directly as the index into timeSlots. For example,
                // tapping the centered third item gives position 2 and reports timeSlots.get(2).
                int position = mCircleRecyclerView.getChildAdapterPosition(view);
                // The dialog closes before the slot is reported to the listener.
                dialog.dismiss();
                if (listener != null)
                    listener.setSelectedTimeSlot(timeSlots.get(position));

            }
        });

        // The adapter receives the same list that the click handler indexes, so positions and
        // slots line up.
        mCircleRecyclerView.setAdapter(new TimePickerItemAdapter(timeSlots, noLoop));
    }

    @OnClick(R.id.dtp_click_to_dismiss)
    protected void dismissDialog() {
        // Closes the dialog without calling the listener, so no slot is reported.
        dialog.dismiss();
    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_time_picker;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        int displayW = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        relativeTop.setLayoutParams(new RelativeLayout.LayoutParams(displayW, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Changes the width on the existing layout params instead of replacing them, which keeps
        // the section's other RelativeLayout rules.
        relativeTimeSlotSec.getLayoutParams().width = displayW;

        // The slot section is made visible 300 ms after init, on the same looper that the recycler
        // setup was posted to.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeTimeSlotSec.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wmlp);


        return dialog;
    }

    /**
     * Stores the caller's list itself. It must be non-null and set before showing, since the
     * adapter and the click handler both read it.
     */
    public void setData(List<Slot> timeSlot) {
        this.timeSlots = new ArrayList<>();
        this.timeSlots.clear();
        this.timeSlots = timeSlot;
    }

    public void setTimeSlot(String timeSlot) {

    }

    public void setListener(OnDateTimeSelectListener listener) {
        this.listener = listener;
    }
}
