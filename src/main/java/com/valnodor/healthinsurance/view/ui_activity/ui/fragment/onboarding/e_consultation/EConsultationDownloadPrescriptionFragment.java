/*
 * Shows the prescriptions of the members on the stored policy and downloads one when its row is
 * tapped. After init, initView loads local storage and calls fetchPrescriptionList, which sends
 * the list request with the policy number and all members' customer IDs. onResponse then either
 * shows the empty-state card or expands the response into one row per prescription through
 * buildPrescriptionModels and DownloadPrescriptionItemAdapter. A tap comes back through
 * onRvItemClick, and downloadPrescription builds its request from the entry at that index of
 * members, the same list the adapter shows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerInteger;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.e_consultation.EconPrescriptionListModel;
import com.valnodor.healthinsurance.model.helper.app_model.e_consultation.PrescriptionListData;
import com.valnodor.healthinsurance.model.helper.app_model.e_consultation.PrescriptionMemberModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EConsultationDownloadPrescriptionFragment extends BaseFragment implements OnGenericRvItemClickListenerInteger, MyDownloadsListener, ResponseListenerWithDiff {


    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.fsm_members_rv)
    protected RecyclerView rvMembers;

    @BindView(R.id.viewNoData)
    protected CardView viewNoData;

    /**
     * Rows in display order, shared by reference with the adapter; an adapter position is an index
     * into this list.
     */
    private List<PrescriptionMemberModel> members;
    private LocalStorage localStorage;
    private RecyclerView.Adapter membersAdapter;
    /**
     * Set to this fragment in initView and handed to each DownloadFileFromURL as its callback.
     */
    private MyDownloadsListener downloadsListener;

    public static EConsultationDownloadPrescriptionFragment newInstance() {
        Bundle args = new Bundle();
        EConsultationDownloadPrescriptionFragment fragment = new EConsultationDownloadPrescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // initView runs in a later pass of the main loop, after init returns. localStorage and
        // the request data exist only from then on.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            switch (requestCode) {
                case 10101023:
                    hideLoader();
                    EconPrescriptionListModel model = (EconPrescriptionListModel) response;
                    // The view null checks skip the empty-state update when the response arrives
                    // after unbind has cleared those fields.
                    if (model.getHasItems()) showPrescriptions(model);
                    else if (viewNoData != null && rvMembers != null) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rvMembers.setVisibility(View.GONE);
                    }
                    break;

                case 10101024:
                    hideLoader();
                    break;
            }
        }
    }

    @Override
    public void onRvItemClick(int position) {
        downloadPrescription(position);
    }

    private void downloadPrescription(final int position) {
        // The work is posted to the current thread's queue and runs after the click handler
        // returns. Without read-storage permission no download starts, and only the permission
        // request is made. Any exception is printed and the tap has no further effect.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (checkPermissionForReadStorage())
                        new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildDownloadRequest(position), "E-Consultation Prescription", 1).callDownloader();
                    else requestPermissionForReadStorage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void fetchPrescriptionList() {
        // showLoader runs before the request so the screen stays covered until onResponse or
        // onVolleyError hides it. If sending throws, the loader is hidden here instead.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPrescriptionListRequest(), EconPrescriptionListModel.class, EConsultationDownloadPrescriptionFragment.this, 10101023);
                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the download body for one row: ACTION_NAME and ACTION at the top level, and under
     * INPUT the policy number, that row's customer ID, prescription name and content, and the
     * device ID. A JSON failure is printed and the partly filled object is still returned.
     */
    private JSONObject buildDownloadRequest(int position) {

        JSONObject json = new JSONObject();

        try {

            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.E_CONSULTATION_PRESCRIPTION_DOWNLOAD);

            JSONObject inputJson = new JSONObject();
            // localStorage is assigned in initView, so this must not run before it.
            inputJson.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            // position must be a valid index into members, which exists only after
            // showPrescriptions has run.
            inputJson.put(Constants.CUSTOMER_ID, members.get(position).getCustomerId());
            inputJson.put(Constants.PRESCRIPTION_NAME, members.get(position).getPrescriptionName());
            inputJson.put(Constants.PRESCRIPTION_CONTENT, members.get(position).getPrescriptionContent());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            json.put(Constants.INPUT, inputJson);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return json;
    }

    /**
     * Builds the list body in the same shape as the download body, but CUSTOMER_ID is an array
     * holding each member's customer ID, so one request covers the whole policy. For two members
     * with IDs A and B it is [A, B].
     */
    private JSONObject buildPrescriptionListRequest() {

        JSONObject json = new JSONObject();

        try {

            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.E_CONSULTATION_PRESCRIPTION_LIST);

            JSONObject inputJson = new JSONObject();
            JSONArray cifArray = new JSONArray();

            inputJson.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                cifArray.put(memberDetail.getCustomerID());
            }
            inputJson.put(Constants.CUSTOMER_ID, cifArray);
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            json.put(Constants.INPUT, inputJson);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return json;
    }

    /**
     * Turns the response map, keyed by customer ID, into one row per prescription. Members are
     * walked in stored order, and each member's prescriptions follow in response order. A member
     * with three prescriptions gives three rows with the same name and age, and a member absent
     * from the map gives none.
     */
    private List<PrescriptionMemberModel> buildPrescriptionModels(EconPrescriptionListModel prescriptionListModel) {

        List<PrescriptionMemberModel> memberModels = new ArrayList<>();

        for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {


            if (prescriptionListModel.getData() != null && prescriptionListModel.getData().get(memberDetail.getCustomerID()) != null) {
                for (PrescriptionListData data : prescriptionListModel.getData().get(memberDetail.getCustomerID())) {
                    PrescriptionMemberModel model;
                    // Gender becomes "M" for "MALE" in any letter case and "F" for every other
                    // value.
                    model = new PrescriptionMemberModel(memberDetail.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                            memberDetail.getName(),
                            memberDetail.getLastFirstName(),
                            String.valueOf(memberDetail.getAge()),
                            memberDetail.getAgeString(),
                            memberDetail.getCustomerID());
                    model.setPrescriptionContent(data.getPrescriptionContent());
                    model.setPrescriptionName(data.getPrescriptionName());
                    try {
                        // The appointment date is reformatted from the response's date-time
                        // pattern into the display pattern. If parsing fails, the row is still
                        // added without a date.
                        Date myDate = Utils.dateFormatWithTimeWithSecondsNew.parse(data.getAppointDate());

                        model.setPrescriptionDate(Utils.dateFormatddMMyyyWithoutTimeWithoutHyphen.format(myDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    memberModels.add(model);
                }
            }
        }

        // Corporate policies show members under one year as infants
        for (int i = 0; i < memberModels.size(); i++) {
            // Every row's age becomes "<age> Years", so "34" gives "34 Years". On a corporate
            // policy an age of 0 gives the infant string instead. Integer.valueOf needs the age to
            // be a plain whole number.
            String ageString = memberModels.get(i).getAge() + " Years";
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())) {
                if (Integer.valueOf(memberModels.get(i).getAge()) < 1) {
                    ageString = getString(R.string.infant);
                }
            }
            memberModels.get(i).setAge(ageString);
        }

        return memberModels;
    }

    private void showPrescriptions(EconPrescriptionListModel model) {
        // Replaces members and builds a new adapter on it, with this fragment as the click
        // listener.
        members = buildPrescriptionModels(model);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        membersAdapter = new DownloadPrescriptionItemAdapter(members, this);
        ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
        // Item animations are switched off entirely: change animations are disabled first, then
        // the animator is removed.
        rvMembers.setItemAnimator(null);
        rvMembers.setLayoutManager(layoutManager);
        rvMembers.setAdapter(membersAdapter);


    }


    private void initView() {
        trackScreen("Book Appointment Select Member Screen");
        // localStorage and downloadsListener must be set before fetchPrescriptionList, because its
        // request building and every later download read them.
        localStorage = LocalStorage.getInstance(getContext());
        tvToolbarTitle.setText(getString(R.string.download_prescription));
        downloadsListener = this;
        fetchPrescriptionList();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_e_consultation_download_prescription;
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // Hides the loader shown by fetchPrescriptionList after the base class has handled the
        // error.
        super.onVolleyError(error, requestCode);
        hideLoader();

    }
}
