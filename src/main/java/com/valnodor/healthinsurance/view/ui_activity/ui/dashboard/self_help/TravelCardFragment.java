/*
 * Shows a travel card for one policy: the policy number, the validity period and the insured
 * members. The members are drawn twice, once on the card and once on a user-guide overlay.
 * newInstance packs the arguments, onCreate copies them into fields, and init builds the member
 * list with a heading row first, drops proposers, reports an analytics action and fills both
 * lists. init reads policyNumber and the dates from the fields that onCreate sets. Taps on icons
 * navigate, dial, open mail or a web page, or pass the download to a host Listener. layoutToImage
 * renders the card into a one-page PDF.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericAdapterForRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.FragmentContactUs;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDetailsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelCardFragment extends BaseFragment implements View.OnTouchListener {
    public static final String TAG = "TravelCardFragment";
    /**
     * These are filled in onCreate only when arguments exist; otherwise they stay null.
     */
    private String policyNumber;
    private String policyStartDate;
    private String policyEndDate;
    /**
     * Row views from the most recent initializeViews call; both adapters write into them and then
     * set text in nowBind.
     */
    private TextView memberNameView, memberDobView;
    private View memberListItemRoot;

    public static final String POLICY_NUMBER = "policy_data";
    public static final String POLICY_START_DATE = "policy_start_date";
    public static final String POLICY_END_DATE = "policy_end_date";
    public static final String MEMBER_DETAILS = "member_details";

    /**
     * ButterKnife assigns these from the layout returned by getContentResource.
     */
    @BindView(R.id.rv_member_details) RecyclerView rvMemberDetails;
    @BindView(R.id.rv_member_details_guide) RecyclerView rvMemberDetailsGuide;
    @BindView(R.id.tv_policy_number) TextView tvPolicyNumber;
    @BindView(R.id.tv_validity) TextView tvValidity;
    @BindView(R.id.tv_policy_number_guide) TextView tvPolicyNumberGuide;
    @BindView(R.id.tv_validity_guide) TextView tvValidityGuide;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_front) ImageView ivFront;
    @BindView(R.id.flUserGuide) FrameLayout flUserGuide;
    @BindView(R.id.constraint_root) ConstraintLayout constraintRoot;

    @BindView(R.id.iv_address) ImageView ivAddress;
    @BindView(R.id.iv_mail_id) ImageView ivMailId;
    @BindView(R.id.iv_contact1) ImageView ivContact1;
    @BindView(R.id.iv_contact2) ImageView ivContact2;
    @BindView(R.id.iv_web_link) ImageView ivWebLink;

    /**
     * onCreate sets this to the argument list, and init replaces it with a copy that has a heading
     * row added.
     */
    private List<MemberDetail> memberDetails;

    /**
     * Optional; when it is unset, a tap on download does nothing.
     */
    private Listener listener;

    /**
     * memberDetails is an ArrayList because Bundle.putParcelableArrayList accepts only that type.
     */
    public static TravelCardFragment newInstance(String policyNumber, ArrayList<MemberDetail> memberDetails, String policyStartDate, String policyEndDate) {
        TravelCardFragment fragment = new TravelCardFragment();
        Bundle args = new Bundle();
        args.putString(POLICY_NUMBER, policyNumber);
        args.putString(POLICY_START_DATE, policyStartDate);
        args.putString(POLICY_END_DATE, policyEndDate);
        args.putParcelableArrayList(MEMBER_DETAILS, memberDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs memberDetails from the arguments: without them the list is null and the copy below
     * throws.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // This heading row uses the literal labels "Name" and "DOB" so the list starts with column
        // titles.
        MemberDetail memberDetail = new MemberDetail();
        memberDetail.setDob("DOB");
        memberDetail.setName("Name");

        // Copying first means the insert at index 0 leaves the argument list unchanged.
        memberDetails = new ArrayList<MemberDetail>(getArguments().<MemberDetail>getParcelableArrayList(MEMBER_DETAILS));
        memberDetails.add(0, memberDetail);

        // Base analytics context; each non-proposer member is added below as
        // "relationship,name,age".
        HashMap<String, String> data = getBaseStateContextData("rhi:profile:travel card","profile","rhi:profile:travel card","rhi:profile:travel card","rhi:home");
        data.put("policynumber", policyNumber);
        GenericAdapterForRecyclerView<MemberDetail> sampleAdapter = new GenericAdapterForRecyclerView<>(requireContext(), R.layout.layout_member_details_travel_card_view, memberDetails, new NowBindListener<MemberDetail>() {
            @Override
            public void initializeViews(RecyclerView.ViewHolder holder, View itemView) {
                memberListItemRoot = itemView.findViewById(R.id.ll_member_list_item_root);
                memberNameView = itemView.findViewById(R.id.tv_member_name);
                memberDobView = itemView.findViewById(R.id.tv_member_dob);
            }

            @Override
            public void nowBind(int i, MemberDetail memberDetail) {
                // A proposer row gets no text set.
                if(!memberDetails.get(i).isProposer()) {
                    // Index 0 is the heading row. Its "DOB" label is shown as is and in bold,
                    // because it is not a date; every other row's date of birth is reformatted.
                    if (i == 0) {
                        memberNameView.setTypeface(null, Typeface.BOLD);
                        memberDobView.setTypeface(null, Typeface.BOLD);
                        // 3 dp of bottom padding is converted to pixels for the current screen
                        // density.
                        memberListItemRoot.setPadding(0, 0, 0, (int) Utils.convertDpToPixel(3, requireContext()));
                        memberDobView.setText(memberDetail.getDob());
                    } else
                        memberDobView.setText(Utils.convertDateTimeDDMMMYYYYNew(memberDetail.getDob()));
                    memberNameView.setText(memberDetail.getName());
                    data.put("insuredmember" + i+1, memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                }
            }
        });

        // Same binding as the card list but with the user-guide row layout, and it records no
        // analytics.
        GenericAdapterForRecyclerView<MemberDetail> sampleAdapterForGuide = new GenericAdapterForRecyclerView<>(requireContext(), R.layout.layout_member_details_travel_card_user_guide, memberDetails, new NowBindListener<MemberDetail>() {
            @Override
            public void initializeViews(RecyclerView.ViewHolder holder, View itemView) {
                memberListItemRoot = itemView.findViewById(R.id.ll_member_list_item_root);
                memberNameView = itemView.findViewById(R.id.tv_member_name);
                memberDobView = itemView.findViewById(R.id.tv_member_dob);
            }

            @Override
            public void nowBind(int i, MemberDetail memberDetail) {
                if(!memberDetails.get(i).isProposer()) {
                    if (i == 0) {
                        memberNameView.setTypeface(null, Typeface.BOLD);
                        memberDobView.setTypeface(null, Typeface.BOLD);
                        memberListItemRoot.setPadding(0, 0, 0, (int) Utils.convertDpToPixel(3, requireContext()));
                        memberDobView.setText(memberDetail.getDob());
                    } else
                        memberDobView.setText(Utils.convertDateTimeDDMMMYYYYNew(memberDetail.getDob()));
                    memberNameView.setText(memberDetail.getName());
                }
            }
        });

        // Proposers are filtered out of the shared list before either adapter is attached to its
        // RecyclerView.
        for(int i=0  ; i < memberDetails.size() ; i++) {
            if(memberDetails.get(i).isProposer()) {
                memberDetails.remove(i);
            }
        }

        // Starts at 1 to skip the heading row inserted above.
        for (int i = 1; i < memberDetails.size(); i++) {
            MemberDetail member = memberDetails.get(i);
            if (!member.isProposer()) {
                data.put("insuredmember" + i+1, member.getRelationship()+","+member.getName()+","+member.getAge());
            }
        }
        // The action is sent once per init, with the policy number and the member entries
        // collected so far.
        MobileCore.trackAction("rhi:profile:travel card", data);
        rvMemberDetails.setHasFixedSize(true);
        rvMemberDetails.setAdapter(sampleAdapter);

        rvMemberDetailsGuide.setHasFixedSize(true);
        rvMemberDetailsGuide.setAdapter(sampleAdapterForGuide);
        // The guide list draws on a card-shaped background so it looks like the real card.
        rvMemberDetailsGuide.setBackgroundResource(R.drawable.member_id_card);

        // String.valueOf turns a missing policy number into the text "null" instead of throwing.
        tvPolicyNumber.setText(getString(R.string.policy_no_2, String.valueOf(policyNumber)));
        // The validity text reads "<start> to <end>", with both dates passed through the same
        // formatter as the members' dates of birth.
        tvValidity.setText(getString(R.string.validity_travel_card, Utils.convertDateTimeDDMMMYYYYNew(policyStartDate) + " to " + Utils.convertDateTimeDDMMMYYYYNew(policyEndDate)));
        // The guide overlay appears each time init runs, and a tap anywhere on it hides it.
        flUserGuide.setVisibility(View.VISIBLE);

        tvPolicyNumberGuide.setText(getString(R.string.policy_no_2, String.valueOf(policyNumber)));
        tvValidityGuide.setText(getString(R.string.validity_travel_card, Utils.convertDateTimeDDMMMYYYYNew(policyStartDate) + " to " + Utils.convertDateTimeDDMMMYYYYNew(policyEndDate)));

        flUserGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flUserGuide.setVisibility(View.GONE);
            }
        });

        rvMemberDetails.setOnTouchListener(this);
    }

    /**
     * Captures constraintRoot through the drawing cache and writes it as a PDF named
     * "<policyNumber>_travel_card.pdf" at the root of external storage.
     */
    public void layoutToImage() {
        // get view group using reference
        ConstraintLayout relativeLayout = constraintRoot;
        // convert view group to bitmap
        relativeLayout.setDrawingCacheEnabled(true);
        relativeLayout.buildDrawingCache();
        Bitmap bmp = relativeLayout.getDrawingCache();

        // The page is the bitmap size plus 10 px each way. The bitmap is drawn at 0,0, so a
        // 1080x600 capture gives a 1090x610 page with a 10 px margin on the right and bottom only.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bmp.getWidth()+10, bmp.getHeight()+10, 1).create();
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(pageInfo);
        page.getCanvas().drawBitmap(bmp, (float) 0, (float) 0, null);

        document.finishPage(page);

        // write the document content
        String targetPdf = Environment.getExternalStorageDirectory()+File.separator+policyNumber+"_travel_card.pdf";

        // try-with-resources closes the stream, then the finally block closes the document whether
        // or not the write succeeded.
        try (FileOutputStream out = new FileOutputStream(targetPdf))
        {
            document.writeTo(out);
            customToast("Pdf created successfully",true);

        }
        catch (IOException e) {

            e.printStackTrace();
            // Any write failure, such as missing storage access, ends with a generic error toast
            // instead of a crash.
            customToast(getString(R.string.something_went_wrong), true);
        }
        finally {
            document.close();
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.layout_travel_card_view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyNumber = getArguments().getString(POLICY_NUMBER);
            policyStartDate = getArguments().getString(POLICY_START_DATE);
            policyEndDate = getArguments().getString(POLICY_END_DATE);
            memberDetails = getArguments().getParcelableArrayList(MEMBER_DETAILS);
        }
    }
    /**
     * ACTION_MASK removes the pointer index, so lifting any finger counts as ACTION_UP. Returning
     * false leaves the event to the RecyclerView, and it can still scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // This also runs when a finger lifts at the end of a scroll, not only after a tap.
                addOrReplaceFragment(new MyDetailsFragment(), Constants.MY_DETAILS_FRAGMENT);
                break;
        }
        return false;
    }
    /**
     * One handler serves all eight clickable ids and branches on the tapped view's id.
     */
    @OnClick({R.id.tv_policy_number, R.id.btn_travelcard_download, R.id.iv_address, R.id.iv_contact1, R.id.iv_contact2, R.id.iv_mail_id, R.id.iv_web_link, R.id.ivClose})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_travelcard_download:
                // Downloading is left to the host, which must register itself through setListener
                // first.
                if(listener != null) {
                    listener.onDownloadClick();
                }
                break;
            case R.id.tv_policy_number:
                addOrReplaceFragment(new HomeFragment(), Constants.HOME_FRAGMENT);
                break;

            case R.id.iv_address:
                addOrReplaceFragment(new FragmentContactUs(),Constants.CONTACT_US_FRAGMENT);
                break;
            case R.id.iv_contact1:
                onCall("18000000001");
                break;
            case R.id.iv_contact2:
                onCall("18000000002");
                break;
            case R.id.iv_mail_id:
                // A mailto URI with a prefilled subject is wrapped in a chooser, so the user picks
                // the mail app.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@insurer.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Example Insurer");
                getContext().startActivity(Intent.createChooser(intent, null));
                break;
            case R.id.iv_web_link:
                intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(getString(R.string.disclaimer_website_link)));
                startActivity(intent);
                break;
            // The close icon works like the system back button.
            case R.id.ivClose:
                getActivity().onBackPressed();
                break;
        }
    }


    /**
     * The last listener set replaces any earlier one.
     */
    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host so it can decide what a download tap does.
     */
    public interface Listener {
        void onDownloadClick();
    }
}
