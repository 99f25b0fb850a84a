/*
 * Shows a landing screen that is loaded from the server and bound into small tiles, milestone
 * progress bars and wellness cards, then reads step data through Google Fit and posts step counts
 * back to the server. Control runs from init through loadEnbScreen (request code 1881) to
 * onResponse, which stores landingData and calls setData, after an ACTIVITY_RECOGNITION prompt
 * when one is needed. setData binds the cards and milestone thresholds, then
 * ensureFitnessPermission and refreshStepData pass the fragment to ENBStepPresenter as its
 * ENBView. onStepSuccess updates the step tile and progress bars, starts a Google Fit history read
 * that totals steps into the first tile, and may post the count with request code 6273.
 * landingData, enbModel, the three milestone thresholds and weekStepTotal are shared by these
 * steps, so setData and onClick assume a landing response has arrived. A lost connection sets
 * stepCaptureOffline, and retryConnection uses it to pick which request to repeat.
 */
package com.valnodor.healthinsurance.enb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.Detail;
import com.valnodor.healthinsurance.enb.model.steps.ENBLandingGSON;
import com.valnodor.healthinsurance.enb.model.steps.HeaderDetail;
import com.valnodor.healthinsurance.enb.model.steps.InnerDetail;
import com.valnodor.healthinsurance.enb.model.steps.Milestonedetail;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.Smallcarddetail;
import com.valnodor.healthinsurance.enb.model.steps.StepContract;
import com.valnodor.healthinsurance.enb.presenter.ENBStepPresenter;
import com.valnodor.healthinsurance.enb.stepcapture.StepsCaptureGson;
import com.valnodor.healthinsurance.enb.steps.StepsResult;
import com.valnodor.healthinsurance.enb.view.swipingbutton.OnActiveListener;
import com.valnodor.healthinsurance.enb.view.swipingbutton.SwipeButton;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.ENBModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EnbLandingFragment extends BaseFragment implements ResponseListener, View.OnClickListener, StepContract.Model.ENBView, NoInternetListener {

    /**
     * Single instance handed out by getInstance and reused until onDestroy clears it, so repeated
     * navigation to this screen gets the same fragment object.
     */
    private static EnbLandingFragment sharedInstance;
    @BindView(R.id.ghc_title)
    TextView ghc_title;
    @BindView(R.id.ghc_sub_title)
    TextView ghc_sub_title;
    @BindView(R.id.ghc_tile_title)
    TextView ghc_tile_title;
    @BindView(R.id.ghc_tile_sub_title)
    TextView ghc_tile_sub_title;
    @BindView(R.id.rl_small_tile_two)
    RelativeLayout rl_small_tile_two;
    @BindView(R.id.rl_small_tile_three)
    RelativeLayout rl_small_tile_three;
    @BindView(R.id.rl_small_tile_one)
    RelativeLayout rl_small_tile_one;
    @BindView(R.id.txt_title1)
    TextView txt_title1;
    @BindView(R.id.txt_title2)
    TextView txt_title2;
    @BindView(R.id.txt_title3)
    TextView txt_title3;
    @BindView(R.id.tile_value1)
    TextView tile_value1;
    @BindView(R.id.step_tile_value2)
    TextView tile_value2;
    @BindView(R.id.tile_value3)
    TextView tile_value3;
    @BindView(R.id.img_title1)
    ImageView img_title1;
    @BindView(R.id.img_title2)
    ImageView img_title2;
    @BindView(R.id.img_title3)
    ImageView img_title3;
    @BindView(R.id.txt_below1)
    TextView txt_below1;
    @BindView(R.id.txt_below2)
    TextView txt_below2;
    @BindView(R.id.txt_below3)
    TextView txt_below3;
    @BindView(R.id.txt_below4)
    TextView txt_below4;
    @BindView(R.id.txt_below5)
    TextView txt_below5;
    @BindView(R.id.txt_below6)
    TextView txt_below6;
    @BindView(R.id.btn_explore_more)
    TextView btn_explore_more;
    @BindView(R.id.wellness_bible_header)
    TextView wellness_bible_header;
    @BindView(R.id.wellness_bible_sub_header)
    TextView wellness_bible_sub_header;
    @BindView(R.id.txt_well_tile_header)
    TextView txt_well_tile_header;
    @BindView(R.id.txt_well_tile_sub_header)
    TextView txt_well_tile_sub_header;
    @BindView(R.id.btn_wellness)
    TextView btn_wellness;
    @BindView(R.id.txt_friend_tile_header)
    TextView txt_friend_tile_header;
    @BindView(R.id.txt_friend_tile_sub_header)
    TextView txt_friend_tile_sub_header;
    @BindView(R.id.btn_checkout)
    TextView btn_checkout;
    /**
     * Three progress bars, one per milestone segment; updateStepProgress fills each with the steps
     * counted past the previous milestone, not the total.
     */
    @BindView(R.id.step_progress)
    ProgressBar step_one_progress;
    @BindView(R.id.step2_progress)
    ProgressBar step_two_progress;
    @BindView(R.id.step3_progress)
    ProgressBar step_three_progress;
    @BindView(R.id.txt_step_end)
    TextView txt_step_end;
    @BindView(R.id.txt_step_init)
    TextView txt_step_init;
    @BindView(R.id.txt2_step_end)
    TextView txt2_step_end;
    @BindView(R.id.txt3_step_end)
    TextView txt3_step_end;
    @BindView(R.id.txt_milestone_value)
    TextView txt_milestone_value;
    /**
     * Marker images at the end of each progress segment; they switch between the star and the
     * selected tick as milestones are reached.
     */
    @BindView(R.id.progress_end)
    ImageView img_step1;
    @BindView(R.id.progress2_end)
    ImageView img_step2;
    @BindView(R.id.progress3_end)
    ImageView img_step3;
    @BindView(R.id.rl_progress_one)
    RelativeLayout rl_progress_one;
    @BindView(R.id.rl_progress_two)
    RelativeLayout rl_progress_two;
    @BindView(R.id.rl_progress_three)
    RelativeLayout rl_progress_three;
    /**
     * Pull-to-refresh container; setupRefreshListener makes a pull re-read step data only, not the
     * landing payload.
     */
    @BindView(R.id.enb_contraint)
    SwipeRefreshLayout enb_contraint;
    @BindView(R.id.rrNextMilestone)
    RelativeLayout rrNextMilestone;
    @BindView(R.id.swipeNoState)
    SwipeButton swipeNoState;
    @BindView(R.id.rl_explore)
    RelativeLayout rl_explore;
    @BindView(R.id.txt_last_update)
    TextView txt_last_update;
    @BindView(R.id.rl_steps)
    RelativeLayout rl_milestones;

    @BindView(R.id.ll_point)
    LinearLayout ll_point;

    @BindView(R.id.llSwipeButton)
    LinearLayout llSwipeButton;

    @BindView(R.id.txt_earn)
    TextView txt_earn;

    @BindView(R.id.txt_point_calculate)
    TextView txt_point_calculate;

    @BindView(R.id.nestedScrollView2)
    NestedScrollView nestedScrollView2;
    /**
     * Set by onResponse from the landing response and read by onClick, setData and every bind
     * method, so those must not run before the first landing response.
     */
    private ENBLandingGSON landingData;
    /**
     * Step thresholds parsed from the milestone entries in bindMilestones; a value of 0 means that
     * milestone was not set, and updateStepProgress skips it.
     */
    private int firstMilestone;
    private int secondMilestone;
    private int thirdMilestone;
    /**
     * Starts true; bindSmallCards sets it false when the rank tile shows "-", "--" or "0", and
     * onClick uses it to choose between the competition and leaderboard screens.
     */
    private boolean rankAvailable = true;
    /**
     * Built in ensureFitnessPermission; refreshStepData passes it to GoogleSignIn.hasPermissions,
     * so in step mode ensureFitnessPermission must run before refreshStepData.
     */
    private FitnessOptions fitnessOptions;
    public static final String TAG = "StepCounter";
    /**
     * Rebuilt on every queryFitnessDataWeek call and used only as the step source of that query.
     */
    private static com.google.android.gms.fitness.data.DataSource stepDataSource;
    /**
     * Request code for the runtime ACTIVITY_RECOGNITION prompt; onRequestPermissionsResult matches
     * it before binding the screen.
     */
    private int permissionRequestCode = 1;


    /*No internet Connection Handling*/
    private boolean stepCaptureOffline = false;

    /**
     * Sends a step count to the server with request code 6273; onResponse only hides the loader
     * for that code, and onVolleyError sets stepCaptureOffline so retryConnection can send it
     * again.
     */
    private void postStepCapture(String stepCount, String type, String duration) {
        // Every caller in this file passes null for duration, so the else branch is the one taken;
        // both branches build the same payload from local storage and the device id.
        if (duration != null) {
            try {
                NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getStepCapturedPayload(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext()), stepCount, type, duration), StepsCaptureGson.class, this, 6273);
            } catch (Exception e) {
                // Building the payload or starting the request threw, so any loader left on screen
                // is dismissed; the count is not queued for another try.
                hideLoader();
                e.printStackTrace();
            }
        } else {
            try {
                NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getStepCapturedPayload(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext()), stepCount, type, null), StepsCaptureGson.class, this, 6273);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        }

    }

    /**
     * Icon keys from the server map by index to smallCardIconRes, so both arrays must stay the
     * same length and order. An icon key not in this list gives indexOf -1 and is skipped, so the
     * image from the layout stays.
     */
    private String[] smallCardIcons = {"coins", "steps", "rank", "health_score", "notes"};

    private int[] smallCardIconRes = {R.drawable.ic_wallet_health_coin, R.drawable.ic_steps, R.drawable.ic_rank, R.drawable.bmi, R.drawable.story};

    /**
     * Looks up the icon key in smallCardIcons and sets the matching drawable, e.g. "rank" is index
     * 2, which gives R.drawable.ic_rank.
     */
    private void setSmallCardIcon(ImageView imageView, String icon) {
        // List.indexOf compares with equals, so this lookup is case-sensitive, unlike the
        // equalsIgnoreCase checks used for tile one and the detail icons.
        int index = Arrays.asList(smallCardIcons).indexOf(icon);
        if (index >= 0) {
            imageView.setImageResource(smallCardIconRes[index]);
        }
    }

    /**
     * Fetches the landing payload with request code 1881, the code onVolleyError uses to tell a
     * failed landing load from a failed step post.
     */
    private void loadEnbScreen() {
        showLoader();
        // The content stays hidden until onResponse makes it visible, so half-bound views are not
        // shown.
        nestedScrollView2.setVisibility(View.GONE);
        try {
            // On success onResponse receives the parsed ENBLandingGSON; if starting the request
            // throws, the loader is hidden and the content stays hidden.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getENBScreen_One(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext())), ENBLandingGSON.class, this, 1881);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }


    /*..........................Call FOR SHOW ENB LANDING SCREEN.....................*/
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // enbModel is loaded before the landing request because onResponse and onClick both read
        // its isStep flag.
        loadEnbModel();
        // All three small tiles start hidden; bindSmallCards makes visible only those the response
        // marks as shown.
        rl_small_tile_three.setVisibility(View.GONE);
        rl_small_tile_one.setVisibility(View.GONE);
        rl_small_tile_two.setVisibility(View.GONE);
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(true);
        // Swiping the button to its active state opens the health coin screen in this activity's
        // container.
        swipeNoState.setOnActiveListener(new OnActiveListener() {
            @Override
            public void onActive() {
                addOrReplaceFragmentWithContainer(FragmentHealthCoin.getInstance(), Constants.ENB_HEALTH_COIN_FRAGMENT);
            }
        });
        loadEnbScreen();

        // The swipe button starts hidden; the scroll listener shows it once the user scrolls down.
        swipeNoState.setVisibility(View.GONE);
        setupScrollListener();
        setupRefreshListener();
    }

    private ENBModel enbModel;

    private void loadEnbModel() {
        enbModel = LocalStorage.getInstance(getContext()).getPolicyNumberData().getEnb();
        img_step1.setImageResource(R.drawable.ic_tick);
        img_step2.setImageResource(R.drawable.ic_star);
    }


    /**
     * Shows the swipe button on any downward scroll step and hides it on an upward one, e.g. a
     * scroll from 80 to 120 shows it and a scroll from 120 to 80 hides it.
     */
    private void setupScrollListener() {
        nestedScrollView2.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // show the swipe button while scrolling down, hide it while scrolling up
                if (scrollY > oldScrollY) {
                    swipeNoState.setVisibility(View.VISIBLE);
                }
                if (scrollY < oldScrollY) {
                    swipeNoState.setVisibility(View.GONE);
                }

                int maxScroll = scrollView.getMeasuredHeight() - scrollView.getChildAt(0).getMeasuredHeight();
            }
        });
    }


    /**
     * Returns the shared instance, creating it only when none exists, and replaces its arguments
     * on every call with a bundle holding the given id under "ENB_VALUE".
     */
    public static EnbLandingFragment getInstance(String etxId) {
        Bundle args = new Bundle();
        args.putString("ENB_VALUE", etxId);
        if (null == sharedInstance) {
            sharedInstance = new EnbLandingFragment();
        }
        sharedInstance.setArguments(args);
        return sharedInstance;
    }

    @Override
    public void onDestroy() {
        // The reference is cleared only if it still points to this fragment, so the next
        // getInstance builds a new fragment instead of returning a destroyed one.
        if (sharedInstance == this)
            sharedInstance = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentResource() {
        return R.layout.activity_enblanding;
    }

    @Override
    @OnClick({R.id.rl_explore, R.id.btn_checkout, R.id.btn_wellness, R.id.rl_small_tile_one, R.id.rl_small_tile_two, R.id.rl_small_tile_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_explore:

                // Opens the health corner screen, passing the isSteps value as a string and the
                // current rankAvailable flag; with no items in the response the tap is ignored.
                if (landingData.getItems() != null) {
                    addOrReplaceFragmentWithContainer(GoodHealthCornerFragment.getInstance(String.valueOf(landingData.getItems().getIsSteps()), rankAvailable), Constants.ENB_GHC_FRAGMENT);
                }
                break;

            case R.id.rl_small_tile_one:
                break;

            // In step mode (isStep "1") the steps tile opens the steps screen; otherwise it opens
            // the web view activity.
            case R.id.rl_small_tile_two:
                if (enbModel.getIsStep().equals("1")) {
                    addOrReplaceFragmentWithContainer(FragmentSteps.getInstance(), Constants.ENB_STEPS_FRAGMENT);
                } else {
                    /*Show Web View Screen*/
                    startActivity(new Intent(getActivity(), ENBWebViewActivity.class));
                }

                break;
            // In step mode the third tile opens the competition screen when there is no rank and
            // the leaderboard when there is; otherwise it opens the story list at index 0.
            case R.id.rl_small_tile_three:
                if (enbModel.getIsStep().equals("1")) {
                    if (!rankAvailable) {
                        addOrReplaceFragmentWithContainer(FragmentCompetition.getInstance(), Constants.ENB_COMPETITION_FRAGMENT);
                    } else {
                        addOrReplaceFragmentWithContainer(LeaderBoardFragment.getInstance(), Constants.ENB_LEADER_FRAGMENT);
                    }
                } else {
                    addOrReplaceFragmentWithContainer(FragmentWellnessBible.getInstance(0), Constants.ENB_STORY_FRAGMENT);
                }
                break;
            case R.id.btn_wellness:
                addOrReplaceFragmentWithContainer(FragmentUploadStory.getInstance(), Constants.ENB_UPLOAD_STORY_FRAGMENT);
                break;
            case R.id.btn_checkout:
                // The static story lists are emptied first, so the wellness list screen starts
                // without stories left from an earlier visit.
                Constants.storyListPrivate.clear();
                Constants.storyListPublics.clear();
                addOrReplaceFragmentWithContainer(FragmentWellnessBible.getInstance(0), Constants.ENB_STORY_FRAGMENT);
                break;
        }
    }

    /**
     * Reacts only while the fragment is attached to an activity, since the dialogs and string
     * lookups below need one.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        if (isAdded() && getActivity() != null) {
            hideLoader();
            // Only NoConnectionError is handled; for any other error type the loader is hidden and
            // nothing else is shown.
            if (error instanceof NoConnectionError) {
                if (requestCode == 1881) {
                    stepCaptureOffline = false;
                    openNoConnectionDialog(this);
                } else if (requestCode == 6273) {
                    // Marks the step post as the request to repeat, so retryConnection posts again
                    // instead of reloading the whole screen.
                    stepCaptureOffline = true;
                    openNoConnectionDialog(this);
                } else {
                    customToast(getString(R.string.no_internet_connection_available), false);
                }
            }
        }
    }

    /**
     * Handles every successful response; code 6273 is a step post and any other code is treated as
     * the landing payload.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        this.hideLoader();
        // A step post response only hides the loader; its body is not read.
        if (requestCode != 6273) {
            nestedScrollView2.setVisibility(View.VISIBLE);
            // The cast assumes every code other than 6273 carries an ENBLandingGSON, which holds
            // for the two requests made in this file.
            landingData = (ENBLandingGSON) response;
            // Stored in Constants as well, so other screens can read the same payload without
            // another request.
            Constants.setEnbLandingGSON(landingData);
            // A response with no items hides the swipe button.
            if (landingData.getItems() == null || landingData.getItems().getData().getSwipe().getIsShow() == 0) {
                llSwipeButton.setVisibility(View.GONE);
            } else {
                llSwipeButton.setVisibility(View.VISIBLE);
            }
            // Sets the swipe button text and the shared rank from the response; this block needs
            // items, data, swipe and swipedetails all present.
            if (landingData.getItems() != null) {
                swipeNoState.setEnabledText(landingData.getItems().getData().getSwipe().getSwipedetails()
                        .getButtonText());
                Constants.setRank(landingData.getItems().getData().getRank());
                // A non-empty current point is shown as the wallet value; an empty or null one
                // hides the wallet action instead.
                if (!TextUtils.isEmpty(landingData.getItems().getData().getCurrentPoint())) {
                    ((ENBActivity) getActivity()).setWalletValue(landingData.getItems().getData().getCurrentPoint());
                } else {
                    ((ENBActivity) getActivity()).showWalletAction(false);
                }

            }
            // From API 29 (Android 10) ACTIVITY_RECOGNITION is a runtime permission, so in step
            // mode it is checked before binding; on older versions, or when not in step mode, the
            // screen is bound at once.
            if (Build.VERSION.SDK_INT >= 29 && enbModel.getIsStep().equals("1")) {
                // we have dynamic permission to ask
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                    setData();
                } else {
                    // Until the user answers, nothing is bound. The result arrives in this
                    // fragment's onRequestPermissionsResult, which binds through setData.
                    requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, permissionRequestCode);
                }
            } else {
                setData();
            }
        }
    }

    /**
     * Runs only in step mode; if the last signed-in Google account lacks the step permissions it
     * asks for them with request code 4097, otherwise it reads steps at once.
     */
    private void ensureFitnessPermission() {
        if (enbModel.getIsStep().equalsIgnoreCase("1")) {
            // Covers both cumulative and delta step counts; the same object is reused by
            // refreshStepData for its own permission check.
            fitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .build();
            // If permission is granted later, the result comes back through onActivityResult with
            // code 4097, which calls refreshStepData.
            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getContext()), fitnessOptions)) {
                // request the step count permission
                GoogleSignIn.requestPermissions(this, 4097 // request code
                        , GoogleSignIn.getLastSignedInAccount(getContext()), fitnessOptions);
            } else {
                refreshStepData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not checked; the screen is bound whether or not the permission
        // was given.
        if (requestCode == permissionRequestCode) {
            setData();
        }
    }

    /**
     * Sends each category detail to one of two card groups: a detail with button text fills the
     * top card, any other detail fills the wellness cards.
     */
    private void bindDetails() {
        if (landingData.getItems() != null) {
            for (Detail detail : landingData.getItems().getData().getCategories().getDetails()) {
                // When several details fall into the same group, each one overwrites the same
                // views, so the last one in the list is what shows.
                if (!TextUtils.isEmpty(detail.getButtonText())) {
                    bindTopDetail(detail);
                } else {
                    bindWellnessDetail(detail);
                }
            }
        }
    }

    /**
     * Fills the top card titles, then places each inner detail's text into one of six fixed slots
     * chosen by its icon key; an unknown key is skipped.
     */
    private void bindTopDetail(Detail detail) {
        btn_explore_more.setText(detail.getButtonText());
        ghc_title.setText(RequestBuilder.getCustomText(detail.getTitle()));
        ghc_sub_title.setText(RequestBuilder.getCustomText(detail.getSubtitle()));
        ghc_tile_title.setText(RequestBuilder.getCustomText(detail.getTopDetails().getCardTitle()));
        ghc_tile_sub_title.setText(RequestBuilder.getCustomText(detail.getTopDetails().getCardSubtitle()));
        for (InnerDetail innerDetail : detail.getTopDetails().getInnerDetails()) {
            // Line breaks are replaced with spaces so each slot shows one line, e.g. "Gym" and
            // "Access" on two lines become "Gym Access".
            String result = innerDetail.getText().replace(System.getProperty("line.separator"), " ");
            if ("hck1".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_below1.setText(result);
            } else if ("gym".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_below2.setText(result);
            } else if ("outdoor_activity".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_below3.setText(result);
            } else if ("weight_mgmt".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_below4.setText(result);
            } else if ("chronic_mgmt".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_below5.setText(result);
            } else if ("de_stress_mind".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_below6.setText(result);
            }
        }
    }

    /**
     * Places each small card by its position field, 1 to 3; any other position is ignored and that
     * card is not shown.
     */
    private void bindSmallCards() {

        if (landingData.getItems() != null) {
            for (Smallcarddetail smallcarddetail : landingData.getItems().getData().getSmallCards()
                    .getSmallcarddetails()) {
                // Tile one's value is never set from the response here; tile_value1 gets the
                // Google Fit week total from parseDataSet.
                int block = smallcarddetail.getPosition();
                switch (block) {
                    case 1:
                        if (smallcarddetail.getIsShow()) {
                            rl_small_tile_one.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(smallcarddetail.getTitle())) {
                                txt_title1.setText(smallcarddetail.getTitle());
                            }

                            // Tile one has its own icon mapping with just two keys, "total_steps"
                            // and "coins", compared without regard to case.
                            if (!TextUtils.isEmpty(smallcarddetail.getIcon())) {
                                if (smallcarddetail.getIcon().equalsIgnoreCase("total_steps")) {
                                    img_title1.setImageResource(R.drawable.ic_steps);
                                } else if (smallcarddetail.getIcon().equalsIgnoreCase("coins")) {
                                    img_title1.setImageResource(R.drawable.ic_wallet_health_coin);
                                }
                            }
                        } else {
                            rl_small_tile_one.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (smallcarddetail.getIsShow()) {
                            rl_small_tile_two.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(smallcarddetail.getTitle())) {
                                txt_title2.setText(smallcarddetail.getTitle());
                            }
                            if (!TextUtils.isEmpty(smallcarddetail.getIcon())) {
                                setSmallCardIcon(img_title2, smallcarddetail.getIcon());
                            }
                            // For a "steps" icon the server value is not shown, because
                            // onStepSuccess writes the live step count into tile_value2.
                            if (!TextUtils.isEmpty(smallcarddetail.getIcon())) {
                                if (smallcarddetail.getIcon().equalsIgnoreCase("steps")) {
                                } else {
                                    if (!TextUtils.isEmpty(smallcarddetail.getValue()))
                                        tile_value2.setText(smallcarddetail.getValue());
                                }
                            }
                        } else {
                            rl_small_tile_two.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        // Visibility comes from isShow, but an empty value further down hides the
                        // tile again even when isShow is true.
                        if (smallcarddetail.getIsShow()) {
                            rl_small_tile_three.setVisibility(View.VISIBLE);
                        } else {
                            rl_small_tile_three.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(smallcarddetail.getTitle())) {
                            txt_title3.setText(smallcarddetail.getTitle());
                        }
                        if (!TextUtils.isEmpty(smallcarddetail.getIcon())) {
                            setSmallCardIcon(img_title3, smallcarddetail.getIcon());
                        }

                        if (!TextUtils.isEmpty(smallcarddetail.getValue())) {
                            if (smallcarddetail.getIcon().equalsIgnoreCase("rank")) {
                                // A rank value gets an English ordinal suffix: "1" gives "1ST",
                                // "2" gives "2ND", "3" gives "3RD", and any other value not listed
                                // below gets "TH", e.g. "11" gives "11TH".
                                if (smallcarddetail.getValue().equalsIgnoreCase("1")) {
                                    tile_value3.setText(smallcarddetail.getValue() + "ST");
                                    rankAvailable = true;
                                } else if (smallcarddetail.getValue().equalsIgnoreCase("2")) {
                                    tile_value3.setText(smallcarddetail.getValue() + "ND");
                                    rankAvailable = true;
                                } else if (smallcarddetail.getValue().equalsIgnoreCase("3")) {
                                    tile_value3.setText(smallcarddetail.getValue() + "RD");
                                    rankAvailable = true;
                                } else if (smallcarddetail.getValue().equalsIgnoreCase("-") || smallcarddetail.getValue().equalsIgnoreCase("--") || smallcarddetail.getValue().equalsIgnoreCase("0")) {
                                    tile_value3.setText(smallcarddetail.getValue());
                                    rankAvailable = false;
                                } else {
                                    tile_value3.setText(smallcarddetail.getValue() + "TH");
                                    rankAvailable = true;
                                }

                            } else {
                                tile_value3.setText(smallcarddetail.getValue());
                            }
                        } else {
                            // A third card with an empty value stays hidden, whatever its isShow
                            // flag says.
                            rl_small_tile_three.setVisibility(View.GONE);
                        }


                        break;
                }
            }
        }

    }

    /**
     * Shown only when the response has items, the milestones are marked shown and the app is in
     * step mode; otherwise the whole milestone row is hidden.
     */
    private void bindMilestones() {
        if (landingData.getItems() != null && landingData.getItems().getData().getMilestones().getIsShow() && enbModel.getIsStep().equalsIgnoreCase("1")) {
            rl_milestones.setVisibility(View.VISIBLE);

            List<Milestonedetail> milestoneDetails = landingData.getItems().getData().getMilestones().getMilestonedetails();
            // Entry 0 supplies the starting label and entries 1 to 3 the end of each bar, written
            // as value followed directly by unit; at least two entries are needed.
            txt_step_init.setText(milestoneDetails.get(0).getValue());
            txt_step_end.setText(milestoneDetails.get(1).getValue() + milestoneDetails.get(1).getUnit());
            // Integer.valueOf throws NumberFormatException for a milestone that is not a whole
            // number, and nothing in this method catches it.
            firstMilestone = Integer.valueOf(milestoneDetails.get(1).getMilestone());
            img_step2.setImageResource(R.drawable.ic_star);
            // With four entries all three bars are used and the second and third thresholds are
            // set from entries 2 and 3.
            if (milestoneDetails.size() == 4) {
                txt2_step_end.setText(milestoneDetails.get(2).getValue() + milestoneDetails.get(2).getUnit());
                txt3_step_end.setText(milestoneDetails.get(3).getValue() + milestoneDetails.get(3).getUnit());
                img_step1.setImageResource(R.drawable.ic_star);
                img_step2.setImageResource(R.drawable.ic_star);
                img_step3.setImageResource(R.drawable.ic_star);
                rl_progress_three.setVisibility(View.VISIBLE);
                secondMilestone = Integer.valueOf(milestoneDetails.get(2).getMilestone());
                thirdMilestone = Integer.valueOf(milestoneDetails.get(3).getMilestone());
            } else {
                // With three entries the second bar is shown and the third hidden; with exactly
                // two, only the first bar's labels are set here and the other rows keep their
                // current visibility.
                if (milestoneDetails.size() == 3) {
                    txt2_step_end.setText(milestoneDetails.get(2).getValue() + milestoneDetails.get(2).getUnit());
                    img_step1.setImageResource(R.drawable.ic_star);
                    img_step2.setImageResource(R.drawable.ic_star);
                    if (milestoneDetails.size() == 4) {
                        step_three_progress.setMax(Integer.valueOf(milestoneDetails.get(3).getMilestone()));
                        txt3_step_end.setText(milestoneDetails.get(3).getValue() + milestoneDetails.get(3).getUnit());
                        img_step1.setImageResource(R.drawable.ic_star);
                        img_step2.setImageResource(R.drawable.ic_star);
                        img_step3.setImageResource(R.drawable.ic_star);
                        rl_progress_three.setVisibility(View.VISIBLE);
                        thirdMilestone = Integer.valueOf(milestoneDetails.get(3).getMilestone());
                    } else if (milestoneDetails.size() == 3) {
                        txt2_step_end.setText(milestoneDetails.get(2).getValue() + milestoneDetails.get(2).getUnit());
                        img_step1.setImageResource(R.drawable.ic_star);
                        img_step2.setImageResource(R.drawable.ic_star);
                        rl_progress_three.setVisibility(View.GONE);
                        rl_progress_two.setVisibility(View.VISIBLE);
                        secondMilestone = Integer.valueOf(milestoneDetails.get(2).getMilestone());
                    } else if (milestoneDetails.size() == 2) {
                        img_step1.setImageResource(R.drawable.ic_star);
                        rl_progress_three.setVisibility(View.GONE);
                        rl_progress_two.setVisibility(View.GONE);
                    }

                }
            }


        } else
            rl_milestones.setVisibility(View.GONE);
    }

    /**
     * Fills the wellness header, then routes inner details by icon: "speaker" fills the upload
     * tile, and any other icon fills the friend tile with the checkout button.
     */
    private void bindWellnessDetail(Detail detail) {
        wellness_bible_header.setText(RequestBuilder.getCustomText(detail.getTitle()));
        wellness_bible_sub_header.setText(RequestBuilder.getCustomText(detail.getSubtitle()));
        // Each inner detail overwrites its tile's views, so with several non-"speaker" entries the
        // last one shows.
        for (InnerDetail innerDetail : detail.getTopDetails().getInnerDetails()) {
            if ("speaker".equalsIgnoreCase(innerDetail.getIcon())) {
                txt_well_tile_header.setText(RequestBuilder.getCustomText(innerDetail.getCardTitle()));
                txt_well_tile_sub_header.setText(RequestBuilder.getCustomText(innerDetail.getCardSubtitle()));
                btn_wellness.setText(RequestBuilder.getCustomText(innerDetail.getButtonText()));
            } else {
                txt_friend_tile_header.setText(RequestBuilder.getCustomText(innerDetail.getCardTitle()));
                txt_friend_tile_sub_header.setText(RequestBuilder.getCustomText(innerDetail.getCardSubtitle()));
                btn_checkout.setText(RequestBuilder.getCustomText(innerDetail.getButtonText()));
            }
        }
    }

    /**
     * Binds the whole landing payload; it is called from onResponse and from
     * onRequestPermissionsResult, both after landingData is set.
     */
    public void setData() {
        if (landingData.getItems() != null) {
            for (HeaderDetail headerDetail : landingData.getItems().getData().getHeader().getHeaderdetails()) {
                if (headerDetail.getIcon() != null) {
                    if ("Wallet".equalsIgnoreCase(headerDetail.getIcon())) {
                    }
                }
            }
        }
        // bindMilestones runs before ensureFitnessPermission, so the thresholds are in place
        // before step data is requested.
        bindSmallCards();
        bindMilestones();
        bindDetails();
        /*ensure Fitness Permission*/
        ensureFitnessPermission();
    }

    /**
     * Receives the step result as a dash-separated string whose second part is the count, e.g. for
     * "12-6200" the count is 6200; the first part is only checked for being non-empty.
     */
    @Override
    public void onStepSuccess(String stepCount) {
        try {
            // The week total is reset before loadWeekData starts, because parseDataSet adds to
            // weekStepTotal and would otherwise count earlier reads again.
            this.weekStepTotal = 0;
            tile_value1.setText(String.valueOf(weekStepTotal));
            loadWeekData();
            // Any exception in this block, such as a string with no dash or a count that is not a
            // number, is swallowed, and the steps after it are skipped.
            String[] stepsArray = stepCount.split("-");
            if (!TextUtils.isEmpty(stepsArray[0])) {
                // "hh:mm a" gives 12-hour time with an AM/PM marker, e.g. "Last updated 03:45 PM".
                txt_last_update.setText("Last updated " + new SimpleDateFormat("hh:mm a").format(new Date().getTime()));
            }
            tile_value2.setText(stepsArray[1]);
            updateStepProgress(Integer.valueOf(stepsArray[1]));
            // Posts only once the count reaches a milestone and has changed since the last value
            // saved in Constants, e.g. with firstMilestone 5000 a count of 5200 is sent once, and
            // again only when it changes. A secondMilestone still 0 counts as unset and is
            // skipped.
            if (Integer.parseInt(stepsArray[1]) >= firstMilestone || (secondMilestone > 0 && Integer.parseInt(stepsArray[1]) >= secondMilestone)) {
                if (Integer.parseInt(stepsArray[1]) != Integer.parseInt(Constants.getStepsCount()))
                    postStepCapture(stepsArray[1], "STEPS", null);
            }
            // Saved after the comparison, so the next call compares its count with this one and an
            // unchanged count is not posted twice.
            Constants.setStepsCount(stepsArray[1]);
        } catch (Exception e) {

        }
    }

    /**
     * Fills the three bars in order, each with the steps beyond the previous milestone, and points
     * the next-milestone label at the next unmet end, e.g. with thresholds 5000, 8000 and 10000 a
     * count of 6200 sets bar one to 5000 and bar two to 1200, and names the second end.
     */
    private void updateStepProgress(int steps) {
        if (steps >= firstMilestone && firstMilestone > 0) {
            step_one_progress.setProgress(firstMilestone);
        } else {
            if (steps < firstMilestone) {
                step_one_progress.setProgress(steps);
                // The next-milestone text reuses the first bar's end label with " steps" added.
                txt_milestone_value.setText(txt_step_end.getText().toString() + " steps");
                rrNextMilestone.setVisibility(View.VISIBLE);
            }
        }

        // Reaching the second milestone ticks the first two markers and points the label at the
        // third end, whether or not a third milestone exists.
        if (steps >= secondMilestone && secondMilestone > 0) {
            step_two_progress.setProgress(secondMilestone);
            img_step2.setImageResource(R.drawable.ic_tick_selected);
            img_step1.setImageResource(R.drawable.ic_tick_selected);
            img_step3.setImageResource(R.drawable.ic_star);
            txt_milestone_value.setText(txt3_step_end.getText().toString() + " steps");
            rrNextMilestone.setVisibility(View.VISIBLE);
        } else {
            // Only a count strictly between the first and second milestones fills bar two; with
            // secondMilestone 0 this test always fails, so bar two is left unchanged.
            if (steps > firstMilestone && steps < secondMilestone) {
                step_two_progress.setProgress(steps - firstMilestone);
                img_step1.setImageResource(R.drawable.ic_tick_selected);
                img_step2.setImageResource(R.drawable.ic_star);
                img_step3.setImageResource(R.drawable.ic_star);
                txt_milestone_value.setText(txt2_step_end.getText().toString() + " steps");
                rrNextMilestone.setVisibility(View.VISIBLE);
            }
        }

        // Once the third milestone is met all markers are ticked and the next-milestone row is
        // hidden, since nothing is left to reach.
        if (steps >= thirdMilestone && thirdMilestone > 0) {
            step_three_progress.setProgress(thirdMilestone);
            rrNextMilestone.setVisibility(View.GONE);
            img_step1.setImageResource(R.drawable.ic_tick_selected);
            img_step2.setImageResource(R.drawable.ic_tick_selected);
            img_step3.setImageResource(R.drawable.ic_tick_selected);
        } else {
            if (steps > secondMilestone && steps < thirdMilestone) {
                step_three_progress.setProgress(steps - secondMilestone);
                txt_milestone_value.setText(txt3_step_end.getText().toString() + " steps");
                img_step2.setImageResource(R.drawable.ic_tick_selected);
                img_step3.setImageResource(R.drawable.ic_star);
                rrNextMilestone.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the failure message as a toast; no retry is started.
     */
    @Override
    public void onStepFailure(String message) {
        customToast(message, 0);
    }

    /**
     * Called from ensureFitnessPermission, pull-to-refresh and onActivityResult; in step mode it
     * checks the Google Fit permission again before reading, and the last-updated time is stamped
     * either way.
     */
    private void refreshStepData() {
        if (enbModel.getIsStep().equalsIgnoreCase("1")) {
            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getContext()), fitnessOptions)) {
                // request the step count permission
                GoogleSignIn.requestPermissions(this, 4097 // request code
                        , GoogleSignIn.getLastSignedInAccount(getContext()), fitnessOptions);
            } else {
                // The presenter is created with this fragment as its ENBView; onStepSuccess and
                // onStepFailure are this fragment's methods of that view.
                new ENBStepPresenter(getContext(), this);
                txt_last_update.setText("Last updated " + new SimpleDateFormat("hh:mm a").format(new Date().getTime()));
            }
        } else {
            txt_last_update.setText("Last updated " + new SimpleDateFormat("hh:mm a").format(new Date().getTime()));
        }

    }

    /**
     * Date pattern set by loadWeekData and used by setStartnEndDate to parse both ends of the
     * range, so it must be set first.
     */
    private SimpleDateFormat policyDateFormat;
    /**
     * Bounds of the Google Fit history query in epoch milliseconds, filled by setStartnEndDate.
     */
    private long rangeStartMillis, rangeEndMillis;
    /**
     * Running sum of the step fields read from Google Fit, shown in tile one; it grows with each
     * data point until onStepSuccess resets it.
     */
    private int weekStepTotal = 0;

    /**
     * Sets the query range from the policy start date to today, then starts the history read whose
     * result lands in printDataWeek.
     */
    private void loadWeekData() {
        policyDateFormat = new SimpleDateFormat("dd-M-yyyy");
        // Both dates are parsed with "dd-M-yyyy", and SimpleDateFormat parsing reads a one- or
        // two-digit month for that pattern, so "07" and "7" both parse.
        setStartnEndDate(Utils.convertDOBDateTimeDDMMYYYY(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyStartDate()), new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        readFitnessHistory();
    }

    /**
     * Reads the history asynchronously for the last signed-in account; a successful read goes to
     * printDataWeek, while a failed read leaves tile one at the 0 set by onStepSuccess.
     */
    private Task<DataReadResponse> readFitnessHistory() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryFitnessDataWeek();
        // Invoke the History API to fetch the data with the query
        return Fitness.getHistoryClient(getContext(), GoogleSignIn.getLastSignedInAccount(getContext()))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        printDataWeek(dataReadResponse);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    /**
     * Builds an aggregate query over the range: steps from the estimated_steps stream of Google
     * Play services, plus calories and distance, with one bucket per day.
     */
    public DataReadRequest queryFitnessDataWeek() {
        java.text.DateFormat dateFormat = DateFormat.getDateInstance();
        String startLabel = "Range Start: " + dateFormat.format(rangeStartMillis);
        String endLabel = "Range End: " + dateFormat.format(rangeEndMillis);
        // Aggregating from this derived source gives the same step estimate the Google Fit app
        // shows, instead of summing raw data from each source.
        stepDataSource = new com.google.android.gms.fitness.data.DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(com.google.android.gms.fitness.data.DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build();
        // Create a query with the daily type.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(stepDataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(rangeStartMillis, rangeEndMillis, TimeUnit.MILLISECONDS)
                .build();
        return readRequest;
    }

    /**
     * Converts the two date strings into the millisecond range used by the history query; a
     * ParseException is logged and any range field not yet reached keeps its old value.
     */
    public void setStartnEndDate(String startDate, String endDate) {
        try {
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            startCal.setTime(policyDateFormat.parse(startDate));
            rangeStartMillis = startCal.getTimeInMillis();
            endCal.setTime(policyDateFormat.parse(endDate));
            // One day is added so the end date's own steps fall inside the range, e.g. today
            // parsed as midnight becomes tomorrow's midnight.
            endCal.add(Calendar.DATE, 1);
            // That end is usually in the future, so it is clamped to the current time, e.g.
            // tomorrow's midnight becomes now.
            if (endCal.getTimeInMillis() > System.currentTimeMillis())
                endCal.setTime(new Date(System.currentTimeMillis()));

            rangeEndMillis = endCal.getTimeInMillis();
            System.out.println("DayValueMonth--->" + startDate + " " + endDate);
            System.out.println("StartEndMonthTime-->" + rangeStartMillis + " " + rangeEndMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * An aggregated request returns buckets, here one per day; the plain data-set branch covers a
     * response without buckets.
     */
    public void printDataWeek(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            // Each data set in every bucket goes to parseDataSet; the visible result is the step
            // total it writes to tile one.
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                // A new StepsResult is made for each bucket so one day's fields do not mix with
                // another's.
                StepsResult stepsResult = new StepsResult();
                for (DataSet dataSet : dataSets) {
                    parseDataSet(dataSet, stepsResult);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            String countLabel = "Number of returned DataSets is: " + dataReadResult.getDataSets().size();
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                parseDataSet(dataSet, new StepsResult());
            }
        }
    }

    /**
     * Reads every field of every data point by name into the given StepsResult and adds each step
     * value to weekStepTotal.
     */
    private void parseDataSet(DataSet dataSet, StepsResult stepsResult) {
        String typeLabel = "Data returned for Data type: " + dataSet.getDataType().getName();
        java.text.DateFormat dateFormat = DateFormat.getDateInstance();
        java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance();
        for (DataPoint dp : dataSet.getDataPoints()) {
            String startTime = "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS));
            String endTime = "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS));
            for (Field field : dp.getDataType().getFields()) {
                // Distance comes in meters and is shown as kilometers with two decimals, e.g.
                // 2345.6 becomes "2.35".
                if ("distance".equalsIgnoreCase(field.getName())) {
                    stepsResult.setDistance(new DecimalFormat("0.00").format(Double.parseDouble(String.valueOf(dp.getValue(field))) / 1000));
                } else if ("steps".equalsIgnoreCase(field.getName())) {
                    stepsResult.setStepsValue(String.valueOf(dp.getValue(field)));
                } else if ("calories".equalsIgnoreCase(field.getName())) {
                    // Calories are rounded to a whole number, e.g. 187.6 becomes "188".
                    stepsResult.setCalories(String.valueOf(Math.round(dp.getValue(field).asFloat())));
                } else if ("duration".equalsIgnoreCase(field.getName())) {
                    stepsResult.setDuration(String.valueOf(dp.getValue(field)));
                }
                stepsResult.setActualDate(String.valueOf(dp.getStartTime(TimeUnit.MILLISECONDS)));
                stepsResult.setTimeData(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                String fieldCalc = "\tWeek gg Field: " + field.getName() + " Value: " + dp.getValue(field);
                // Tile one is updated after every step value, so it shows a growing partial sum
                // while the points are read, e.g. daily counts of 4000 and 6200 show 4000 and then
                // 10200.
                if (field.getName().equalsIgnoreCase("steps")) {
                    weekStepTotal = weekStepTotal + Integer.parseInt(dp.getValue(field).toString());
                    tile_value1.setText(String.valueOf(weekStepTotal));
                }
            }
        }
    }

    /**
     * A pull re-reads step data only; the landing payload is not fetched again.
     */
    private void setupRefreshListener() {
        enb_contraint.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshStepData();
                // The spinner is stopped right away because the step read finishes later through
                // its own callbacks.
                enb_contraint.setRefreshing(false);
            }
        });
    }

    /**
     * Handles the result of the Google Fit permission request sent with code 4097.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted request re-reads the steps; a cancelled one leaves the step tiles as
        // they are until the next refresh.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4097) {// same code as used when requesting the permission
                refreshStepData();
            }
        }
    }

    @Override
    public void retryConnection() {
        // The retry is routed by the flag set in onVolleyError for the latest offline failure.
        if (stepCaptureOffline) {
            // Posts again the last count saved by onStepSuccess, not a new reading.
            postStepCapture(Constants.getStepsCount(), "STEPS", null);
        } else {
            // Reloads the whole landing screen, which shows the loader and hides the content until
            // the response arrives.
            loadEnbScreen();
        }
    }
}
