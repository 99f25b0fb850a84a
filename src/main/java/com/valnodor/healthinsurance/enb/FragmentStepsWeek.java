/*
 * Shows a chosen week's daily step, distance and calorie totals, read from the Google Fit History
 * API, as a list and as a chart on a local HTML page. onCreateView parses the last week range from
 * RequestBuilder.allWeeks, sets up the day selector and result list, and checks Fit permissions.
 * Once access is granted, either at once or through onActivityResult, readStepsData sends an
 * aggregate query split into daily buckets between startMillis and endMillis. printDataWeek turns
 * each bucket into one StepsResult through fillResult and then reloads the chart page, whose
 * onPageFinished callback passes stepsResults to the page's stepsReset script. Tapping a week
 * calls setPosition, which resets the range and reads again.
 */
package com.valnodor.healthinsurance.enb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.gson.Gson;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.enb.model.steps.DateClickInterface;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.steps.StepsResult;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps.EnbStepsWeekAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps.StepsBottomViewWeekAdapter;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the day selector's click listener through DateClickInterface; the CustomAlertInterface
 * callbacks do nothing here.
 */
public class FragmentStepsWeek extends Fragment implements DateClickInterface, CustomAlertInterface{



    /**
     * Set on every getInstance call; because the reference is weak, it does not keep the fragment
     * alive once the framework releases it.
     */
    private static WeakReference<FragmentStepsWeek> weakInstance;
    /**
     * Uses the pattern dd MMM yyyy HH:mm:ss and is created in onCreateView before the first
     * setDateRange; each half of a week range string must parse with it.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Epoch-millisecond bounds of the week being read. They are null until the first successful
     * parse, and queryFitnessDataWeek unboxes them, so a range must be set before any read.
     */
    private Long startMillis, endMillis;


    /**
     * Week range strings, each split on '-' into a start and an end for setDateRange; setPosition
     * indexes this list with the tapped position.
     */
    private List<String> weekRanges;

    /**
     * Rebuilt on each query as the derived estimated_steps stream from the com.google.android.gms
     * package, which serves as the step source for aggregation.
     */
    private static DataSource dataSource;

    private EnbStepsWeekAdapter weekAdapter;


     /**
      * Holds one StepsResult per daily bucket from the last read. It is replaced on each read and
      * feeds both the bottom list adapter and the chart callback.
      */
     List<StepsResult> stepsResults;

    private StepsBottomViewWeekAdapter bottomAdapter;


    /**
     * Labels for the day selector, built by the same RequestBuilder.allWeeks call as weekRanges,
     * so a label's position is the index that setPosition uses.
     */
    List<String> weekLabels;
    //View

    @BindView(R.id.recycle_day)
    RecyclerView recycle_day;


    @BindView(R.id.recycle_distance)
    RecyclerView recycle_distance;


    //Full Graph
    @BindView(R.id.web_graph)
    WebView web_graph;

    String logTag = "StepCounter";

    /**
     * Vertical manager for the result list; recycle_day gets its own horizontal manager.
     */
    RecyclerView.LayoutManager layoutManager;


    /**
     * The returned task is not awaited by callers; results arrive only through the success
     * listener; on failure the list and chart are emptied and a message is shown.
     */
    private Task<DataReadResponse> readStepsData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryFitnessDataWeek();

        // Invoke the History API to fetch the data with the query.
        Task<DataReadResponse> response =
                Fitness.getHistoryClient(getContext(), GoogleSignIn.getLastSignedInAccount(getContext()))
                        .readData(readRequest)
                        .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                               // Listeners added without an executor run on the main thread, so
                               // the result can update views directly.
                               printDataWeek(dataReadResponse);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Swaps in an empty list and reloads the chart page, so
                                // onPageFinished draws an empty week rather than the previous one.
                                stepsResults = new ArrayList<>();
                                bottomAdapter = new StepsBottomViewWeekAdapter(stepsResults);
                                recycle_distance.setAdapter(bottomAdapter);
                                web_graph.loadUrl("file:///android_asset/chart_android_updated_new.html");
                                // The toast needs a context, and the callback may arrive after the
                                // fragment is detached.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "Unable to read fitness data", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


