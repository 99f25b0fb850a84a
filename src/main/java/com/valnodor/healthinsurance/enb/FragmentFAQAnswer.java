/*
 * Shows one FAQ answer and asks whether it helped. getInstance stores the category, question,
 * answer, question id and current helpful value in the arguments bundle. init reads them back,
 * saves the yes/no padding, and draws the texts and option styles. Tapping yes or no records the
 * choice and posts it with the question id. A reply returns to the previous screen, while a
 * network error resets the choice and redraws the options.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.ValnodorBaseResponse;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class FragmentFAQAnswer extends BaseFragment implements View.OnClickListener {

    private static FragmentFAQAnswer instance;
    private String category;
    private String question;
    private String answer;
    private String questionId;
    /**
     * Holds the passed-in value, the yeshelp or nohelp resource text after a tap, or -1 after a
     * failed send; updateOptionStyles compares it case-insensitively.
     */
    private String isHelpful;

    @BindView(R.id.rl_all_ans)
    RelativeLayout rl_all_ans;

    @BindView(R.id.txt_selected_ques)
    TextView txt_selected_ques;

    @BindView(R.id.txt_select_ans)
    TextView txt_selected_ans;

    @BindView(R.id.txt_category)
    TextView txt_category;

    @BindView(R.id.txt_yes)
    TextView txt_yes;

    @BindView(R.id.txt_no)
    TextView txt_no;
    /**
     * Padding of txt_yes, read in init. It is reapplied after each background change because
     * setting a drawable background can replace a view's padding with the drawable's own.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * No request code is passed, so the reply arrives in the one-argument onResponse or
     * onVolleyError.
     */
    private void sendHelpfulness() {
        showLoader();
        NetworkUtils.getData(
                getActivity(),
                "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getIsHelpfulPayLoads(
                        Utils.getDeviceId(getContext()),
                        questionId,
                        isHelpful,
                        LocalStorage.getInstance(getContext())),
                ValnodorBaseResponse.class,
                this
        );
    }

    private void updateOptionStyles() {
        // Example: after a yes tap, isHelpful equals yeshelp, so yes is drawn selected with white
        // text and no is drawn unselected with black. A null value matches neither, and both are
        // drawn unselected.
        if(getString(R.string.yeshelp).equalsIgnoreCase(isHelpful)){
            txt_yes.setBackground(getResources().getDrawable(R.drawable.q_top_selected));
            txt_no.setBackground(getResources().getDrawable(R.drawable.q_top_unselected));

            txt_yes.setTextColor(getResources().getColor(R.color.white));
            txt_no.setTextColor(getResources().getColor(R.color.black));

        }else if(getString(R.string.nohelp).equalsIgnoreCase(isHelpful)){
            txt_no.setBackground(getResources().getDrawable(R.drawable.q_top_selected));
            txt_yes.setBackground(getResources().getDrawable(R.drawable.q_top_unselected));

            txt_no.setTextColor(getResources().getColor(R.color.white));
            txt_yes.setTextColor(getResources().getColor(R.color.black));
        }else{
            txt_yes.setBackground(getResources().getDrawable(R.drawable.q_top_unselected));
            txt_no.setBackground(getResources().getDrawable(R.drawable.q_top_unselected));

            txt_no.setTextColor(getResources().getColor(R.color.black));
            txt_yes.setTextColor(getResources().getColor(R.color.black));
        }

        txt_yes.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        txt_no.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Reuses one shared fragment and replaces its arguments on every call; the new values take
     * effect when init next runs.
     */
    public static FragmentFAQAnswer getInstance(String category, String question, String answer, String questionId, String is_helpful) {
        if (instance == null) {
            instance = new FragmentFAQAnswer();
        }

        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("question", question);
        bundle.putString("answer", answer);
        bundle.putString("questionId", questionId);
        bundle.putString("is_helpful", is_helpful);

        instance.setArguments(bundle);
        return instance;
    }

    private void setData() {
        txt_category.setText(category);
        // The question is reduced to plain text and trimmed of whitespace left at its ends by the
        // conversion; the answer keeps its HTML styling as spans.
        txt_selected_ques.setText(Html.fromHtml(question).toString().trim());
        txt_selected_ans.setText(Html.fromHtml(answer));
        updateOptionStyles();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_faqans;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Read before setData, since updateOptionStyles changes the backgrounds and then restores
        // this padding.
        paddingBottom = txt_yes.getPaddingBottom();
        paddingTop = txt_yes.getPaddingTop();
        paddingLeft = txt_yes.getPaddingLeft();
        paddingRight = txt_yes.getPaddingRight();

        category = getArguments().getString("category");
        question = getArguments().getString("question");
        answer = getArguments().getString("answer");
        questionId = getArguments().getString("questionId");
        isHelpful = getArguments().getString("is_helpful");
        setData();
    }

    @Override
    @OnClick({R.id.txt_yes, R.id.txt_no, R.id.rl_all_ans})
    public void onClick(View view) {
        // The choice is not redrawn on a tap: a reply leaves the screen, and an error resets the
        // choice in onVolleyError.
        switch (view.getId()) {
            case R.id.txt_yes:
                isHelpful = getString(R.string.yeshelp);
                sendHelpfulness();
                break;
            case R.id.txt_no:
                isHelpful = getString(R.string.nohelp);
                sendHelpfulness();
                break;

        }
    }

    @Override
    public void onResponse(Response response) {
        hideLoader();
        ValnodorBaseResponse valnoDorResponse = (ValnodorBaseResponse) response;
        getActivity().onBackPressed();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Resets isHelpful to -1 and redraws; the unselected branch applies when neither yeshelp
        // nor nohelp equals that value.
        isHelpful = "-1";
        updateOptionStyles();
    }
}
