/*
 * Shows a list of claim forms fetched from the server, and lets the user download each form's PDF
 * or have it emailed. init requests the list with code 5555. onResponse casts that reply to
 * EClaimResponseModel, stores the forms and builds the adapter, whose row callbacks lead to
 * downloadPdf or to the email dialog. The dialog writes name and email into fields that
 * buildSendFormRequest reads, along with productName and formId from the tapped row, and sends
 * with code 8829; a success reply closes the dialog. The loader shown before each request is
 * hidden in onResponse or in the error callbacks.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.eclaim;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.forms_eclaim.EClaimResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.forms_eclaim.EForm;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartSuccessResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.eclaimsformsAdapter.EClaimsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EClaimsFragment extends BaseFragment implements OnGenericRvItemClickListener, EClaimsAdapter.EClaimsOnCLickListener {
    @BindView(R.id.eclaimsRv)
    protected RecyclerView eclaimsRv;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.btn_right)
    ImageButton btnHome;


    /**
     * Holds the email dialog last built by showSendEmailDialog; onResponse dismisses it after a
     * successful send, so it must exist before an 8829 reply arrives.
     */
    private AlertDialog dialog;
    /**
     * Receives download callbacks; it is assigned to this fragment in init and handed to each
     * DownloadFileFromURL.
     */
    private MyDownloadsListener downloadsListener;
    /**
     * Filled from the dialog inputs on submit and read later by buildSendFormRequest.
     */
    private String emailId, customerName;
    /**
     * Set by showSendEmailDialog to the form of the row being emailed.
     */
    private String formId;
    /**
     * Forms from the last successful 5555 reply; it stays null until then and is passed to the
     * adapter as it is.
     */
    List<EForm> forms;

    /**
     * Set from the tapped row in setOnClickEMail before the dialog opens.
     */
    String productName;

    /**
     * Builds the claim_form list request; a JSONException is printed, and the partly filled object
     * is still returned.
     */
    private JSONObject buildSymptomCategoryPayload() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "claim_form");

            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("product_name", "care");
            // JSONObject.put replaces the earlier value under the same key, so the request carries
            // the product name from the stored policy data.
            jsonObjectInput.put("product_name", LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName());

            jsonObject.put(Constants.INPUT, jsonObjectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the send_claim_form_to_email request from fields set by the dialog and the tapped
     * row; JSONObject.put drops any key whose value is still null.
     */
    private JSONObject buildSendFormRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "send_claim_form_to_email");

            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.NAME, customerName);
            jsonObjectInput.put(Constants.EMAIL, emailId);
            jsonObjectInput.put("productName", productName);
            jsonObjectInput.put("formId", formId);

            jsonObject.put(Constants.INPUT, jsonObjectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void loadClaimForms() {
        showLoader();
        try {
            // Request code 5555 is the value onResponse switches on to treat the reply as the form
            // list.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSymptomCategoryPayload(),
                    EClaimResponseModel.class, EClaimsFragment.this, 5555);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFormRequest() {
        showLoader();
        try {
            // Code 8829 sends the reply to the send-confirmation branch of onResponse.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSendFormRequest(),
                    CartSuccessResponse.class, EClaimsFragment.this, 8829);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadPdf(String pdfUrl) {
        try {
            // Without storage permission no download starts; the permission is requested, and the
            // user has to tap again once it is granted.
            if (checkPermissionForReadStorage()) {
                // The file name is guessed from the URL with a PDF MIME hint, so a URL ending in
                // form.pdf gives form.pdf.
                DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(downloadsListener,
                        getContext(),
                        pdfUrl,
                        URLUtil.guessFileName(pdfUrl, null, "application/pdf"),
                        "GET", 1);
                downloadFileFromURL.callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Opens a dialog prefilled with the stored customer name and policy email, with both fields
     * left editable; the form id is kept for the request.
     */
    private void showSendEmailDialog(String formid) {
        formId = formid;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layout = getLayoutInflater().inflate(R.layout.dialog_send_mail_eclaims, null);
        builder.setView(layout);
        builder.setCancelable(true);
        TextInputLayout editText = layout.findViewById(R.id.textInputName);
        TextView tvToolbarTitle = layout.findViewById(R.id.tvToolbarTitle);
        CustomEditText etName = layout.findViewById(R.id.etName);

        etName.setText(LocalStorage.getInstance(requireContext()).getCustomerName());
        etName.setClickable(true);
        etName.setFocusable(true);
        etName.setEnabled(true);

        CustomEditText etMailId = layout.findViewById(R.id.etMailId);
        etMailId.setText(LocalStorage.getInstance(requireContext()).getPolicyNumberData().getEmail_id());
        etMailId.setClickable(true);
        etMailId.setFocusable(true);
        etMailId.setEnabled(true);
        RelativeLayout btnSubmit = layout.findViewById(R.id.btnSubmit);
        ImageView ivCancel = layout.findViewById(R.id.iv_cancel);
        btnSubmit.setTag(1);
        tvToolbarTitle.setText("Send Email");

        // Checks run in order (empty name, empty email, then email format), and only the first
        // failure is shown; a valid submit sends the request but leaves the dialog open until
        // onResponse closes it on success.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerName = etName.getEditableText().toString();
                emailId = etMailId.getEditableText().toString();
                if (customerName.isEmpty()) {
                    customToast("Please enter your name.", false);
                } else if (emailId.isEmpty()) {
                    customToast("Please enter email ID.", false);
                } else if (!Utils.isEmailValid(emailId)) {
                    customToast("Please enter a valid email.", false);
                } else {
                    sendFormRequest();
                }
            }
        });
        // Reached through dialog.cancel() from the close icon; setCancelable(false) on the created
        // dialog overrides the builder's setting, so back presses and outside taps do not cancel
        // it.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only assigned after create, hence the null check; cancelling also
                // writes false to the setShowOpdDialog flag in LocalStorage.
                if (dialog != null) {
                    dialog.cancel();
                    LocalStorage.getInstance(requireContext()).setShowOpdDialog(false);
                }

            }
        });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.show();
    }

    /**
     * Builds a fresh adapter over forms each time a list arrives; this fragment is passed as both
     * click listeners.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        EClaimsAdapter eClaimsAdapter = new EClaimsAdapter(forms, this, this);
        eclaimsRv.setLayoutManager(layoutManager);
        eclaimsRv.setAdapter(eClaimsAdapter);

    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_eclaims;
    }

    /**
     * Sets up tracking and the toolbar, then starts the form request; downloadsListener is
     * assigned here, before any row can be tapped.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        initView();
        trackScreen("Downloads Screen");
        tvToolbarTitle.setText(getString(R.string.forms));
        loadClaimForms();
        downloadsListener = this;
    }

    private void initView() {
        MobileCore.trackState("rhi:profile:downloads:forms:download forms", getBaseStateContextData("rhi:profile:downloads:forms:download forms",
                "profile", "rhi:profile:downloads:forms:download forms", "rhi:profile:downloads:forms:download forms", "rhi:profile:downloads"));
        // The home button is shown only for logged-in users; otherwise it keeps its layout
        // visibility.
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            btnHome.setVisibility(View.VISIBLE);
            btnHome.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_home_rebranding));
        }
    }

    @OnClick(R.id.btn_right)
    void goToHome() {
        // With no attached activity nothing happens; inside HomeActivity it returns home, and
        // elsewhere it acts as back.
        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity) {
                backToHome();
            } else getActivity().onBackPressed();
        }
    }

    @Override
    public void onRvItemClick(View view) {

    }

    @Override
    public void onClickItem(View view, int position) {

    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // A null response leaves the loader showing, and request codes other than the two used
        // here are ignored.
        if (response != null) {
            hideLoader();
            switch (requestCode) {
                case 5555:
                    EClaimResponseModel eClaimResponseModel = (EClaimResponseModel) response;
                    // The list is replaced only for status 200 with non-null forms; any other
                    // reply leaves the current list as it was.
                    if (eClaimResponseModel.getStatus() == 200 && eClaimResponseModel.getForms() != null) {
                        forms = eClaimResponseModel.getForms();
                        setupRecyclerView();
                    }
                    break;
                case 8829:
                    CartSuccessResponse successResponse = (CartSuccessResponse) response;
                    // On a matching success status the server message is shown and the dialog
                    // closed; other statuses keep the dialog open with no message.
                    if (successResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        customToast(successResponse.getMsg(), false);
                        dialog.dismiss();
                    }
                    break;
            }
        }

    }

    /**
     * Hides the loader for failures of either request, after the base class has handled the error.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
        hideLoader();
    }

    /**
     * Only a NoConnectionError gets a message; other errors just hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Adapter callback for a row's PDF action.
     */
    @Override
    public void setOnClickPDF(String url) {
        downloadPdf(url);
    }

    /**
     * productName has to be stored before showSendEmailDialog so that a later submit includes it.
     */
    @Override
    public void setOnClickEMail(String formId, String productName) {
        this.productName = productName;
        showSendEmailDialog(formId);

    }
}
