/*
 * Shows the profile Downloads screen as a two-column grid of cards chosen from the stored policy,
 * and routes a tapped card to a download, member-selection or web-content screen. init reports the
 * screen state to Adobe analytics and posts setupScreen, which sets the title and builds the card
 * list. The adapter calls back into onRvItemClick with the card's action string; that method opens
 * the matching fragment and then reports the action. Policy type, user URLs and login data are
 * read from LocalStorage on each use rather than held in fields.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.CommonCard;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeDownloadsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

import java.util.HashMap;
import java.util.LinkedList;

public class HomeDownloadsFragment extends BaseFragment implements OnGenericRvItemClickListenerWithTag {

    @BindView(R.id.fbhc_heath_checkup_rv)
    protected RecyclerView rvSelfDownloads;

    @BindView(R.id.empty_downloads)
    protected TextView tvEmptyDownloads;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_customer_service2;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View fragmentRootView) {
        // The state is reported before the grid is built, so the visit is counted even if card
        // loading later fails.
        Analytics.trackState("rhi:profile:downloads", new HashMap<>(getBaseStateContextData("rhi:profile:downloads","profile","rhi:profile:downloads","rhi:profile:downloads","rhi:home")));
        // Posting defers setupScreen until after init returns, on the same main looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setupScreen();
            }
        });
    }

    private void setupScreen() {
        trackScreen("Downloads Screen");
        tvToolbarTitle.setText(getString(R.string.health_card));
        loadDownloadCards();
    }

    private void loadDownloadCards() {
        try {
            // Policy type comes from the stored policy-number data. RP or MP counts as retail and
            // GP as platinum, and any other type makes both flags false. If that data is absent,
            // the resulting exception lands in the catch below.
            boolean isRetail = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("RP") || LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("MP");
            boolean isPlatinum = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP");
            LinkedList<CommonCard> list = new LinkedList<>();
            // Each card's action string is what onRvItemClick switches on, so an action here and
            // its case there must match exactly.
            CommonCard downloadPolicy = new CommonCard();
            downloadPolicy.setName("Download Policy");
            downloadPolicy.setIcon(R.drawable.ic_download_policy);
            downloadPolicy.setAction("DOWNLOAD_POLICY");
            CommonCard downloadPolicyTerms = new CommonCard();
            downloadPolicyTerms.setName("Forms");
            downloadPolicyTerms.setIcon(R.drawable.forms);
            downloadPolicyTerms.setAction("FORMS");

            CommonCard healthCard = new CommonCard();
            healthCard.setName("Health Card");
            healthCard.setIcon(R.drawable.ic_health_card);
            healthCard.setAction("HEALTH_CARD");

            CommonCard booklet = new CommonCard();
            booklet.setName("Benefit Booklet");
            booklet.setIcon(R.drawable.ic_benefit_booklet);
            booklet.setAction("BENIFIT_BOOKLET");


            CommonCard opdCard = new CommonCard();
            opdCard.setName("OPD Card");
            opdCard.setIcon(R.drawable.ic_opd_card);
            opdCard.setAction("OPD_CARD");

            CommonCard mGoForms = new CommonCard();
            mGoForms.setName("Download\nForms");
            mGoForms.setIcon(R.drawable.ic_download_forms);
            mGoForms.setAction("DOWNLOAD_FORMS");

            CommonCard downloadTerms = new CommonCard();
            downloadTerms.setName("Download policy\nT&C");
            downloadTerms.setIcon(R.drawable.ic_download_policy_tnc);
            downloadTerms.setAction("DOWNLOAD_POLICY_TC");

            // Both operands share isHealthCardAvailable, so this reads as: health card available,
            // and the policy is retail or platinum. For example, a GP policy with the health card
            // available gets a one-card grid.
            if (isHealthCardAvailable() && isRetail || isHealthCardAvailable() && isPlatinum) {
                list.add(healthCard);
            }

            // OPD is offered to retail policies only. A retail policy with both features shows
            // Health Card first, then OPD Card.
            if (isOpdAvailable() && isRetail) {
                list.add(opdCard);
            }
            // With no cards, the empty message is shown and the grid is left without an adapter.
            if (list.size() == 0) {
                tvEmptyDownloads.setVisibility(View.VISIBLE);
            } else {
                HomeDownloadsAdapter adapter = new HomeDownloadsAdapter(list, this);
                // The grid has two columns. setHasFixedSize tells RecyclerView that changes to the
                // items will not resize the view itself.
                rvSelfDownloads.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rvSelfDownloads.setItemAnimator(new DefaultItemAnimator());
                rvSelfDownloads.setHasFixedSize(true);
                rvSelfDownloads.setAdapter(adapter);
                rvSelfDownloads.invalidate();
            }
        } catch (Exception e) {
            // An exception, such as one from missing stored policy data, is only printed. The
            // screen may then show neither the grid nor the empty message.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        // Expects the fragment to be attached when the click arrives, as getActivity is used
        // without a null check.
        getActivity().onBackPressed();
    }

    @Override
    public void onRvItemClick(View view, String action) {
        // map starts empty, and each case replaces it with that card's action context data. An
        // action with no case opens nothing but still reports an empty map below.
        HashMap<String, Object> map = new HashMap<>();
        switch (action) {
            case "DOWNLOAD_POLICY":
                map = new HashMap<>(getBaseActionContextData("downloads:Download policy",
                        "rhi:profile:downloads"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);

                break;
            case "HEALTH_CARD":
                map = new HashMap<>(getBaseActionContextData("downloads:Health card",
                        "rhi:profile:downloads"));
                // GP policies pick members first, and every other policy type gets the retail
                // softcopy download.
                if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
                    addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "health_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                } else {
                    addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.health_card_request), EnumSelfDownloadType.HC_SOFTCOPY_RETAIL), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                }
                break;
            case "BENIFIT_BOOKLET":
                map = new HashMap<>(getBaseActionContextData("downloads:Benefits booklet ",
                        "rhi:profile:downloads"));
                // The booklet URL is the stored user booklet URL with the encoded mobile and email
                // string appended.
                addOrReplaceFragment(ShowWebcontent.newInstance(getString(R.string.benefit_booklet),
                        LocalStorage.getInstance(getContext()).getLoginData().getUserData().getBookletURL() + getEncodedStringMobileEmail()), Constants.SHOW_WEB_CONTENT);

                break;
            case "FORMS":
                map = new HashMap<>(getBaseActionContextData("downloads:Forms",
                        "rhi:profile:downloads"));
                addOrReplaceFragment(SelfDownloadsFragment.newInstance("self_forms"), Constants.SELF_DOWNLOADS_FRAGMENT);

                break;
            case "OPD_CARD":
                map = new HashMap<>(getBaseActionContextData("downloads:OPD Card",
                        "rhi:profile:downloads"));
                // Unlike the health card branch, this reads LocalStorage.getPolicyType() rather
                // than the policy-number data. Only the value RETAIL goes straight to the
                // download, and anything else goes through member selection.
                if (LocalStorage.getInstance(getContext()).getPolicyType().equals("RETAIL")) {
                    addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.opd_card_request), EnumSelfDownloadType.OPD), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);

                } else {
                    addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "opd_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);

                }
                break;
            case "DOWNLOAD_FORMS":
                map = new HashMap<>(getBaseActionContextData("downloads:Download forms",
                        "rhi:profile:downloads"));
                openWebviewFragment(getString(R.string.forms), LocalStorage.getInstance(getContext()).getLoginData().getUserData().getFormsURL() + getEncodedStringMobileEmail());

                break;
            case "DOWNLOAD_POLICY_TC":
                map = new HashMap<>(getBaseActionContextData("downloads:Download policy T&C",
                        "rhi:profile:downloads"));
                // The T&C URL appends the encoded mobile and email string, then an & separator,
                // then the product-name query parameter.
                openWebviewFragment(getString(R.string.policy_tnc),
                        LocalStorage.getInstance(this.getContext()).getLoginData().getUserData().getPolicyTandCURL() + this.getEncodedStringMobileEmail() + "&" + this.getProductNameQueryParameter());

                break;
        }
        // Runs after the switch for every action, so each tap is reported once, after its screen
        // has been opened.
        Analytics.trackAction("rhi:profile:downloads", map);

    }
}
