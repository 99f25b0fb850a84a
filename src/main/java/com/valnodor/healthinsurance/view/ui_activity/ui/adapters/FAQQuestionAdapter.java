/*
 * Lists FAQ questions as plain text rows and reports a tapped question to the FAQInterface
 * listener. The caller's list is used directly, and updateAll replaces its contents in place. Rows
 * are inflated from faq_ques_item and filled through ButterKnife.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.model.steps.faq.CategoriesBaseQues;
import com.valnodor.healthinsurance.enb.model.steps.faq.FAQInterface;

import java.util.List;

public class FAQQuestionAdapter extends RecyclerView.Adapter<FAQQuestionAdapter.ViewHolder> {

    /**
     * This is the caller's own list instance, so updateAll changes it for the caller too, and it
     * must be mutable.
     */
    private List<CategoriesBaseQues> items;
    private ViewHolder lastViewHolder;
    private FAQInterface listener;
    private View itemView;


    public FAQQuestionAdapter(List<CategoriesBaseQues> items, String servicingAgentLabel, FAQInterface listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * If baseQuesList is the same instance as items, clear empties it before addAll runs, leaving
     * the adapter empty.
     */
    public void updateAll(List<CategoriesBaseQues> baseQuesList) {
        items.clear();
        items.addAll(baseQuesList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // fromHtml turns markup into text and trim drops edge whitespace, for example "<b>What is
        // covered?</b> " shows as "What is covered?".
        holder.txt_question.setText(Html.fromHtml(items.get(position).getQuestion()).toString().trim());


        holder.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question is looked up when tapped, using the position captured at bind time.
                listener.questionSelected(items.get(position));
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_ques_item, parent, false);
        lastViewHolder = new ViewHolder(itemView);
        return lastViewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_ques)
        TextView txt_question;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
