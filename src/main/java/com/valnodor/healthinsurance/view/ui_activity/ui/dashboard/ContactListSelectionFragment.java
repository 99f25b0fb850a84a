/*
 * Lets the user pick phone contacts and send them an invite. newInstance serializes the contact
 * list to JSON in the arguments, init parses it back and posts view setup, and the search box
 * filters the adapter as the user types. Done checks that at least one contact is selected, then
 * builds a request with the selected numbers and the device id and sends it through
 * NetworkUtils.getData with this fragment as listener. A reply shows its message and leaves the
 * screen; an error only hides the loader.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.ContactsInfo;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.MyRequestModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ContactListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactListSelectionFragment extends BaseFragment implements ResponseListener {
    @BindView(R.id.rvContactList) protected RecyclerView rvContactList;
    @BindView(R.id.tvSelectAll) protected TextView tvSelectAll;
    @BindView(R.id.tvCancel) protected TextView tvCancel;
    @BindView(R.id.etSearch) protected EditText etSearch;


    /**
     * Set from the arguments in init and passed to the adapter in setupRecyclerView; selection
     * flags are read from here when the request is built.
     */
    protected  List<ContactsInfo> contactsInfo;
    protected  ContactListAdapter adapter;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_contact_list_selection;
    }

    private void submitInvite() {
        showLoader();
        // Handler() binds to the calling thread's looper, so the request runs in a later message
        // on that thread, after showLoader returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any exception during request setup is printed and the loader stays visible,
                // since only onResponse and onVolleyError hide it.
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildInviteRequest(), MyRequestModel.class, ContactListSelectionFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selections are read from contactsInfo, not from adapter.contactListFiltered.
     */
    private JSONObject buildInviteRequest() {

        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.ACTION_INVITE_REFER);

            JSONObject inputObject = new JSONObject();
            JSONArray contacts = new JSONArray();

            // Only checked entries add their numbers; with none selected the array would be empty,
            // which doneBtnPressed prevents.
            for (ContactsInfo info : contactsInfo) {
                if (info.isSelected()){
                    contacts.put(info.getPhoneNumber());
                }
            }
            inputObject.put("contacts", contacts);
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            request.put(Constants.INPUT, inputObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    public static ContactListSelectionFragment newInstance(List<ContactsInfo> contactsInfo){
        Bundle args = new Bundle();
        // The list travels as one JSON string; init turns it back into a List<ContactsInfo> with a
        // TypeToken.
        args.putString("contact_list", new Gson().toJson(contactsInfo));

        ContactListSelectionFragment fragment = new ContactListSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {

        LinearLayoutManager llm = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

        adapter = new ContactListAdapter(contactsInfo);

        rvContactList.setLayoutManager(llm);
        rvContactList.setAdapter(adapter);
    }

    private void initView() {
        setupRecyclerView();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke re-runs the adapter's filter with the full current text.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.tvCancel)
    protected void cancelPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnDone)
    protected void doneBtnPressed() {
        boolean isSelected = false;

        // Stops at the first selected contact; an empty list leaves isSelected false and shows the
        // toast instead.
        for (ContactsInfo info : contactsInfo) {
            if (info.isSelected()) {
                isSelected = true;
                break;
            }
        }

        if(isSelected)
            submitInvite();
        else
            customToast(getString(R.string.plz_select_atleast_one_contact),500);
    }

    @OnClick(R.id.tvSelectAll)
    protected void selectAllPressed() {
        // Marks every contact in the full list, including ones hidden by the current search
        // filter, then redraws the list.
        for (int i = 0; i <contactsInfo.size(); i++)
            contactsInfo.get(i).setSelected(true);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Without arguments contactsInfo stays unset; newInstance always supplies them.
        if (getArguments() != null) {
            contactsInfo = new Gson().fromJson(getArguments().getString("contact_list"), new TypeToken<List<ContactsInfo>>() {}.getType());
        }

        // View setup is posted so it runs in a later message on the calling thread's looper rather
        // than inside init.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onResponse(Response response) {
        // A null response returns without hiding the loader or leaving the screen.
        if(response!=null)
        {
            hideLoader();

            // Assumes the reply was parsed as MyRequestModel, the class passed to getData.
            MyRequestModel myRequestModel = (MyRequestModel) response;
            if (myRequestModel.getMessage() != null) {
                toastMag(myRequestModel.getMessage());
            }
            getActivity().onBackPressed();
        }

    }

    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
    }
}
