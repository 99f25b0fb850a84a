/*
 * Fragment in a renewal flow that shows the insured members of a policy, lets the user add or
 * remove members, and records a yes/no good health declaration before moving on. init reads the
 * locally stored policy data, fills the self member into the header fields and builds a read-only
 * row for every other member, while addMemberRow adds editable rows whose relationship choices
 * come from loadRelationships. onNext turns the rows into member details on
 * renewalsSelectedDetails through validateMembers, then either requests the health questionnaire,
 * whose answer arrives in onResponse, or opens terms and conditions. Date picks go to whichever
 * field dobTargetField points at, and at most two members older than 24 are allowed.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.HealthQuestionnaire;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so the fragment itself can be handed as the callback to
 * the date picker, the relationship adapter, the network call and the alert dialogs.
 */
public class RenewalGoodHealthDeclaration extends BaseFragment implements OnDateTimeSelectListener, OnSpinnerRvItemClickListener, ResponseListener, ListenerWithData, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.et_first_name)
    protected CustomEditText etFirstName;
    @BindView(R.id.et_last_name)
    protected CustomEditText etLastName;
    @BindView(R.id.et_relationship)
    protected CustomEditText etRelationship;
    @BindView(R.id.et_declaration)
    protected CustomEditText etDeclaration;
    @BindView(R.id.et_dob)
    protected CustomEditText etDOB;
    @BindView(R.id.tv_add_member)
    protected TextView tvAddMemberParent;

    @BindView(R.id.tv_insured_member_title)
    protected TextView tvInsuredMemberTitle;

    @BindView(R.id.linear_add_member)
    protected LinearLayout llAddMemberBtn;

    @BindView(R.id.btn_yes)
    protected Button btnYes;

    @BindView(R.id.btn_no)
    protected Button btnNo;

    @BindView(R.id.scroll_view)
    protected NestedScrollView nsView;


    @BindView(R.id.ll_add_member_parent)
    protected LinearLayout llAddMemberParent;

    @BindView(R.id.rl_relationship)
    protected RelativeLayout rlRelationshipParent;

    @BindView(R.id.btnNext)
    protected Button btnNext;

    @BindView(R.id.ll_ghd_main)
    protected LinearLayout llGHDMain;

    /**
     * Set in init from the self member; it decides whether SELF is offered as a relationship,
     * whether the self row is removed from the member list and which row setDeclarationVisibility
     * starts at.
     */
    private boolean proposer = false;
    private boolean goodHealthDeclarationYes = false;
    /**
     * onNext refuses to continue until this is true, but only while the declaration section is
     * visible.
     */
    private boolean questionAnswered = false;
    /**
     * Code/display pairs shown by each row's relationship list; built once by loadRelationships
     * and shared by every adapter.
     */
    private List<Map.Entry<String, String>> relationshipEntries = new ArrayList<>();
    /**
     * Maps a relationship code to a one-entry map of display text to title, e.g. an array item
     * "MR|FATH|Father" becomes FATH -> {Father -> MR}.
     */
    private HashMap<String, HashMap<String, String>> relationshipMap = new HashMap<>();
    private PolicyDetails policyDetails;
    private MemberDetail selfMember;
    /**
     * The date field that the next picked date is written to; every DOB click sets it before the
     * picker opens, and onDateSet and setSelectedDate write through it.
     */
    private CustomEditText dobTargetField;
    private RenewalsSelectedDetails renewalsSelectedDetails;
    /**
     * Customer IDs of pre-existing members the user removed; handed to renewalsSelectedDetails in
     * onNext.
     */
    private ArrayList<String> deletedCustomerIds = new ArrayList<>();
    /**
     * Rebuilt on each onNext: cleared first, then filled by validateMembers in row order.
     */
    private ArrayList<MemberDetail> newMembers = new ArrayList<>();
    /**
     * Holds the last picked year, month and day and is passed to the calendar each time it opens.
     */
    private DatePickerModel datePickerModel;
    /**
     * validateMembers writes this for every row it visits, so after a full pass it holds the value
     * for the last row; onNext then chooses the questionnaire call or terms and conditions.
     */
    private boolean fetchQuestionnaire = false;
    /**
     * Read from the arguments in onCreate; false hides the declaration section, which also lets
     * onNext skip the answered check.
     */
    private boolean ghdApplicable = true;
    private PolicyNumber policyNumber;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_health_declaration;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Starts the analytics context data for the page; the stored policy values and the self
        // member's name are added before trackState sends it at the end of init.
        HashMap<String, String> trackMap = getBaseStateContextData("rhi:renewal:insured detail page","renewal","rhi:renewal:insured detail page","rhi:renewal:insured detail page","rhi:renewal:member detail page");
        policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
        trackMap.put("policynumber",policyNumber.getPolicyNum().toString());
        trackMap.put("emailid",policyNumber.getEmail_id());
        trackMap.put("city",policyNumber.getCity());
        trackMap.put("state",policyNumber.getState());


        tvToolbarTitle.setText(getString(R.string.renewal_title));

        nsView.setSmoothScrollingEnabled(true);
        etDeclaration.setVisibility(View.GONE);

        rlRelationshipParent.setVisibility(View.GONE);

        nsView.setNestedScrollingEnabled(true);
        datePickerModel = new DatePickerModel();

        // A second read of the stored policy into a local that the two member loops below use.
        PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();

        // INVISIBLE rather than GONE keeps the button's space in the layout when adding members is
        // not allowed.
        if (policyDetails.getIsAddEditMembers()) {
            llAddMemberBtn.setVisibility(View.VISIBLE);
        } else {
            llAddMemberBtn.setVisibility(View.INVISIBLE);
        }

        if(!ghdApplicable){
            llGHDMain.setVisibility(View.GONE);
        }

        // This first pass finds the self member before any row is built, because proposer must be
        // known by loadRelationships and by the row logic; if several members match, the last one
        // wins.
        for (MemberDetail insuredMember : policyNumber.getMemberDetails()) {

            //the self member may come as SELF or MMBR
            if (insuredMember.getRelationship().equals("SELF") || insuredMember.getRelationship().equals("MMBR")) {

                trackMap.put("name", insuredMember.getName());

                selfMember = insuredMember;
                proposer = insuredMember.isProposer();
            }
        }

        // Has to run after the loop above, because the SELF relationship is only loaded when
        // proposer is already true.
        loadRelationships();

        // Second pass: each non-self member gets a locked row appended to the member list, and the
        // self member fills the fields bound from the layout.
        for (MemberDetail insuredMember : policyNumber.getMemberDetails()) {
            //the self member may come as SELF or MMBR
            if (!insuredMember.getRelationship().equals("SELF") && !insuredMember.getRelationship().equals("MMBR")) {
                //inflate member data dynamically
                int index = llAddMemberParent.getChildCount();

                final View row = LayoutInflater.from(getContext()).inflate(R.layout.item_add_member_details, null);
                // The customer ID tag marks the row as an existing member: validateMembers skips
                // its field checks and copies the ID, and deleting the row records the ID.
                row.setTag(insuredMember.getCustomerID());
                TextView tvMemberTitle = (TextView) row.findViewById(R.id.tv_insured_member_title);
                CustomEditText etFirstName = (CustomEditText) row.findViewById(R.id.et_first_name);
                CustomEditText etLastName = (CustomEditText) row.findViewById(R.id.et_last_name);
                ImageView tvDeleteMember = (ImageView) row.findViewById(R.id.tv_delete_member);
                // Every branch below ends with the same rule: the delete icon is visible exactly
                // when the policy allows adding and editing members.
                if (proposer) {
                    if (index == 0) {
                        if (policyDetails.getIsAddEditMembers()) {
                            tvDeleteMember.setVisibility(View.VISIBLE);
                        } else {
                            tvDeleteMember.setVisibility(View.GONE);
                        }
                    } else {
                        if (policyDetails.getIsAddEditMembers()) {
                            tvDeleteMember.setVisibility(View.VISIBLE);
                        } else {
                            tvDeleteMember.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (policyDetails.getIsAddEditMembers()) {
                        tvDeleteMember.setVisibility(View.VISIBLE);
                    } else {
                        tvDeleteMember.setVisibility(View.GONE);
                    }
                }
                TextView tvAddMember = (TextView) row.findViewById(R.id.tv_add_member);
                // Each row starts with its add link hidden; after the loop only the last row shows
                // it.
                tvAddMember.setVisibility(View.GONE);
                CustomEditText etRelationship = (CustomEditText) row.findViewById(R.id.et_relationship);
                etRelationship.setVisibility(View.GONE);
                CustomEditText etDeclaration = (CustomEditText) row.findViewById(R.id.et_declaration);
                etDeclaration.setVisibility(View.GONE);
                CustomEditText etDOB = (CustomEditText) row.findViewById(R.id.et_dob);
                RecyclerView rvRelationshipList = (RecyclerView) row.findViewById(R.id.rv_relationship);
                RelativeLayout rlRelationshipParent = (RelativeLayout) row.findViewById(R.id.rl_relationship);
                TextView tvSelectedRelationship = (TextView) rlRelationshipParent.findViewById(R.id.tvSelectedRelationship);

                tvMemberTitle.setText("Insured " + (index + 1) + " Details");
                etFirstName.setText(insuredMember.getFirstName());
                etFirstName.setEnabled(false);
                etFirstName.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                etFirstName.setBackgroundResource(R.drawable.member_details_edittext_bg);


                etLastName.setText(insuredMember.getLastName() + "");
                etLastName.setEnabled(false);
                etLastName.setBackgroundResource(R.drawable.member_details_edittext_bg);
                etLastName.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

                //dob section
                etDOB.setText(Utils.convertDOBDateTimeYYYYMMDD(insuredMember.getDob()));
                etDOB.setEnabled(false);
                etDOB.setBackgroundResource(R.drawable.member_details_edittext_bg);
                etDOB.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

                // The stored relationship is upper-cased to match the codes in relationshipMap,
                // and its description is the key of that code's single entry, so each stored
                // relationship code is expected to be in the map.
                String relationshipKey = insuredMember.getRelationship().toUpperCase();
                String relationshipDescription = "";

                for (Map.Entry<String, String> entry : relationshipMap.get(relationshipKey).entrySet()) {
                    relationshipDescription = entry.getKey().toString();
                }
                // The relationship is shown locked only when a description was found for it.
                if (!TextUtils.isEmpty(relationshipDescription)) {
                    tvSelectedRelationship.setText(relationshipDescription);
                    tvSelectedRelationship.setTag(relationshipKey);
                    rlRelationshipParent.setEnabled(false);
                    tvSelectedRelationship.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                    rlRelationshipParent.setBackgroundResource(R.drawable.member_details_edittext_bg);
                }

                // Existing rows carry a customer ID, so deleting one records the ID before the row
                // leaves the layout.
                tvDeleteMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //delete customer id
                        if (row.getTag() != null) {
                            String customerId = (String) row.getTag();
                            deletedCustomerIds.add(customerId);
                        }
                        llAddMemberParent.removeView(row);
                        // After removal, the new last row shows the add link again so the user can
                        // keep adding members.
                        if (llAddMemberParent.getChildCount() > 0) {
                            TextView tvAddMember = (TextView) llAddMemberParent.getChildAt(llAddMemberParent.getChildCount() - 1).findViewById(R.id.tv_add_member);
                            if (tvAddMember.getVisibility() == View.GONE) {
                                tvAddMember.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                tvAddMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addMemberRow();
                    }
                });


                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                llAddMemberParent.addView(row, lp);
            } else {
                // The self member goes into the fields bound from the layout instead of a new row.
                etFirstName.setText(insuredMember.getFirstName());
                etFirstName.setEnabled(false);
                etFirstName.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                etFirstName.setBackgroundResource(R.drawable.member_details_edittext_bg);

                etLastName.setText(insuredMember.getLastName());
                etLastName.setEnabled(false);
                etLastName.setBackgroundResource(R.drawable.member_details_edittext_bg);
                etLastName.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

                if (proposer) {
                    tvInsuredMemberTitle.setText("Proposer Details");
                    etRelationship.setText("Proposer");

                } else {
                    etRelationship.setText("Self - Primary member");
                }

                etRelationship.setEnabled(false);
                etRelationship.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                etRelationship.setBackgroundResource(R.drawable.member_details_edittext_bg);

                //dob section
                etDOB.setText(Utils.convertDOBDateTimeYYYYMMDD(insuredMember.getDob()));
                etDOB.setEnabled(false);
                etDOB.setBackgroundResource(R.drawable.member_details_edittext_bg);
                etDOB.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

                // Child 0 of the member list is the self row; its customer ID tag marks it as an
                // existing member, and for a proposer that row is taken out of the list entirely.
                llAddMemberParent.getChildAt(0).setTag(insuredMember.getCustomerID().toString());
                if (proposer) {
                    llAddMemberParent.removeViewAt(0);
                }
            }

        }

        // After all rows exist, only the last row gets a visible add link, and only when members
        // may be edited; otherwise the separate add button is hidden.
        if (llAddMemberParent.getChildCount() > 0) {
            if (policyDetails.getIsAddEditMembers()) {
                TextView tvAddMember = (TextView) llAddMemberParent.getChildAt(llAddMemberParent.getChildCount() - 1).findViewById(R.id.tv_add_member);
                tvAddMember.setVisibility(View.VISIBLE);
            } else {
                llAddMemberBtn.setVisibility(View.INVISIBLE);
            }
        }

        MobileCore.trackState("rhi:renewal:insured detail page",trackMap);

    }

    /**
     * Each array item has three pipe-separated parts: title, relationship code and display text;
     * the pipe is escaped because split takes a regular expression, and every item needs all three
     * parts.
     */
    private void loadRelationships() {
        String[] relationshipArray = getContext().getResources().getStringArray(R.array.renewal_relationship_array);

        for (String str : relationshipArray) {
            String vals[] = str.split("\\|");

            String relationVal = vals[1];
            //offer SELF only when the self member is the proposer
            if (!"SELF".equalsIgnoreCase(relationVal) || proposer) {
                HashMap<String, String> relationList = new HashMap<>();
                String selectedItem = vals[2];
                relationList.put(selectedItem, vals[0]);
                relationshipMap.put(vals[1], relationList);

                relationshipEntries.add(new KeyValueEntry(vals[1], vals[2]));
            }

        }
    }

    /**
     * memberPosition is the view ID of the row. It is passed back in onSpinnerRvItemClick so the
     * click can be applied to the right row.
     */
    private void setupRelationshipList(RecyclerView rvRelationshipList, String memberPosition) {
        // A fixed list height, in pixels as LayoutParams expects.
        int spinnerHeight = (800);
        rvRelationshipList.getLayoutParams().height = spinnerHeight;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // Every adapter shares relationshipEntries and calls back into this fragment, passing the
        // row ID string so the click can be routed.
        SpinnerRecyclerviewItemAdapter relationshipItemAdapter = new SpinnerRecyclerviewItemAdapter(relationshipEntries, this, memberPosition);

        rvRelationshipList.setNestedScrollingEnabled(true);
        rvRelationshipList.setLayoutManager(linearLayoutManager);
        rvRelationshipList.setAdapter(relationshipItemAdapter);
    }

    /**
     * The details travel as JSON strings in the argument bundle and are parsed back with Gson in
     * onCreate, so the keys here must match the ones read there.
     */
    public static RenewalGoodHealthDeclaration newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails renewalsSelectedDetails, boolean ghdApplicable) {

        Bundle bundle = new Bundle();
        bundle.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        bundle.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));
        bundle.putBoolean("is_ghd_Applicable", ghdApplicable);
        RenewalGoodHealthDeclaration renewalGoodHealthDeclaration = new RenewalGoodHealthDeclaration();
        renewalGoodHealthDeclaration.setArguments(bundle);

        return renewalGoodHealthDeclaration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {

            // The TypeToken gives Gson the target type for each parsed object.
            policyDetails = new Gson().fromJson(
                    args.getString(Constants.ACTION_POLICY_DETAILS),
                    new TypeToken<PolicyDetails>() {
                    }.getType());

            renewalsSelectedDetails = new Gson().fromJson(
                    args.getString("renewals_selected_details"),
                    new TypeToken<RenewalsSelectedDetails>() {
                    }.getType());

            // The arguments stay in the bundle, so a recreated fragment reads them again.
            ghdApplicable = getArguments().getBoolean("is_ghd_Applicable");


        }

    }


    @OnClick(R.id.linear_back)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.linear_add_member)
    void onAddNewMember() {
        addMemberRow();
    }

    /**
     * Inflates an editable member row with relationship picker, date picker and delete and add
     * links, and appends it at the end of the member list.
     */
    private void addMemberRow(){
        int rowCount = llAddMemberParent.getChildCount();

        final View row = LayoutInflater.from(getContext()).inflate(R.layout.item_add_member_details, null);

        TextView tvMemberTitle = (TextView) row.findViewById(R.id.tv_insured_member_title);
        CustomEditText etFirstName = (CustomEditText) row.findViewById(R.id.et_first_name);
        CustomEditText etLastName = (CustomEditText) row.findViewById(R.id.et_last_name);
        ImageView tvDeleteMember = (ImageView) row.findViewById(R.id.tv_delete_member);
        TextView tvAddMember = (TextView) row.findViewById(R.id.tv_add_member);
        CustomEditText etRelationship = (CustomEditText) row.findViewById(R.id.et_relationship);
        CustomEditText etDeclaration = (CustomEditText) row.findViewById(R.id.et_declaration);
        CustomEditText etDOB = (CustomEditText) row.findViewById(R.id.et_dob);
        RecyclerView rvRelationshipList = (RecyclerView) row.findViewById(R.id.rv_relationship);

        // The title uses the count before adding, so with two rows present the new one is "Insured
        // 3 Details".
        tvMemberTitle.setText("Insured " + (rowCount + 1) + " Details");

        // The row gets its own view ID when it is created. onSpinnerRvItemClick uses it to find
        // the row again.
        row.setId(View.generateViewId());
        setupRelationshipList(rvRelationshipList, row.getId() + "");
        // The free-text relationship field is hidden; the relationship is chosen from the list
        // inside rl_relationship instead.
        etRelationship.setVisibility(View.GONE);
        //manage visibility of declaration field based on answer
        if (goodHealthDeclarationYes) {
            etDeclaration.setVisibility(View.VISIBLE);
        } else {
            etDeclaration.setVisibility(View.GONE);
        }

        if (policyDetails.getIsAddEditMembers()) {
            tvDeleteMember.setVisibility(View.VISIBLE);
        }
        // The new row offers another add link only while the total stays under six, e.g. rowCount
        // 4 gives 5 < 6 and the link shows, while rowCount 5 gives 6 and it is hidden.
        if (((rowCount + 1) < 6) && policyDetails.getIsAddEditMembers()) {
            tvAddMember.setVisibility(View.VISIBLE);
        } else {
            tvAddMember.setVisibility(View.GONE);
        }

        // New rows carry no customer ID tag, so deleting one records nothing in
        // deletedCustomerIds.
        tvDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAddMemberParent.removeView(row);
                if (llAddMemberParent.getChildCount() > 0) {
                    TextView tvAddMember = (TextView) llAddMemberParent.getChildAt(llAddMemberParent.getChildCount() - 1).findViewById(R.id.tv_add_member);
                    if (tvAddMember.getVisibility() == View.GONE) {
                        tvAddMember.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        tvAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMemberRow();
            }
        });

        RelativeLayout rlRelationshipParent = (RelativeLayout) row.findViewById(R.id.rl_relationship);
        // Tapping the relationship box toggles its list open or closed.
        rlRelationshipParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvRelationshipList.getVisibility() == View.VISIBLE) {
                    rvRelationshipList.setVisibility(View.GONE);
                } else {
                    rvRelationshipList.setVisibility(View.VISIBLE);
                }
            }
        });

        // dobTargetField has to be set before the picker opens, because the date callbacks write
        // to whatever it points at.
        etDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dobTargetField = etDOB;
                openDatePickerDialog();
                Utils.hideSoftKeyboard(getActivity());
            }
        });

        // This runs before addView, so the last child is still the previous row, which loses its
        // add link now that the new row becomes last.
        if (llAddMemberParent.getChildCount() > 0) {
            if (policyDetails.getIsAddEditMembers()) {
                TextView tvAddMember1 = (TextView) llAddMemberParent.getChildAt(llAddMemberParent.getChildCount() - 1).findViewById(R.id.tv_add_member);
                tvAddMember1.setVisibility(View.GONE);
            }
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llAddMemberParent.addView(row, lp);

        // The scroll is posted with a short delay so it runs after the new row has been laid out.
        scrollToBottom();
    }

    @OnClick(R.id.btnNext)
    void onNext() {

        // The answer is only required while the declaration section is visible; when it is hidden,
        // no answer is needed.
        if(!questionAnswered && llGHDMain.getVisibility()==View.VISIBLE){
            showAlertWithData("","Please answer Good Health Declaration YES or NO",
                    "OK", -1, null);
        }else{
            // Deleted IDs are stored before validation so they are on the details whichever screen
            // follows.
            renewalsSelectedDetails.setDeletedMemberDetails(deletedCustomerIds);

            //clear the member details on each time so that onBackPress the member details will not repeat when user comes back to the same page
            newMembers.clear();
            boolean validMembers = validateMembers();

            // The check runs on the list validateMembers just stored, which has one entry per row,
            // existing members included.
            if(renewalsSelectedDetails.getNewMemberDetails()!=null && renewalsSelectedDetails.getNewMemberDetails().size()==1) {
                String familySumInsuredCode = renewalsSelectedDetails.getSumInsuredCode();

                // a single member switches a family floater sum insured code to the individual one
                if (renewalsSelectedDetails.getSumInsuredDetail() != null &&
                        !familySumInsuredCode.equals(renewalsSelectedDetails.getSumInsuredDetail().getSumInsuredCodeIndividual())
                        && familySumInsuredCode.equals(renewalsSelectedDetails.getSumInsuredDetail().getSumInsuredCodeFamilyFloater())) {
                    renewalsSelectedDetails.setSumInsuredCode(renewalsSelectedDetails.getSumInsuredDetail().getSumInsuredCodeIndividual());
                }
            }

            if (validMembers) {
                // fetchQuestionnaire is true only when validateMembers ended on a new member row;
                // then the questionnaire must be fetched first.
                if (fetchQuestionnaire) {
                    fetchHealthQuestionnaire();
                }else{
                    Utils.hideSoftKeyboard(getActivity());
                    addOrReplaceFragment(RenewalTermsConditionsFragment.newInstance(policyDetails, renewalsSelectedDetails, ""), Constants.RENEWALS_TERMS_CONDITIONS_FRAGMENT);
                }
            }
        }

    }

    /**
     * Shows the loader and posts the request; the result comes back to this fragment through
     * onResponse or onVolleyError. An exception while sending is only printed.
     */
    private void fetchHealthQuestionnaire() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildHealthQuestionnaireRequest(), HealthQuestionnaire.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body: the action name, the action "health_questionnaire" and an input
     * object with the plan type and the device ID.
     */
    private JSONObject buildHealthQuestionnaireRequest() {
        JSONObject request = new JSONObject();

        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, "health_questionnaire");

            JSONObject input = new JSONObject();
            //make input plan type dynamic
            if(policyDetails.getProductName().equals("care_v1")) {
                input.put(Constants.TYPE_INPUT, "carev1");
            }else{
                input.put(Constants.TYPE_INPUT, "carev2");
            }
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            request.put(Constants.INPUT, input);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    @Override
    public void onResponse(Response response) {
        Utils.hideSoftKeyboard(getActivity());
        // The response is cast to HealthQuestionnaire, the type requested in
        // fetchHealthQuestionnaire.
        if (response != null) {
            HealthQuestionnaire resp = (HealthQuestionnaire) response;
            // When the status is not a success, nothing is shown and only the loader is hidden.
            if (resp.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {

                //a message from the server is shown instead of opening the questionnaire
                if(resp.getMessage()!=null) {
                    // The alert uses this fragment as its listener, whose onListen does nothing,
                    // so the user stays on this page.
                    showAlert("", resp.getMessage(), "OK", Constants.RENEWAL_ERROR, this);
                }else {
                    addOrReplaceFragment(RenewalHealthQuestionnaireFragment.newInstance(policyDetails, renewalsSelectedDetails, resp.getQuestionnaires()), Constants.RENEWALS_HEALTH_QUESTIONNAIRE_FRAGMENT);
                }
            }
            hideLoader();
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a missing connection is reported to the user; other errors just hide the loader.
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Returns false, after showing a toast and focusing the field, at the first missing
     * relationship, first name, last name or date of birth on a new row. Rows with a tag, and the
     * row at index 0 when the self member is not the proposer, are taken as existing members and
     * are not checked.
     */
    private boolean validateMembers() {

        try {

            // With no rows it returns true at once, before renewalsSelectedDetails is updated.
            if (llAddMemberParent.getChildCount() <= 0) {
                return true;
            } else {
                // Stays true until some row has declaration text; with a Yes answer at least one
                // row must have text or validation fails after the loop.
                boolean goodHealthDeclaration = true;
                for (int i = 0; i < llAddMemberParent.getChildCount(); i++) {
                    View row = llAddMemberParent.getChildAt(i);
                    CustomEditText etFirstName = (CustomEditText) row.findViewById(R.id.et_first_name);
                    CustomEditText etLastName = (CustomEditText) row.findViewById(R.id.et_last_name);
                    RelativeLayout rlRelationshipParent = (RelativeLayout) row.findViewById(R.id.rl_relationship);
                    TextView tvSelectedRelationship = (TextView) rlRelationshipParent.findViewById(R.id.tvSelectedRelationship);
                    CustomEditText etDOB = (CustomEditText) row.findViewById(R.id.et_dob);
                    AppCompatEditText etDeclaration = (CustomEditText) row.findViewById(R.id.et_declaration);

                    MemberDetail newMemberDetail = new MemberDetail();

                    // Existing members are added without field checks, but still get their
                    // declaration, customer ID and position below.
                    if (row.getTag() != null || (i == 0 && !proposer)) {
                        fetchQuestionnaire = false;
                    } else {
                        fetchQuestionnaire = true;

                        // The relationship text still showing the placeholder means none was
                        // chosen.
                        if (tvSelectedRelationship.getText().toString().equals(getString(R.string.select_relationship))) {
                            customToast(getString(R.string.error_select_relationship), false);
                            tvSelectedRelationship.requestFocus();
                            return false;
                        } else {
                            // The tag holds the relationship code set by onSpinnerRvItemClick, and
                            // the code selects the title from relationshipMap.
                            newMemberDetail.setRelationship(tvSelectedRelationship.getTag().toString());

                            HashMap<String, String> selectedRelationMap = relationshipMap.get(newMemberDetail.getRelationship().toUpperCase());

                            for (Map.Entry<String, String> entry : selectedRelationMap.entrySet()) {
                                newMemberDetail.setTitle(entry.getValue().toString());
                                //region get title for SPSE relationship
                                if (newMemberDetail.getRelationship().toUpperCase().equals("SPSE")) {
                                    List<MemberDetail> existingMembers = LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails();
                                    for (MemberDetail memberDetail : existingMembers) {
                                        if (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                                            if (memberDetail.getGender().equalsIgnoreCase("male")) {
                                                newMemberDetail.setTitle("MS");
                                            } else {
                                                newMemberDetail.setTitle("MR");
                                            }
                                            break;
                                        }
                                    }
                                }
                                //endregion

                            }

                            if (TextUtils.isEmpty(etFirstName.getText().toString())) {
                                customToast(getString(R.string.empty_first_name), false);
                                etFirstName.requestFocus();
                                return false;
                            } else {
                                newMemberDetail.setFirstName(etFirstName.getText().toString());
                            }
                            if (TextUtils.isEmpty(etLastName.getText().toString())) {
                                customToast(getString(R.string.empty_last_name), false);
                                etLastName.requestFocus();
                                return false;
                            } else {
                                newMemberDetail.setLastName(etLastName.getText().toString());
                            }
                            if (TextUtils.isEmpty(etDOB.getText().toString())) {
                                customToast(getString(R.string.plz_enter_dob), false);
                                etDOB.requestFocus();
                                return false;
                            } else {
                                // The DOB is taken from the tag, which the date callbacks and the
                                // SELF selection set to the converted form, not from the displayed
                                // text.
                                newMemberDetail.setDob(etDOB.getTag().toString());
                            }
                        }
                    }

                    if (goodHealthDeclarationYes) {
                        if (!TextUtils.isEmpty(etDeclaration.getText().toString())) {
                            newMemberDetail.setMemberDeclaration(etDeclaration.getText().toString());
                            goodHealthDeclaration = false;
                        }
                    }
                    if (row.getTag() != null) {

                        newMemberDetail.setCustomerID(row.getTag().toString());
                    }
                    // Positions number the members in list order: member1, member2 and so on.
                    newMemberDetail.setMemberPosition("member" + (newMembers.size() + 1));
                    newMembers.add(newMemberDetail);

                }
                if (goodHealthDeclarationYes) {
                    if (goodHealthDeclaration) {
                        customToast(getString(R.string.empty_declaration), false);
                        return false;
                    }
                }
            }
            // Both values are only stored after every row passed.
            renewalsSelectedDetails.setGoodHealthDeclarationYes(goodHealthDeclarationYes);
            renewalsSelectedDetails.setNewMemberDetails(newMembers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picked date is kept in the model so the calendar can be opened with it next time.
        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(day);

        // DatePicker months start at 0, hence the + 1: day 5, month 0, year 1990 gives "5/1/1990".
        String dob = day + "/" + (month + 1) + "/" + year;
        String selectedDate = Utils.convertDateTimeDDMMMYYYY(dob);

        int previousAdultCount = 0;
        // The row whose date is being picked is left out, so it is not counted against itself.
        List<MemberDetail> memberList = getMemberListExceptTarget();

        // Counts the other rows whose age is over 24; rows with an unparseable date have age -1
        // and never count.
        for (MemberDetail memberDetail : memberList) {
            int age = memberDetail.getAge();
            if (age > 24) {
                previousAdultCount++;
            }
        }

        // no more than two members older than 24 are allowed
        if (previousAdultCount >= 2 && calculateAge(dob) > 24) {
            // The rejected date is cleared from both text and tag, so validateMembers will ask for
            // a date again.
            dobTargetField.setText("");
            dobTargetField.setTag(null);
            String message = getString(R.string.msg_cannot_add_more_that_two_adult_member);
            // The alert's listener does nothing; it only closes the message.
            showAlertWithData("", message, "OK", 432, new ListenerWithData() {
                @Override
                public void onListen(int value) {

                }
            });
        } else {
            dobTargetField.setText(selectedDate);
            // The tag keeps the converted date that validateMembers stores as the DOB.
            dobTargetField.setTag(Utils.convertDateTimeDDMMYYYY(dobTargetField.getText().toString()));
        }
    }


    @Override
    public void onSpinnerRvItemClick(String key, String value, String memberPosition) {


        // memberPosition holds the view ID of the row, so the row is looked up by that ID here.
        int position = Integer.valueOf(memberPosition);
        View row = llAddMemberParent.findViewById(position);


        RelativeLayout rlRelationshipParent = (RelativeLayout) row.findViewById(R.id.rl_relationship);
        TextView tvSelectedRelationship = (TextView) rlRelationshipParent.findViewById(R.id.tvSelectedRelationship);
        RecyclerView rvRelationshipList = (RecyclerView) row.findViewById(R.id.rv_relationship);


        final EditText etFirstName = (CustomEditText) row.findViewById(R.id.et_first_name);
        final EditText etLastName = (CustomEditText) row.findViewById(R.id.et_last_name);
        final EditText etDOB = (CustomEditText) row.findViewById(R.id.et_dob);

        // SELF, SPSE, MOTH and FATH may each be chosen on only one row; other relationships may
        // repeat. The row being edited is included in the check, so picking the same one again on
        // it is rejected too.
        for (int i = 0; i < llAddMemberParent.getChildCount(); i++) {
            TextView tvSelectedRelationshipTemp = (TextView) ((RelativeLayout) llAddMemberParent.getChildAt(i).findViewById(R.id.rl_relationship)).findViewById(R.id.tvSelectedRelationship);
            if (tvSelectedRelationshipTemp.getTag() != null) {
                String relationship = tvSelectedRelationshipTemp.getTag().toString();
                if (relationship.equals("SELF") || relationship.equals("SPSE") || relationship.equals("MOTH") || relationship.equals("FATH")) {
                    if (key.equals(relationship)) {
                        customToast(getString(R.string.error_relationship), true);
                        return;
                    }
                }
            }
        }

        // Choosing SELF copies the self member's name and date of birth into the row; any other
        // choice clears the fields for fresh input.
        if("SELF".equalsIgnoreCase(key)){
            etFirstName.setText(selfMember.getFirstName());
            etLastName.setText(selfMember.getLastName());

            String formattedDob = Utils.convertDOBDateTimeYYYYMMDD(selfMember.getDob());
            etDOB.setText(formattedDob);
            etDOB.setTag(Utils.convertDateTimeDDMMYYYY(formattedDob));
        }else{
            etFirstName.setText("");
            etLastName.setText("");
            etDOB.setText("");
        }

        tvSelectedRelationship.setText(value);
        tvSelectedRelationship.setTag(key);
        rvRelationshipList.setVisibility(View.GONE);

        Utils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void setSelectedTimeSlot(Slot slot) {

    }

    /**
     * Same two-adult rule as onDateSet for a date that arrives already formatted; the string must
     * be in the day/month/year form calculateAge splits.
     */
    @Override
    public void setSelectedDate(String date) {
        int previousAdultCount = 0;
        List<MemberDetail> memberList = getMemberListExceptTarget();

        for (MemberDetail memberDetail : memberList) {
            int age = memberDetail.getAge();
            if (age > 24) {
                previousAdultCount++;
            }
        }

        if (previousAdultCount >= 2 && calculateAge(date) > 24) {
            dobTargetField.setText("");
            dobTargetField.setTag(null);
            String message = getString(R.string.msg_cannot_add_more_that_two_adult_member);

            showAlert("", message, new ListenerWithData() {
                @Override
                public void onListen(int value) {

                }
            }, 432);

        } else {
            dobTargetField.setText(date);
            dobTargetField.setTag(Utils.convertDateTimeDDMMYYYY(dobTargetField.getText().toString()));
        }
    }


    /**
     * getMemberListFromUi(false) returns one member per row in child order, so the index of the
     * row holding dobTargetField is also its index in the list; walking backward keeps the indexes
     * valid after a removal.
     */
    private List<MemberDetail> getMemberListExceptTarget() {
        List<MemberDetail> memberList = getMemberListFromUi(false);
        for (int i = llAddMemberParent.getChildCount() - 1; i >= 0; i--) {
            if (llAddMemberParent.getChildAt(i).findViewById(R.id.et_dob) == dobTargetField) {
                memberList.remove(i);
            }
        }
        return memberList;
    }

    /**
     * Reads every row into member details with an age; isAdultInclude set to true leaves out the
     * last row.
     */
    public List<MemberDetail> getMemberListFromUi(boolean isAdultInclude) {
        List<MemberDetail> memberDetails = new ArrayList<>();

        if (llAddMemberParent.getChildCount() > 0) {

            int count = isAdultInclude ? llAddMemberParent.getChildCount() - 1 : llAddMemberParent.getChildCount();
            for (int i = 0; i < count; i++) {

                View row = llAddMemberParent.getChildAt(i);
                AppCompatEditText etFirstName = (CustomEditText) row.findViewById(R.id.et_first_name);
                AppCompatEditText etLastName = (CustomEditText) row.findViewById(R.id.et_last_name);
                RelativeLayout rlRelationshipParent = (RelativeLayout) row.findViewById(R.id.rl_relationship);
                TextView tvSelectedRelationship = (TextView) rlRelationshipParent.findViewById(R.id.tvSelectedRelationship);
                AppCompatEditText etDOB = (CustomEditText) row.findViewById(R.id.et_dob);
                final EditText etDeclaration = (CustomEditText) row.findViewById(R.id.et_declaration);

                MemberDetail member = new MemberDetail();
                member.setFirstName(etFirstName.getText().toString());
                member.setLastName(etLastName.getText().toString());
                member.setDob(etDOB.getText().toString());
                // This stores the shown relationship text, not the code kept in the tag.
                member.setRelationship(tvSelectedRelationship.getText().toString());
                // An empty or unparseable DOB gives age -1 from calculateAge.
                int memberAge = calculateAge(Utils.convertDateTimeDDMMYYYY(etDOB.getText().toString()));
                member.setAge(memberAge);
                memberDetails.add(member);

            }
        }
        return memberDetails;
    }


    /**
     * Expects day/month/year separated by slashes and returns whole years up to today, so a
     * birthday not yet reached this year counts one year less; any parse failure returns -1.
     */
    private int calculateAge(String dob) {
        LocalDate todayDate = LocalDate.now();
        LocalDate birthdate = null;
        int ageInYear = -1;
        try {
            birthdate = new LocalDate(Integer.parseInt(dob.split("/")[2]), Integer.parseInt(dob.split("/")[1]), Integer.parseInt(dob.split("/")[0]));
            Period age = new Period(birthdate, todayDate, PeriodType.yearMonthDay());
            ageInYear = age.getYears();
        } catch (Exception e) {

        }
        return ageInYear;
    }


    public void openDatePickerDialog() {
        // The fragment is passed as the date listener, so the picked date comes back to onDateSet.
        showSimpleCalendar(this, datePickerModel);

    }

    @Override
    public void onListen(int value) {

    }

    @OnClick(R.id.btn_yes)
    void onYesClicked() {
        // Sets the answer, shows the declaration on the self fields and on every member row, and
        // marks the question answered for onNext.
        goodHealthDeclarationYes = true;
        etDeclaration.setVisibility(View.VISIBLE);
        btnYes.setBackgroundResource(R.drawable.gradient_round_corner_button_rebranding);
        btnNo.setBackgroundResource(R.drawable.health_questin_btn_bg_rebranding);

        setDeclarationVisibility(View.VISIBLE);
        // With a single row the page scrolls down so the newly shown declaration field is in view.
        if(llAddMemberParent.getChildCount() == 1){
            scrollToBottom();
        }
        questionAnswered = true;
    }

    @OnClick(R.id.btn_no)
    void onNoClicked() {
        goodHealthDeclarationYes = false;
        etDeclaration.setVisibility(View.GONE);
        btnNo.setBackgroundResource(R.drawable.gradient_round_corner_button_rebranding);
        btnYes.setBackgroundResource(R.drawable.health_questin_btn_bg_rebranding);
        setDeclarationVisibility(View.GONE);
        questionAnswered = true;
    }

    /**
     * A simple key/value pair used to fill relationshipEntries with a code as key and display text
     * as value.
     */
    final class KeyValueEntry<K, V> implements Map.Entry<K, V> {
        private final K key;
        private V value;

        public KeyValueEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            V old = this.value;
            this.value = value;
            return old;
        }

    }


    private void scrollToBottom(){
        // Scrolls after a 100 ms delay so the layout has finished before the bottom is measured.
        nsView.postDelayed(new Runnable() {
            @Override
            public void run() {
                nsView.smoothScrollTo(0,nsView.getBottom());
            }
        }, 100);
    }

    private void setDeclarationVisibility(int visible){
        int count = llAddMemberParent.getChildCount();
        // When the self member is not the proposer, row 0 is the self row, whose declaration field
        // is handled by the bound etDeclaration, so the loop starts at 1.
        int startPosition = proposer?0:1;
        for(int i=startPosition; i<count; i++) {
            View row = llAddMemberParent.getChildAt(i);
            CustomEditText etDeclaration = (CustomEditText) row.findViewById(R.id.et_declaration);
            etDeclaration.setVisibility(visible);
        }
    }
}
