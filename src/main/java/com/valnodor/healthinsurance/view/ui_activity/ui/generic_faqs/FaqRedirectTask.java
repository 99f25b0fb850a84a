/*
 * Runnable that shows one chosen FAQ on its fragment once the delay set by showFaqAnswer has
 * passed. It either writes the answer into the third panel or opens another screen picked by the
 * FAQ's redirect id. It works directly on GenericFaqMainFragment's package-private views and
 * fields, filling answerText, linkText, linkTarget and memberDetails. FaqLinkClickListener later
 * reads linkText and the question back through this task. For redirect id 0, the question id and
 * wording decide which word of the answer, if any, becomes a highlighted mail link. Every other
 * listed id opens a fragment or starts a call on the fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.Faq;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.eclaim.EClaimsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPolicySummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;

class FaqRedirectTask implements Runnable {

    /**
     * Fragment whose views and shared fields this task writes. Its views must still be bound when
     * run executes, because run touches them directly.
     */
    final GenericFaqMainFragment faqFragment;

    /**
     * The selected FAQ. Its redirect id picks the switch branch, and its question id, question
     * text and answer drive the parsing for id 0.
     */
    final Faq faq;

    FaqRedirectTask(GenericFaqMainFragment faqFragment, Faq faq) {
        this.faqFragment = faqFragment;
        this.faq = faq;
    }

    /**
     * Runs on the looper of the Handler created in showFaqAnswer. It first swaps the middle
     * panel's question list for a header showing the chosen question and shows the back button,
     * then branches on the redirect id.
     */
    public void  run() {
        faqFragment.linearTop2.setVisibility(View.VISIBLE);
        faqFragment.rvCareFaqOptions2.setVisibility(View.GONE);
        faqFragment.tvFaqAnswerSelected2.setVisibility(View.VISIBLE);
        faqFragment.tvFaqAnswerSelected2.setText(faq.getQuestion());

        faqFragment.goBackButton.setVisibility(View.VISIBLE);

        switch (faq.getRedirectId()) {
            case 0:
                faqFragment.rvCareFaqOptions2.setVisibility(View.GONE);
                faqFragment.goBackButton.setVisibility(View.VISIBLE);

                faqFragment.linearTop3.setVisibility(View.VISIBLE);
                faqFragment.tvFaqQuestion3.setVisibility(View.VISIBLE);


                // Stored on the fragment so the word-splitting branches below all read the same
                // text. Only this branch sets it.
                faqFragment.answerText = faq.getAnswer();


                // Question id 1 with this wording (case ignored) expects the answer in two parts
                // joined by the marker <next>. The part before goes to the main text and the part
                // after goes to the extra field; for example "A<next>B" gives "A" and "B". The
                // break skips the mail-link branches.
                if (faq.getQId() == 1 && faq.getQuestion().equalsIgnoreCase("Claim document submission address")) {
                    String answer = faq.getAnswer() ;

                    String[] separated = answer.split("<next>");

                    faqFragment.tvFaqQuestion3.setText(separated[0]);

                    faqFragment.tvFaqExtraField.setText(separated[1]);
                    faqFragment.tvFaqExtraField.setVisibility(View.VISIBLE);

                    break;
                }

                // Every FAQ except question id 6 and the two wordings named below takes this path.
                // For example, "w0 w1 w2 w3 m@d w5" splits into six words, and word index 4 is
                // m@d. That word becomes the link, and the text is rebuilt as "w0 w1 w2 w3 m@d w5
                // ", with a trailing space.
                if (faq.getQId() != 6 && !faq.getQuestion().equalsIgnoreCase("Travel policy extension request") && !faq.getQuestion().equalsIgnoreCase("ECS activation")) {
                    // the fifth word of the answer is the mail address
                    String[] separated = faqFragment.answerText.split(" ");

                    // If there are fewer than five words, or the fifth word has no '@', the answer
                    // is shown as plain text. The listener left on the view by an earlier FAQ is
                    // also cleared, so a tap no longer sends mail.
                    if (separated.length < 5 || !separated[4].contains("@")) {
                        faqFragment.tvFaqQuestion3.setText(faqFragment.answerText);
                        faqFragment.tvFaqQuestion3.setOnClickListener(null);
                        break;
                    }

                    // applyLinkSpan must run before the builder below appends linkText, because it
                    // replaces linkText with a new styled span holding only this word. The mail
                    // listener covers the whole text view and uses this word as the recipient.
                    faqFragment.applyLinkSpan(separated[4]);
                    faqFragment.linkTarget = separated[4];
                    faqFragment.setMailClickListener(faqFragment.linkTarget);

                    // Rebuilds the sentence with a single space after each piece: words 0 to 3,
                    // then the styled link, then the remaining words.
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    for (int i = 0; i < 4; i++) {
                        sb.append(separated[i]);
                        sb.append(" ");
                    }
                    sb.append(faqFragment.linkText);
                    sb.append(" ");

                    for (int i = 5; i < separated.length; i++) {
                        sb.append(separated[i]);
                        sb.append(" ");
                    }

                    faqFragment.tvFaqQuestion3.setText(sb);


                    break;
                }
                // Reached only for question id 6, or for the two named wordings. Because && binds
                // tighter than ||, this reads as question id 1 with either wording, compared
                // ignoring case. The rebuild is the same as above, except word index 7 is the
                // link, so words 0 to 6 come before it and words from index 8 follow.
                if (faq.getQId() == 1 && faq.getQuestion().equalsIgnoreCase("Travel policy extension request") || faq.getQId() == 1 && faq.getQuestion().equalsIgnoreCase("ECS activation")) {
                    // the eighth word of the answer is the mail address
                    String[] separated = faqFragment.answerText.split(" ");

                    faqFragment.applyLinkSpan(separated[7]);
                    faqFragment.linkTarget = separated[7];
                    faqFragment.setMailClickListener(faqFragment.linkTarget);

                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    for (int i = 0; i < 7; i++) {
                        sb.append(separated[i]);
                        sb.append(" ");
                    }

                    sb.append(faqFragment.linkText);
                    sb.append(" ");

                    for (int i = 8; i < separated.length; i++) {
                        sb.append(separated[i]);
                        sb.append(" ");
                    }
                    faqFragment.tvFaqQuestion3.setText(sb);
                    break;
                }


                // Fallback for question id 6, and for the two wordings under any other question
                // id. The whole answer becomes one styled link, and a tap opens the web view
                // through FaqLinkClickListener, which reads linkText at tap time.
                faqFragment.applyLinkSpan(faq.getAnswer());

                // An empty answer gives empty linkText. In that case the third panel's text and
                // listener stay as they were.
                if (!faqFragment.linkText.toString().isEmpty()) {
                    faqFragment.tvFaqQuestion3.setText(faqFragment.linkText);
                    faqFragment.tvFaqQuestion3.setOnClickListener(new FaqLinkClickListener(this));
                }

                break;
            // Ids 1 to 4 and id 18 all open the member-selection screen with two empty strings and
            // "instaclaim". Each id passes its own flow key.
            case 1:
                faqFragment.addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "claim_intimation", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            case 2:
                faqFragment.addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "GENERIC_CASHLESS", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            case 3:
                faqFragment.addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "GENERIC_REIMBURSEMENT", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            case 4:
                faqFragment.addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "tyc", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            // Copies the stored policy's member list into memberDetails, but only when both the
            // policy data and its list are non-null.
            case 5:
                //dob
                if (LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData() != null && LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getMemberDetails() != null) {
                    for (MemberDetail memberDetail : LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getMemberDetails()) {
                        faqFragment.memberDetails.add(memberDetail);
                    }
                }
                // Opens the request for the first member whose relationship is SELF or MMBR,
                // ignoring case. The inner break leaves only the for loop, so at most one fragment
                // opens; if no member matches, nothing opens.
                for (MemberDetail selfmember : faqFragment.memberDetails) {
                    if (selfmember != null && (selfmember.getRelationship().equalsIgnoreCase("SELF") || selfmember.getRelationship().equalsIgnoreCase("MMBR"))) {
                        faqFragment.addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(selfmember, "dob_request", "Policy Related Services"), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
                        break;
                    }
                }
                break;
            // Passes the stored policy's phone number to the update request.
            case 6:
                // mobile number
                faqFragment.addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getPhone(), "mobile_request", "Policy Related Services"), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
                break;
            case 7:
                // name change
                faqFragment.addOrReplaceFragment(NameRectificationSelectMemberFragment.newInstance("name_rectification"), Constants.NAME_RECTIFICATION_SELECT_MEMBER_FRAGMENT);
                break;
            // Uses the same member search as id 5. The request carries the policy's nominee name
            // and relation instead of the member.
            case 8:
                // nominee change
                if (LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData() != null && LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getMemberDetails() != null) {
                    for (MemberDetail memberDetail : LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getMemberDetails()) {
                        faqFragment.memberDetails.add(memberDetail);
                    }
                }
                for (MemberDetail selfmember : faqFragment.memberDetails) {
                    if (selfmember != null && (selfmember.getRelationship().equalsIgnoreCase("SELF") || selfmember.getRelationship().equalsIgnoreCase("MMBR"))) {
                        faqFragment.addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getNomineeName(), LocalStorage.getInstance(faqFragment.requireContext()).getPolicyNumberData().getNomineeRelation(), "nominee_request", "Policy Related Services"), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
                        break;
                    }
                }
                break;
            case 9:
                // open hospital locator
                faqFragment.addOrReplaceFragment(HospitalLocatorFragment.newInstance("home"), Constants.HOSPITAL_LOCATOR_FRAGMENT);
                break;
            // Starts the fragment's travel call; this task opens no screen itself.
            case 10:
                // open travel journey
                faqFragment.apiCallForTravelJourneyBasic();
                break;
            case 11:
                // open branch locator
                faqFragment.addOrReplaceFragment(BranchLocatorFragment.newInstance(), Constants.BRANCH_LOCATOR_FRAGMENT);
                break;

            case 12:
                // download policy
                faqFragment.addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(faqFragment.getString(R.string.download_policy_renamed), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
            case 13:
                // open mydetails Fragment
                faqFragment.addOrReplaceFragment(new MyDetailsFragment(), Constants.MY_DETAILS_FRAGMENT);

                break;
            // Ids 14 and 16 both open ExistingAppointmentNewFragment, through different factory
            // overloads.
            case 14:
                //hcc
                faqFragment.addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(2), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);

                break;

            case 15:
                // buy health check-up

                faqFragment.addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("ba"), Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;
            case 16:
                // existing appointments
                faqFragment.addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(true, "Home"), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;

            case 17:
                //renewal
                faqFragment.addOrReplaceFragment(new RenewalPolicySummaryFragment(), Constants.RENEWALS_POLICY_SUMMERY_FRAGMENT);
                break;
            case 18:
                // claim 360
                faqFragment.addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "nav_claim_360", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            // Tags the fragment with its class name rather than a Constants entry.
            case 19:
                //    E-claim page
                faqFragment.addOrReplaceFragment(new EClaimsFragment(), EClaimsFragment.class.getName());
                break;
            // Unlisted ids keep only the header changes made before the switch.
            default:
                break;
        }
    }
}
