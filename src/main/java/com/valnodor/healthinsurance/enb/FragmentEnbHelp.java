/*
 * Help screen where the user types a message about their policy. init fills in the policy number
 * and customer name from local storage, sets up the ENBActivity toolbar, and creates a
 * HelpPresenter with this fragment as both its view and its listener. Tapping send shows the
 * loader and hands the text to the presenter, which answers through onFailure, onHelpSuccess or
 * onHelpFailure. On success a thank-you alert is shown; its callback code 121 clears the field and
 * goes back.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.tornevik.utils.ToastUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.enb.model.steps.ValnodorBaseResponse;
import com.valnodor.healthinsurance.enb.model.steps.help.HelpContract;
import com.valnodor.healthinsurance.enb.presenter.HelpPresenter;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class FragmentEnbHelp extends BaseFragment implements View.OnClickListener,
        HelpContract.Model.HelpView, NoInternetListener,
        HelpContract.HelpListener, CustomAlertInterface, ListenerWithData {

    @BindView(R.id.edt_msg_desc)
    EditText edt_msg_desc;


    @BindView(R.id.btnhelp)
    Button btnhelp;

    @BindView(R.id.txt_policy_value)
    TextView txt_policy_value;

    @BindView(R.id.txt_proposer_value)
    TextView txt_proposer_value;

    /**
     * Created at the end of init, so submitMessage depends on init having run.
     */
    HelpPresenter presenter;

    private static FragmentEnbHelp instance;
    private ValnodorBaseResponse response;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_help;
    }

    private void submitMessage() {
        showLoader();
        // The loader shown here is hidden by whichever callback the presenter invokes.
        presenter.checkInputs(edt_msg_desc.getText().toString());

    }

    public static FragmentEnbHelp getInstance() {
        if (instance == null)
            instance = new FragmentEnbHelp();

        return instance;
    }

    @Override
    public void onDestroy() {
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {


        LocalStorage localStorage = LocalStorage.getInstance(getContext());

        txt_policy_value.setText(localStorage.getPolicyNumber());
        txt_proposer_value.setText(localStorage.getCustomerName());
        // Any text already in the field when the view is set up is cleared, so each visit starts
        // blank with the hint.
        if (!TextUtils.isEmpty(edt_msg_desc.getText())) {
            edt_msg_desc.setText("");
            edt_msg_desc.setHint(getContext().getString(R.string.type_your_message));
        }
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(true);
        // Built after the casts above, which require the host activity to be an ENBActivity.
        presenter = new HelpPresenter(getActivity(), this, this);
    }

    @Override
    public void isOkSelected() {
        // Acknowledging the alert navigates back.
        getActivity().onBackPressed();
    }

    @Override
    public void isNoSelected() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    @OnClick(R.id.btnhelp)
    public void onClick(View view) {
        submitMessage();
    }

    @Override
    public void onFailure(String msg) {
        // Hides the loader started in submitMessage and shows the presenter's message as a toast.
        hideLoader();
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void onHelpFailure(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            // Only a lost connection offers a retry, and retryConnection resubmits the text
            // currently in the field. Other errors show a short message.
            openNoConnectionDialog(this);
        } else {
            ToastUtils.showToast(getContext(), "Message could not be sent. Please try again.");
        }
    }

    @Override
    public void onHelpSuccess(Response response) {
        hideLoader();
        this.response = (ValnodorBaseResponse) response;
        // 121 is the code passed back to onListen when the alert is acknowledged.
        showAlert("Thank you", this.response.getMsg(),
                "OK", 121, this);
    }

    @Override
    public void onListen(int requestCode) {
        // Codes other than 121 are ignored.
        if (requestCode == 121) {
            edt_msg_desc.setText("");
            edt_msg_desc.setHint(getContext().getString(R.string.type_your_message));
            getActivity().onBackPressed();
        }
    }

    @Override
    public void retryConnection() {
        submitMessage();
    }
}
