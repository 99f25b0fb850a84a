/*
 * Renders one row per entry in the explore questionnaire of a TravelBasicModel, numbered from 1,
 * with the question text, the tooltip text and a segmented choice. Segment 0 keeps the
 * llMemberListCheckbox section collapsed, and any other segment expands it with a height
 * animation. The segment chosen for each row is kept in selectedSegments, so recycled rows show
 * the right state. Each bind also builds a nested QuestionSetAdapter over that question's question
 * set, passing on the listener, fragment and model.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;

import java.util.ArrayList;
import java.util.List;

public class TravelHealthQuestionAdapter extends RecyclerView.Adapter<TravelHealthQuestionAdapter.ViewHolder> implements OnGenericRvItemClickListener {


    private Fragment fragment;
    private OnGenericRvItemClickListener listener;
    private TravelBasicModel basicModel;
    /**
     * Maps adapter position to the chosen segment index; positions never clicked read back as 0,
     * the collapsed state.
     */
    private final SparseIntArray selectedSegments = new SparseIntArray();


    public TravelHealthQuestionAdapter(final Fragment fragment, final OnGenericRvItemClickListener listener, final TravelBasicModel basicModel) {
        this.fragment = fragment;
        this.listener = listener;
        this.basicModel = basicModel;
    }



    @Override
    public int getItemCount() {
        // Reads the questionnaire list from the model on each call rather than caching its size.
        return basicModel.getExplore().getExploreQuestionnaire().size();
    }

    public void expand(final View view) {
        view.setVisibility(View.VISIBLE);
        // Measuring with UNSPECIFIED specs lets the view report its natural height, which becomes
        // the target of the animation.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // The view is made visible first and then grows from height 0 to its measured height.
        ValueAnimator mAnimator = slideAnimator(0, view.getMeasuredHeight(), view);
        mAnimator.start();
    }

    public void collapse(final View view) {
        // Animates from the current on-screen height to 0; a view never laid out has height 0, so
        // nothing visibly moves, but it still becomes GONE at the end.
        int finalHeight = view.getHeight();
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, view);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding at the end takes the view out of layout; its layout params keep height 0
                // until expand animates it up from 0 again.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    /**
     * On each frame the animated int is written into layoutParams.height and the params are
     * re-applied to trigger a relayout; with no duration set, ValueAnimator's default of 300 ms
     * applies.
     */
    public ValueAnimator slideAnimator(int start, int end, final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {

        // The number comes from the bind position plus one, e.g. position 0 shows "1.".
        holder.tvSNumber.setText((pos+1) + ".");
        holder.tvQuestion.setText(basicModel.getExplore().getExploreQuestionnaire().get(holder.getAdapterPosition()).getQuestionText());
        holder.tvAnswer.setText(basicModel.getExplore().getExploreQuestionnaire().get(holder.getAdapterPosition()).getTooltipText());
        // Every bound row shows the segment chosen for its question, and the member list matches it.
        final int selected = selectedSegments.get(holder.getAdapterPosition(), 0);
        holder.segmentedButtonGroup.setPosition(selected);
        // Collapsing on bind also runs the animation, so a recycled expanded row animates shut
        // when it is rebound to an unanswered question.
        if (selected == 0) {
            collapse(holder.llMemberListCheckbox);
        } else {
            expand(holder.llMemberListCheckbox);
        }

        // The listener is replaced on every bind; it records the choice under the holder's current
        // position before animating, so the state survives scrolling and recycling.
        holder.segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override public void onClickedButton(int position) {
                selectedSegments.put(holder.getAdapterPosition(), position);
                if (position == 0) {
                    collapse(holder.llMemberListCheckbox);
                } else {
                    expand(holder.llMemberListCheckbox);
                }
            }
        });

        List<String> diseasesList = new ArrayList<>();
        diseasesList.add("Liver Disease?");
        diseasesList.add("Cancer / Tumor?");
        diseasesList.add("Coronary Artery Heart Disease? ");
        diseasesList.add("Kidney Disease?");
        diseasesList.add("Paralysis / Stroke?");
        diseasesList.add("Any other diseases or ailments not mentioned above? ");

        // A new QuestionSetAdapter and LinearLayoutManager are created on every bind, so the
        // nested list always reflects the question set of the question the row now shows.
        QuestionSetAdapter adapter = new QuestionSetAdapter(basicModel.getExplore().getExploreQuestionnaire().get(holder.getAdapterPosition()).getQuestionSet(), listener, fragment,basicModel);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.getContext());
        holder.rvMemberListDisease.setLayoutManager(mLayoutManager);
        holder.rvMemberListDisease.setAdapter(adapter);



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the fragment's activity to inflate, so rows can be created only while the fragment
        // is attached.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.travel_health_question_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRvItemClick(View view) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSNumber)
        TextView tvSNumber;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.segmentedButtonGroup)
        SegmentedButtonGroup segmentedButtonGroup;
        @BindView(R.id.rvMemberListDisease)
        RecyclerView rvMemberListDisease;
        @BindView(R.id.llMemberListCheckbox)
        LinearLayout llMemberListCheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
