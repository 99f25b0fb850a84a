/*
 * Builds the contact screen from stored helpline entries. init copies the policy's helpline list
 * into helplines, or the login's list when the policy has none. It then sends each entry, by
 * category and then by title, to fixed text views for email, phone numbers and address. The email
 * entry becomes a tappable span that opens a mail chooser. The amex flag, read from the stored
 * home model, hides the alternate number row and the branch locator. The tap handlers later read
 * the phone text shown on screen or the stored address value, so they rely on init having filled
 * the views and the list first.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.Helpline;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentContactUs extends BaseFragment {
    public static final String TAG = "FragmentContactUs";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvPhoneOneSubtitle;
    @BindView(R.id.tv_subtitle_2)
    TextView tvPhoneTwoSubtitle;
    @BindView(R.id.tv_subtitle_3)
    TextView tvEmailSubtitle;
    @BindView(R.id.tv_subtitle_4)
    TextView tvDirectionSubtitle;
    @BindView(R.id.tv_timing_text)
    TextView tvTimingText;
    @BindView(R.id.alternate_number_container)
    View alternateNumberContainer;
    @BindView(R.id.btn_branch_locator)
    View buttonBranchLocator;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.tv_title2)
    TextView title2;
    @BindView(R.id.tv_title3)
    TextView title3;
    @BindView(R.id.tv_title4)
    TextView title4;
    /**
     * Starts empty and is only appended to, in init; onViewClicked reads it again to find the
     * address coordinates.
     */
    private List<Helpline> helplines = new ArrayList<>();
    /**
     * Stays false unless a stored home model exists and the mapper reports amex; it is read both
     * before and inside the helpline loop.
     */
    boolean amexAvailable;
    public static FragmentContactUs newInstance() {
        return new FragmentContactUs();
    }

    @Override
    protected int getContentResource() {
        // Layout for this screen; its ids must contain every id used by the @BindView and @OnClick
        // annotations here.
        return R.layout.fragment_contact_us;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.contact_us));
        // Policy-level helplines win; the login-level list is used only when the policy data
        // returns null for its helplines, and both branches append to the same list.
        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getHelpline() != null) {
            helplines.addAll(LocalStorage.getInstance(requireContext()).getPolicyNumberData().getHelpline());
        } else {
            helplines.addAll(LocalStorage.getInstance(requireContext()).getLoginData().getHelpline());
        }
        // With no stored home model the amex flag keeps its default false, so the alternate row
        // and branch locator keep their layout visibility.
        HomeModel homeModel = LocalStorage.getInstance(requireContext()).getHomeModel();
        if (homeModel != null) {
            amexAvailable = HomeOptionsUiModelMapper.isAmexAvailable(homeModel);
        }

        // Amex users get neither the alternate number nor the branch locator
        if(amexAvailable) {
            // This runs before the loop; an "Alternative Number" entry below keeps the
            // container hidden for amex users.
            alternateNumberContainer.setVisibility(View.GONE);
            buttonBranchLocator.setVisibility(View.GONE);
        }
        if (helplines != null) {
            for (Helpline helpline : helplines) {
                // Entries with no category are skipped, and category matching ignores case, so
                // "EMAIL" and "Email" both reach the email branch.
                if (helpline.getCategory() != null) {
                    if (helpline.getCategory()
                            .equalsIgnoreCase("email")) {
                        // The plain text is replaced by the clickable spannable a few lines down;
                        // title3 receives the label shown above the email.
                        tvEmailSubtitle.setText(helpline.getHelpline());
                        title3.setText(helpline.getTitle());
                        // Kept in a local variable so the click span can capture it as the mailto
                        // recipient.
                        String a = helpline.getHelpline();
                        SpannableString spannableString = new SpannableString(a);

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View textView) {
                                // ACTION_SENDTO with a mailto URI offers only apps that handle
                                // mailto, with the helpline text as the recipient address.
                                Intent intent = new Intent(Intent.ACTION_SENDTO,
                                        Uri.fromParts(
                                                "mailto", a, null));
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Acme Assurance");
                                getContext().startActivity(Intent.createChooser(intent, null));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // super applies the default link styling, then the colour is
                                // replaced with the rebranding blue.
                                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
                            }
                        };

                        // The span covers the whole address, from 0 to its length; exclusive flags
                        // keep text inserted at either edge out of the link.
                        spannableString.setSpan(clickableSpan, 0, a.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEmailSubtitle.setText(spannableString);
                        // Without LinkMovementMethod the TextView would not pass taps to the span,
                        // and onClick would never fire.
                        tvEmailSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
                    } else if (helpline.getCategory()
                            .equalsIgnoreCase("phone")) {
                        // Phone entries are matched by exact title, ignoring case; a phone entry
                        // with any other title is dropped. Both "Toll Free Number" and "Help Line
                        // number" write to the first phone row, so whichever comes later in the
                        // list is the one shown.
                        if (helpline.getTitle().equalsIgnoreCase("Toll Free Number")) {
                            tvPhoneOneSubtitle.setText(helpline.getHelpline());
                            title1.setText(helpline.getTitle());
                        } else if (helpline.getTitle().equalsIgnoreCase("Help Line number")) {
                            title1.setText(helpline.getTitle());
                            tvPhoneOneSubtitle.setText(helpline.getHelpline());
                            // The timing line is made visible for a helpline entry even when its
                            // subtitle is missing or empty; in that case it keeps the text it
                            // already has.
                            tvTimingText.setVisibility(View.VISIBLE);
                            if (helpline.getSubTitle() != null && !helpline.getSubTitle().isEmpty()) {
                                tvTimingText.setText(helpline.getSubTitle());
                            }
                        } else if (helpline.getTitle().equalsIgnoreCase("Alternative Number")) {
                            alternateNumberContainer.setVisibility(amexAvailable ? View.GONE : View.VISIBLE);
                            tvPhoneTwoSubtitle.setText(helpline.getHelpline());
                            title2.setText(helpline.getTitle());
                        }
                    } else if (helpline.getCategory()
                            .equalsIgnoreCase("address")) {
                        // Only the label and text are shown here; the map coordinates are read
                        // from the entry's value when the direction button is tapped.
                        title4.setText(helpline.getTitle());
                        tvDirectionSubtitle.setText(helpline.getHelpline());
                    }
                }
            }
        }
        // Records this screen with the analytics SDK each time init runs, after the views have
        // been filled.
        MobileCore.trackState("rhi:Contact Us",
                getBaseStateContextData("rhi:Contact Us", "home", "rhi:Contact Us", "rhi:Contact Us",
                        "rhi:home"));
    }

    @OnClick(R.id.btn_branch_locator)
    protected void onReferPressed() {
        // Opens the branch locator through the base fragment helper, tagged with the shared
        // constant.
        addOrReplaceFragment(BranchLocatorFragment.newInstance(), Constants.BRANCH_LOCATOR_FRAGMENT);
    }

    @OnClick(R.id.navBackBtn)
    protected void onBackPressed() {
        // Hands off to the activity, so the toolbar back button behaves like the system back key.
        requireActivity().onBackPressed();
    }

    @OnClick({R.id.img_upload_button, R.id.img_upload_button_2, R.id.img_upload_button_3, R.id.img_upload_button_4})
    public void onViewClicked(View view) {
        // The phone buttons dial whatever text the matching row shows, so an entry that never
        // arrived means dialling the layout's default text.
        switch (view.getId()) {
            case R.id.img_upload_button:
                onCall(tvPhoneOneSubtitle.getText().toString());
                break;
            case R.id.img_upload_button_2:
                onCall(tvPhoneTwoSubtitle.getText().toString());
                break;
            case R.id.img_upload_button_4:
                if (helplines != null) {
                    for (Helpline helpline : helplines) {
                        if ("address".equalsIgnoreCase(helpline.getCategory())) {
                            if (helpline.getValue() != null) {
                                // The value is split on commas and its first two pieces go to
                                // openMap; for "a,b" openMap gets "a" and "b". The loop does not
                                // stop after a match, so every address entry with a value makes
                                // its own call.
                                String[] arrData = helpline.getValue().split(",");
                                openMap(arrData[0], arrData[1]);
                            }
                        }
                    }
                }
                break;
        }
    }

}
