/*
 * Shows the member-selection screen for a student travel policy, where the insured list comes from
 * the logged-in user's policy members or, before login, from the stored proposer name. A dialog
 * lets the user add one more relation. init restores the TravelBasicModel from its JSON argument,
 * resolves the two listeners and posts initView, which builds the dialog, both adapters and the
 * starting member list. onAddMemberClicked reuses that one dialog and reports its open or closed
 * state through booleanClickListener. On Done it merges the relation adapter's selection into the
 * list. LocalStorage holds shared state: the relation descriptions, the student member list and
 * the proposer-checked flag.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.Dialog;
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
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelRelationListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelStudentMemberListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives Volley errors and three kinds of item clicks; the relation adapter gets this fragment
 * as two of its listeners, and the member adapter gets it as one.
 */
public class TravelAddMemberStudentPreLoginFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, OnGenericRvItemClickListenerWithBoolean, OnGenericRvItemClickListenerWithList {

    @BindView(R.id.ll_add_member)
    protected LinearLayout llAddMember;

    @BindView(R.id.rr_group)
    protected RelativeLayout rrGroup;

    @BindView(R.id.dummy_outer_layout)
    protected LinearLayout dummyOuterLayout;

    /**
     * Set in init from the "travel_basic_model" argument; initView reads its insurer relations, so
     * it has to be set before initView runs.
     */
    private TravelBasicModel basicModel;
    private List<InsurerRelationModel> insurerRelations;
    private List<String> insurerRelationDescs;
    private Dialog dialog;
    private View transparentView;
    private RecyclerView dialogMemberList;

    private LinearLayoutManager dialogLayoutManager;

    /**
     * Both views live inside the add-member dialog layout, not the fragment layout, and are looked
     * up once in initView.
     */
    private CheckBox selfCheckBox;
    private Button doneButton;

    private LocalStorage localStorage;

    /**
     * Rebuilt on each accepted Done: a copy of memberList followed by the newly selected relation
     * entries, then handed to studentMemberAdapter.
     */
    public List<TravelMemberListModel> travelMemberListModelListUpdated;

    @BindView(R.id.rvMemberList)
    RecyclerView rvMemberListSelf;

    private LinearLayoutManager memberLayoutManager;

    private List<TravelMemberListModel> memberList;
    private TravelStudentMemberListAdapter studentMemberAdapter;
    /**
     * Both listeners are set on the instance in newInstance, or taken from the parent fragment in
     * init when the system recreated this fragment.
     */
    private OnGenericRvItemClickListenerWithBoolean booleanClickListener;
    private OnGenericRvItemClickListenerWithList withListClickListener;
    /**
     * Replaced on Done by the relation adapter's own memberSelectionCount map, so its size is the
     * number of distinct selected keys.
     */
    HashMap<String, TravelMemberListModel> selectedMembers;

    //to remove duplicate items
    private Set<TravelMemberListModel> memberSet;
    private TravelRelationListAdapter relationAdapter;
    /**
     * Cached in initView and re-styled each time the dialog is shown.
     */
    private Window dialogWindow;

    public TravelAddMemberStudentPreLoginFragment() {
    }

    /**
     * Clears the stored student list, saves relation descriptions, builds the dialog with its
     * relation adapter, then fills memberSet and hands the resulting list to the member adapter;
     * onAddMemberClicked depends on every field set here.
     */
    private void initView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        localStorage = LocalStorage.getInstance(getContext());
        selectedMembers = new HashMap<>();
        insurerRelations = basicModel.getInsurerRelation();
        new DatePickerModel();
        memberList = new ArrayList<>();
        travelMemberListModelListUpdated = new ArrayList<>();
        insurerRelationDescs = new ArrayList<>();
        memberSet = new HashSet<>();
        localStorage.setTravelStudentMemberList(null);

        // Descriptions are stored in the same order as insurerRelations, so an index into one
        // matches the other.
        for (InsurerRelationModel insurerRelation : insurerRelations) {
            insurerRelationDescs.add(insurerRelation.getDesc());
        }
        localStorage.setInsurerRelationList(insurerRelationDescs);
        this.rrGroup.setAlpha(1f);
        new ArrayList<>();
        // The dialog is created once and then only shown and hidden; it is dismissed in
        // onDestroyView.
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(R.layout.fragment_travel_add_member);
        this.dialogMemberList = dialog.findViewById(R.id.rvMemberList);
        this.selfCheckBox = dialog.findViewById(R.id.checkboxSelf);
        this.doneButton = dialog.findViewById(R.id.btnDone);
        this.transparentView = dialog.findViewById(R.id.transparentView);
        // The "student" string selects the adapter's student mode; this fragment is passed as both
        // of its click listeners.
        this.relationAdapter = new TravelRelationListAdapter(insurerRelations, this, this, "student");

