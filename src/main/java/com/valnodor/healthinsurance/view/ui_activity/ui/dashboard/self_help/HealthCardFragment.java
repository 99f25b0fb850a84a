/*
 * Shows a policy's health card. onCreate reads the policy number and member list from the
 * arguments that newInstance stores, and init needs those fields already set. init puts a bold
 * header row at the top of the list and binds the list to two RecyclerViews: one on the card and
 * one inside a user-guide overlay that hides when tapped. Both adapters share the same list and
 * the same row-view fields, and init sends analytics data with the policy number and insured
 * members through MobileCore.trackAction. Clicks go to onViewClicked, which hands the download
 * click to the Listener. layoutToImage renders the root layout into a one-page PDF.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.PageInfo;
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

/**
 * This Class will show the Health Insurance card as per the details received
 */
public class HealthCardFragment extends BaseFragment implements View.OnTouchListener {
    public static final String TAG = "HealthCardFragment";
    /**
     * Bundle keys shared by newInstance, which writes the values, and onCreate, which reads them
     * back.
     */
    public static final String POLICY_NUMBER = "policy_data";
    public static final String MEMBER_DETAILS = "member_details";
    @BindView(R.id.iv_front)
    ImageView ivFront; //front image view of the card
    /**
     * tv for the policy Number on the Card
     */
    @BindView(R.id.tv_policy_number)
    TextView tvPolicyNumber;
    /**
     * tv for the policy Number on the dialog user guide
     */
    @BindView(R.id.tv_policy_number_guide)
    TextView tvPolicyNumberGuide;
    /**
     * rv for the member details on the card
     */
    @BindView(R.id.rv_member_details)
    RecyclerView rvMemberDetails;
    /**
     * rv for the member details on the dialog user guide
     */
    @BindView(R.id.rv_member_details_guide)
    RecyclerView rvMemberDetailsGuide;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * the root layout that is converted to the PDF
     */
    @BindView(R.id.constraint_root)
    ConstraintLayout constraintRoot;

    @BindView(R.id.iv_web_link)
    ImageView ivWebLink;
    @BindView(R.id.iv_contact1)
    ImageView ivContact1;
    @BindView(R.id.iv_contact2)
    ImageView ivContact2;
    @BindView(R.id.iv_mail_id)
    ImageView ivMailId;
    @BindView(R.id.iv_address)
    ImageView ivAddress;

    /**
     * the policy number and the list of members
     */
    private String policyNumber;
    /**
     * The same list object is given to both adapters, so the header insertion and proposer removal
     * in init change what both RecyclerViews show.
     */
    private List<MemberDetail> memberDetails;

    /**
     * TextViews of the member row currently being bound
     */
    private TextView memberIdView, memberDobView;
    /**
     * Shared by both adapters: each initializeViews stores its row's views here, and the next
     * nowBind writes into whichever row these fields point to at that moment.
     */
    private View memberRootView;
    private TextView memberNameView;


    /**
     * Overlay with the guide copy of the card; init makes it visible and a tap on it hides it.
     */
    @BindView(R.id.flUserGuide)
    FrameLayout flUserGuide;

