/*
 * Drives a wellness screen that fetches a screen model from the server, shows or hides each
 * category card from it, and lets the user upload a proof document for one category at a time.
 * Loading starts in init, whose arguments feed the request, and onResponse stores the reply in
 * ghcData and fills the cards. An upload begins in onClick, which records the category and its
 * description, then runs through a gallery or camera choice, a permission result and
 * onActivityResult, which checks the file, turns it into a bitmap and sends it as JPEG bytes.
 * currentCategory is the shared state linking these steps, because the upload query, the upload
 * row text and the later restore all read it. A network error, and the success alert's callback
 * with code 121, put the category's placeholder text back from ghcData.
 */
package com.valnodor.healthinsurance.enb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.ghc.GHCDetail;
import com.valnodor.healthinsurance.enb.model.steps.ghc.GHCGson;
import com.valnodor.healthinsurance.enb.model.steps.healthcoin.UploadDocumentListener;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.ENBModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements several listener interfaces so the one fragment can be handed in as the callback for
 * the screen request, the upload request, the pick dialog and the alert; each interface's methods
 * are answered below.
 */
public class GoodHealthCornerFragment extends BaseFragment implements View.OnClickListener, ResponseListener, CustomAlertInterface, FileUploadResponseListener, UploadDocumentListener, ResponseListenerWithDiff, ListenerWithData {

