/*
 * Shows one day's hourly steps, distance and calories from the Google Fit History API, as a list
 * and as a chart in a WebView. onCreateView binds the views, sets selectedDate to local midnight
 * today, loads the date strip and calls checkPermissions. That method either asks for Fit read
 * access (request code 1, answered in onActivityResult) or goes straight to insertAndReadData.
 * insertAndReadData rebuilds the shared static stepsDataSource before readStepsData queries from
 * selectedDate to now. On success, printData turns the hourly buckets into StepsResult rows, fills
 * the bottom list and reloads the chart page, whose onPageFinished pushes stepsResults into
 * JavaScript. Picking a date calls setPosition, which moves selectedDate and repeats the read.
 */
package com.valnodor.healthinsurance.enb;

import android.app.Activity;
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
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.enb.model.steps.DateClickInterface;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.steps.StepsResult;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps.EnbStepsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps.StepsBottomViewAdapter;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.google.android.gms.fitness.data.DataType.AGGREGATE_CALORIES_EXPENDED;
import static com.google.android.gms.fitness.data.DataType.AGGREGATE_DISTANCE_DELTA;
import static com.google.android.gms.fitness.data.DataType.AGGREGATE_STEP_COUNT_DELTA;
import static com.google.android.gms.fitness.data.DataType.TYPE_CALORIES_EXPENDED;
import static com.google.android.gms.fitness.data.DataType.TYPE_DISTANCE_DELTA;
import static com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * Also serves as the date strip's click callback (setPosition) and the alert's yes/no callback
 * (isOkSelected, isNoSelected).
 */
