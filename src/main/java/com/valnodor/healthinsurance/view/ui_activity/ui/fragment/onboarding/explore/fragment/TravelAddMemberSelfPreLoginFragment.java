/*
 * Builds the list of members on a travel policy and lets the user add more members by relation
 * through a dialog. init rebuilds the basic model from the JSON arguments, restores the two
 * listeners, then posts initView. initView seeds the member list from the login data, or from the
 * stored proposer name when not logged in, and binds it to the on-screen list. The add-member
 * click shows the dialog, and its Done button merges the per-relation counts from the relation
 * adapter into the seeded list, with a cap of six members. LocalStorage holds the seeded list, the
 * relation names and the proposer checked flag between these steps, and the boolean listener is
 * told whenever the dialog opens or closes.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.InsurerRelationModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelMemberListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelRelationListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TravelAddMemberSelfPreLoginFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, OnGenericRvItemClickListenerWithBoolean, OnGenericRvItemClickListenerWithList {

    /**
     * Adapter for the on-screen member list. It is created in initView and refreshed by Done with
     * the merged list and the checked count.
     */
    public TravelMemberListAdapter memberListAdapter;

    private Dialog dialog;
    private RecyclerView dialogRecyclerView;
    private CheckBox selfCheckBox;
    private Button doneButton;
    private TravelBasicModel basicModel;
    private LinearLayoutManager dialogLayoutManager,selfLayoutManager;
    private Window window;
    private TravelRelationListAdapter mAdapter;
    private View transparentView;
    /**
     * Rebuilt on each accepted Done: the seeded members, followed by one copy for each unit of
     * count in every relation entry.
     */
    public List<TravelMemberListModel> travelMemberListModelListUpdated;
    private List<String> relationList;
    private List<InsurerRelationModel> insurerRelations;
    /**
     * Members seeded by initView. The same list object is passed to LocalStorage and to
     * memberListAdapter, and each Done rebuild starts from it.
     */
    private List<TravelMemberListModel> memberListModels;
    /**
     * Set on the instance by newInstance, or taken from the parent fragment in init when the
     * system recreated this fragment.
     */
    private OnGenericRvItemClickListenerWithList onGenericRvItemClickListenerWithList;
    /**
     * Done replaces this with the relation adapter's memberSelectionCount map. Each value's
     * getCount says how many members of that entry to add.
     */
    HashMap<String, TravelMemberListModel> count;
    /**
     * Collects the seeded members. Because it is a HashSet, its iteration order, and so the order
     * of memberListModels, does not follow policy order.
     */
    private Set<TravelMemberListModel> memberSet;
    private LocalStorage localStorage;

    @BindView(R.id.rr_group)
    protected RelativeLayout rrGroup;
    @BindView(R.id.dummy_outer_layout)
    protected LinearLayout dummyOuterLayout;
    @BindView(R.id.rvMemberList)
    RecyclerView rvMemberListSelf;
    /**
     * Same rule as the list listener.
     */
    private OnGenericRvItemClickListenerWithBoolean onGenericRvItemClickListenerWithBoolean;

    /**
     * The public no-argument constructor lets the framework recreate the fragment. newInstance
     * sets the arguments and listeners after construction.
     */
    public TravelAddMemberSelfPreLoginFragment() {
        Context context = getContext();
        Map<String, String> mapList = new HashMap<>();
        Map<String, TravelMemberListModel> memberCountMap = new HashMap<>();
    }

    /**
     * Needs basicModel, which init fills in, and the views bound to rrGroup and rvMemberListSelf.
     * init posts it to a Handler, so it runs only after init returns.
     */
    private void initView()
    {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        localStorage = LocalStorage.getInstance(getContext());
        count = new HashMap<String, TravelMemberListModel>();

        insurerRelations = basicModel.getInsurerRelation();
        DatePickerModel dob = new DatePickerModel();
        memberListModels = new ArrayList<>();
        travelMemberListModelListUpdated = new ArrayList<>();
        relationList = new ArrayList<>();
        memberSet = new HashSet<>();
        // Clears any stored member list first. It is stored again once memberListModels is filled
        // below.
        localStorage.setTravelMemberList(null);


        for (InsurerRelationModel insurerRelationModel: insurerRelations
        )
        {
            relationList.add(insurerRelationModel.getDesc());
        }

        // Stores the relation descriptions in the same order as basicModel's insurer relations.
        localStorage.setInsurerRelationList(relationList);

        rrGroup.setAlpha(1);
        List<String> relationNames = new ArrayList<>();

        Context context = getActivity();
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.fragment_travel_add_member);
        dialogRecyclerView = dialog.findViewById(R.id.rvMemberList);
        selfCheckBox = dialog.findViewById(R.id.checkboxSelf);
        doneButton = dialog.findViewById(R.id.btnDone);
        transparentView = dialog.findViewById(R.id.transparentView);
        // The fragment is passed as both listeners to the relation adapter. Done later reads that
        // adapter's memberSelectionCount.
        mAdapter = new TravelRelationListAdapter(insurerRelations, this, this);
        dialogLayoutManager = new LinearLayoutManager(getContext());
        selfLayoutManager = new LinearLayoutManager(getContext());
        this.window = dialog.getWindow();
        dialogRecyclerView.setLayoutManager(dialogLayoutManager);
        dialogRecyclerView.setAdapter(mAdapter);


        // To visible added self details in screen
        if(localStorage.isLogin()){

            // Every member of every policy is matched to an insurer relation. Both SELF and MMBR
            // members map to the relation entry whose key is SELF.
            for(PolicyNumber policyNumber : localStorage.getLoginData().getUserData().getPolicyNumber()){

                for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                    try {
                        if (memberDetail.getRelationship().equals("SELF")||memberDetail.getRelationship().equals("MMBR")) {
                            for (InsurerRelationModel insurerRelationModel : insurerRelations) {
                                if (insurerRelationModel.getKey().equals("SELF")) {

                                    // The member whose full name equals the stored proposer name
                                    // gets true for the last two flags, which Done reads back as
                                    // isChecked and isProposer. The break stops the relation scan
                                    // after that match.
                                    if (memberDetail.getName().equals(localStorage.getTravelProposerMember())) {
                                        memberSet.add(new TravelMemberListModel(insurerRelationModel.getDesc(), insurerRelationModel.getKey(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, true, true));
                                        break;
                                    } else {
                                        // Any other SELF or MMBR member is added with both flags
                                        // false.
                                        memberSet.add(new TravelMemberListModel(insurerRelationModel.getDesc(), insurerRelationModel.getKey(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, false, false));
                                    }

                                }
                            }
                        }
                        else {

                            for (InsurerRelationModel insurerRelationModel : insurerRelations) {
                                if (insurerRelationModel.getKey().equals(memberDetail.getRelationship())) {
                                    // Keeps the member's own relationship code and takes the
                                    // description from the matching relation. A code with no
                                    // matching key adds nothing.
                                    memberSet.add(new TravelMemberListModel(insurerRelationModel.getDesc(), memberDetail.getRelationship(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, false, false));
                                }
                            }
                        }
                    }catch (Exception e){
                        // If one member throws, that member is skipped and the loader is hidden.
                        // The loop then continues with the next member.
                        hideLoader();
                    }

                }
            }

        }
        else {

            // When not logged in, only the proposer is seeded, with count 1, both flags true, and
            // empty date of birth and gender. The stored flag is then set to checked to match.
            memberSet.add(new TravelMemberListModel("Self - Primary Member", "SELF", "", "", localStorage.getTravelProposerMember(),localStorage.getTravelProposerMemberFirstName(),localStorage.getTravelProposerMemberLastName(), "", 1,true, true));
            localStorage.setIsProposerChecked(true);
        }

        memberListModels = new ArrayList<>(memberSet);
        // localstorage's stored value to add details in adapter list
        localStorage.setTravelMemberList((ArrayList<TravelMemberListModel>) memberListModels);
        memberListAdapter = new TravelMemberListAdapter(memberListModels, insurerRelations, this, onGenericRvItemClickListenerWithList);

        rvMemberListSelf.setLayoutManager(selfLayoutManager);
        rvMemberListSelf.setAdapter(memberListAdapter);

    }

    /**
     * Only the basic model goes into the arguments, as JSON under "travel_basic_model". The
     * listeners are set on the instance, so they are lost if the system recreates the fragment;
     * init then takes them from the parent fragment when it implements the interfaces.
     */
    public static TravelAddMemberSelfPreLoginFragment newInstance(TravelBasicModel travelBasicModel, OnGenericRvItemClickListenerWithBoolean booleanListener, OnGenericRvItemClickListenerWithList listListener)
    {
        Bundle args = new Bundle();

        String json = new Gson().toJson(travelBasicModel);
        args.putString("travel_basic_model", json);

        TravelAddMemberSelfPreLoginFragment fragment = new TravelAddMemberSelfPreLoginFragment();
        fragment.onGenericRvItemClickListenerWithBoolean = booleanListener;
        fragment.onGenericRvItemClickListenerWithList = listListener;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getContentResource()
    {
        return R.layout.fragment_travel_self_family_member_selection_pre_login;
    }

    @Override
    protected void init(@Nullable Bundle args, View baseView)
    {
        // The model comes from getArguments(); the args parameter is not read.
        if (getArguments() != null)
        {
            String jsonTravelBasicModel = getArguments().getString("travel_basic_model");

            Gson gson = new Gson();
            basicModel = gson.fromJson(jsonTravelBasicModel, new TypeToken<TravelBasicModel>() {}.getType());
        }
        if (onGenericRvItemClickListenerWithBoolean == null && getParentFragment() instanceof OnGenericRvItemClickListenerWithBoolean) {
            onGenericRvItemClickListenerWithBoolean = (OnGenericRvItemClickListenerWithBoolean) getParentFragment();
        }
        if (onGenericRvItemClickListenerWithList == null && getParentFragment() instanceof OnGenericRvItemClickListenerWithList) {
            onGenericRvItemClickListenerWithList = (OnGenericRvItemClickListenerWithList) getParentFragment();
        }
      // new Handler() uses this thread's Looper, so initView runs on a later pass of the message
      // loop, after init has returned.
      Handler handler=new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick(R.id.ll_add_member)
    public void onAddMemberClicked()
    {
        // Each click reapplies the window settings and replaces the dialog's listeners, since each
        // setter keeps only the latest listener.
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();

        // Records an analytics state for the relation selection page, tagged as an explore flow of
        // the Travel type.
        Map<String, String> contextData = getBaseStateContextData("Members Relationship Selection page", "explore","Policy Type Selection Page","Policy Type Selection Page","Proposer Details with mobile number enter page");
        contextData.put("insuranceName", "explore");
        contextData.put("insuranceType", "Travel");
        MobileCore.trackState("Members Relationship Selection page", contextData);


        // Restores the checkbox from the flag set by initView or by the last accepted Done, and
        // colours it to match.
        if(localStorage.getIsProposerChecked()){
            selfCheckBox.setChecked(true);
            selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_blue));
            CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_blue));
        }
        else if(!localStorage.getIsProposerChecked()){
            selfCheckBox.setChecked(false);
            selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
            CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_black));
        }

        // Cancel hides the dialog instead of dismissing it, so the same dialog and its adapter
        // state are reused on the next click. The listener gets false, pairing with the true sent
        // below when the dialog opens.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.hide();
                onGenericRvItemClickListenerWithBoolean.onRvItemClick(false);

            }
        });

        // Tells the boolean listener that the dialog is open.
        onGenericRvItemClickListenerWithBoolean.onRvItemClick(true);
        // A tap on the transparent area closes the dialog the same way cancel does.
        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.hide();
                onGenericRvItemClickListenerWithBoolean.onRvItemClick(false);
            }
        });

        // proposer check and un-check changes
        selfCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked with the state the box already has does not fire this listener again,
                // so each branch only changes the colours.
                if (selfCheckBox.isChecked()) {

                    selfCheckBox.setChecked(true);
                    selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_blue));
                    CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_blue));

                    }
                else {
                    selfCheckBox.setChecked(false);
                    selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
                    CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_black));
            }

            }
        });



        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Map of travel team member added members details

                count = mAdapter.memberSelectionCount;
                int addMemberCount = 0;

                // Adds up the counts in the adapter's map. For example, entries with counts 2 and
                // 1 give 3.
                for (Map.Entry<String, TravelMemberListModel> entry : count.entrySet()) {
                    addMemberCount += entry.getValue().getCount();
                }


                // proposer checking and adding count

                int memberCount;
                // Uses the current checkbox state. With the proposer counted, the example gives 4.
                if (selfCheckBox.isChecked()){
                    memberCount = addMemberCount + 1 ;
                }
                else {
                    memberCount = addMemberCount;
                }


                // condition to validate added member should not exceed 6 in length
                if(memberCount <= 6){

                    // The list is rebuilt from the seeded list on every Done, so repeated presses
                    // do not pile up earlier additions.
                    travelMemberListModelListUpdated.clear();
                    travelMemberListModelListUpdated.addAll(memberListModels);


                    for (Map.Entry<String, TravelMemberListModel> entry : count.entrySet()) {
                        // An entry with count 2 adds two identical models.
                        for(int i = 0; i < entry.getValue().getCount(); i++) {

                            // each travelmmeber list model added to travelmemberlistmodel(updated)
                            travelMemberListModelListUpdated.add(new TravelMemberListModel(entry.getValue().getRelationDesc(), entry.getValue().getRelation(), entry.getValue().getDob(), "", entry.getValue().getName(), entry.getValue().getFirstName(), entry.getValue().getLastName(), entry.getValue().getGender(), 1, entry.getValue().isChecked(), entry.getValue().isProposer()));
                        }

                    }

                    /** Storing proposer check state in local storage **/
                    if (selfCheckBox.isChecked()) {
                        // The flag is saved only on an accepted Done. A rejected or cancelled
                        // dialog leaves the stored flag as it was, and the next open restores it.
                        localStorage.setIsProposerChecked(true);

                    }
                    else {
                        localStorage.setIsProposerChecked(false);
                    }

                    // Counts the members flagged as checked in the merged list. The adapter
                    // receives this count together with the list.
                    int totalCount=0;
                    for(TravelMemberListModel model:travelMemberListModelListUpdated){
                        if(model.isChecked()){
                            totalCount++;
                        }
                    }

                    memberListAdapter.updateMemberList(travelMemberListModelListUpdated,totalCount);
                    // Hides rather than dismisses the dialog, so its state stays for the next
                    // open. onDestroyView dismisses it for good.
                    dialog.hide();
                    onGenericRvItemClickListenerWithBoolean.onRvItemClick(false);



                }

                // toast added if added member length exceed 6 in count
                else {
                    customToast("Only 6 Member should be selected", 500);
                }


            }
        });


    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog's window from outliving the fragment's view. dialog is
        // still null if initView never ran.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onRvItemClick(View view) {

    }

    @Override
    public void onRvItemClick(String action) {
        // Forwards "yes" to the list listener, whatever action string arrives.
        onGenericRvItemClickListenerWithList.onRvItemClick("yes");
    }

    @Override
    public void onRvItemClick(boolean action) {

    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
        // Hides the loader after the base class has handled the error.
        hideLoader();

    }

}