        return response;

    }


    /**
     * Expects two strings from splitting a range on '-'; fewer parts throws out of this method. On
     * a ParseException the trace is printed: a bad start keeps both old bounds, while a bad end
     * keeps the new start with the old end.
     */
    private void setDateRange(String[] dayValues) {

        try {
            Calendar startTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            startTime.setTime(dateFormat.parse(dayValues[0]));
            startMillis = startTime.getTimeInMillis();

            endTime.setTime(dateFormat.parse(dayValues[1]));
            endMillis = endTime.getTimeInMillis();

            System.out.println("DayValue--->" + dayValues[0] + " " + dayValues[1]);
            System.out.println("StartTimeEndTimeWeek--->" + startMillis + " " + endMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one data set's values into stepsResult by field name. Distance is divided by 1000 and
     * formatted with two decimals, so 2500.0 becomes "2.50". Steps and duration are stored as
     * text. Calories are rounded to a whole number, so 87.6 becomes "88". Because this is called
     * once for each data set in a bucket, the steps, distance and calorie sets of one day all fill
     * the same result.
     */
    private void fillResult(DataSet dataSet, StepsResult stepsResult) {
        String data = "Data returned for Data type: " + dataSet.getDataType().getName();

        DateFormat dateFormat = DateFormat.getDateInstance();
        DateFormat timeFormat = DateFormat.getTimeInstance();

        for (DataPoint dp : dataSet.getDataPoints()) {
            String dataPoint = "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS));
            String end = "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS));
            for (Field field : dp.getDataType().getFields()) {
                String fieldText = "Field--->" + field;
                if ("distance".equalsIgnoreCase(field.getName()) ) {
                    DecimalFormat decimal = new DecimalFormat("0.00");

                    double d = Double.parseDouble(String.valueOf(dp.getValue(field)));
                    double meters = d / 1000.00;
                    String distance = decimal.format(meters);

                    stepsResult.setDistance(distance);
                }else if ("steps".equalsIgnoreCase(field.getName())) {
                    stepsResult.setStepsValue(String.valueOf(dp.getValue(field)));
                    String stepsValue = "dumpDataSetWeek:---> " + dp.getValue(field);
                }else if ("calories".equalsIgnoreCase(field.getName())) {

                    if (TextUtils.isEmpty(String.valueOf(dp.getValue(field).asFloat()))) {
                        stepsResult.setCalories("0");

                    } else {
                        long output =Math.round(Double.parseDouble(String.valueOf(dp.getValue(field).asFloat())));
                        stepsResult.setCalories(String.valueOf(output));
                    }
                }else if ("duration".equalsIgnoreCase(field.getName())) {
                    stepsResult.setDuration(String.valueOf(dp.getValue(field)));

                }

                // Runs for every field, so the last point seen sets actualDate to its start time
                // in epoch milliseconds and timeData to that instant in the default locale's date
                // format.
                stepsResult.setActualDate(String.valueOf(dp.getStartTime(TimeUnit.MILLISECONDS)));
                stepsResult.setTimeData(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));


                String weekDetail = "\tWeek Field: " + field.getName() + " Value: " + dp.getValue(field);
            }
        }


    }

    /**
     * Always returns a new fragment; only the weak reference is shared between calls.
     */
    public static FragmentStepsWeek getInstance() {
        FragmentStepsWeek fragment = new FragmentStepsWeek();
        weakInstance = new WeakReference<>(fragment);
        return fragment;
    }


    /**
     * Asks for read access to step, distance and calorie data for the last signed-in account under
     * request code 1, which onActivityResult handles. If access is already granted, the week is
     * read at once.
     */
    private void checkFitPermissions() {
        FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                         .addDataType(DataType.TYPE_DISTANCE_DELTA,FitnessOptions.ACCESS_READ)
                         .addDataType(DataType.TYPE_CALORIES_EXPENDED,FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_DISTANCE_DELTA,FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED,FitnessOptions.ACCESS_READ)
                        .build();

        if (!GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(getContext()),
                fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    1,
                    GoogleSignIn.getLastSignedInAccount(getContext()),
                    fitnessOptions);
        } else {
            loadWeekData();
        }
    }

    /**
     * Must run after view binding and after weekLabels is set, because the week adapter is built
     * from that list. The scroll is posted so it runs after the first layout, leaving the last
     * label visible.
     */
    private void setupRecyclers() {
        layoutManager = new LinearLayoutManager(getContext());
        recycle_distance.setLayoutManager((LinearLayoutManager) layoutManager);
        RecyclerView.LayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_day.setLayoutManager(horizontalLayoutManager);
        weekAdapter = new EnbStepsWeekAdapter(weekLabels,this);
        recycle_day.setAdapter(weekAdapter);
        recycle_day.post(new Runnable() {
            @Override
            public void run() {
                recycle_day.scrollToPosition(weekAdapter.getItemCount() - 1);
            }
        });

    }
    private void loadWeekData() {
        readStepsData();
    }

    /**
     * Only request code 1, the Fit permission request, is handled; a denied or cancelled request
     * leaves the list and chart unfilled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    loadWeekData();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_steps_week, null);
        ButterKnife.bind(this, rootView);
        WebSettings webSettings = web_graph.getSettings();
        weekRanges = RequestBuilder.allWeeks();
        dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");

        // Starts on the last entry of the list, the same entry the day selector scrolls to.
        // dateFormat must exist before this call, and the range must be set before
        // checkFitPermissions can start a query.
        setDateRange(weekRanges.get(weekRanges.size() - 1).split("-"));

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        weekLabels = RequestBuilder.allWeeks();


        // Every load of the chart page ends here and passes the current stepsResults to the page's
        // stepsReset function in 'week' mode. The client is set before any load, so no load is
        // missed.
        web_graph.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // evaluateJavascript is available from KITKAT on; older versions run the same call
                // through a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    System.out.println("WeekGraph");
                    view.evaluateJavascript("stepsReset('" + RequestBuilder.getGraphData(stepsResults) + "','week')", null);
                    System.out.println("StepsWeek----->" + stepsResults);
                    System.out.println("GsonStepsWeek----->" + new Gson().toJson(stepsResults));
                } else {
                    System.out.println("WeekGraph");
                    view.loadUrl("javascript:stepsReset('" + RequestBuilder.getGraphData(stepsResults) + "','week')");
                    System.out.println("StepsWeek----->" + stepsResults);
                    System.out.println("GsonStepsWeek----->" + new Gson().toJson(stepsResults));
                }

            }
        });

        // The views and the first range are ready before this permission check, which may start a
        // read right away.
        setupRecyclers();
        checkFitPermissions();

        return rootView;
    }


    /**
     * With aggregation the response arrives as buckets, one per day, and each bucket becomes one
     * StepsResult in bucket order. Plain data sets only pass through fillResult into temporary
     * results and leave stepsResults as it was. The list adapter is then replaced and the chart
     * page reloaded, so onPageFinished redraws from the current list.
     */
    public void printDataWeek(DataReadResponse dataReadResponse) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResponse.getBuckets().size() > 0) {
            stepsResults = new ArrayList<>();

            for (Bucket bucket : dataReadResponse.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                StepsResult stepCalculation = new StepsResult();
                for (DataSet dataSet : dataSets) {
                    fillResult(dataSet,stepCalculation);
                }
                System.out.println("stepCalculation----->" +  stepCalculation);
                stepsResults.add(stepCalculation);
            }
        } else if (dataReadResponse.getDataSets().size() > 0) {
            String dataSetCount = "Number of returned DataSets is: " + dataReadResponse.getDataSets().size();
            for (DataSet dataSet : dataReadResponse.getDataSets()) {
                fillResult(dataSet, new StepsResult());
            }
        }
        bottomAdapter = new StepsBottomViewWeekAdapter(stepsResults);
        recycle_distance.setAdapter(bottomAdapter);


        web_graph.clearCache(true);
        web_graph.clearHistory();
        web_graph.clearFormData();
        web_graph.loadUrl("file:///android_asset/chart_android_updated_new.html");

    }

    ////Step Count
    public DataReadRequest queryFitnessDataWeek() {
        // Uses the start and end of the currently selected week.

        java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance();
        String startDate = "Range Start: " + dateFormat.format(startMillis);
        String endDate = "Range End: " + dateFormat.format(endMillis);

        // Step counts come from this derived stream, while calories and distance are aggregated
        // from their default data types.
        dataSource = new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build();

        // Splits the range into one-day buckets starting at startMillis, so a seven-day range
        // yields seven buckets. Each bucket holds the aggregate data sets that fillResult reads by
        // field name.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                // The data request can specify multiple data types to return, effectively
                // combining multiple data queries into one call.
                .aggregate(dataSource, DataType.TYPE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .aggregate(DataType.TYPE_DISTANCE_DELTA,DataType.AGGREGATE_DISTANCE_DELTA)
                // One bucket per day.
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startMillis, endMillis, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }

    /**
     * Called by the day selector with the tapped position; points the range at that week and reads
     * again. Any exception, such as a position outside weekRanges or a range with fewer than two
     * parts, is swallowed, and no read happens.
     */
    @Override
    public void setPosition(int position, Button button) {
        try {
            setDateRange(weekRanges.get(position).split("-"));
            loadWeekData();
        }catch(Exception e){

        }


    }

    /**
     * Required by CustomAlertInterface; this fragment takes no action on either alert choice.
     */
    @Override
    public void isNoSelected() {

    }

    @Override
    public void isOkSelected() {

    }
}
