/*
 * Shows one row per entry of a map of question sets, each with the entry's reason text, a
 * segmented button group and a member checkbox panel. The keys are copied into an array once at
 * construction, so position i shows the value for the i-th key in the map's iteration order. Each
 * bind collapses the panel; pressing button 0 then collapses it again and any other button expands
 * it, both by animating the panel's height through slideAnimator.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.QuestionSetModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionSetAdapter extends RecyclerView.Adapter<QuestionSetAdapter.ViewHolder> {
    private Map<String, QuestionSetModel> questionSets;
    /**
     * Key snapshot taken in the constructor; onBindViewHolder looks values up through it by
     * position.
     */
    private String[] diseaseKeys;

    public QuestionSetAdapter(Map<String, QuestionSetModel> questionSets, OnGenericRvItemClickListener onGenericRvItemClickListener, Fragment fragment, TravelBasicModel travelBasicModel) {
        this.questionSets = questionSets;
        diseaseKeys = questionSets.keySet().toArray(new String[questionSets.size()]);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_set_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Animates from the current height to 0 and sets GONE only when the animation ends; a view not
     * yet laid out has height 0, so the run is 0 to 0 and just ends in GONE.
     */
    public void collapse(View view) {
        ValueAnimator anim = slideAnimator(view.getHeight(), 0, view);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.start();
    }

    public void expand(View view) {
        // Made visible first so it takes part in measuring; both specs UNSPECIFIED give its
        // natural height, the animation's end value, and the panel keeps that fixed pixel height
        // afterwards.
        view.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, view.getMeasuredHeight(), view);
        mAnimator.start();
    }

    @Override
    public int getItemCount() {
        // Counts the live map, while positions index the key array copied at construction.
        return questionSets.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvMemberListCheckbox)
        RecyclerView rvMemberListCheckbox;

        @BindView(R.id.tvDisease)
        TextView tvDisease;

        @BindView(R.id.llMemberListCheckbox)
        LinearLayout llMemberListCheckbox;

        @BindView(R.id.segmentedButtonGroupLiver)
        SegmentedButtonGroup segmentedButtonGroupLiver;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Animates the height of the given view from one value to another.
     */
    public ValueAnimator slideAnimator(int close, int open, View collapsingView) {
        // Returned unstarted so callers can add listeners before start(); no duration is set, so
        // the ValueAnimator default applies. E.g. close 120 and open 0 steps the height from 120
        // px down to 0.
        ValueAnimator animator = ValueAnimator.ofInt(close, open);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = collapsingView.getLayoutParams();
                // Writing the height into the view's own LayoutParams and setting them again makes
                // the view lay out at that height on each frame.
                layoutParams.height = value;
                collapsingView.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvDisease.setText(questionSets.get(diseaseKeys[position]).getReasonText());
        // Collapsing on every bind means a recycled row starts with its panel closed, whatever
        // state its previous item left.
        collapse(holder.llMemberListCheckbox);

        holder.segmentedButtonGroupLiver.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {


                // This position is the index of the pressed segment, shadowing the row position.
                if (position == 0) {
                    collapse(holder.llMemberListCheckbox);
                } else {
                    expand(holder.llMemberListCheckbox);
                }
            }
        });

        List<String> memberNames = new ArrayList<>();
        memberNames.add("Self");
        memberNames.add("Spouse");
        memberNames.add("Brother");
        memberNames.add("Sister");
        memberNames.add("Father");
        memberNames.add("Mother");

    }
}
