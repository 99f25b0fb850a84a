/*
 * Shows a horizontally centred response dialog whose top frame is stretched to the full screen
 * width, and reports which of its two buttons closed it. Its layout comes from getContentResource
 * and its setup from init. onCreateDialog keeps the created Dialog so that the close and submit
 * handlers can dismiss it. Each handler dismisses first and then calls the listener from
 * setListener, if one was set.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class PolicyDownloadResponseDialog extends BaseDialog {

	@BindView(R.id.tvResponse)
	TextView tvResponse;

	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.drpd_frame_top)
	protected FrameLayout frameTop;

	/**
	 * Optional. When it is null, both click handlers still dismiss the dialog but report nothing.
	 */
	AppBookResponseListener listener;
	/**
	 * Assigned in onCreateDialog. Both click handlers dismiss through it, so they depend on the
	 * dialog having been created.
	 */
	private Dialog dialog;

	@Override
	protected int getContentResource() {
		return R.layout.dialog_response_policy_download;
	}

	@OnClick(R.id.ivClose)
	public void dialogDismiss() {
		dialog.dismiss();
		if (listener != null) {
			listener.listen();
		}
	}

	@OnClick(R.id.drpd_btn_submit)
	public void downloadCoupon() {
		dialog.dismiss();
		if (listener != null) {
			listener.downloadCouponListen();
		}
	}

	@Override
	protected void init(@Nullable Bundle savedInstanceState, View view) {
		// Width of the current display in pixels, so the top frame spans the whole screen rather
		// than a width from the layout.
		int frameWidth = this.getResources().getDisplayMetrics().widthPixels;
		frameTop.setLayoutParams(new FrameLayout.LayoutParams(frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A Handler made without a looper uses the current thread's looper, so initView runs on a
		// later message, after init has returned.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				initView();
			}
		});
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = super.onCreateDialog(savedInstanceState);
		// A tap outside the window does not close it, which leaves the close icon and the submit
		// button to end the dialog.
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER_HORIZONTAL;
		dialog.getWindow().setAttributes(wmlp);

		return dialog;
	}

	private void initView() {
	}

	public void setTitle(String message) {
	}

	public void setMessage(String message) {
	}

	public void setListener(AppBookResponseListener listener) {
		this.listener = listener;
	}
}
