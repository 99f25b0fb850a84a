/*
 * Feeds a ViewPager with one page per feedback question, laying out each page as a rating, yes/no
 * or free-text question according to the question's type. Every button on a page is forwarded to a
 * VocViewPagerClickListener with the page position and the answer, so moving between pages and
 * keeping answers are left to that listener. apiCallForVocFeedbackSubmit shows the fragment's
 * loader and starts a request through NetworkUtils. The request carries the ids of the first six
 * questions and names this adapter as the response listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc.VocQuestion;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VocItemAdapter extends PagerAdapter implements ResponseListenerWithDiff {


    private List<VocQuestion> questions;
    private Context context;
    private VocViewPagerClickListener listener;
    private ExistingAppointmentNewFragment fragment;
    /**
     * Captured once from the constructor's list for the "of N" label, while getCount reads the
     * list's current size on each call.
     */
    private int questionCount = 0;
    /**
     * Shared by every rating page: it holds the last positive rating chosen on any of them, and
     * nothing in this class sets it back to zero.
     */
    int selectedRating = 0;

    public VocItemAdapter(List<VocQuestion> questions, Context context, ExistingAppointmentNewFragment appointmentNewFragment, VocViewPagerClickListener listener) {
        this.questions = questions;
        this.context = context;
        this.fragment = appointmentNewFragment;
        this.listener = listener;
        this.questionCount = questions.size();
    }


    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key object, because instantiateItem returns the inflated view
        // itself.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so the page is added to the container explicitly just before
        // it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.item_voc_feedback_popup, null);
        VocQuestion vocQuestion = questions.get(position);
        TextView questionNumber = view.findViewById(R.id.text_number);
        TextView textTotalQuestions = view.findViewById(R.id.ratingTag);
        TextView tvQuestionText = view.findViewById(R.id.question);
        TextView tvQuestion = view.findViewById(R.id.position);
        RatingBar ratingBar = view.findViewById(R.id.ratingBarVoc);
        TextView dontContinue = view.findViewById(R.id.dontWnatToContinue);
        RelativeLayout btnSubmit = view.findViewById(R.id.btnSubmit);
        TextView btnSubmitText = view.findViewById(R.id.btnSubmitText);
        Button btnNO = view.findViewById(R.id.noButton);

        final AppCompatEditText etFeedback = view.findViewById(R.id.etFeedback);
        final TextView backToPrevious = view.findViewById(R.id.backToPreviousQuestion);
        // With five questions, for example, every page reads "of 5" next to its own question
        // number.
        questionNumber.setText("of "+questionCount);

        // Type names match ignoring case; a type other than these three keeps the layout's default
        // visibility and gets no submit or No handler.
        if (vocQuestion.getType().equalsIgnoreCase("rating")){
            textTotalQuestions.setVisibility(View.VISIBLE);
            backToPrevious.setVisibility(View.INVISIBLE);
            tvQuestion.setText(String.valueOf(vocQuestion.getQuestionNo()));
            btnSubmitText.setText(context.getString(R.string.next));
            // Next stays disabled until this page's rating bar reports a positive value.
            btnSubmit.setEnabled(false);
            btnNO.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            etFeedback.setVisibility(View.GONE);


            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Fractional ratings are truncated, so 3.5 stars becomes 3; a value below 1
                    // leaves both the stored rating and the button unchanged.
                    int i = (int) rating;
                    if (i > 0) {
                        selectedRating = i;
                        btnSubmit.setEnabled(true);
                    }
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Forwards the shared selectedRating, the last positive rating set on any
                    // rating page, not a value read from this page's bar.
                    listener.setOnClickFirstOrThirdQuestionListener(position,selectedRating);
                }
            });

        }else if (vocQuestion.getType().equalsIgnoreCase("yesorno")){
            textTotalQuestions.setVisibility(View.GONE);
            tvQuestion.setText(String.valueOf(vocQuestion.getQuestionNo()));
            //set visible
            btnNO.setVisibility(View.VISIBLE);
            btnSubmitText.setText(context.getString(R.string.yes));
            ratingBar.setVisibility(View.INVISIBLE);
            etFeedback.setVisibility(View.GONE);
            backToPrevious.setVisibility(View.VISIBLE);


            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes and No share one callback and differ only in the answer string passed,
                    // "yes" or "No", exactly as written.
                    listener.setOnClickSecondOrFourthQuestionListener(position,"yes");
                }
            });

            btnNO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.setOnClickSecondOrFourthQuestionListener(position,"No");
                }
            });


        }else if (vocQuestion.getType().equalsIgnoreCase("text")){
            textTotalQuestions.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvQuestion.setText(String.valueOf(vocQuestion.getQuestionNo()));
            btnNO.setVisibility(View.GONE);
            etFeedback.setVisibility(View.VISIBLE);
            backToPrevious.setVisibility(View.VISIBLE);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the text as it stands when tapped, which may be empty.
                    listener.setOnClickSixthQuestionListener(position,etFeedback.getEditableText().toString());
                }
            });

        }

        // Back and don't-continue are wired on every page, whatever its question type.
        backToPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnClickBackListener(position);
            }
        });

        dontContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnClickDonotContinueListener(position);
            }
        });

        tvQuestionText.setText(vocQuestion.getQuestion());

        container.addView(view);
        return view;

    }


    /**
     * Each handler that instantiateItem sets up calls exactly one of these, passing the page
     * position and, where there is one, the answer.
     */
    public interface VocViewPagerClickListener {
        void setOnClickFirstOrThirdQuestionListener(int position, int rating);

        void setOnClickSecondOrFourthQuestionListener(int position, String answer);

        void setOnClickBackListener(int position);

        void setOnClickDonotContinueListener(int pos);

        void setOnClickSixthQuestionListener(int position, String answer);
    }


    @Override
    public void onResponse(Response response, int requestCode) {

    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {

    }


    /**
     * Expects at least six questions; with fewer, the index lookups throw before any JSON is
     * built. Each id goes as a string in its own object under input.question, so ids 7 and 9
     * become [{"id":"7"},{"id":"9"},...].
     */
    private JSONObject buildSubmitPayload(){

        List<String> questionsList = new ArrayList<>();
        questionsList.add(String.valueOf(questions.get(0).getId()));
        questionsList.add(String.valueOf(questions.get(1).getId()));
        questionsList.add(String.valueOf(questions.get(2).getId()));
        questionsList.add(String.valueOf(questions.get(3).getId()));
        questionsList.add(String.valueOf(questions.get(4).getId()));
        questionsList.add(String.valueOf(questions.get(5).getId()));

        JSONObject baseJson = new JSONObject();
        JSONObject inputJson = new JSONObject();

        try {
            baseJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            baseJson.put(Constants.ACTION, "feedbackSubmit");

            JSONArray arrInput = new JSONArray();

            // One JSON object is added per question, holding its id.
            for (String question:questionsList) {

                JSONObject jsonArr = new JSONObject();
                jsonArr.put("id", question);
                arrInput.put(jsonArr);

            }

            inputJson.put("question",arrInput);

            baseJson.put(Constants.INPUT, inputJson);

        } catch (JSONException e) {
            // A JSON error is only logged, and the object built up to that point is still
            // returned.
            e.printStackTrace();
        }

        return baseJson;
    }

    public void apiCallForVocFeedbackSubmit(){

        // A Handler created without a Looper argument binds to the calling thread's Looper, so the
        // caller's thread must have one; the posted work runs on a later turn of that loop.
        final Handler handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // The loader is shown before the request starts, and fragment.getActivity() is
                    // read when the runnable runs, not when this method is called.
                    fragment.showLoader();
                    NetworkUtils.getData(fragment.getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildSubmitPayload(), TravelBasicModel.class, VocItemAdapter.this, 32832);
                } catch (Exception e) {
                    // Any exception from starting the request is logged and not rethrown.
                    e.printStackTrace();
                }

            }
        });


    }


}
