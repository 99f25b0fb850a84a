/*
 * Shows a rating bar in a horizontally centered dialog that ignores outside touches, and reports
 * the chosen whole-number rating when the close icon is tapped. Before the dialog shows, a caller
 * may set a starting value with setRatingValue and attach a RatingListener with setListener. init
 * posts the bar setup to the current thread's message queue, so the bar's listener and starting
 * rating are applied after the current setup pass. Every change from the bar overwrites the rating
 * field, and dialogDismiss hands the latest value to the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.RatingListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class DCRatingDialog extends BaseDialog implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.dcr_rating)
    RatingBar ratingBar;
    /**
     * Starts at 0. A value from setRatingValue replaces it, and so does each change from the bar.
     */
    private int rating = 0;
    private Dialog dialog;
    RatingListener listener;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_confirm_rating;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Handler() binds to the current thread's looper, so initView runs later on that same
        // thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * initView - this method sets up the rating bar listener and its initial rating.
     */
    private void initView() {
        ratingBar.setOnRatingBarChangeListener(this);
        // Shows the value stored by setRatingValue, or 0 if that was never called.
        ratingBar.setRating(rating);
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        dialog.dismiss();
        // A listener is optional; without one the rating is simply discarded when the dialog
        // closes.
        if (listener != null) {
            listener.setRatingListener(rating);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(param);
        return dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {

        // The cast truncates, so a half-star rating of 3.5 is stored as 3.
        rating = (int) ratingValue;
        String message = ">>>" + rating;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the posted initView runs, or the bar will not show this value.
     */
    public void setRatingValue(int rating) {
        this.rating = rating;
    }
}