    /**
     * Instance of factory method to get the instance of the Fragment
     *
     * @param policyNumber the policy number of the user
     * @param memberDetails the list of members in the policy
     */
    public static HealthCardFragment newInstance(String policyNumber,ArrayList<MemberDetail> memberDetails) {
        // Values go into the arguments Bundle, which Android keeps when the fragment is
        // re-created, so onCreate reads them from there instead of from fields set here.
        HealthCardFragment fragment = new HealthCardFragment();
        Bundle args = new Bundle();
        args.putString(POLICY_NUMBER, policyNumber);
        args.putParcelableArrayList(MEMBER_DETAILS,memberDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until setListener is called; while it is null the download button does nothing.
     */
    private Listener listener;

    /**
     * The host sets this through setListener; the fragment does no download work itself and only
     * forwards the button click.
     */
    public interface Listener {
        /**
         * to listen whether download button has been clicked.
         * this handling is done by the parent activity
         */
        void onDownloadClick();
    }

    /*layout of the health card screen*/
    @Override
    protected int getContentResource() {
        return R.layout.layout_health_card_view;
    }

    /**
     * Expects memberDetails to be non-null, as filled by onCreate. The steps run in this order:
     * header row, the two adapters, proposer removal, analytics entries, then view setup. The
     * adapters are attached only after the list is final, so their first layout already has the
     * header and no proposers.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
       /*header row shown as the first entry of the member list*/
        MemberDetail proposer1 = new MemberDetail();

        proposer1.setCustomerID("Member ID");
        proposer1.setDob("DOB");
        proposer1.setName("Name");
        // If the first entry already has the "Member ID" label, no second header is added when
        // init runs again on the same list. For an empty list the header becomes the only row.
        if (memberDetails.isEmpty() || !"Member ID".equals(memberDetails.get(0).getCustomerID())) {
            memberDetails.add(0, proposer1);
        }

        // Builds the analytics map for this screen; the policy number and one entry per insured
        // member are added before trackAction sends it.
        HashMap<String, String> contextData = getBaseStateContextData("rhi:profile:health card",
                "profile",
                "rhi:profile:health card",
                "rhi:profile:health card",
                "rhi:home"
        );
        contextData.put("policynumber", policyNumber);
        // Card adapter. Position 0 is styled as the header, later rows get their DOB formatted,
        // and each bound row also writes an analytics entry.
        GenericAdapterForRecyclerView adapterMemberDetails = new GenericAdapterForRecyclerView<>(requireContext(),
                R.layout.layout_member_details_health_card_view, memberDetails, new NowBindListener<MemberDetail>() {
            @Override
            public void nowBind(int position, MemberDetail item) {
                // Rows whose member is a proposer get no text set here.
                if (!memberDetails.get(position).isProposer()) {

                    // Position 0 is the header added above. Its DOB is the literal label, so it
                    // skips the date formatter, and it gets bold text plus 3dp bottom padding.
                    if (position == 0) {
                        memberIdView.setTypeface(null, Typeface.BOLD);
                        memberNameView.setTypeface(null, Typeface.BOLD);
                        memberDobView.setTypeface(null, Typeface.BOLD);
                        memberRootView.setPadding(0, 0, 0, (int) com.valnodor.healthinsurance.controller.utils.util.Utils.convertDpToPixel(3, requireContext()));
                        memberDobView.setText(item.getDob());
                    } else {
                        // Data rows hold a raw date string, which
                        // Utils.convertDateTimeDDMMMYYYYNew reformats for display.
                        memberDobView.setText(Utils.convertDateTimeDDMMMYYYYNew(item.getDob()));

                    }
                    memberIdView.setText(item.getCustomerID());
                    memberNameView.setText(item.getName());

                    // The key is the position followed by 1. For example, position 2 gives
                    // insuredmember21, with relationship, name and age joined by commas. This runs
                    // at bind time, after the trackAction call in init.
                    contextData.put("insuredmember"+position+"1",item.getRelationship()+","+item.getName()+","+item.getAge());
                }
            }

            @Override
            public void initializeViews(RecyclerView.ViewHolder holder, View itemView) {
                // Stores this row's views in the shared fields that the following nowBind writes
                // into.
                memberRootView = itemView.findViewById(R.id.ll_member_list_item_root);
                memberNameView = itemView.findViewById(R.id.tv_member_name);
                memberIdView = itemView.findViewById(R.id.tv_member_id);
                memberDobView = itemView.findViewById(R.id.tv_member_dob);
            }
        });
        // Guide adapter over the same list with a different row layout. Its header keeps the name
        // in normal weight, and it adds nothing to the analytics map.
        GenericAdapterForRecyclerView adapterMemberDetailsGuide = new GenericAdapterForRecyclerView<>(requireContext(),
                R.layout.layout_member_details_health_card_user_guide, memberDetails, new NowBindListener<MemberDetail>() {
            @Override
            public void nowBind(int position, MemberDetail item) {
                if (!memberDetails.get(position).isProposer()) {
                    if (position == 0) {

                        memberIdView.setTypeface(null, Typeface.BOLD);
                        memberDobView.setTypeface(null, Typeface.BOLD);
                        memberRootView.setPadding(0, 0, 0, (int) com.valnodor.healthinsurance.controller.utils.util.Utils.convertDpToPixel(3, requireContext()));
                        memberDobView.setText(item.getDob());
                    } else {
                        memberDobView.setText(Utils.convertDateTimeDDMMMYYYYNew(item.getDob()));

                    }
                    memberIdView.setText(item.getCustomerID());
                    memberNameView.setText(item.getName());
                }
            }

            @Override
            public void initializeViews(RecyclerView.ViewHolder holder, View itemView) {
                memberRootView = itemView.findViewById(R.id.ll_member_list_item_root);
                memberIdView = itemView.findViewById(R.id.tv_member_id);
                memberDobView = itemView.findViewById(R.id.tv_member_dob);
                memberNameView = itemView.findViewById(R.id.tv_member_name);
            }
        });

       /*this is a check where in the logic applied is to remove the proposer from the list so
        * that she/he should not be shown on the card*/
        for (int i = 0; i < memberDetails.size(); i++) {
            // Removes proposers from the shared list so that neither card shows them. Doing this
            // before setAdapter means no change notification is needed.
            if (memberDetails.get(i).isProposer()) {
                memberDetails.remove(i);
            }
        }

        // Adds one analytics key per non-proposer entry, using the list index after removal. For
        // example, index 1 (the first entry after the header) gives insuredmember11.
        for (int i = 0; i < memberDetails.size(); i++) {
            MemberDetail item = memberDetails.get(i);
            if (!item.isProposer()) {
                contextData.put("insuredmember"+i+"1",item.getRelationship()+","+item.getName()+","+item.getAge());
            }
        }

        /*track the health card screen and attach the adapters*/
        MobileCore.trackAction("rhi:profile:health card", contextData);

        rvMemberDetails.setHasFixedSize(true);
        rvMemberDetails.setAdapter(adapterMemberDetails);

        rvMemberDetailsGuide.setHasFixedSize(true);
        rvMemberDetailsGuide.setAdapter(adapterMemberDetailsGuide);
        // The guide list gets the card artwork as its background.
        rvMemberDetailsGuide.setBackgroundResource(R.drawable.member_id_card);


        /*set the policy number */
        tvPolicyNumber.setText(getString(R.string.policy_no_2, String.valueOf(policyNumber)));


        // The guide overlay is shown on every init and stays until the user taps it.
        flUserGuide.setVisibility(View.VISIBLE);
        tvPolicyNumberGuide.setText(getString(R.string.policy_no_2, String.valueOf(policyNumber)));

        flUserGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flUserGuide.setVisibility(View.GONE);

            }
        });
        // Any touch gesture that ends on the card's member list opens MyDetailsFragment through
        // onTouch.
        rvMemberDetails.setOnTouchListener(this);

    }

    /**
     * convert the layout Design to the PDF Document
     */
    public void layoutToImage() {
        // Reads the view's drawing cache, so the layout must already be measured and drawn. The
        // page is 10 px larger than the bitmap in each direction, with the image at the top-left.
        // For example, a 1080x600 bitmap gives a 1090x610 page.
        constraintRoot.setDrawingCacheEnabled(true);
        constraintRoot.buildDrawingCache();
        Bitmap bm = constraintRoot.getDrawingCache();
        PdfDocument document = new PdfDocument();
        PageInfo pageInfo = new PageInfo.Builder(bm.getWidth() + 10, bm.getHeight() + 10, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        canvas.drawBitmap(bm, 0.0f, 0.0f, null);
        document.finishPage(page);
        // The file is named from the policy number plus _health_card.pdf, in the external storage
        // root. FileOutputStream replaces any existing file with that name. try-with-resources
        // closes the stream, and finally closes the document whether or not the write failed.
        try (FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + File.separator + this.policyNumber + "_health_card" + ".pdf")) {
            document.writeTo(outputStream);
            customToast("Pdf created successfully", true);
        } catch (IOException e) {
            e.printStackTrace();
            customToast(getString(R.string.something_went_wrong), true);
        } finally {
            document.close();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      /*initialize the attributes received in the Fragment creation*/
        if (getArguments() != null) {
            policyNumber = getArguments().getString(POLICY_NUMBER);
            memberDetails = getArguments().getParcelableArrayList(MEMBER_DETAILS);
        }
    }

    /**
     * Each listed id reaches this method through the debounced listeners that
     * HealthCardFragment_ViewBinding installs, and each id maps to one action.
     */
    @OnClick({R.id.btn_healthcard_download, R.id.ivClose, R.id.iv_web_link, R.id.iv_contact1, R.id.iv_contact2, R.id.iv_mail_id, R.id.iv_address, R.id.tv_policy_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_healthcard_download:
                if (listener != null)
                    listener.onDownloadClick();
                break;
            case R.id.ivClose:
                getActivity().onBackPressed();
                break;

            case R.id.tv_policy_number:
                // Tapping the policy number replaces this screen with HomeFragment.
                addOrReplaceFragment(new HomeFragment(), Constants.HOME_FRAGMENT);
                break;

            case R.id.iv_web_link:
                // Opens the website string resource with ACTION_VIEW, usually in a browser.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.disclaimer_website_link)));
                startActivity(i);
                break;
            case R.id.iv_contact1:
                // Each contact icon passes its own fixed number to onCall.
                onCall("18000000001");
                break;
            case R.id.iv_contact2:
                onCall("18000000002");
                break;
            case R.id.iv_mail_id:
                // Builds a mailto URI with a fixed address and subject; createChooser lets the
                // user pick the mail app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@acmecover.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Cover");
                getContext().startActivity(Intent.createChooser(emailIntent, null));
                break;
            case R.id.iv_address:
                addOrReplaceFragment(new FragmentContactUs(), Constants.CONTACT_US_FRAGMENT);
                break;

            default:
                break;
        }
    }

    /**
     * Needed before the download button has any effect.
     */
    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking removes the pointer-index bits. Only the gesture's final ACTION_UP matches, so a
        // tap or a scroll on the list both open MyDetailsFragment.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                addOrReplaceFragment(new MyDetailsFragment(), Constants.MY_DETAILS_FRAGMENT);
                break;
        }
        // Returning false leaves the event to the RecyclerView, so its own touch handling, such as
        // scrolling, still runs.
        return false;
    }
}
