/*
 * Shows the current policy's number, product and proposer above a list of policy numbers. It
 * reports a tap on a list row by its adapter position, or a tap on the map-policy section through
 * listen. setValues only stores data, and init posts initView, which reads those fields to fill
 * the text views and build the RecyclerView, so setValues has to come before that posted step
 * runs. The dialog passes itself to PolicyNumbersItemAdapter as the OnGenericRvItemClickListener
 * that onRvItemClick implements.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.PolicyNumbersItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

import java.util.List;

public class PolicyNumbersDialog extends BaseDialog implements OnGenericRvItemClickListener {

	@BindView(R.id.dpn_map_policy_sec)
	LinearLayout linearMapPolicy;

	@BindView(R.id.dpn_actions_sec)
	LinearLayout dpn_actions_sec;

	@BindView(R.id.dpn_policy_numbers_rv)
	RecyclerView policyNumbersRv;

	@BindView(R.id.view_separator)
	View viewSeparator;

	@BindView(R.id.fmp_policy_number)
	TextView tvPolicyNum;

	@BindView(R.id.fmp_product_name)
	TextView tvProductName;

	@BindView(R.id.fmp_proposer_name)
	TextView mTvProposerName;

	private PolicyNumberListener listener;
	/**
	 * Backs the list. It may be null, in which case the adapter receives null and the size-based
	 * layout changes are skipped.
	 */
	List<PolicyNumber> policyNumbers;
	private String policyNumber;
	private String productName;
	private String proposerName;
	private Dialog dialog;

	@Override
	protected int getContentResource() {
		return R.layout.dialog_policy_number;
	}

	/**
	 * Tapping the map-policy section ends the dialog and notifies the listener without any item
	 * position.
	 */
	@OnClick(R.id.dpn_map_policy_sec)
	public void dialogDismiss() {
		dialog.dismiss();
		if (listener != null) {
			listener.listen();
		}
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

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = super.onCreateDialog(savedInstanceState);
		// Unlike the other dialogs here, a tap outside closes this one. That path bypasses
		// dialogDismiss, so the listener is not called.
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER_HORIZONTAL;
		dialog.getWindow().setAttributes(wmlp);
		// Stretches the window to the full width and lets its height follow the content.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		return dialog;
	}

	private void initView() {
		// Appends a dash separator, so "P123" becomes "P123 - " ahead of the product name. A null
		// policy number shows as "null - ".
		tvPolicyNum.setText(String.format("%s%s", this.policyNumber, " - "));
		tvProductName.setText(this.productName);
		// Puts the proposer name into the proposer_name_placeholder string resource as its format
		// argument.
		mTvProposerName.setText(getString(R.string.proposer_name_placeholder, this.proposerName));
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		// Any exception while building the list is printed and swallowed. The header texts have
		// already been set by then.
		try {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
			final PolicyNumbersItemAdapter adapter = new PolicyNumbersItemAdapter(policyNumbers, this);
			// Each call adds one more divider decoration, so this relies on initView running once
			// per created view.
			policyNumbersRv.addItemDecoration(new DividerItemDecoration(policyNumbersRv.getContext(), DividerItemDecoration.VERTICAL));
			policyNumbersRv.setLayoutManager(linearLayoutManager);
			policyNumbersRv.setAdapter(adapter);

			if(policyNumbers!=null) {
				// With fewer than three items, the list's height wraps its rows instead of using
				// the height from the layout. For example, two policies give exactly two rows,
				// while three or more keep the layout's size.
				if(policyNumbers.size()<3){
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					policyNumbersRv.setLayoutParams(layoutParams);

					// With no items the separator is hidden, but INVISIBLE keeps its space in the
					// layout.
					if(policyNumbers.size()==0){
						viewSeparator.setVisibility(View.INVISIBLE);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void onRvItemClick(View view) {
		dialog.dismiss();
		if (listener != null) {
			// getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view is not a
			// child of this list, and that value is passed on unchanged.
			int itemPosition = policyNumbersRv.getChildAdapterPosition(view);
			listener.onPolicyNumberClickListener(itemPosition);
		}
	}

	public void setListener(PolicyNumberListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores the values. They reach the views when the posted initView runs.
	 */
	public void setValues(String policyNumber, String productName,String proposerName, List<PolicyNumber> policyNumbers) {
		this.policyNumber = policyNumber;
		this.productName = productName;
		this.policyNumbers = policyNumbers;
		this.proposerName = proposerName;
	}

}
