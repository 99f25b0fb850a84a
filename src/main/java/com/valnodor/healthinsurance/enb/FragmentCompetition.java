/*
 * Lists walk-and-win competitions and lets the user enroll in one. init sets up a vertical list
 * and sends the load request. The load and enroll calls both go through NetworkUtils with this
 * fragment as listener, and onResponse tells their replies apart by request code. A loaded list is
 * kept in eventData and shown only when at least one event is eligible for the stored policy or
 * product. A tapped row comes back through onListen, which enrolls in that row's competition and
 * shows the server's message in a dialog.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.walknwin.WNWEventList;
import com.valnodor.healthinsurance.enb.model.steps.walknwin.WNWGson;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CompetitionAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class FragmentCompetition extends BaseFragment implements ResponseListener, ListenerWithData {

    @BindView(R.id.recycle_competition)
    RecyclerView recycle_competition;
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * onResponse tells the two replies apart only by these codes, so the two values must stay
     * different.
     */
    private int loadRequestCode = 7878787;
    private int enrollRequestCode = 89898967;
    /**
     * Shared instance handed out by getInstance; onDestroy clears it so the next call builds a
     * fresh fragment.
     */
    private static FragmentCompetition instance;
    private WNWGson eventData;
    private boolean hasEligibleEvent = false;
    private CompetitionAdapter adapter;

    /**
     * The loader shown here is hidden in onResponse or onVolleyError; the payload carries the
     * device id.
     */
    private void loadCompetitions() {
        showLoader();
        NetworkUtils.getData(
                getActivity(),
                "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getCompetitionPayLoads(Utils.getDeviceId(getContext())),
                WNWGson.class, this, loadRequestCode);
    }

    /**
     * The payload combines the device id, the stored user data and the competition code of the
     * tapped row.
     */
    private void enrollCompetition(String code) {
        showLoader();
        NetworkUtils.getData(
                getActivity(),
                "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getEnrollCompetitionPayLoads(Utils.getDeviceId(getContext()),
                        LocalStorage.getInstance(getContext()), code),
                WNWGson.class, this, enrollRequestCode);
    }

    public static FragmentCompetition getInstance() {
        if (instance == null)
            instance = new FragmentCompetition();

        return instance;
    }

    @Override
    public void onDestroy() {
        // Clears the shared instance only if it is this one, so destroying an older fragment does
        // not drop a newer one.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    private void setData() {
        layoutManager = new LinearLayoutManager(getContext());
        recycle_competition.setLayoutManager(layoutManager);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_competition;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        setData();
        loadCompetitions();
    }

    /**
     * position indexes the event list kept from the last load, so a row tap relies on a load reply
     * having set eventData.
     */
    @Override
    public void onListen(int position) {
        enrollCompetition(eventData.getItems().getData().getEventList().get(position).getCompetitionCode());
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Any exception while reading a reply is caught and ignored; both branches hide the loader
        // before parsing.
        try {
            if (response != null) {

                if (requestCode == loadRequestCode) {
                    hideLoader();
                    eventData = (WNWGson) response;

                    LocalStorage localStorage = LocalStorage.getInstance(getContext());

                    // An event is eligible unless it is restricted to a policy or product the user does not have
                    hasEligibleEvent = false;
                    for (WNWEventList wnwEventList : eventData.getItems().getData().getEventList()) {
                        // Example: a CORPORATE event with mapping ids [P1] is eligible when the
                        // stored policy number is P1 and not when it is P2. An event whose
                        // applicableFor is neither CORPORATE nor RETAIL passes both checks and is
                        // eligible.
                        if ((!"CORPORATE".equalsIgnoreCase(wnwEventList.getApplicableFor())
                                || wnwEventList.getMappingIds().contains(localStorage.getPolicyNumber()))
                                && (!"RETAIL".equalsIgnoreCase(wnwEventList.getApplicableFor())
                                || wnwEventList.getMappingIds().contains(localStorage.getProductCode()))) {
                            hasEligibleEvent = true;
                            break;
                        }
                    }

                    if (hasEligibleEvent) {
                        // The adapter gets the whole event list, not only the eligible events,
                        // along with the policy number, the product code and this fragment as the
                        // row-tap listener.
                        adapter = new CompetitionAdapter(
                                eventData.getItems().getData().getEventList(),
                                localStorage.getPolicyNumber(),

                                localStorage.getProductCode(),
                                this
                        );
                        recycle_competition.setAdapter(adapter);
                        recycle_competition.setVisibility(View.VISIBLE);
                        txt_empty.setVisibility(View.GONE);
                    } else {
                        recycle_competition.setVisibility(View.GONE);
                        txt_empty.setVisibility(View.VISIBLE);
                    }
                } else if (requestCode == enrollRequestCode) {
                    hideLoader();
                    WNWGson wnwGson = (WNWGson) response;
                    // When the message is null, no dialog is shown for the enroll reply.
                    if (wnwGson.getItems().getResponseMessage() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(false);
                        AlertDialog alertDialog = builder.create();
                        // show() comes before setContentView because AlertDialog installs its own
                        // layout when first shown, which would replace a layout set earlier. The
                        // views below are looked up after that.
                        alertDialog.show();
                        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
                        alertDialog.setContentView(R.layout.custom_alert_dialog_popup);
                        ConstraintLayout btn_layout = alertDialog.findViewById(R.id.btn_layout);
                        ConstraintLayout layout_positive_btn = alertDialog.findViewById(R.id.layout_positive_btn);
                        // Hides the two-button row and shows the single-button one, whose OK
                        // button only dismisses the dialog.
                        btn_layout.setVisibility(View.GONE);
                        layout_positive_btn.setVisibility(View.VISIBLE);
                        TextView title = alertDialog.findViewById(R.id.title);
                        title.setText("Thank you");
                        title.setTextColor(getResources().getColor(R.color.black));
                        TextView tv_message = alertDialog.findViewById(R.id.tv_message);
                        tv_message.setText(wnwGson.getItems().getResponseMessage());
                        TextView btn = alertDialog.findViewById(R.id.btn);
                        btn.setText("OK");
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A failed request of either kind only hides the loader; the list and eventData stay as they
     * were.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        hideLoader();
    }
}