        this.dialogLayoutManager = new LinearLayoutManager(getContext());
        this.memberLayoutManager = new LinearLayoutManager(getContext());

        dialogWindow = dialog.getWindow();
        this.dialogMemberList.setLayoutManager(this.dialogLayoutManager);
        this.dialogMemberList.setAdapter(this.relationAdapter);

        if (localStorage.isLogin()) {
            for (PolicyNumber policyNumber : localStorage.getLoginData().getUserData().getPolicyNumber()) {
                for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                    try {
                        // SELF and MMBR members both map to the insurer relation keyed SELF; only
                        // the one whose name equals the stored proposer name is marked checked and
                        // proposer. Example: member "A", MMBR, stored proposer "A" gives a SELF
                        // entry with both flags true.
                        if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                            for (InsurerRelationModel insurerRelationModel : insurerRelations) {
                                if (insurerRelationModel.getKey().equals("SELF")) {
                                    if (memberDetail.getName().equals(localStorage.getTravelProposerMember())) {
                                        memberSet.add(new TravelMemberListModel(insurerRelationModel.getDesc(), insurerRelationModel.getKey(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, true, true));
                                        // Stops scanning relations once the proposer entry is
                                        // added, so it is added once per member.
                                        break;
                                    } else {
                                        memberSet.add(new TravelMemberListModel(insurerRelationModel.getDesc(), insurerRelationModel.getKey(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, false, false));

                                    }
                                }
                            }
                        } else {
                            // Other relationships are matched by exact key; a relationship with no
                            // matching insurer key adds no entry.
                            for (InsurerRelationModel insurerRelationModel : insurerRelations) {
                                if (insurerRelationModel.getKey().equals(memberDetail.getRelationship())) {
                                    memberSet.add(new TravelMemberListModel(insurerRelationModel.getDesc(), memberDetail.getRelationship(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, false, false));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading one member, such as a null field or an
                        // unparsable date of birth, skips only that member and hides the loader.
                        hideLoader();
                        continue;
                    }
                }
            }
        } else {
            // Before login there is a single SELF entry built from the stored proposer names, with
            // empty date of birth, adult and gender fields, marked checked and proposer; the
            // stored flag is set to match.
            memberSet.add(new TravelMemberListModel("Self - Primary Member", "SELF", "", "", localStorage.getTravelProposerMember(), localStorage.getTravelProposerMemberFirstName(), localStorage.getTravelProposerMemberLastName(), "", 1, true, true));
            localStorage.setIsProposerChecked(true);

        }
        // HashSet iteration order is unspecified, so the displayed order need not follow the order
        // in which entries were added.
        memberList = new ArrayList<>(memberSet);
        // The cast holds because memberList was just built as an ArrayList.
        localStorage.setTravelStudentMemberList((ArrayList<TravelMemberListModel>) memberList);
        // The member adapter reports list clicks straight to withListClickListener rather than
        // through this fragment.
        studentMemberAdapter = new TravelStudentMemberListAdapter(memberList, insurerRelations, this, withListClickListener);
        this.rvMemberListSelf.setLayoutManager(this.memberLayoutManager);
        this.rvMemberListSelf.setAdapter(this.studentMemberAdapter);
    }


    /**
     * The model travels as a Gson JSON string under "travel_basic_model". The listeners are set as
     * plain fields, not arguments, so they do not survive recreation.
     */
    public static TravelAddMemberStudentPreLoginFragment newInstance(TravelBasicModel basicModel, OnGenericRvItemClickListenerWithBoolean clickListener, OnGenericRvItemClickListenerWithList listener) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model", new Gson().toJson(basicModel));
        TravelAddMemberStudentPreLoginFragment frag = new TravelAddMemberStudentPreLoginFragment();
        frag.booleanClickListener = clickListener;
        frag.withListClickListener = listener;
        frag.setArguments(args);
        return frag;
    }

    /**
     * Parent-fragment fallbacks apply only when a listener was not set by newInstance.
     */
    @Override
    protected void init(@Nullable Bundle savedInstance, View inflatedView) {
        if (getArguments() != null) {
            basicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
        }
        if (booleanClickListener == null && getParentFragment() instanceof OnGenericRvItemClickListenerWithBoolean) {
            booleanClickListener = (OnGenericRvItemClickListenerWithBoolean) getParentFragment();
        }
        if (withListClickListener == null && getParentFragment() instanceof OnGenericRvItemClickListenerWithList) {
            withListClickListener = (OnGenericRvItemClickListenerWithList) getParentFragment();
        }
        // initView runs later, from this thread's message queue, so fields it sets stay null until
        // that message is handled.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_member_selection_pre_login;
    }

    /**
     * Dismissing here keeps the dialog window from outliving the fragment's view.
     */
    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * The clicked value is ignored; the list listener always receives "yes".
     */
    @Override
    public void onRvItemClick(String value) {
        withListClickListener.onRvItemClick("yes");
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
        hideLoader();
    }

    @Override
    public void onRvItemClick(boolean isVisible) {

    }

    @Override
    public void onRvItemClick(View view) {

    }

    /**
     * Each click re-registers the cancel, tap and checkbox listeners on the same dialog, replacing
     * those from the last open.
     */
    @OnClick(R.id.ll_add_member)
    public void onAddMemberClicked() {

           dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
           dialogWindow.setBackgroundDrawableResource(R.color.transparent);
           dialog.setCancelable(true);
           dialog.show();
           // Syncs the checkbox with the stored flag. A checked-change listener left from an
           // earlier open may fire here and write the same value back.
           if (localStorage.getIsProposerChecked()) {
               this.selfCheckBox.setChecked(true);

               this.selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_blue));
               CompoundButtonCompat.setButtonTintList(this.selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_blue));

           } else if (!localStorage.getIsProposerChecked()) {
               this.selfCheckBox.setChecked(false);

               this.selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
               CompoundButtonCompat.setButtonTintList(this.selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_black));

           }


        // Hides rather than dismisses so the dialog can be shown again, and tells the listener it
        // closed.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TravelAddMemberStudentPreLoginFragment.this.dialog.hide();
                booleanClickListener.onRvItemClick(false);
            }
        });
        // Reports the dialog as open right after showing it.
        booleanClickListener.onRvItemClick(true);

        // Taps on this view close the dialog the same way as cancelling.
        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.hide();
                booleanClickListener.onRvItemClick(false);

            }
        });

        // The stored proposer flag changes as soon as the box is toggled, not only on Done; blue
        // marks checked and black unchecked.
        this.selfCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (selfCheckBox.isChecked()) {
                    selfCheckBox.setChecked(true);
                    localStorage.setIsProposerChecked(true);
                    selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_blue));
                    CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_blue));


                } else  {
                    selfCheckBox.setChecked(false);
                    localStorage.setIsProposerChecked(false);

                    TravelAddMemberStudentPreLoginFragment.this.selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
                    CompoundButtonCompat.setButtonTintList(TravelAddMemberStudentPreLoginFragment.this.selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_black));

                }

            }


        });
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the adapter's map rather than copying it, so later changes in the adapter
                // show here too.
                selectedMembers = relationAdapter.memberSelectionCount;
                // Exactly one selected key adds getCount copies of that entry after the base list.
                // Example: base [SELF] and one entry with count 2 give three rows; the added
                // copies have an empty adult field and count 1.
                if (selectedMembers.size() == 1) {
                    // Restarting from memberList on each Done replaces earlier additions instead
                    // of piling them up.
                    travelMemberListModelListUpdated.clear();
                    travelMemberListModelListUpdated.addAll(memberList);
                    for (Map.Entry<String, TravelMemberListModel> mem : selectedMembers.entrySet()) {
                        for (int i = 0; i < mem.getValue().getCount(); i++) {
                            travelMemberListModelListUpdated.add(new TravelMemberListModel(mem.getValue().getRelationDesc(), mem.getValue().getRelation(), mem.getValue().getDob(), "", mem.getValue().getName(), mem.getValue().getFirstName(), mem.getValue().getLastName(), mem.getValue().getGender(), 1, mem.getValue().isChecked(), mem.getValue().isProposer()));
                        }
                    }

                    if (selfCheckBox.isChecked()) {
                        localStorage.setIsProposerChecked(true);
                    } else {
                        localStorage.setIsProposerChecked(false);

                    }
                    studentMemberAdapter.updateMemberList(travelMemberListModelListUpdated);
                    dialog.hide();
                    booleanClickListener.onRvItemClick(false);


                } else if (selectedMembers.size() < 1 && !localStorage.getIsProposerChecked()) {

                    customToast("Please select a member to be insured.", 500);
                } else if (selectedMembers.size() > 1) {
                    customToast("You can only insure upto 1 member.", 500);

                } else {
                    dialog.hide();
                    booleanClickListener.onRvItemClick(false);

                }

            }
        });


    }
}
