/*
 * Shows a modal dialog that asks whether the user wants to give a reason before cancelling or
 * rescheduling an appointment, and hands the chosen reason to a CancellationReasonListener. The
 * "pod" argument from newInstance is read into isCancelAction in onCreateDialog, and init and the
 * OK handler then use it to pick the wording and the tracked analytics names. Ticking yes loads
 * the reasons from the network through NetworkUtils. The callbacks onResponse and onVolleyError
 * fill the shared reasons list that backs the RecyclerView adapter, and a row tap comes back
 * through onReasonSelected. Most handlers call the listener without a null check, so setListener
 * must be called before the dialog is shown.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.CancellationReasonListener;
import com.valnodor.healthinsurance.controller.utils.listener.OnReasonSelectedListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.CancellationReasonModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CancellationReasonListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own network callback (ResponseListener) and as the adapter's row-tap callback
 * (OnReasonSelectedListener).
 */
public class CancellationReasonDialog extends BaseDialog implements ResponseListener, OnReasonSelectedListener {

    public static final String TAG = "CancelReschReasonDialog";
    @BindView(R.id.cb_yes)
    AppCompatCheckBox cbYes;
    @BindView(R.id.cb_no)
    AppCompatCheckBox cbNo;
    @BindView(R.id.tv_selected_reason)
    TextView tvSelectedReason;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.rv_reason_list)
    RecyclerView rvReasonsList;
    @BindView(R.id.et_user_reason)
    EditText etUserReason;
    @BindView(R.id.ok_btn_text)
    TextView okBtnText;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Holds the reason picker. It is hidden when no is ticked and shown once reasons are
     * available.
     */
    @BindView(R.id.spinner_container)
    ConstraintLayout spinnerContainer;
    @BindView(R.id.tv_top_message)
    TextView tvTopMessage;
    private CancellationReasonListAdapter reasonListAdapter;
    /**
     * True only while the picked row's text matches my_reason_is_not_listed. In that case OK
     * appends the typed text to the reason.
     */
    private boolean isOtherReasonSelected ;

    /**
     * The same list instance is given to the adapter in init, so it is cleared and refilled in
     * place rather than replaced. While it is empty, the reasons count as not loaded, and the yes
     * and spinner taps fetch them again.
     */
    private List<String> reasons;

    /**
     * Stays false, giving the reschedule wording, when the fragment has no arguments.
     */
    private boolean isCancelAction; // If this value is true its cancel appointment else reschedule appointment
    private CancellationReasonListener listener;
    /**
     * The instance built in onCreateDialog; the close, OK and error paths dismiss through it.
     */
    private Dialog dialog;

    /**
     * pod is stored under "pod" and later becomes isCancelAction. setCancelable(false) stops the
     * back key from closing the dialog.
     */
    public static CancellationReasonDialog newInstance(boolean pod) {
        Bundle args = new Bundle();
        args.putBoolean("pod", pod);
        CancellationReasonDialog fragment = new CancellationReasonDialog();
        fragment.setStyle(STYLE_NORMAL, R.style.dialog_frament_theme);
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentResource() {
        return R.layout.cancel_reschedule_reason_dialog;
    }

    /**
     * Picks the top message and analytics state from isCancelAction, then creates the empty
     * reasons list and attaches it to the adapter.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // With no listener nothing can be reported, so the dialog is dismissed with a generic
        // error toast; an exception from the context lookup is only printed.
        if (listener == null) {
            try {
                dismiss();
                Toast.makeText(requireContext(), requireContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isCancelAction) {
            // One string resource is formatted with either "cancel" or "reschedule".
            tvTopMessage.setText(getString(R.string.do_you_wanna_cancel_appointment, "cancel"));
            MobileCore.trackState("rhi:health checkup:cancel appointment:popUp",
                    getBaseStateContextData("rhi:health checkup:cancel appointment:popUp", "health checkup", "rhi:health checkup:cancel appointment:popUp",
                            "rhi:health checkup:cancel appointment:popUp", "Health Checkup:Existing Appointments"));
        } else {
            tvTopMessage.setText(getString(R.string.do_you_wanna_cancel_appointment, "reschedule"));
            MobileCore.trackState("rhi:health checkup:reschedule appointment:popUp",
                    getBaseStateContextData("rhi:health checkup:reschedule appointment:popUp", "health checkup", "rhi:health checkup:reschedule appointment:popUp",
                            "rhi:health checkup:reschedule appointment:popUp", "Health Checkup:Existing Appointments"));
        }
        reasons = new ArrayList<>();
        // The adapter keeps this list reference, so the in-place refill in onResponse plus
        // notifyDataSetChanged is enough to update the rows.
        reasonListAdapter = new CancellationReasonListAdapter(reasons, this);
        rvReasonsList.setHasFixedSize(true);
        rvReasonsList.setAdapter(reasonListAdapter);
    }

    /**
     * The two boxes behave as a radio pair: no clears yes and hides the picker, but keeps any
     * loaded reasons for a later yes.
     */
    @OnClick(R.id.cb_no)
    public void onCbNoClicked() {
        cbNo.setChecked(true);
        cbYes.setChecked(false);
        spinnerContainer.setVisibility(View.GONE);
    }

    /**
     * Yes takes effect only with internet access. On the first tap, with an empty list, it fetches
     * the reasons and the picker appears when they arrive; later taps reuse the list. When
     * offline, yes is unticked again and no is left as it was.
     */
    @OnClick(R.id.cb_yes)
    public void onCbYesClicked() {
        if (Utils.hasInternetAccess(getContext())) {
            cbNo.setChecked(false);
            cbYes.setChecked(true);
            if (reasons.isEmpty()) {
                fetchCancellationReasons();
            } else {
                spinnerContainer.setVisibility(View.VISIBLE);
            }
        } else {
            cbYes.setChecked(false);
            listener.showToast(getString(R.string.no_internet_connection_available));
        }
    }

    /**
     * Centres the window horizontally, and SOFT_INPUT_ADJUST_RESIZE lets the keyboard resize the
     * window so the free-text box stays reachable.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getArguments() != null) {
            isCancelAction = getArguments().getBoolean("pod");
        }

        return dialog;
    }

    /**
     * Closing by the icon tells the listener through onCloseDialog, without any reason.
     */
    @OnClick(R.id.ivClose)
    public void onIvCloseClicked() {
        dialog.dismiss();
        listener.onCloseDialog();
    }

    /**
     * The tap is tracked before any validation, so rejected taps are counted too. No closes the
     * dialog like the icon does. Yes needs a real reason, and the "not listed" reason also needs
     * typed text. With neither box ticked, the user is asked to answer yes or no.
     */
    @OnClick(R.id.ok_btn_text)
    public void onOkBtnTextClicked() {
        if(isCancelAction){
            MobileCore.trackAction("rhi:health checkup:cancel appointment:popUp",
                    getBaseActionContextData("Cancel Appointment:Ok",
                            "rhi:health checkup:cancel appointment:popUp"));
        }else{
            MobileCore.trackAction("rhi:health checkup:reschedule appointment:popUp",
                    getBaseActionContextData("Reschedule Appointment:Ok",
                            "rhi:health checkup:reschedule appointment:popUp"));
        }
        // Holds either the placeholder text or the row last picked in onReasonSelected.
        String selectedReason = tvSelectedReason.getText().toString();
        if (cbNo.isChecked()) {
            dialog.dismiss();
            listener.onCloseDialog();
        } else if (cbYes.isChecked()) {
            // Compared without regard to case, so the placeholder counts as no choice.
            if (TextUtils.isEmpty(selectedReason) || selectedReason.equalsIgnoreCase(getString(R.string.select_your_reason))) {
                listener.showToast(getString(R.string.select_a_reason));
            } else if (isOtherReasonSelected) {
                if (TextUtils.isEmpty(etUserReason.getText().toString())) {
                    listener.showToast(getString(R.string.reason_cannot_be_empty));
                } else {
                    // For example, picked text "A" with typed text "late" gives "A-late".
                    selectedReason = String.format("%s-%s", selectedReason, etUserReason.getText().toString());
                    dismissThisDialogAndPassReasonToListener(selectedReason);
                }
            } else {
                dismissThisDialogAndPassReasonToListener(selectedReason);
            }
        } else if (cbYes.isChecked() && cbNo.isChecked()) {
            listener.showToast(getString(R.string.you_cannot_have_both_yes_no_selected));
        } else {
            listener.showToast(getString(R.string.answer_in_yes_or_no));
        }
    }

    /**
     * position indexes the reasons list. The list is hidden after a pick. Choosing a listed reason
     * hides the free-text box but leaves its text in place; that text is ignored because
     * isOtherReasonSelected is false.
     */
    @Override
    public void onReasonSelected(int position) {
        rvReasonsList.setVisibility(View.GONE);
        tvSelectedReason.setText(reasons.get(position));
        if (reasons.get(position).equalsIgnoreCase(getString(R.string.my_reason_is_not_listed))) {
            isOtherReasonSelected = true;
            etUserReason.setVisibility(View.VISIBLE);
            etUserReason.requestFocus();
        } else {
            isOtherReasonSelected = false;
            etUserReason.setVisibility(View.GONE);
        }
    }

    /**
     * Progress is hidden first on every path. A failed cast, a null status or a null map lands in
     * the catch and gives the generic toast.
     */
    @Override
    public void onResponse(Response response) {
        listener.showProgress(false);
        try {
            CancellationReasonModel cancellationReasonModel = (CancellationReasonModel) response;
            if (cancellationReasonModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                Map<String, String> map = cancellationReasonModel.getReason();
                // Clearing first keeps a repeated fetch from duplicating rows. Only the map values
                // are kept, in the map's iteration order; the keys are dropped.
                reasons.clear();
                for (Map.Entry<String, String> entrySet : map.entrySet()) {
                    reasons.add(entrySet.getValue());
                }
                // An empty reason map leaves the picker hidden, so the next yes or spinner tap
                // fetches again.
                if (reasons.isEmpty()) {
                    listener.showToast(getString(R.string.something_went_wrong));
                    return;
                }
                spinnerContainer.setVisibility(View.VISIBLE);
                reasonListAdapter.notifyDataSetChanged();
            } else {
                listener.showToast(getString(R.string.something_went_wrong));
            }
        } catch (Exception e) {
            listener.showToast(getString(R.string.something_went_wrong));
        }
    }

    /**
     * Toggles the list when reasons are loaded; otherwise it retries the fetch, for example after
     * a failed first load.
     */
    @OnClick(R.id.rl_intimationSpinner)
    public void onSpinnerClickedClicked() {
        if (!reasons.isEmpty()) {
            if (rvReasonsList.getVisibility() == View.VISIBLE) {
                rvReasonsList.setVisibility(View.GONE);
            } else {
                rvReasonsList.setVisibility(View.VISIBLE);
            }
        } else {
            fetchCancellationReasons();
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        listener.showProgress(false);
        // A lost connection keeps the dialog open for a retry. Any other error shows a message,
        // dismisses it and tells the listener the dialog was closed.
        if (error instanceof NoConnectionError) {
            listener.showToast(getString(R.string.error_connecting_to_the_internet));
        } else {
            listener.showToast(getString(R.string.something_went_wrong));
            dialog.dismiss();
            listener.onCloseDialog();
        }
    }

    /**
     * Progress is shown before the request and hidden by onResponse, by onVolleyError, or here if
     * building or sending throws. The result arrives through this dialog's ResponseListener
     * methods.
     */
    private void fetchCancellationReasons() {
        if (Utils.hasInternetAccess(getContext())) {
            listener.showProgress(true);
            try {
                JSONObject jsonObject = buildReasonRequest();
                NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        jsonObject, CancellationReasonModel.class, this);
            } catch (Exception e) {
                listener.showProgress(false);
                e.printStackTrace();
            }
        } else {
            listener.showToast(getString(R.string.no_internet_connection_available));
        }
    }

    /**
     * Builds {ACTION_NAME: ACTION_NAME_VALUE, ACTION: "reschedule_cancel_reason", INPUT:
     * {DEVICE_ID: device id}}, with the keys taken from Constants.
     */
    private JSONObject buildReasonRequest() throws JSONException {
        JSONObject mainObject = new JSONObject();
        JSONObject inputObject = new JSONObject();
        inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
        mainObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        mainObject.put(Constants.ACTION, "reschedule_cancel_reason");
        mainObject.put(Constants.INPUT, inputObject);
        return mainObject;
    }

    /**
     * The listener gets the reason before the dialog is dismissed, and onCloseDialog is not called
     * on this path. When offline, the dialog stays open so OK can be tapped again.
     */
    private void dismissThisDialogAndPassReasonToListener(String reason) {
        if (cbYes.isChecked()) {
            if (Utils.hasInternetAccess(getContext())) {
                listener.onReasonSelected(reason);
                dialog.dismiss();
            } else {
                listener.showToast(getString(R.string.no_internet_connection_available));
            }
        }
    }


    /**
     * Must be set before the view is set up, since init checks it.
     */
    public void setListener(CancellationReasonListener listener) {
        this.listener = listener;
    }
}
