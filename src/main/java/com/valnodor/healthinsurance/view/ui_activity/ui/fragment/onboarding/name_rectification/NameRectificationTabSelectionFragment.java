/*
 * Receives one policy member as JSON in its arguments, shows that member's current name, and lets
 * the user pick which part of the name to correct through three cards. Each card opens its own
 * update fragment (first name, middle and last name, or full name) with the same member. Create it
 * through newInstance(), because init() reads the member back from the "member_detail_model"
 * argument.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.Objects;

@SuppressWarnings("ALL")
public class NameRectificationTabSelectionFragment extends BaseFragment {

    protected @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    protected @BindView(R.id.tv_existing_ml_name) TextView tvExistingName;
    protected @BindView(R.id.tv_Edit_first_name) TextView tvEditFirstName;
    protected @BindView(R.id.txt) TextView txt_msg;
    protected @BindView(R.id.card1) MaterialCardView firstNameCard;
    protected @BindView(R.id.card2) MaterialCardView middleLastNameCard;
    protected @BindView(R.id.card3) MaterialCardView fullNameCard;

    public static NameRectificationTabSelectionFragment newInstance(MemberDetail selectedMember) {
        Bundle args = new Bundle();
        // Gson turns the member into a string so it fits in the Bundle; the receiving fragment
        // rebuilds its own MemberDetail from that string.
        args.putString("member_detail_model", new Gson().toJson(selectedMember));
        NameRectificationTabSelectionFragment fragment = new NameRectificationTabSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MemberDetail selectedMember;

    private void setToolbarTitle() {
        tvToolbarTitle.setText(R.string.name_rectify);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_tab_selection_name_rectification;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        LocalStorage.getInstance(getContext());
        if (getArguments() != null) {
            String memberDetailString = getArguments().getString("member_detail_model");
            // The TypeToken gives Gson the MemberDetail type; a null or missing string yields
            // null, which the check below handles.
            selectedMember = new Gson().fromJson(
                    memberDetailString
                    , new TypeToken<MemberDetail>(){}.getType()
            );
            // Without a member no card gets a listener, so taps on the cards do nothing, but the
            // toolbar title is still set.
            if (selectedMember != null) {
                if (selectedMember.getName() != null) {
                    tvExistingName.setText(selectedMember.getName());
                }

                // Each listener reads the selectedMember field at tap time and passes that member
                // to the next fragment's newInstance().
                firstNameCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addOrReplaceFragment(
                                NameRectificationUpdateFirstNameFragment.newInstance(selectedMember)
                                , Constants.NAME_RECTIFICATION_UPDATE_FIRST_NAME_FRAGMENT
                        );
                    }
                });

                middleLastNameCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addOrReplaceFragment(
                                NameRectificationUpdateMiddleLastNameFragment.newInstance(selectedMember)
                                , Constants.NAME_RECTIFICATION_UPDATE_MIDDLE_LAST_NAME_FRAGMENT
                        );
                    }
                });

                fullNameCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addOrReplaceFragment(
                                NameRectificationUpdateFullNameFragment.newInstance(selectedMember)
                                , Constants.NAME_RECTIFICATION_UPDATE_FULL_NAME_FRAGMENT
                        );
                    }
                });
            }
        }

        setToolbarTitle();
    }

    /**
     * Bound to the navigation back button by the view binding; throws if the fragment is detached
     * from its activity.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

}
