/*
 * Shows frequently asked questions, grouped into three categories and fetched from the network
 * when init runs. init hides the search box, starts the request through loadFaqs and sets up the
 * search listeners. onResponse stores the FAQGson result, shows the search box and calls setData,
 * which labels the three category tabs and builds the list for the current category through
 * populateQuestions. Tapping a tab restyles the tabs and rebuilds allQuestions for that category,
 * and typing in the search box narrows the list to questions containing the text. Tapping a
 * question opens an answer fragment through questionSelected.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.faq.CategoriesBaseQues;
import com.valnodor.healthinsurance.enb.model.steps.faq.FAQGson;
import com.valnodor.healthinsurance.enb.model.steps.faq.FAQInterface;
import com.valnodor.healthinsurance.enb.model.steps.faq.QuestionList;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.FAQQuestionAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FAQFragment extends BaseFragment implements ResponseListener, View.OnClickListener, FAQInterface {

    @BindView(R.id.recycler_ques)
    RecyclerView recycler_ques;

    @BindView(R.id.txt_gen)
    TextView txt_gen;
    @BindView(R.id.txt_fit)
    TextView txt_fit;
    @BindView(R.id.txt_good_health)
    TextView txt_good_health;



    /**
     * Read only by setData for the first list. The tab handlers pass their category strings
     * directly and leave this field unchanged.
     */
    private String selectedCategory="general";
    private RecyclerView.LayoutManager layoutManager;
    private FAQGson faqResponse;
    private FAQQuestionAdapter faqAdapter;
    /**
     * Padding of txt_gen, captured in setData and reapplied to all three tabs by applyTextPadding.
     * The values stay 0 until a response arrives.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    /**
     * A single shared instance is handed out by getFAQInstance, so its fields (the loaded
     * response, the lists, the adapter) persist from one use to the next until it is destroyed.
     */
    private static FAQFragment instance;
    @BindView(R.id.faq_search)
    SearchView faq_search;

    /**
     * allQuestions holds the current category's questions and is rebuilt by populateQuestions.
     * filteredQuestions is a new subset built on each non-empty search. The adapter shows one or
     * the other.
     */
    List<CategoriesBaseQues> allQuestions;
    List<CategoriesBaseQues> filteredQuestions;

    public FAQFragment() {
    }

    /**
     * Creates the fragment on the first call, or after onDestroy has cleared the field, and
     * otherwise returns the same object.
     */
    public static FAQFragment getFAQInstance() {


        if (instance == null)
            instance = new FAQFragment();

        return instance;
    }

    @Override
    public void onDestroy() {
        // Only the cached instance clears the static field, so destroying a separately constructed
        // FAQFragment leaves the cached one in place.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }




    @Override
    protected int getContentResource() {
        return R.layout.fragment_faq;
    }

    /**
     * Shows the loader before the request; onResponse or onVolleyError hides it. The call passes a
     * fixed string, a payload built from the device id and local storage, the FAQGson class and
     * this fragment as the listener.
     */
    private void loadFaqs() {
        showLoader();

        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getFAQPayLoads(Utils.getDeviceId(getContext()), LocalStorage.getInstance(getContext())),
                FAQGson.class, this);

    }


    /**
     * Matches case-insensitively on the question text only. For example, query "Steps" becomes
     * "steps" and keeps "How are steps counted?" but drops an item that mentions steps only in its
     * answer. An empty or null query restores allQuestions. Relies on faqAdapter and allQuestions
     * set by populateQuestions.
     */
    private void filterQuestions(String query) {
        if (!TextUtils.isEmpty(query)) {
            String lowerCaseQuery = query.toLowerCase();
            filteredQuestions = new ArrayList<>();

            for (CategoriesBaseQues item : allQuestions) {
                if (item.getQuestion().toLowerCase().contains(lowerCaseQuery)) {
                    filteredQuestions.add(item);
                }
            }

            faqAdapter.updateAll(filteredQuestions);
        } else {
            faqAdapter.updateAll(allQuestions);
        }
    }

    private void setupSearch() {
        // With live feedback
        faq_search.setIconified(true);
        faq_search.setQuery("", false); // ensures clean state

        faq_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                filterQuestions(query);
                // Returning false leaves SearchView's default submit handling in place. The filter
                // has already run on each keystroke, so submitting re-runs it with the same text.
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                filterQuestions(newText);
                return false;
            }
        });

        // Handle search close
        faq_search.setOnCloseListener(() -> {
            // Returning false lets SearchView clear and collapse itself as usual after the list is
            // reset.
            filterQuestions(null); // Reset to full list
            return false;
        });
    }

    /**
     * Builds allQuestions by copying into a new CategoriesBaseQues each QuestionList entry whose
     * category matches the argument, ignoring case. For example, "fitness" keeps entries tagged
     * "Fitness" or "FITNESS". Requires faqResponse to be set.
     */
    private void populateQuestions(String selectedCategory, boolean refresh) {



        allQuestions = new ArrayList<>();

        for (QuestionList faqQuestion : faqResponse.getMsg().getQuestionList()) {
            if (selectedCategory.equalsIgnoreCase(faqQuestion.getCategory())){
                CategoriesBaseQues item = new CategoriesBaseQues();
                item.setQuestion(faqQuestion.getQuestion());
                item.setAnswer(faqQuestion.getAnswer());
                item.setId(faqQuestion.getId());
                item.setIs_helpful(faqQuestion.getIs_helpful());
                item.setCategory(faqQuestion.getCategory());
                allQuestions.add(item);
            }
        }

        // With refresh true and an existing adapter, the list is swapped in place. A call with
        // refresh false always takes the else branch, even when an adapter already exists.
        if (refresh && faqAdapter != null) {
            faqAdapter.updateAll(allQuestions);
        } else {
            // Create a new adapter when loading first or when none exists yet
            faqAdapter = new FAQQuestionAdapter(new ArrayList<>(), selectedCategory, this);
            recycler_ques.setAdapter(faqAdapter);
            faqAdapter.updateAll(allQuestions);
        }
    }

    /**
     * The casts require the hosting activity to be an ENBActivity and throw ClassCastException
     * otherwise. The search box stays hidden until a response arrives. setupSearch runs right
     * after the request starts, before any data exists.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(true);
        faq_search.setVisibility(View.GONE);
        loadFaqs();
        setupSearch();

    }

    /**
     * Each tab takes the same steps. It collapses and clears the search and hides the keyboard. It
     * marks the tapped tab selected (white text, selected background) and the other two
     * unselected. Then it restores the padding and rebuilds the list for the tab's category
     * string.
     */
    @OnClick({R.id.txt_gen, R.id.txt_fit, R.id.txt_good_health})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.txt_fit: {
                // Clearing the search first keeps the new category's list from being filtered by
                // an old query.
                faq_search.onActionViewCollapsed();
                faq_search.setQuery("", false);
                Utils.hideSoftKeyboard(getActivity());
                txt_fit.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_selected));
                txt_gen.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_unselected));
                txt_good_health.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_unselected));

                txt_fit.setTextColor(getContext().getResources().getColor(R.color.white));

                txt_good_health.setTextColor(getContext().getResources().getColor(R.color.black));

                txt_gen.setTextColor(getContext().getResources().getColor(R.color.black));

                // Runs after setBackground because setting a background drawable can replace a
                // view's padding with the drawable's own. This puts back the values saved in
                // setData.
                applyTextPadding();

                populateQuestions("fitness", true);

                break;
            }
            case R.id.txt_gen: {


                faq_search.onActionViewCollapsed();
                faq_search.setQuery("", false);
                Utils.hideSoftKeyboard(getActivity());

                txt_gen.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_selected));
                txt_fit.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_unselected));
                txt_good_health.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_unselected));

                txt_gen.setTextColor(getContext().getResources().getColor(R.color.white));

                txt_fit.setTextColor(getContext().getResources().getColor(R.color.black));

                txt_good_health.setTextColor(getContext().getResources().getColor(R.color.black));

                applyTextPadding();

                populateQuestions("general", true);


                break;
            }
            case R.id.txt_good_health: {

                faq_search.onActionViewCollapsed();
                faq_search.setQuery("", false);
                Utils.hideSoftKeyboard(getActivity());

                txt_good_health.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_selected));

                txt_good_health.setTextColor(getContext().getResources().getColor(R.color.white));
                txt_fit.setTextColor(getContext().getResources().getColor(R.color.black));

                txt_gen.setTextColor(getContext().getResources().getColor(R.color.black));

                txt_fit.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_unselected));
                txt_gen.setBackground(getContext().getResources().getDrawable(
                        R.drawable.q_top_unselected));

                applyTextPadding();

                // Matched, ignoring case, against each question's category in populateQuestions.
                populateQuestions("good_health", true);

                break;
            }
        }


    }

    private void applyTextPadding() {
        txt_gen.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        txt_fit.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        txt_good_health.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }


    /**
     * A null response skips the data update but still hides the loader. Any non-null response must
     * be a FAQGson for the cast to succeed.
     */
    @Override
    public void onResponse(Response response) {

        if (response != null) {
            faqResponse = (FAQGson) response;

            faq_search.setVisibility(View.VISIBLE);
            setData();

        }
        hideLoader();
    }

    private void setData() {


        // Captures txt_gen's padding before any tab background changes, as the baseline that
        // applyTextPadding restores.
        paddingBottom = txt_gen.getPaddingBottom();
        paddingLeft = txt_gen.getPaddingLeft();
        paddingRight = txt_gen.getPaddingRight();
        paddingTop = txt_gen.getPaddingTop();
        // A category whose name is null makes its tab INVISIBLE rather than GONE, so the tab keeps
        // its space in the row.
        if (faqResponse.getMsg().getCategories().getGeneral() != null) {
            txt_gen.setText(faqResponse.getMsg().getCategories().getGeneral());

            txt_gen.setVisibility(View.VISIBLE);
        } else
            txt_gen.setVisibility(View.INVISIBLE);


        if (faqResponse.getMsg().getCategories().getFitness() != null) {
            txt_fit.setText(faqResponse.getMsg().getCategories().getFitness());

            txt_fit.setVisibility(View.VISIBLE);
        } else
            txt_fit.setVisibility(View.INVISIBLE);


        if (faqResponse.getMsg().getCategories().getGoodHealth() != null) {
            txt_good_health.setText(faqResponse.getMsg().getCategories().getGoodHealth());

            txt_good_health.setVisibility(View.VISIBLE);
        } else
            txt_good_health.setVisibility(View.INVISIBLE);



        layoutManager = new LinearLayoutManager(getContext());
        recycler_ques.setLayoutManager(layoutManager);
        recycler_ques.addItemDecoration(new DividerItemDecoration(recycler_ques.getContext(), DividerItemDecoration.VERTICAL));

        // Uses selectedCategory ("general" by default) with refresh false, so each response sets a
        // fresh adapter on the list.
        populateQuestions(selectedCategory, false);

    }





    @Override
    public void onVolleyError(VolleyError volleyError) {
        // Lets BaseFragment handle the error first, then hides the loader shown by loadFaqs. The
        // list and search box stay as they were.
        super.onVolleyError(volleyError);

        hideLoader();
    }

    @Override
    public void questionSelected(CategoriesBaseQues item) {

        // The title defaults to "General". A known category ("General", "Fitness" or
        // "good_health", ignoring case) takes its tab's label from the response instead. For
        // example, an item with category "fitness" uses txt_fit's text.
        String titleText =  "General";
        if("General".equalsIgnoreCase(item.getCategory())){
             titleText = txt_gen.getText().toString();
        }else if("Fitness".equalsIgnoreCase(item.getCategory())){
            titleText = txt_fit.getText().toString();
        }else if("good_health".equalsIgnoreCase(item.getCategory())){
            titleText = txt_good_health.getText().toString();
        }

        // Opens the answer fragment with the title, question, answer, id and helpful flag, passing
        // Constants.ENB_FAQ_ANS_FRAGMENT along with it.
        addOrReplaceFragmentWithContainerFAQ(FragmentFAQAnswer.getInstance(titleText,item.getQuestion(),item.getAnswer(),item.getId(),item.getIs_helpful()),Constants.ENB_FAQ_ANS_FRAGMENT);
    }
}