    /**
     * One shared fragment per process: getInstance creates it on first use and afterwards hands
     * back the same object with new arguments.
     */
    private static GoodHealthCornerFragment instance;
    @BindView(R.id.card_walk_win)
    CardView card_walk_win;
    @BindView(R.id.card_leading_bord)
    CardView card_leading_bord;
    @BindView(R.id.card_hra)
    CardView card_hra;
    @BindView(R.id.card_health)
    CardView card_health;
    @BindView(R.id.card_fitness)
    CardView card_fitness;
    @BindView(R.id.card_outdoor)
    CardView card_outdoor;
    @BindView(R.id.card_weight)
    CardView card_weight;
    @BindView(R.id.card_chronic)
    CardView card_chronic;
    @BindView(R.id.card_de_stress)
    CardView card_de_stress;
    @BindView(R.id.nestedScrollView2)
    NestedScrollView goodhealth_corner;
    @BindView(R.id.btn_hra)
    Button btn_hra;
    @BindView(R.id.ghc_tile_title)
    TextView ghc_tile_title;
    @BindView(R.id.ghc_tile_sub_title)
    TextView ghc_point;
    @BindView(R.id.ghc_point_place)
    TextView ghc_point_place;
    @BindView(R.id.tv_leader_button)
    TextView tv_leader_button;
    @BindView(R.id.txt_checkup_report)
    TextView txt_checkup_report;
    @BindView(R.id.chronic_points)
    TextView chronic_points;
    @BindView(R.id.chronic_points_place)
    TextView chronic_points_place;
    @BindView(R.id.fit_points)
    TextView fit_points;
    @BindView(R.id.fit_points_place)
    TextView fit_points_place;
    @BindView(R.id.de_stress_points_place)
    TextView de_stress_points_place;
    @BindView(R.id.outdoor_points)
    TextView outdoor_points;
    @BindView(R.id.outdoor_points_place)
    TextView outdoor_points_place;
    @BindView(R.id.weight_points)
    TextView weight_points;
    @BindView(R.id.weight_points_place)
    TextView weight_points_place;
    @BindView(R.id.chronic_tile_title)
    TextView chronic_tile_title;
    @BindView(R.id.de_stress_tile_title)
    TextView de_stress_tile_title;
    @BindView(R.id.fit_tile_title)
    TextView fit_tile_title;
    @BindView(R.id.outdoor_tile_title)
    TextView outdoor_tile_title;
    @BindView(R.id.weight_tile_title)
    TextView weight_tile_title;
    @BindView(R.id.hra_tile_title)
    TextView hra_tile_title;
    @BindView(R.id.de_stress_points)
    TextView de_stress_points;
    @BindView(R.id.txt_hc_bottom)
    TextView txt_hc_bottom;
    @BindView(R.id.txt_fit_upload_desc)
    TextView txt_fit_upload_desc;
    @BindView(R.id.txt_fit_upload_static)
    TextView txt_fit_upload_static;
    @BindView(R.id.txt_outdoor_upload_desc)
    TextView txt_outdoor_upload_desc;
    @BindView(R.id.txt_outdoor_upload_static)
    TextView txt_outdoor_upload_static;
    @BindView(R.id.txt_weight_upload_desc)
    TextView txt_weight_upload_desc;
    @BindView(R.id.txt_weight_upload_static)
    TextView txt_weight_upload_static;
    @BindView(R.id.txt_chronic_upload_desc)
    TextView txt_chronic_upload_desc;
    @BindView(R.id.txt_chronic_upload_static)
    TextView txt_chronic_upload_static;
    @BindView(R.id.txt_de_stress_upload_desc)
    TextView txt_de_stress_upload_desc;
    @BindView(R.id.txt_de_stress_upload_static)
    TextView txt_de_stress_upload_static;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.txt_outdoor_top)
    TextView txt_outdoor_top;
    @BindView(R.id.txt_outdoor_bottom)
    TextView txt_outdoor_bottom;
    @BindView(R.id.txt_chronic_bottom)
    TextView txt_chronic_bottom;
    @BindView(R.id.txt_weight_bottom)
    TextView txt_weight_bottom;
    @BindView(R.id.txt_fit_top)
    TextView txt_fit_top;
    @BindView(R.id.txt_fit_bottom)
    TextView txt_fit_bottom;
    @BindView(R.id.txt_weight_top)
    TextView txt_weight_top;
    @BindView(R.id.txt_chronic_top)
    TextView txt_chronic_top;
    @BindView(R.id.txt_de_stress_top)
    TextView txt_de_stress_top;
    @BindView(R.id.txt_hc_top)
    TextView txt_hc_top;
    @BindView(R.id.txt_de_stress_bottom)
    TextView txt_de_stress_bottom;
    @BindView(R.id.txt_hra_top)
    TextView txt_hra_top;
    @BindView(R.id.txt_outdoor_report)
    TextView txt_outdoor_report;
    @BindView(R.id.txt_fit_report)
    TextView txt_fit_report;
    @BindView(R.id.txt_weight_report)
    TextView txt_weight_report;
    @BindView(R.id.txt_chronic_report)
    TextView txt_chronic_report;
    @BindView(R.id.txt_de_stress_report)
    TextView txt_de_stress_report;
    @BindView(R.id.txt_view_report)
    TextView txt_view_report;
    @BindView(R.id.txt_sub_hra)
    TextView txt_sub_hra;
    @BindView(R.id.landing_bord_title)
    TextView landing_bord_title;
    @BindView(R.id.txt_walk_win_top)
    TextView txt_walk_win_header;
    @BindView(R.id.txt_sub_walk)
    TextView txt_sub_walk_title;
    @BindView(R.id.txt_upload_desc)
    TextView txt_upload_desc;
    @BindView(R.id.txt_upload_static)
    TextView txt_upload_static;
    /**
     * Content URI handed to the camera app as its output; onActivityResult reads the captured
     * image back from it, so it must still hold this value when the result arrives.
     */
    protected Uri photoURIForEndorsement;
    /**
     * Screen model from the last successful load, null until onResponse runs; populateDetailCards,
     * onVolleyError and onListen all walk its category details.
     */
    private GHCGson ghcData;
    /**
     * Step value read from the arguments and sent with the screen request; it falls back to "1"
     * when the argument is absent.
     */
    private String comingStep;
    /**
     * Chooses where the leaderboard card leads: true opens the leaderboard, false opens the
     * competition screen.
     */
    private boolean redirectToRank = true;
    /**
     * Category key of the upload in progress, set in onClick. It is sent as membership_title, and
     * it must equal a detail name from the server for the upload row text to be found again.
     */
    private String currentCategory;
    /**
     * Label sent as membership_desc with the upload; onClick sets it together with
     * currentCategory.
     */
    private String uploadDocDescription;
    /**
     * Upper file size limit, in megabytes, that resolveValidFilePath enforces.
     */
    private int maxFileSizeMb = 5;
    /**
     * Absolute path of the latest camera temp file; its last segment becomes the uploaded file
     * name, and createImageFile deletes the file it names before making a new one.
     */
    private String currentPhotoPath;
    /**
     * Last bitmap decoded from a pick or capture, the one passed on to uploadDocument.
     */
    private Bitmap selectedBitmap;

    /**
     * Encodes the bitmap as JPEG at quality 80 of 100 into an in-memory array; photos, picked
     * images and PDF first pages are all sent in this form.
     */
    private byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Requests the screen model; the loader shown here stays up until onResponse or onVolleyError
     * hides it.
     */
    private void loadGhcScreen() {
        showLoader();
        // The request is built from the local store, the device id and comingStep; the long first
        // argument is passed as it stands and is the same value uploadDocument uses. The reply is
        // parsed into GHCGson and delivered to this fragment.
        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder
                        .getGHCScreen_One(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext()), comingStep),
                GHCGson.class, GoodHealthCornerFragment.this);
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_ghc;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // getArguments() must not be null here, which getInstance ensures by always setting a
        // bundle. A missing redirectionToRank reads as false.
        comingStep = getArguments().getString("comingStep", "1");
        redirectToRank = getArguments().getBoolean("redirectionToRank");
        // The scroll content stays hidden until onResponse makes it visible, so cards are not seen
        // before their texts are set. The host activity must be an ENBActivity, since the next
        // lines cast it.
        goodhealth_corner.setVisibility(View.GONE);
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        loadGhcScreen();
    }

    /**
     * Bound through the annotation to the listed ids only. The six upload rows differ solely in
     * the category key and description they store before the pick dialog opens.
     */
    @Override
    @OnClick({R.id.card_leading_bord, R.id.card_walk_win, R.id.btn_hra,
            R.id.rl_fit_upload, R.id.rl_upload, R.id.rl_weight_upload, R.id.rl_de_stress_upload, R.id.rl_outdoor_upload,
            R.id.rl_chronic_upload, R.id.txt_view_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_hra:
            case R.id.txt_view_report:
                // Both the HRA button and the report link open the same web view screen.
                startActivity(new Intent(getActivity(), ENBWebViewActivity.class));
                break;
            case R.id.card_walk_win:
                // The tag constant passed with the fragment identifies it in the container.
                addOrReplaceFragmentWithContainer(FragmentCompetition.getInstance(), Constants.ENB_COMPETITION_FRAGMENT);
                break;
            case R.id.card_leading_bord:
                // With redirectToRank false the leaderboard card opens the same competition screen
                // as the walk card; for example getInstance(step, false) sends both cards to
                // FragmentCompetition.
                if (!redirectToRank) {
                    addOrReplaceFragmentWithContainer(FragmentCompetition.getInstance(), Constants.ENB_COMPETITION_FRAGMENT);
                } else {
                    addOrReplaceFragmentWithContainer(LeaderBoardFragment.getInstance(), Constants.ENB_LEADER_FRAGMENT);
                }
                break;
            case R.id.rl_upload:
                // The category must be stored before the picker opens, because the result handler,
                // the upload query, the row text update and the later restore all read
                // currentCategory, and a second tap on another row overwrites it.
                currentCategory = "hck";
                uploadDocDescription = "Health Checkup Doc";
                Utils.fileUpload(getContext(), this);
                break;

            case R.id.rl_fit_upload:
                currentCategory = "membership";
                uploadDocDescription = "Fitness Member Doc";
                Utils.fileUpload(getContext(), this);
                break;


            case R.id.rl_weight_upload:
                currentCategory = "weightmanagement";
                uploadDocDescription = "Weight Management Doc";
                Utils.fileUpload(getContext(), this);
                break;

            case R.id.rl_outdoor_upload:
                currentCategory = "outdooractivities";
                uploadDocDescription = "Outdoor Activity Doc";
                Utils.fileUpload(getContext(), this);
                break;

            case R.id.rl_de_stress_upload:
                currentCategory = "destressandmindmanagement";
                uploadDocDescription = "De-stress & Mind Doc";
                Utils.fileUpload(getContext(), this);
                break;

            case R.id.rl_chronic_upload:
                currentCategory = "chronicmanagement";
                uploadDocDescription = "Chronic Management Doc";
                Utils.fileUpload(getContext(), this);
                break;
        }
    }

    /**
     * Handles the screen load reply. The cast relies on loadGhcScreen having asked for GHCGson,
     * and the model is kept before the cards are filled because the later error and alert handlers
     * read it.
     */
    @Override
    public void onResponse(Response response) {
        hideLoader();
        goodhealth_corner.setVisibility(View.VISIBLE);
        ghcData = (GHCGson) response;
        populateDetailCards();
    }

    /**
     * Walks every category detail in server order. A shown detail makes its card visible and
     * copies its header, body and upload texts into that card; a hidden one sets its card GONE.
     * Cards whose name never appears in the list keep the visibility the layout gave them. Names
     * match ignoring case, so "HCK" fills the checkup card.
     */
    private void populateDetailCards() {
        for (GHCDetail detail : ghcData.getItems().getData().getCategories().getDetails()
        ) {
            if (detail.getIsShow()) {
                // walkNWin, leaderboard and hra are tested in separate if blocks, while the six
                // upload categories share one else-if chain; a detail has one name, so it fills at
                // most one card either way.
                if (detail.getName().equalsIgnoreCase("walkNWin")) {
                    card_walk_win.setVisibility(View.VISIBLE);
                    txt_walk_win_header.setText(detail.getBody().getTitle1());
                    txt_sub_walk_title.setText(detail.getBody().getSubtitle());
                }

                if (detail.getName().equalsIgnoreCase("leaderboard")) {
                    card_leading_bord.setVisibility(View.VISIBLE);
                    landing_bord_title.setText(detail.getBody().getSubtitle());
                    // The leaderboard card needs a button object in the body; its title becomes
                    // the button text.
                    tv_leader_button.setText(detail.getBody().getButton().getTitle());
                }

                if (detail.getName().equalsIgnoreCase("hra")) {
                    card_hra.setVisibility(View.VISIBLE);
                    hra_tile_title.setText(detail.getHeader().getTitle());
                    txt_hra_top.setText(detail.getBody().getTitle1());
                    txt_sub_hra.setText(detail.getBody().getSubtitle());
                }

                if (detail.getName().equalsIgnoreCase("hck")) {
                    card_health.setVisibility(View.VISIBLE);
                    ghc_tile_title.setText(detail.getHeader().getTitle());
                    // Hidden points use INVISIBLE rather than GONE, so the header keeps its layout
                    // space whether or not points are shown.
                    if (detail.getHeader().isShow_points()) {
                        ghc_point.setVisibility(View.VISIBLE);
                        ghc_point_place.setVisibility(View.VISIBLE);
                        ghc_point.setText(detail.getHeader().getPoints());
                        ghc_point_place.setText(detail.getHeader().getUnits());
                    } else {
                        ghc_point.setVisibility(View.INVISIBLE);
                        ghc_point_place.setVisibility(View.INVISIBLE);
                    }

                    // Title2 is added on a new line when present: title1 "Upload report" with
                    // title2 "Earn points" shows two lines, while an empty title2 shows title1
                    // alone. getTitle2 must return a string, as isEmpty is called on it.
                    if (detail.getBody().getTitle2().isEmpty()) {
                        txt_hc_top.setText(detail.getBody().getTitle1());
                    } else {
                        txt_hc_top.setText(detail.getBody().getTitle1() + "\n" + detail.getBody().getTitle2());
                    }


                    // An empty subtitle takes the bottom line out of the layout with GONE instead
                    // of showing an empty row.
                    if (detail.getBody().getSubtitle().isEmpty()) {
                        txt_hc_bottom.setVisibility(View.GONE);
                    } else {
                        txt_hc_bottom.setText(detail.getBody().getSubtitle());
                    }

                    // The upload row gets three texts: the title, the placeholder that the chosen
                    // file name later replaces, and the footer.
                    txt_checkup_report.setText(detail.getBody().getUpload().getUploadTitle());
                    txt_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    txt_upload_desc.setText(detail.getBody().getUpload().getUploadFooter());
                } else if (detail.getName().equalsIgnoreCase("membership")) {
                    card_fitness.setVisibility(View.VISIBLE);
                    fit_tile_title.setText(detail.getHeader().getTitle());
                    if (detail.getHeader().isShow_points()) {
                        fit_points.setVisibility(View.VISIBLE);
                        fit_points_place.setVisibility(View.VISIBLE);
                        fit_points.setText(detail.getHeader().getPoints());
                        fit_points_place.setText(detail.getHeader().getUnits());
                    } else {
                        fit_points.setVisibility(View.INVISIBLE);
                        fit_points_place.setVisibility(View.INVISIBLE);
                    }

                    if (detail.getBody().getTitle2().isEmpty()) {
                        txt_fit_top.setText(detail.getBody().getTitle1());
                    } else {
                        txt_fit_top.setText(detail.getBody().getTitle1() + "\n" + detail.getBody().getTitle2());
                    }

                    if (detail.getBody().getSubtitle().isEmpty()) {
                        txt_fit_bottom.setVisibility(View.GONE);
                    } else {
                        txt_fit_bottom.setText(detail.getBody().getSubtitle());
                    }
                    txt_fit_report.setText(detail.getBody().getUpload().getUploadTitle());
                    txt_fit_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    txt_fit_upload_desc.setText(detail.getBody().getUpload().getUploadFooter());
                } else if (detail.getName().equalsIgnoreCase("outdooractivities")) {
                    card_outdoor.setVisibility(View.VISIBLE);
                    outdoor_tile_title.setText(detail.getHeader().getTitle());
                    if (detail.getHeader().isShow_points()) {
                        outdoor_points.setVisibility(View.VISIBLE);
                        outdoor_points_place.setVisibility(View.VISIBLE);
                        outdoor_points.setText(detail.getHeader().getPoints());
                        outdoor_points_place.setText(detail.getHeader().getUnits());
                    } else {
                        outdoor_points.setVisibility(View.INVISIBLE);
                        outdoor_points_place.setVisibility(View.INVISIBLE);
                    }

                    if (detail.getBody().getTitle2().isEmpty()) {
                        txt_outdoor_top.setText(detail.getBody().getTitle1());
                    } else {
                        txt_outdoor_top.setText(detail.getBody().getTitle1() + "\n" + detail.getBody().getTitle2());
                    }

                    if (detail.getBody().getSubtitle().isEmpty()) {
                        txt_outdoor_bottom.setVisibility(View.GONE);
                    } else {
                        txt_outdoor_bottom.setText(detail.getBody().getSubtitle());
                    }

                    txt_outdoor_report.setText(detail.getBody().getUpload().getUploadTitle());
                    txt_outdoor_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    txt_outdoor_upload_desc.setText(detail.getBody().getUpload().getUploadFooter());
                } else if (detail.getName().equalsIgnoreCase("weightmanagement")) {
                    card_weight.setVisibility(View.VISIBLE);
                    weight_tile_title.setText(detail.getHeader().getTitle());
                    if (detail.getHeader().isShow_points()) {
                        weight_points.setVisibility(View.VISIBLE);
                        weight_points_place.setVisibility(View.VISIBLE);
                        weight_points.setText(detail.getHeader().getPoints());
                        weight_points_place.setText(detail.getHeader().getUnits());
                    } else {
                        weight_points.setVisibility(View.INVISIBLE);
                        weight_points_place.setVisibility(View.INVISIBLE);
                    }

                    if (detail.getBody().getTitle2().isEmpty()) {
                        txt_weight_top.setText(detail.getBody().getTitle1());
                    } else {
                        txt_weight_top.setText(detail.getBody().getTitle1() + "\n" + detail.getBody().getTitle2());
                    }


                    if (detail.getBody().getSubtitle().isEmpty()) {
                        txt_weight_bottom.setVisibility(View.GONE);
                    } else {
                        txt_weight_bottom.setText(detail.getBody().getSubtitle());
                    }

                    txt_weight_report.setText(detail.getBody().getUpload().getUploadTitle());
                    txt_weight_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    txt_weight_upload_desc.setText(detail.getBody().getUpload().getUploadFooter());
                } else if (detail.getName().equalsIgnoreCase("chronicmanagement")) {
                    card_chronic.setVisibility(View.VISIBLE);
                    chronic_tile_title.setText(detail.getHeader().getTitle());
                    if (detail.getHeader().isShow_points()) {
                        chronic_points.setVisibility(View.VISIBLE);
                        chronic_points_place.setVisibility(View.VISIBLE);
                        chronic_points.setText(detail.getHeader().getPoints());
                        chronic_points_place.setText(detail.getHeader().getUnits());
                    } else {
                        chronic_points.setVisibility(View.INVISIBLE);
                        chronic_points_place.setVisibility(View.INVISIBLE);
                    }

                    if (detail.getBody().getTitle2().isEmpty()) {
                        txt_chronic_top.setText(detail.getBody().getTitle1());
                    } else {
                        txt_chronic_top.setText(detail.getBody().getTitle1() + "\n" + detail.getBody().getTitle2());
                    }

                    if (detail.getBody().getSubtitle().isEmpty()) {
                        txt_chronic_bottom.setVisibility(View.GONE);
                    } else {
                        txt_chronic_bottom.setText(detail.getBody().getSubtitle());
                    }

                    txt_chronic_report.setText(detail.getBody().getUpload().getUploadTitle());
                    txt_chronic_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    txt_chronic_upload_desc.setText(detail.getBody().getUpload().getUploadFooter());
                } else if (detail.getName().equalsIgnoreCase("destressandmindmanagement")) {
                    card_de_stress.setVisibility(View.VISIBLE);
                    de_stress_tile_title.setText(detail.getHeader().getTitle());
                    if (detail.getHeader().isShow_points()) {
                        de_stress_points.setVisibility(View.VISIBLE);
                        de_stress_points_place.setVisibility(View.VISIBLE);
                        de_stress_points.setText(detail.getHeader().getPoints());
                        de_stress_points_place.setText(detail.getHeader().getUnits());
                    } else {
                        de_stress_points.setVisibility(View.INVISIBLE);
                        de_stress_points_place.setVisibility(View.INVISIBLE);
                    }

                    if (detail.getBody().getTitle2().isEmpty()) {
                        txt_de_stress_top.setText(detail.getBody().getTitle1());
                    } else {
                        txt_de_stress_top.setText(detail.getBody().getTitle1() + "\n" + detail.getBody().getTitle2());
                    }

                    if (detail.getBody().getSubtitle().isEmpty()) {
                        txt_de_stress_bottom.setVisibility(View.GONE);
                    } else {
                        txt_de_stress_bottom.setText(detail.getBody().getSubtitle());
                    }

                    txt_de_stress_report.setText(detail.getBody().getUpload().getUploadTitle());
                    txt_de_stress_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    txt_de_stress_upload_desc.setText(detail.getBody().getUpload().getUploadFooter());
                }


            } else {
                // Hide the cards of categories that are not shown
                if (detail.getName().equalsIgnoreCase("walkNWin")) {
                    card_walk_win.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("leaderboard")) {
                    card_leading_bord.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("hck")) {
                    card_health.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("membership")) {
                    card_fitness.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("outdooractivities")) {
                    card_outdoor.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("weightmanagement")) {
                    card_weight.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("chronicmanagement")) {
                    card_chronic.setVisibility(View.GONE);
                }

                if (detail.getName().equalsIgnoreCase("destressandmindmanagement")) {
                    card_de_stress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles the upload reply. The server's message is shown when present, else a fixed success
     * text; 121 is the code onListen checks, and this fragment is the alert's callback.
     */
    @Override
    public void onResponse(Response response, int requestId) {
        hideLoader();
        GHCGson data = (GHCGson) response;
        showAlert("Thank you", TextUtils.isEmpty(data.getItems().getResponseMessage()) ? "File Uploaded Successfully" : data.getItems().getResponseMessage(), "OK", 121, this);
    }


    /**
     * Reuses the one static fragment: the first call creates it and every call replaces its
     * arguments. For example getInstance("2", false) returns the same object as an earlier
     * getInstance("1", true), now carrying the new values that init reads on its next run.
     */
    public static GoodHealthCornerFragment getInstance(String comingStep, boolean redirectionToRank) {
        if (instance == null) {
            instance = new GoodHealthCornerFragment();
        }
        Bundle args = new Bundle();
        args.putString("comingStep", comingStep);
        args.putBoolean("redirectionToRank", redirectionToRank);
        instance.setArguments(args);
        return instance;
    }

    /**
     * On a network error, the current category's placeholder is restored from the shown detail
     * of that category, and the loop stops there.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Without screen data there is nothing to restore, so only the failure is reported.
        if (ghcData == null) {
            customToast(getString(R.string.something_went_wrong), true);
            return;
        }
        // Only a shown detail whose name equals currentCategory is used; with a null or unknown
        // category every detail is skipped and no text changes.
        for (GHCDetail detail : ghcData.getItems().getData().getCategories().getDetails()) {
            if (!detail.getIsShow() || !detail.getName().equalsIgnoreCase(currentCategory)) continue;

            if ("hck".equalsIgnoreCase(currentCategory)) {
                txt_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                break;
            } else if ("membership".equalsIgnoreCase(currentCategory)) {
                txt_fit_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                break;
            } else if ("outdooractivities".equalsIgnoreCase(currentCategory)) {
                txt_outdoor_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                break;
            } else if ("weightmanagement".equalsIgnoreCase(currentCategory)) {
                txt_weight_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                break;
            } else if ("chronicmanagement".equalsIgnoreCase(currentCategory)) {
                txt_chronic_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                break;
            } else if ("destressandmindmanagement".equalsIgnoreCase(currentCategory)) {
                txt_de_stress_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                break;
            }
        }

    }

    /**
     * The pick dialog's negative answer leads to the gallery.
     */
    @Override
    public void isNoSelected() {
        onBtnPickGallery();
    }

    /**
     * The positive answer leads to the camera.
     */
    @Override
    public void isOkSelected() {
        onBtnTakePicture();
    }

    /**
     * Each button first asks for a permission; the request code decides in
     * onRequestPermissionsResult which picker opens.
     */
    @Override
    public void onBtnPickGallery() {
        requestPermissionForReadStorage(Constants.GALLERY_REQUEST_CODE);
    }

    @Override
    public void onBtnTakePicture() {
        requestPermissionForCamera(Constants.CAMERA_REQUEST_CODE);
    }

    /**
     * Makes an empty .jpg in the app's external pictures folder for the camera to fill.
     * createTempFile adds random digits between prefix and suffix, so two captures in the same
     * second still get distinct names, such as IMG_<stamp>123.jpg.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        // Removes the previous camera temp file so only the latest one is kept.
        if (currentPhotoPath != null)
            new File(currentPhotoPath).delete();
        // getExternalFilesDir returns null when that storage is unavailable, and createTempFile
        // then falls back to the default temp directory.
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the created file
        mCurrentPhotoPath = image.getAbsolutePath();
        // deleteOnExit only asks the runtime to remove the file when the process ends normally.
        image.deleteOnExit();
        return image;
    }

    /**
     * Sends a permission result to the picker that matches its request code; any other code stops
     * after the base class call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constants.GALLERY_REQUEST_CODE:
                launchFilePicker(grantResults);
                break;
            case Constants.CAMERA_REQUEST_CODE:
                launchCamera(grantResults);
                break;
        }
    }

    /**
     * Only the first grant result is checked, as a single permission is requested; grantResults is
     * empty when the request was interrupted, which counts as denied here.
     */
    private void launchFilePicker(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String[] mimeTypeList = new String[2];
            mimeTypeList[0] = "application/pdf";
            mimeTypeList[1] = "image/*";
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_GET_CONTENT);
            intent1.addCategory(Intent.CATEGORY_OPENABLE);
            intent1.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            intent1.setType("*/*");
            intent1.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeList);
            // EXTRA_LOCAL_ONLY asks the picker for files already on the device.
            intent1.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            Intent chooserIntent = Intent.createChooser(intent1, getString(R.string.select_a_file));
            // The result comes back to onActivityResult under GALLERY_REQUEST_CODE.
            startActivityForResult(chooserIntent, Constants.GALLERY_REQUEST_CODE);
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a camera app that writes its full-size image to a FileProvider URI for a fresh temp
     * file. Nothing opens, and no message appears, when no app handles ACTION_IMAGE_CAPTURE or the
     * temp file cannot be made.
     */
    private void launchCamera(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                if (photoFile != null) {
                    // The authority string has to match a FileProvider declared for the app in its
                    // manifest, or getUriForFile throws IllegalArgumentException.
                    photoURIForEndorsement = FileProvider.getUriForFile(requireContext(), "com.valnodor.healthinsurance.provider", photoFile);
                    // The path is kept so the result handler can take the file name and the next
                    // capture can delete this file.
                    currentPhotoPath = photoFile.getAbsolutePath();
                    // With EXTRA_OUTPUT set, the camera writes into the URI instead of returning a
                    // thumbnail in the result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURIForEndorsement);
                    Intent chooserIntent = Intent.createChooser(takePictureIntent, "Open Camera");
                    // Request code 3 is the literal onActivityResult checks for the camera path.
                    startActivityForResult(chooserIntent, 3);
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the camera and file picker results for the category in currentCategory. Each path
     * ends the same way: decode a bitmap, start uploadDocument, then put the file name into the
     * category's upload row. A failure inside a path shows a toast and starts no upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves every field and text unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        try {

            if (requestCode == 3) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Only the file name is taken from the path: "/a/Pictures/IMG_123.jpg"
                        // split on slashes gives "IMG_123.jpg" as its last piece.
                        String[] imgNameArray = currentPhotoPath.split("/");
                        String imageName = imgNameArray[imgNameArray.length - 1];
                        // The bitmap is read from the photo URI prepared in launchCamera, where
                        // the camera wrote the full image. Only the file name is taken from
                        // currentPhotoPath.
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), photoURIForEndorsement);
                        // The same name is passed for the back image although no back bitmap
                        // exists.
                        uploadDocument(selectedBitmap, null, imageName, imageName);
                        // The row shows the file name while the upload runs; onListen or
                        // onVolleyError later put the placeholder back.
                        setUploadPlaceholder(imageName);
                    } catch (Exception e) {
                        customToast(getString(R.string.something_went_wrong), true);
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == Constants.GALLERY_REQUEST_CODE) {
                try {
                    // A single picked file comes back in getData; a multi-selection is read from
                    // the clip data in the else-if below.
                    if (resultCode == Activity.RESULT_OK && data.getData() != null && data.getData().getPath() != null) {
                        try {
                            // A null or empty path means resolveValidFilePath has already shown
                            // the reason, so nothing more happens here.
                            String uriPath = resolveValidFilePath(data.getData());
                            if (!TextUtils.isEmpty(uriPath)) {
                                List<String> filePathList = new ArrayList<>();
                                List<String> fileNameList = new ArrayList<>();
                                filePathList.add(uriPath);
                                // A path containing ".pdf" anywhere is handled as a PDF, and only
                                // its first page, the first bitmap pdfToBitmap returns, is
                                // uploaded.
                                if (uriPath.contains(".pdf")) {
                                    selectedBitmap = RequestBuilder.pdfToBitmap(new File(uriPath), getContext()).get(0);
                                } else {
                                    // Images are decoded through the content resolver from the
                                    // original URI, not from the resolved path.
                                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());
                                }
                                // The name is everything after the last slash, so
                                // "/storage/emulated/0/Download/report.pdf" gives "report.pdf".
                                String imageName = uriPath.substring(uriPath.lastIndexOf("/") + 1);
                                uploadDocument(selectedBitmap, null, imageName, imageName);
                                setUploadPlaceholder(imageName);
                            }
                        } catch (Exception e) {
                            // An exception that carries a message shows that message; otherwise
                            // the generic error text is used.
                            boolean flag = !TextUtils.isEmpty(e.getMessage());
                            customToast(flag ? e.getMessage() : getString(R.string.something_went_wrong), true);
                            e.printStackTrace();
                        }
                    } else if (resultCode == Activity.RESULT_OK && data.getClipData() != null) {
                        String uriPath = null;
                        List<String> filePathList = new ArrayList<>();
                        List<String> fileNameList = new ArrayList<>();
                        boolean processingDone = true;
                        int clipDataSize = data.getClipData().getItemCount();
                        for (int i = 0; i < clipDataSize; i++) {
                            Uri fileUri = data.getClipData().getItemAt(i).getUri();
                            uriPath = resolveValidFilePath(fileUri);
                            if (TextUtils.isEmpty(uriPath)) {
                                processingDone = false;
                                break;
                            }
                            filePathList.add(uriPath);
                        }

                        // Only the last item is uploaded, since uriPath and lastFileUri both refer
                        // to item clipDataSize - 1. With three valid files, the third alone is
                        // sent; with an invalid second file the loop stops and none is sent.
                        if (processingDone && !TextUtils.isEmpty(uriPath)) {
                            fileNameList = new ArrayList<>();
                            Uri lastFileUri = data.getClipData().getItemAt(clipDataSize - 1).getUri();
                            if (uriPath.contains(".pdf")) {
                                selectedBitmap = RequestBuilder.pdfToBitmap(new File(uriPath), getContext()).get(0);
                            } else {
                                selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), lastFileUri);
                            }
                            String imageName = uriPath.substring(uriPath.lastIndexOf("/") + 1);
                            uploadDocument(selectedBitmap, null, imageName, imageName);
                            setUploadPlaceholder(imageName);
                        }
                    }
                } catch (Exception e) {
                    customToast(getString(R.string.something_went_wrong), true);
                    e.printStackTrace();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a picked URI into a readable local path, or returns null after a toast naming the
     * reason. Checks run in order: locate the file, confirm it exists, check its size, check its
     * extension. The size limit is maxFileSizeMb * 1024 * 1024 bytes, which is 5,242,880 for 5 MB,
     * and a file of exactly that size passes.
     */
    private String resolveValidFilePath(Uri uri) {
        try {
            String uriPath = uri.getPath();
            File file = null;
            if (!TextUtils.isEmpty(uriPath)) {
                // A URI path that embeds a storage path is cut down to it, so
                // "/document/raw:/storage/emulated/0/a.pdf" becomes "/storage/emulated/0/a.pdf".
                if (uriPath.contains("/storage")) {
                    uriPath = uriPath.substring(uriPath.indexOf("/storage"));
                }
                file = new File(uriPath);
            }

            // When the raw path names no existing file, FileUtils.getPath is asked to resolve the
            // URI instead.
            if (file == null || !file.exists()) {
                uriPath = FileUtils.getPath(requireContext(), uri);
                if (TextUtils.isEmpty(uriPath)) {
                    customToast(getString(R.string.something_went_wrong), true);
                    return null;
                }
                file = new File(uriPath);
            }

            // This second existence check covers the path that FileUtils returned.
            if (!file.exists()) {
                customToast(getString(R.string.error_unable_to_read_file), true);
                return null;
            }

            // The size is compared in bytes, so with a 5 MB limit a 5.9 MB file is rejected.
            if (file.length() > maxFileSizeMb * 1024L * 1024L) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
                return null;
            }

            // The extension is lowercased before the lookup, so "Report.PDF" is checked as "pdf"
            // against the supported list in Constants.
            String fileExtension = FileUtils.getExtensionWithoutDot(uriPath);
            if (!Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase).contains(fileExtension.toLowerCase())) {
                customToast(getString(R.string.wrong_document_error), true);
                return null;
            }

            return uriPath;
        } catch (Exception ignore) {
            // Any exception along the way, such as a failed URI resolution, ends with the generic
            // toast and a null result.
            customToast(getString(R.string.something_went_wrong), true);
        }
        return null;
    }

    /**
     * Puts the chosen file name into the upload row of currentCategory; a null or unknown category
     * changes no text.
     */
    private void setUploadPlaceholder(String imageName) {
        if ("hck".equalsIgnoreCase(currentCategory)) {
            txt_upload_static.setText(imageName);
        } else if ("membership".equalsIgnoreCase(currentCategory)) {
            txt_fit_upload_static.setText(imageName);
        } else if ("outdooractivities".equalsIgnoreCase(currentCategory)) {
            txt_outdoor_upload_static.setText(imageName);
        } else if ("weightmanagement".equalsIgnoreCase(currentCategory)) {
            txt_weight_upload_static.setText(imageName);
        } else if ("chronicmanagement".equalsIgnoreCase(currentCategory)) {
            txt_chronic_upload_static.setText(imageName);
        } else if ("destressandmindmanagement".equalsIgnoreCase(currentCategory)) {
            txt_de_stress_upload_static.setText(imageName);
        }
    }


    /**
     * Builds the upload request for the current category and hands it to RequestBuilder.uploadFile
     * with request id 1111 and this fragment as its listeners. Bitmaps become JPEG bytes first,
     * and a null bitmap is sent as null. The stored ENB model must already exist, because its
     * customer and policy fields are read without a check.
     */
    private void uploadDocument(@Nullable Bitmap imageFrontBitmap, @Nullable Bitmap imageBackBitmap, @NonNull String imageFrontBitmapName, @NonNull String imageBackBitmapName) {
        showLoader();
        ENBModel enbModel = LocalStorage.getInstance(getContext()).getEnbModel();
        // The connectivity check runs after the loader is shown. On the offline path, the loader
        // is hidden again here.
        if (Utils.hasInternetAccess(requireContext())) {
            showLoader();
            // The query carries the device, customer and policy identity, the category key as
            // membership_title and its label as membership_desc, plus fixed action, event type and
            // name values.
            Map<String, String> query = new HashMap<>();
            query.put("device_id", Utils.getDeviceId(requireContext()));
            query.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            query.put("membership_title", currentCategory);
            query.put("membership_desc", uploadDocDescription);
            query.put(Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            query.put(Constants.POLICY_TYPE, enbModel.getPolicyType());
            query.put("action", Constants.ACTION_MEMBER_UPLOAD_SANDBOX);
            query.put("event_type", "earn");
            query.put("name", "rhicl");
            // The cast selects the ResponseListenerWithDiff role of this fragment, whose
            // two-argument onResponse shows the success alert; the front name is passed for both
            // names and once more as a third name argument.
            RequestBuilder.uploadFile(getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", imageFrontBitmap != null ? bitmapToJpegBytes(imageFrontBitmap) : null, imageBackBitmap != null ? bitmapToJpegBytes(imageBackBitmap) : null, query, Constants.ACTION_MEMBER_UPLOAD_SANDBOX, imageFrontBitmapName, imageBackBitmapName, imageFrontBitmapName, (ResponseListenerWithDiff) GoodHealthCornerFragment.this, 1111, this);
        } else {
            boolean flag = false;
            // hideLoader undoes the showLoader at the start of the method when there is no
            // connection.
            hideLoader();
            customToast(getString(R.string.no_internet_connection_available), flag);
        }
    }

    /**
     * Shows the server's failure message, or a fixed text when it is empty; the upload row keeps
     * showing the file name in this case.
     */
    @Override
    public void onError(FileUploadErrorResponse fileUploadErrorResponse) {
        hideLoader();
        customToast(TextUtils.isEmpty(fileUploadErrorResponse.getMsg()) ? "Failed To Upload Document" : fileUploadErrorResponse.getMsg(), 0);
    }

    //Get Response After File Upload Success
    @Override
    public void onListen(int requestCode) {
        // 121 is the code sent with the success alert in the two-argument onResponse, so this runs
        // after an upload has succeeded. It puts the category's placeholder back in place of the
        // file name, matching details the same way onVolleyError does, and needs ghcData to be
        // loaded by then.
        if (requestCode == 121) {
            for (GHCDetail detail : ghcData.getItems().getData().getCategories().getDetails()) {
                if (!detail.getIsShow() || !detail.getName().equalsIgnoreCase(currentCategory)) continue;

                if ("hck".equalsIgnoreCase(currentCategory)) {
                    txt_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    break;
                } else if ("membership".equalsIgnoreCase(currentCategory)) {
                    txt_fit_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    break;
                } else if ("outdooractivities".equalsIgnoreCase(currentCategory)) {
                    txt_outdoor_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    break;
                } else if ("weightmanagement".equalsIgnoreCase(currentCategory)) {
                    txt_weight_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    break;
                } else if ("chronicmanagement".equalsIgnoreCase(currentCategory)) {
                    txt_chronic_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    break;
                } else if ("destressandmindmanagement".equalsIgnoreCase(currentCategory)) {
                    txt_de_stress_upload_static.setText(detail.getBody().getUpload().getUploadPlaceholder());
                    break;
                }
            }
        }

    }

    @Override
    public void uploadFile(int position, boolean isDoc, int maxSize, TextView txtName, String documentType) {

    }

    @Override
    public void onSubmit(int requestCode, String message) {
    }
}