public class FragmentStepsDay extends Fragment implements DateClickInterface,
        CustomAlertInterface {

    @BindView(R.id.recycle_day)
    RecyclerView recycle_day;
    @BindView(R.id.recycle_distance)
    RecyclerView recycle_distance;

    @BindView(R.id.web_graph)
    WebView web_graph;
    private EnbStepsAdapter dayAdapter;
    private StepsBottomViewAdapter bottomAdapter;
    /**
     * Rows for the selected day, one per hourly bucket that starts on that day. It stays null
     * until a read returns buckets, and it is what the chart page receives.
     */
    private List<StepsResult> stepsResults;
    private List<String> dates;
    /**
     * Epoch milliseconds of local midnight of the day being shown. Both the query start and the
     * same-day filters compare against it.
     */
    private long selectedDate;
    /**
     * Replaced by every getInstance call, so it only points at the most recently created fragment
     * and does not keep it alive.
     */
    private static WeakReference<FragmentStepsDay> instanceRef;
    /**
     * Static, so it is shared by every instance of this fragment. createStepsDataSet assigns it
     * and queryFitnessData aggregates steps from it, so it must be built before a query is made.
     */
    private static DataSource stepsDataSource;

    //insert data
    /**
     * Creates a {@link Task} to insert data into the History API, then begins execution. The data
     * being inserted is one hour of steps data ending now.
     */
    private Task<Void> insertStepsData() {
        // Create a new dataset and insertion request.
        DataSet dataSet = createStepsDataSet();
        // Uses the last signed-in account. On failure, the listener fetches the exception and does
        // nothing else with it.
        return Fitness.getHistoryClient(getContext(), GoogleSignIn.getLastSignedInAccount(getContext()))
                .insertData(dataSet)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (!task.isSuccessful()) {
                                    task.getException();
                                }
                            }
                        });
    }

    /**
     * Creates and returns a {@link DataSet} of step count data for insertion using the History API.
     */
    private com.google.android.gms.fitness.data.DataSet createStepsDataSet() {
        // The window is the hour ending now; for example, a call at 14:30 gives 13:30 to 14:30.
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();


        // Each call builds a fixed 1000 steps point for the hour ending now; it is stored only
        // when insertStepsData inserts the data set.
        int stepCountDelta = 1000;

        // Rebuilt on every call and stored in the static field, so a call replaces the source that
        // later queries use.
        stepsDataSource = new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build();

        DataSet dataSet = DataSet.create(stepsDataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the number of new steps.
        com.google.android.gms.fitness.data.DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        // The steps field takes an int, so the fixed delta is stored as a whole count.
        dataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta);
        dataSet.add(dataPoint);
        return dataSet;
    }

    //read data


    /**
     * Asynchronously loads the steps from the selected date until now. The result will be
     * delivered to {@link #printData(DataReadResponse)}.
     */
    private Task<DataReadResponse> readStepsData() {

        // The request is built from the current selectedDate and stepsDataSource, so both must be
        // set before this call.
        DataReadRequest readRequest = queryFitnessData();

        // Task listeners added without an executor run on the main thread, so printData can touch
        // the views directly.
        return Fitness.getHistoryClient(getContext(), GoogleSignIn.getLastSignedInAccount(getContext()))
                .readData(readRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                                printData(dataReadResponse);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener(){
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // getContext is null once the fragment is detached, so the toast
                                // is skipped then.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "Unable to read fitness data",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * Copies distance, steps, calories and the time span of the data points that fall on the
     * selected date into the given result.
     */
    private void processDataSet(DataSet dataSet, StepsResult stepsResult) {
        String string = "Data returned for Data type: " + dataSet.getDataType().getName();

        DateFormat dateFormat = DateFormat.getDateInstance();
        DateFormat timeFormat = DateFormat.getTimeInstance();
        for (com.google.android.gms.fitness.data.DataPoint dp : dataSet.getDataPoints()) {

            String startTime = "\tStart: "
                    + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS))
                    + " "
                    + timeFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS));
            String endTime = "\tEnd: "
                    + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS))
                    + " "
                    + timeFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS));

            // Only points whose start falls on the same day as selectedDate, compared as
            // default-locale date strings, are copied. All data sets of one bucket write into the
            // same stepsResult, so each one fills in its own fields.
            if (dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)).equalsIgnoreCase(dateFormat.format(selectedDate))) {
                for (Field field : dp.getDataType().getFields()) {
                    // The value is divided by 1000 and shown with two decimals; for example, 1500
                    // becomes "1.50".
                    if ("distance".equalsIgnoreCase(field.getName())) {
                        stepsResult.setDistance(
                                new DecimalFormat("0.00").format(
                                        Double.parseDouble(String.valueOf(dp.getValue(field))) / 1000));
                    } else if ("steps".equalsIgnoreCase(field.getName())) {
                        stepsResult.setStepsValue(String.valueOf(dp.getValue(field)));
                    } else if ("calories".equalsIgnoreCase(field.getName())) {
                        // If the value has a text form, it is read as a float and rounded to a
                        // whole number; for example, 87.6 becomes "88".
                        if (TextUtils.isEmpty(String.valueOf(dp.getValue(field)))) {
                            stepsResult.setCalories("0");
                        } else {
                            stepsResult.setCalories(String.valueOf(
                                    Math.round(Double.parseDouble(String.valueOf(dp.getValue(field).asFloat())))));
                        }
                    }
                    // This is set again for each field, so the start time of the last matching
                    // point wins.
                    stepsResult.setActualDate(String.valueOf(dp.getStartTime(TimeUnit.MILLISECONDS)));
                    // When start and end share the same hour label, the end label is moved one
                    // hour ahead. For example, 13:05 to 13:55 gives "01 PM" twice and is shown as
                    // "01 PM to 02 PM"; a point from 13:00 to 14:00 gives the same text through
                    // the else branch.
                    if (new SimpleDateFormat("hh a").format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS))).equalsIgnoreCase(
                            new SimpleDateFormat("hh a").format(new Date(dp.getEndTime(TimeUnit.MILLISECONDS))))) {
                        stepsResult.setTimeData(
                                new SimpleDateFormat("hh a").format(
                                        new Date(dp.getStartTime(MILLISECONDS))) + " to " +
                                        new SimpleDateFormat("hh a").format(
                                                new Date(dp.getEndTime(MILLISECONDS) + (1000 * 60 * 60))));
                    } else {
                        stepsResult.setTimeData(
                                new SimpleDateFormat("hh a").format(
                                        new Date(dp.getStartTime(MILLISECONDS))) + " to " +
                                        new SimpleDateFormat("hh a").format(
                                                new Date(dp.getEndTime(MILLISECONDS))));
                    }

                    String tag = "\tField: " + field.getName() + " Value: " + dp.getValue(field);
                }
            }
        }
    }

    /**
     * Use this to create the fragment so that instanceRef tracks the latest instance.
     */
    public static FragmentStepsDay getInstance() {
        FragmentStepsDay fragment = new FragmentStepsDay();
        instanceRef = new WeakReference<>(fragment);
        return fragment;
    }

    /**
     * Read access covers the raw and aggregate step, distance and calorie types that
     * queryFitnessData asks for. Request code 1 must match the check in onActivityResult.
     */
    private void checkPermissions() {

        FitnessOptions fitnessOptions = FitnessOptions
                .builder()
                .addDataType(TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                .addDataType(AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                .build();

        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getContext()), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    1,
                    GoogleSignIn.getLastSignedInAccount(getContext()),
                    fitnessOptions);
        } else {
            insertAndReadData();
        }
    }

    /**
     * recycle_distance keeps the default vertical layout. dates must already be loaded, since the
     * day adapter is built from it here.
     */
    private void setupRecyclerViews() {
        // Creating layout managers.
        // First one will have horizontal orientation
        recycle_distance.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle_day.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Creating adapter for recycler view.
        dayAdapter = new EnbStepsAdapter(dates, this);
        // Simply register an adapter with a recycler view.
        recycle_day.setAdapter(dayAdapter);

        // Scroll to the last date once the list has been laid out.
        recycle_day.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after the first layout pass, when the item count is known
                // to the view.
                recycle_day.scrollToPosition(dayAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * The order matters: queryFitnessData reads stepsDataSource, which only createStepsDataSet
     * assigns.
     */
    private void insertAndReadData() {
        // The steps data source is set up first so the query can use it; nothing is inserted
        // into the user's history before the read.
        createStepsDataSet();
        readStepsData();
    }

    @Override
    public void isNoSelected() {
        // Declining the alert leaves the screen through the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void isOkSelected() {
        // Agreeing restarts the permission check, which ends in a read once access is granted.
        checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or denied request falls through here, so no data is loaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The user has now authenticated/granted permissions.
                insertAndReadData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_steps_day, null);
        ButterKnife.bind(this, view);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // Today's date is formatted and parsed back with English formatters to get midnight today;
        // if parsing fails, selectedDate stays 0.
        String strDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = date1.parse(strDate);


            String globalDate = "Range Global Date: " + date;
            // Midnight today in the default time zone, because the parser drops the time of day.
            selectedDate = date.getTime();
            String globalStart = "Range Global Start: " + selectedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // setPosition later parses these strings as "dd-MMM-yyyy", so findAllDate must return them
        // in that form.
        dates = RequestBuilder.findAllDate();
        WebSettings settings = web_graph.getSettings();
        // The chart page needs JavaScript for its stepsReset function, which is called once
        // loading finishes.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        web_graph.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // API 19 and above use evaluateJavascript; older versions run the same call
                // through a javascript: URL. In both cases the graph data is placed inside single
                // quotes.
                if (Build.VERSION.SDK_INT >= 19) {
                    System.out.println("DayGraph");
                    view.evaluateJavascript("stepsReset('" + RequestBuilder.getGraphData(stepsResults) + "','day')", null);
                    System.out.println("StepsDay----->" + String.valueOf(stepsResults));
                    System.out.println("StepsDay----->" + new Gson().toJson(stepsResults));
                } else {
                    System.out.println("DayGraph");
                    view.loadUrl("javascript:stepsReset('" + RequestBuilder.getGraphData(stepsResults) + "','day')");
                    System.out.println("StepsDay----->" + String.valueOf(stepsResults));
                    System.out.println("StepsDay----->" + new Gson().toJson(stepsResults));
                }
            }
        });
        // The views are set up before the permission check because a read that starts right away
        // fills recycle_distance and web_graph.
        setupRecyclerViews();
        checkPermissions();

        return view;
    }

    /**
     * A new list replaces the old one only when buckets come back. Each hourly bucket becomes one
     * StepsResult built from all its data sets, and it is kept only if the bucket starts on the
     * selected day. For example, with yesterday selected, the range runs from yesterday 00:00 to
     * now, and the buckets that start today are dropped.
     */
    public void printData(DataReadResponse dataReadResponse) {
        // If the DataReadRequest object specified aggregated data, dataReadResponse will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResponse.getBuckets().size() > 0) {
            stepsResults = new ArrayList<>();

            for (Bucket bucket : dataReadResponse.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();

                StepsResult stepsResult = new StepsResult();

                for (DataSet dataSet : dataSets) {
                    processDataSet(dataSet, stepsResult);
                }
                String tag = "StartTime : "
                        + DateFormat.getDateInstance().format(bucket.getStartTime(MILLISECONDS));
                if (DateFormat.getDateInstance().format(bucket.getStartTime(MILLISECONDS)).equalsIgnoreCase(DateFormat.getDateInstance().format(selectedDate))) {
                    stepsResults.add(stepsResult);
                }
            }
        } else if (dataReadResponse.getDataSets().size() > 0) {
            String tag = "Number of returned DataSets is: " + dataReadResponse.getDataSets().size();
            for (DataSet dataSet : dataReadResponse.getDataSets()) {
                processDataSet(dataSet, new StepsResult());
            }
        }


