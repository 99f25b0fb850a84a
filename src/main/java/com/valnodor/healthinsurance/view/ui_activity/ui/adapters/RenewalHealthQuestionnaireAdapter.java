/*
 * Renders the main renewal health questions, each with Yes and No buttons and a nested
 * RecyclerView of sub-questions run by RenewalHealthSubQuestionnaireAdapter. The response stored
 * on each MainQuestionnaire decides which button is highlighted and whether the sub-question panel
 * shows. A tap writes "YES" or "NO" back into that object and hands it to the
 * QuestionnaireListener. Every sub-question adapter gets the same members list and listener, so
 * both levels report through one listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.QuestionnaireListener;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MainQuestionnaire;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalHealthQuestionnaireFragment;

import java.util.LinkedList;

public class RenewalHealthQuestionnaireAdapter extends RecyclerView.Adapter<RenewalHealthQuestionnaireAdapter.ViewHolder> {

    /**
     * The entries are held by reference and the button handlers change them in place, so the
     * caller's list keeps the answers.
     */
    private LinkedList<MainQuestionnaire> questionnaires;
    private LinkedList<MemberDetail> members;
    private QuestionnaireListener listener;

    public RenewalHealthQuestionnaireAdapter(LinkedList<MainQuestionnaire> questionnaires, LinkedList<MemberDetail> members,
                                             QuestionnaireListener listener, RenewalHealthQuestionnaireFragment renewalHealthQuestionnaireFragment) {
        this.questionnaires = questionnaires;
        this.members = members;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renewal_question, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Gives the chosen button the gradient background and the other the plain one, so only one of
     * the two looks selected.
     */
    private void highlightSelectedButton(boolean isYesSelected, Button btnYes, Button btnNo, Context context) {
        if (isYesSelected) {
            btnYes.setBackgroundResource(R.drawable.gradient_round_corner_button_rebranding);
            btnNo.setBackgroundResource(R.drawable.health_questin_btn_bg_rebranding);
        } else {
            btnNo.setBackgroundResource(R.drawable.gradient_round_corner_button_rebranding);
            btnYes.setBackgroundResource(R.drawable.health_questin_btn_bg_rebranding);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return questionnaires.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainQuestionnaire questionnaire = questionnaires.get(position);
        holder.tvQuestion.setText(questionnaire.getQuestion());

        // With sub-questions present, they are laid out horizontally and the counter starts at
        // "1/n". For example, four sub-questions show "1/4".
        if (questionnaire.getSubQuestionnaire() != null) {
            // A new sub-adapter and layout manager are made on every bind, because a recycled
            // holder may have shown another question before.
            RenewalHealthSubQuestionnaireAdapter healthSubQuestionnaireAdapter = new RenewalHealthSubQuestionnaireAdapter(
                    questionnaire.getSubQuestionnaire(), members, questionnaire, listener);

            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.rvSubQuestions.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            holder.rvSubQuestions.setLayoutManager(layoutManager);
            // With nested scrolling turned off, the inner list does not take part in the outer
            // list's nested scrolling.
            holder.rvSubQuestions.setNestedScrollingEnabled(false);
            holder.rvSubQuestions.setAdapter(healthSubQuestionnaireAdapter);

            String questionNo = "1/" + questionnaire.getSubQuestionnaire().size();
            holder.tvCount.setText(questionNo);
        } else {
            // With no sub-questions, the inner list loses its background, switches to a vertical
            // layout and is given an adapter that receives the null sub-question list.
            holder.rvSubQuestions.setBackground(null);

            RenewalHealthSubQuestionnaireAdapter healthSubQuestionnaireAdapter = new RenewalHealthSubQuestionnaireAdapter(
                    questionnaire.getSubQuestionnaire(), members, questionnaire, listener);

            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.rvSubQuestions.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            holder.rvSubQuestions.setLayoutManager(layoutManager);
            holder.rvSubQuestions.setNestedScrollingEnabled(false);
            holder.rvSubQuestions.setAdapter(healthSubQuestionnaireAdapter);
        }

        // A null response throws here; any value other than YES or NO shows both buttons plain
        // and hides the sub-question panel.
        if (questionnaire.getResponse().equalsIgnoreCase("YES")) {
            // The button's own context is passed, but the highlight comes only from the boolean.
            highlightSelectedButton(true, holder.btnYes, holder.btnNo, holder.btnYes.getContext());
            holder.llSubQuestions.setVisibility(View.VISIBLE);
        } else if (questionnaire.getResponse().equalsIgnoreCase("NO")) {
            highlightSelectedButton(false, holder.btnYes, holder.btnNo, holder.btnNo.getContext());
            holder.llSubQuestions.setVisibility(View.GONE);
        } else {
            holder.btnYes.setBackgroundResource(R.drawable.health_questin_btn_bg_rebranding);
            holder.btnNo.setBackgroundResource(R.drawable.health_questin_btn_bg_rebranding);
            holder.llSubQuestions.setVisibility(View.GONE);
        }

        // Handlers are set again on each bind. They look up the question by the holder's adapter
        // position when the tap happens, not at bind time, so they update the question the row
        // shows at that moment.
        holder.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightSelectedButton(true, holder.btnYes, holder.btnNo, view.getContext());
                holder.llSubQuestions.setVisibility(View.VISIBLE);
                // The response is stored on the model before the listener runs, so the listener
                // sees the new value.
                questionnaires.get(holder.getAdapterPosition()).setResponse("YES");
                listener.setQuestionnaireResponse(questionnaires.get(holder.getAdapterPosition()));
            }
        });

        holder.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightSelectedButton(false, holder.btnYes, holder.btnNo, view.getContext());
                // Choosing No hides the panel but leaves any sub-question data inside the model as
                // it was.
                holder.llSubQuestions.setVisibility(View.GONE);
                questionnaires.get(holder.getAdapterPosition()).setResponse("NO");
                listener.setQuestionnaireResponse(questionnaires.get(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * Inner, non-static holder class. ButterKnife fills its fields through the matching
     * _ViewBinding class, so the ids and field names must match it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rv_sub_questions)
        RecyclerView rvSubQuestions;
        @BindView(R.id.btn_yes)
        Button btnYes;
        @BindView(R.id.btn_no)
        Button btnNo;
        @BindView(R.id.ll_sub_questions)
        LinearLayout llSubQuestions;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
