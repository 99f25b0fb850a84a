/*
 * Shows terms and conditions in a WebView. init turns on the host activity's back button, menu and
 * wallet action, then starts a network request with a loader shown. A successful response puts its
 * HTML message into the WebView; an error shows a toast. Both paths hide the loader.
 * getTNCInstance hands out one shared instance, which onDestroy releases.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.faq.TNCGson;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class FragmentTNC extends BaseFragment{

    /**
     * Single instance reused by getTNCInstance until it is destroyed.
     */
    private static FragmentTNC instance;

    /**
     * The payload is built from the device id, and the reply comes back through this fragment's
     * onResponse or onVolleyError, each of which hides the loader shown here.
     */
    private void loadTncData() {
        showLoader();
        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getTNCPayLoads(Utils.getDeviceId(getContext())), TNCGson.class, FragmentTNC.this);
    }

    public static FragmentTNC getTNCInstance() {

        if (instance == null) {
            instance = new FragmentTNC();
        }

        return instance;
    }

    @Override
    public void onDestroy() {
        // The identity check stops an older instance's destruction from clearing a newer shared
        // instance.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }


    @BindView(R.id.txt_tnc)
    WebView txt_tnc;


    @Override
    protected int getContentResource() {
        return R.layout.fragment_tnc;
    }

    /**
     * The host must be ENBActivity, or these casts throw ClassCastException.
     */
    @Override
    protected void init(@Nullable Bundle bundle, View view) {
            ((ENBActivity)getActivity()).showBackButton(true);
            ((ENBActivity)getActivity()).showMenu(true);
                ((ENBActivity)getActivity()).showWalletAction(true);


                loadTncData();
    }

    @Override
    public void onResponse(Response response) {
        hideLoader();
        // The cast relies on the TNCGson type requested in loadTncData; msg is rendered as UTF-8
        // HTML with no base URL.
        TNCGson gson = (TNCGson) response;
        txt_tnc.loadDataWithBaseURL(null, gson.getMsg(), "text/html", "utf-8", null);
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (getContext() != null) {
            Toast.makeText(getContext(), "Unable to load terms and conditions. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