//Adding data to respective adapter...
        bottomAdapter = new StepsBottomViewAdapter(stepsResults);
        recycle_distance.setAdapter(bottomAdapter);

        // The page's cache and history are cleared so that the reload starts fresh and
        // onPageFinished pushes the current stepsResults.
        web_graph.clearCache(true);
        web_graph.clearHistory();
        web_graph.clearFormData();

        web_graph.loadUrl("file:///android_asset/chart_android_updated_new.html");
    }

    /**
     * The range runs from selectedDate, local midnight of the chosen day, to this moment, so a
     * past date also covers the days after it up to now.
     */
    public DataReadRequest queryFitnessData() {
        Calendar cal1 = Calendar.getInstance();

        String rangeDefault = "Range Default: " + cal1.get(Calendar.DAY_OF_MONTH);

        // The range runs from the selected date until this moment.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long endTime = cal.getTimeInMillis();
        cal.setTimeInMillis(selectedDate);
        cal.add(Calendar.DATE, -1);
        long startTime = selectedDate;


        DateFormat dateFormat = DateFormat.getDateInstance();

        String rangeStart = "Range Start: " + startTime;
        String rangeEnd = "Range End: " + endTime;

        // Distance and calories are aggregated by data type, but steps come from the shared
        // stepsDataSource. Each one-hour bucket holds the three aggregates for that hour.
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        // The data request can specify multiple data types to return, effectively
                        // combining multiple data queries into one call.
                        .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)

                        .aggregate(stepsDataSource, DataType.TYPE_STEP_COUNT_DELTA)
                        .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                        // Analogous to a "Group By" in SQL, defines how data should be aggregated.
                        .bucketByTime(1, TimeUnit.HOURS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();

        return readRequest;
    }

    @Override
    public void setPosition(int position, Button viewById) {

        // Parsed with the default locale to midnight of the chosen date. If parsing fails,
        // selectedDate keeps its old value and the read below still runs.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
            Date date = formatter.parse(dates.get(position));
            selectedDate = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        insertAndReadData();
    }

}
