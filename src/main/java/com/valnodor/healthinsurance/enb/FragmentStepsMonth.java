/*
 * Shows a month of daily step, distance and calorie totals from Google Fit history, both as a list
 * and as a chart drawn by JavaScript in a local HTML page. onCreateView takes the last month from
 * RequestBuilder.getAllMonths and turns its date strings into the millisecond range
 * rangeStart..rangeEnd. It then checks Fit read permissions, and once they are granted
 * readFitnessData sends a day-bucketed aggregate request for that range. printDataWeek turns each
 * bucket into a StepsResult in weekResults, hands the list to the bottom adapter and reloads the
 * chart page, whose onPageFinished passes weekResults to stepsReset. Picking a month in the
 * horizontal list calls setPosition, which resets the range and reads again.
 */
package com.valnodor.healthinsurance.enb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.valnodor.healthinsurance.enb.steps.StepMonthValue;
import com.valnodor.healthinsurance.enb.steps.StepsResult;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps.EnbStepsMonthAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps.StepsBottomViewMonthAdapter;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FragmentStepsMonth extends Fragment implements CustomAlertInterface, DateClickInterface {

    @BindView(R.id.web_graph)
    WebView web_graph;

    @BindView(R.id.recycle_day)
    RecyclerView recycle_day;

    @BindView(R.id.recycle_distance)
    RecyclerView recycle_distance;

    /**
     * Horizontal month selector built over months, so its positions are indices into months when
     * setPosition is called.
     */
    private EnbStepsMonthAdapter dayAdapter;

    private StepsBottomViewMonthAdapter bottomAdapter;

    /**
     * Months offered for selection; the last entry is the one loaded first and the one the
     * selector scrolls to.
     */
    private List<StepMonthValue> months;
    /**
     * Holds the fragment most recently made by getInstance without keeping it alive.
     */
    private static WeakReference<FragmentStepsMonth> instance;
    private static DataSource stepDataSource;
    /**
     * Epoch milliseconds of the query window, set by setStartnEndDate and read by
     * queryFitnessDataWeek; both stay 0 until a parse succeeds.
     */
    private long rangeStart, rangeEnd;
    /**
     * Parses month boundary strings in day-month-year form; it must be set before setStartnEndDate
     * runs.
     */
    private SimpleDateFormat dateFormat;
    /**
     * One StepsResult per daily bucket of the last successful read, or empty after a failed one;
     * the chart page reads it on every load.
     */
    private List<StepsResult> weekResults;

    /**
     * On failure the list and chart are emptied and a message is shown.
     */
    private Task<DataReadResponse> readFitnessData() {
        // The request uses the current rangeStart and rangeEnd, so the range must be set before
        // this call.
        DataReadRequest readRequest = queryFitnessDataWeek();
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
                        weekResults = new ArrayList<>();
                        bottomAdapter = new StepsBottomViewMonthAdapter(weekResults);
                        recycle_distance.setAdapter(bottomAdapter);
                        // Reloading the page fires onPageFinished, which sends the now empty
                        // weekResults to the chart.
                        web_graph.loadUrl("file:///android_asset/chart_android_updated_new.html");
                        // The callback can arrive after the fragment is detached, when getContext
                        // returns null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Unable to read fitness data", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Copies every field of every data point into the same result, so within one bucket the step,
     * calorie and distance data sets fill different fields of one StepsResult.
     */
    private void parseDataSet(DataSet dataSet, StepsResult result) {
        String status = "Data returned for Data type: " + dataSet.getDataType().getName();

        DateFormat dateFormat = DateFormat.getDateInstance();
        DateFormat timeFormat = DateFormat.getTimeInstance();

        for (DataPoint dp : dataSet.getDataPoints()) {
            String startStr = "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS));
            String endStr = "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS));

            for (Field field : dp.getDataType().getFields()) {
                // Distance arrives in metres and is stored as kilometres with two decimals, for
                // example 1234.5 becomes "1.23"; calories are rounded to a whole number, so 87.6
                // becomes "88".
                if ("distance".equalsIgnoreCase(field.getName()))
                    result.setDistance(new DecimalFormat("0.00").format(Double.parseDouble(String.valueOf(dp.getValue(field))) / 1000));
                else if ("steps".equalsIgnoreCase(field.getName()))
                    result.setStepsValue(String.valueOf(dp.getValue(field)));
                else if ("calories".equalsIgnoreCase(field.getName()))
                    result.setCalories(String.valueOf(Math.round(dp.getValue(field).asFloat())));
                else if ("duration".equalsIgnoreCase(field.getName()))
                    result.setDuration(String.valueOf(dp.getValue(field)));
                // Written for each field, so the start time of the last data point processed is
                // the one kept.
                result.setActualDate(String.valueOf(dp.getStartTime(TimeUnit.MILLISECONDS)));
                result.setTimeData(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                String value = "\tWeek Field: " + field.getName() + " Value: " + dp.getValue(field);

            }
        }
    }

    /**
     * Each call makes a new fragment and points the static weak reference at it.
     */
    public static FragmentStepsMonth getInstance() {
        FragmentStepsMonth fragment = new FragmentStepsMonth();
        instance = new WeakReference<>(fragment);
        return fragment;
    }

    private void requestFitnessPermissions() {
        // Read access to raw and aggregate step, distance and calorie data, matching the
        // aggregates asked for in queryFitnessDataWeek.
        FitnessOptions fitnessOptions = FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ).addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ).addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ).build();
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getContext()), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    1,
                    GoogleSignIn.getLastSignedInAccount(getContext()),
                    fitnessOptions);
        } else {
            // Permissions are already held, so data is read at once.
            reloadSteps();
        }
    }

    private void setupRecyclerViews() {
        recycle_distance.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle_day.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        dayAdapter = new EnbStepsMonthAdapter(months, this);
        recycle_day.setAdapter(dayAdapter);

        recycle_day.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the last month, the one whose range onCreateView loads first; posting
                // waits until the list has been laid out.
                recycle_day.scrollToPosition(dayAdapter.getItemCount() - 1);
            }
        });
    }

    private void reloadSteps() {
        readFitnessData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or denied permission request leaves the list and chart without data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                reloadSteps();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_steps_day, null);
        ButterKnife.bind(this, view);

        months = RequestBuilder.getAllMonths();
        dateFormat = new SimpleDateFormat("dd-M-yyyy");
        // The range must be set before requestFitnessPermissions, which may start a read straight
        // away.
        setStartnEndDate(months.get(months.size() - 1).getStartDate(), months.get(months.size() - 1).getEndDate());
        WebSettings webSettings = web_graph.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        // The client is set before any page load, so every load of the chart page triggers the
        // data push below.
        web_graph.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // evaluateJavascript exists only from API 19; older versions run the same call
                // through a javascript: URL.
                if (Build.VERSION.SDK_INT >= 19) {
                    System.out.println("MonthGraph");
                    view.evaluateJavascript("stepsReset(" + "\'" + RequestBuilder.getGraphData(weekResults) + "\'" + "," + "\'" + "month" + "\')", null);
                    System.out.println("StepsMonth----->" + weekResults);
                    System.out.println("StepsMonth----->" + new Gson().toJson(weekResults));
                } else {
                    System.out.println("MonthGraph");
                    view.loadUrl("javascript:stepsReset(" + "\'" + RequestBuilder.getGraphData(weekResults) + "\'" + "," + "\'" + "month" + "\')");
                    System.out.println("StepsMonth----->" + weekResults);
                    System.out.println("StepsMonth----->" + new Gson().toJson(weekResults));
                }
            }
        });
        setupRecyclerViews();
        // Runs last because a read started here fills the adapters and web view bound above.
        requestFitnessPermissions();
        return view;
    }

    public void printDataWeek(DataReadResponse dataReadResult) {
        // With bucketByTime, results come back as buckets, one per day of the range.
        if (dataReadResult.getBuckets().size() > 0) {
            weekResults = new ArrayList<>();
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                StepsResult result = new StepsResult();
                for (DataSet dataSet : dataSets) {
                    parseDataSet(dataSet, result);
                }
                weekResults.add(result);
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            String message = "Number of returned DataSets is: " + dataReadResult.getDataSets().size();
            StepsResult result;
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                result = new StepsResult();
                parseDataSet(dataSet, result);
            }
        }

        // A new adapter is built from the fresh list on every read.
        bottomAdapter = new StepsBottomViewMonthAdapter(weekResults);
        recycle_distance.setAdapter(bottomAdapter);
        // Clearing the cache makes the page load again, and that load runs onPageFinished with the
        // new weekResults.
        web_graph.clearCache(true);
        web_graph.clearHistory();
        web_graph.clearFormData();
        web_graph.loadUrl("file:///android_asset/chart_android_updated_new.html");
    }

    public DataReadRequest queryFitnessDataWeek() {
        DateFormat dateFormat = DateFormat.getDateInstance();
        String range1 = "Range Start: " + dateFormat.format(rangeStart);
        String range2 = "Range End: " + dateFormat.format(rangeEnd);
        // Steps are taken from the derived estimated_steps stream of the Google Play services
        // package; calories and distance use their default sources.
        stepDataSource = new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build();

        // One-day buckets over rangeStart..rangeEnd, so a full month yields about one bucket per
        // day.
        return new DataReadRequest.Builder()
                .aggregate(stepDataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(rangeStart, rangeEnd, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public void setPosition(int position, Button next) {
        setStartnEndDate(months.get(position).getStartDate(), months.get(position).getEndDate());
        reloadSteps();
    }

    /**
     * A ParseException is only logged, leaving the earlier range in place; if only the end date
     * fails, rangeStart has already changed.
     */
    public void setStartnEndDate(String startDate, String endDate) {
        try {
            Calendar calendar = Calendar.getInstance(), endCalendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(startDate));
            rangeStart = calendar.getTimeInMillis();
            endCalendar.setTime(dateFormat.parse(endDate));
            // The end date parses to midnight at its start, so one day is added to include that
            // whole day.
            endCalendar.add(Calendar.DATE, 1);
            // For the current month the next midnight is in the future, so the window is cut off
            // at the current time.
            if (endCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                endCalendar.setTime(new Date(System.currentTimeMillis()));
            }
            rangeEnd = endCalendar.getTimeInMillis();
            System.out.println("DayValueMonth--->" + startDate + " " + endDate);
            System.out.println("StartEndMonthTime-->" + rangeStart + " " + rangeEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither alert choice has any effect here.
     */
    @Override
    public void isOkSelected() {
    }

    @Override
    public void isNoSelected() {
    }
}
