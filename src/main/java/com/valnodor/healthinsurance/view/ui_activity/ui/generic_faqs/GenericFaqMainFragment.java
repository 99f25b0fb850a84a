/*
 * Screen that takes the user through FAQs in three steps: a two-column grid of categories, a
 * one-column list of a category's questions, and then an answer panel or a redirect. newInstance
 * stores the category list as JSON in the arguments. init parses it on a later pass of the current
 * thread's looper and then calls initView, which resets every panel to the first step. A category
 * tap schedules showSecondLevelOptions, and a question tap schedules a FaqRedirectTask, each one
 * second later. Several views and fields are package-private so FaqRedirectTask and
 * FaqLinkClickListener can read and write them.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.Faq;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.FaqOptionsList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.faqs.FaqOptionsThirdAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.faqs.GenericFaqFirstAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class GenericFaqMainFragment extends BaseFragment implements GenericFaqFirstAdapter.GenericFaqListener, FaqOptionsThirdAdapter.GenericFaqListListener {

    @BindView(R.id.tvToolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.care_faq_options)
    RecyclerView rvCareFaqOptions;
    @BindView(R.id.care_faq_options2)
    RecyclerView rvCareFaqOptions2;

    @BindView(R.id.tvFaqAnswerSelected1)
    TextView tvFaqAnswerSelected1;
    @BindView(R.id.tvFaqAnswerSelected2)
    TextView tvFaqAnswerSelected2;


    @BindView(R.id.tvFaqQuestion1)
    TextView tvFaqQuestion1;
    @BindView(R.id.tvFaqQuestion2)
    TextView tvFaqQuestion2;
    @BindView(R.id.tvFaqQuestion3)
    TextView tvFaqQuestion3;
    @BindView(R.id.tvFaqExtraField)
    TextView tvFaqExtraField;

    @BindView(R.id.linearTop1)
    LinearLayout linearTop1;
    @BindView(R.id.linearTop2)
    LinearLayout linearTop2;
    @BindView(R.id.linearTop3)
    LinearLayout linearTop3;

    @BindView(R.id.goBackBUtton)
    LinearLayout goBackButton;

    /**
     * Parsed category tree. It stays null when the fragment has no arguments, and
     * showSecondLevelOptions and onClickFaqOption1 iterate it directly.
     */
    private List<FaqOptionsList> faqOptions = null;
    /**
     * Bundle key shared by newInstance, which writes the JSON, and init, which reads it.
     */
    private static String faqOptionsKey = "faqOptions";
    /**
     * Styled link text, rebuilt by applyLinkSpan on each call. FaqRedirectTask appends it into the
     * answer, and FaqLinkClickListener passes its text to the web view.
     */
    SpannableStringBuilder linkText;
    String answerText;
    /**
     * Mail recipient picked out of the answer text by FaqRedirectTask.
     */
    String linkTarget = null;
    /**
     * Set by initView to the last member whose relationship is Self (case ignored), since that
     * loop does not stop at the first match.
     */
    private MemberDetail selfMember;
    /**
     * Filled by FaqRedirectTask for redirect ids 5 and 8 before it searches for the self member.
     */
    ArrayList<MemberDetail> memberDetails = new ArrayList<>();

    public static final int CASHLESS = 111;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_care_chat_assistant;
    }

    public GenericFaqMainFragment() {
    }

    @OnClick(R.id.goBackBUtton)
    public void backBtnPressed() {
        // Hands the tap to the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // Defers argument parsing and initView to a later message on this thread's looper instead
        // of running them inside init.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getArguments() != null) {
                    String mSpecs = getArguments().getString(faqOptionsKey);
                    Gson gsonObj = new Gson();
                    // The TypeToken carries the full type List<FaqOptionsList>, which erasure
                    // would otherwise drop, so Gson builds FaqOptionsList elements.
                    faqOptions = gsonObj.fromJson(mSpecs, new TypeToken<List<FaqOptionsList>>() {
                    }.getType());

                }
                initView();

            }
        });
    }

    /**
     * Stores the list as a JSON string under faqOptionsKey. The framework keeps fragment arguments
     * across recreation, so init can rebuild the list.
     */
    public static GenericFaqMainFragment newInstance(List<FaqOptionsList> faqOptions) {
        GenericFaqMainFragment fragment = new GenericFaqMainFragment();
        Bundle args = new Bundle();
        args.putString(faqOptionsKey, new Gson().toJson(faqOptions));
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Replaces linkText with a builder holding only the given text, then spans all of it with a
     * clickable span and the link colour. The range start is length minus link length, which is
     * always 0 here; link "m@d" gives 0 to 3. Taps are handled by the listener on tvFaqQuestion3,
     * not by this span.
     */
    final void applyLinkSpan(String link) {
        linkText = new SpannableStringBuilder();
        linkText.append(link);
        linkText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }
        }, linkText.length() - link.length(), linkText.length(), 0);
        linkText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), linkText.length() - link.length(), linkText.length(), 0);
    }

    /**
     * Makes the whole answer view a mail trigger. A tap builds an ACTION_SEND intent with the
     * captured address as the only recipient and type text/html, limited to one mail app package,
     * and shows it through a chooser titled "Send mail". The listener captures the parameter, not
     * the field.
     */
    final void setMailClickListener(String linkTarget) {

        tvFaqQuestion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String to = linkTarget;

                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                email.setType("text/html");
                email.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(email, "Send mail"));

            }
        });
    }

    /**
     * Returns the screen to the category step. It builds a new first-level adapter over faqOptions
     * with this fragment as listener, then hides the question list, both headers, the answer
     * panel, the extra field and the back button.
     */
    private void initView() {

        rvCareFaqOptions.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.care_chat_assistant);

        RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCareFaqOptions.setAdapter(new GenericFaqFirstAdapter(faqOptions, this));
        rvCareFaqOptions.setLayoutManager(mLayoutManager);

        rvCareFaqOptions2.setVisibility(View.GONE);
        tvFaqAnswerSelected2.setVisibility(View.GONE);
        linearTop2.setVisibility(View.GONE);

        tvFaqAnswerSelected1.setVisibility(View.GONE);
        linearTop3.setVisibility(View.GONE);
        tvFaqQuestion3.setVisibility(View.GONE);
        tvFaqExtraField.setVisibility(View.GONE);
        goBackButton.setVisibility(View.GONE);

        // Remember the policy's self member
        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData() != null && LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails() != null) {
            for (MemberDetail memberDetail : LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails()) {
                if (memberDetail.getRelationship().equalsIgnoreCase("Self")) {
                    selfMember = memberDetail;
                }
            }
        }

    }


    @Override
    public void onResponse(Response baseResponse, int tag) {
        // Null responses are ignored, and so is any tag other than 10101023.
        if (baseResponse == null)
            return;
        if (tag == 10101023) {
            try {
                // The loader is hidden on both paths. A failed cast or fragment change is caught
                // and printed, and the user stays on this screen.
                hideLoader();
                LocalStorage.getInstance(getContext()).setIsFromBanner(null);
                TravelBasicModel travelBasicModel = (TravelBasicModel) baseResponse;
                addOrReplaceFragment(TravelHomeFragment.newInstance(travelBasicModel), Constants.TRAVEL_HOME_FRAGMENT);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // A network error only hides the loader; this method shows no message.
        hideLoader();
    }

    /**
     * Raw resource id; it calls initView, just as backBtnPressed does for the goBackButton
     * binding.
     */
    @OnClick(2131362600)
    public void onClickGoBack() {

        initView();
    }

    /**
     * After one second, finds each category whose id equals the parsed id. For each match it shows
     * the category name as the header and its questions in the second list, and hides the grid and
     * the answer panel. id must parse as an integer, or Integer.valueOf throws inside the posted
     * runnable.
     */
    private void showSecondLevelOptions(String id) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {


                for (int i = 0; i < faqOptions.size(); i++) {
                    if (faqOptions.get(i).getCategoryId() == Integer.valueOf(id)) {


                        rvCareFaqOptions.setVisibility(View.GONE);
                        tvFaqAnswerSelected1.setVisibility(View.VISIBLE);
                        tvFaqAnswerSelected1.setText(faqOptions.get(i).getCategoryName());


                        // The question adapter is set before the list is made visible.
                        showThirdLevelOptions(faqOptions.get(i));
                        linearTop2.setVisibility(View.VISIBLE);
                        tvFaqQuestion2.setVisibility(View.VISIBLE);
                        rvCareFaqOptions2.setVisibility(View.VISIBLE);

                        linearTop3.setVisibility(View.GONE);
                        tvFaqQuestion3.setVisibility(View.GONE);
                    }
                }


            }
        }, 1000);
        // delay to show the selected.
    }

    @Override
    public void onClickFaqOption1(String id, String categoryName) {


        // Schedules the second step once for each entry that matches categoryName. There, the id
        // passed along, not the name, selects the category.
        for (int i = 0; i < faqOptions.size(); i++) {
            if (categoryName == faqOptions.get(i).getCategoryName()) {


                showSecondLevelOptions(id);


            }
        }

    }

    private void showThirdLevelOptions(FaqOptionsList faqTwo) {

        // One-column list over the category's Faq items. This fragment receives the question taps.
        RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvCareFaqOptions2.setAdapter(new FaqOptionsThirdAdapter(faqTwo.getFaq(), this));
        rvCareFaqOptions2.setLayoutManager(mLayoutManager);

    }


    @Override
    public void onClickFaqOptionSelected(Faq faq) {
        showFaqAnswer(faq);
    }

    private void showFaqAnswer(Faq faq) {
        // The task runs on this thread's looper after 1000 ms and reads the fragment's views only
        // at that point.
        Handler handler = new Handler();
        handler.postDelayed(new FaqRedirectTask(this, faq), 1000);


        // delay to show the selected.
    }

}
