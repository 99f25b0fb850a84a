/*
 * Builds the JSON bodies and upload requests for the wellness and step-tracking screens, plus date
 * lists and step data for their charts. Every payload builder returns an object with ACTION_NAME
 * set to ACTION_NAME_VALUE, an ACTION constant naming the server operation, and an INPUT object of
 * request fields. Most of those fields come from the ENB model held in LocalStorage. Each builder
 * catches its own exceptions and returns whatever was filled in before the failure, so callers
 * never see a throw from them. The two uploadFile overloads queue multipart POSTs through
 * RequestManager and decrypt each response with AESUtils before passing a parsed object to the
 * caller's listeners. The only shared state is the lazily built fitnessOptions.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.Gson;
import com.tornevik.volley.ext.IntactVolleyMultipartRequest;
import com.tornevik.volley.ext.RequestManager;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.ghc.GHCGson;
import com.valnodor.healthinsurance.enb.steps.StepMonthValue;
import com.valnodor.healthinsurance.enb.steps.StepsResult;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.ENBModel;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so the class is never instantiated for its behaviour. The fully
 * qualified com.valnodor...Constants and the short Constants used throughout are the same imported
 * class.
 */
public class RequestBuilder {

    /**
     * Set on the first getFitOption call and reused after that; nothing in this class resets it.
     */
    private static FitnessOptions fitnessOptions;




    /**
     * Splits the current month into seven-day windows starting on the 1st at midnight, formats
     * each as "start-end" in "dd MMM yyyy HH:mm:ss", and stops at the window that holds now. For
     * example, on the 10th the first pass gives 1st 00:00:00 to 7th 23:59:59. The second pass
     * starts on the 8th, its end (the 14th) is after now, so it ends at the current time and the
     * loop breaks. The result has two entries.
     */
    public static List<String> allWeeks() {
        List<String> weeksList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        Date objDate = new Date(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        String strCurrentMonth = new SimpleDateFormat("M").format(objDate);
        // The formatted "M" value is 1-based, so 1 is subtracted to get Calendar's 0-based month.
        // This is the month cal already holds.
        cal.set(Calendar.MONTH, Integer.valueOf(strCurrentMonth) - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // HOUR is the 12-hour field, so AM_PM must also be forced to AM for the start to be
        // midnight rather than noon.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.AM_PM, Calendar.AM);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.getActualMaximum(Calendar.DATE);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        SimpleDateFormat displayFormat1 = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        System.out.println(displayFormat.format(cal.getTime()));
        int i=0;
        // Five windows cover 35 days, so even on the 31st the fifth window (29th onward) reaches
        // now and closes the list.
        while (i<5){
            if (i==1) {
                cal.setTime(cal.getTime());

            }
            Date startDate = cal.getTime();
            // c is reloaded from the window start on each pass, so the end date is always start
            // plus six days and never builds on an earlier pass.
            c.setTime(cal.getTime());

            System.out.println("CalTime---->"+cal.getTime());
            // Adding six days keeps the start day plus six more, a seven-day window such as 1st to
            // 7th.
            c.add(Calendar.DATE, 6);
            Date endDate = c.getTime();
            // The window's last day is today, so the end is clipped to the current time and no
            // later window is produced.
            if (DateUtils.isToday(endDate.getTime())){
                endDate.setTime(System.currentTimeMillis());
                String s=displayFormat.format(startDate)+"-"+displayFormat1.format(endDate);
                weeksList.add(s);
                break;

            }
            else   if (endDate.after(new Date(System.currentTimeMillis()))){
                String s=displayFormat.format(startDate)+"-"+displayFormat1.format(System.currentTimeMillis());
                weeksList.add(s);
                break;

            }else {
                // The whole window is in the past, so its end is pushed from 00:00:00 to 23:59:59
                // on its last day. A separate Calendar is used so c keeps the midnight value
                // needed for the next start.
                Calendar end=Calendar.getInstance();

                end.setTime(endDate);
                end.add(Calendar.HOUR,23);
                end.add(Calendar.MINUTE,59);
                end.add(Calendar.SECOND,59);

                String s=displayFormat.format(startDate)+"-"+displayFormat.format(end.getTime());
                weeksList.add(s);
                // The next window starts at midnight on the day after c's date, e.g. 7th + 1 = 8th
                // 00:00:00, with no overlap with the previous window's end.
                cal.setTime(c.getTime());
                System.out.println("C1Time---->"+c.getTime());
                cal.add(Calendar.DATE,1);

            }


            i++;
        }
        System.out.println("WeekList------>"+weeksList);
        return weeksList;
    }


    /**
     * Lists the days of the current month from the 1st up to and including today as "dd-MMM-yyyy".
     * On the 5th this gives five entries; on the last day of the month the loop runs to the
     * month's length.
     */
    public static List<String> findAllDate() {
        List<String> dateList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        Date objDate = new Date(System.currentTimeMillis());
        String strCurrentMonth = new SimpleDateFormat("M").format(objDate);
        cal.set(Calendar.MONTH, Integer.valueOf(strCurrentMonth) - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // This is the number of days in the current month (28 to 31), which caps the loop if today
        // is never matched.
        int date = cal.getActualMaximum(Calendar.DATE);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
        System.out.println(displayFormat.format(cal.getTime()));
        for (int dt = 1; dt <= date; dt++) {
            cal.set(Calendar.DAY_OF_MONTH, dt);
            dateList.add(displayFormat.format(cal.getTime()));
            // The string match is checked after the day is added, so today is the last entry in
            // the list.
            if (displayFormat.format(new Date()).equalsIgnoreCase(displayFormat.format(cal.getTime()))) {
                break;
            }
        }
        return dateList;
    }


    /**
     * Returns one StepMonthValue per month from January through the current month, each with its
     * month name and first and last day as "dd-M-yyyy" strings. For January, calStartDate moves to
     * month 1 and is printed as "1", giving start "01-1-yyyy". calEndDate stays in January, whose
     * maximum day is 31, giving end "31-1-yyyy".
     */
    public static List<StepMonthValue> getAllMonths() {
        Calendar calCurrentDate = Calendar.getInstance();
        Calendar calStartDate = Calendar.getInstance();
        Calendar calEndDate = Calendar.getInstance();
        // Day 1 before any month change, so setting a shorter month never rolls into the next.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calEndDate.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy");
        List<StepMonthValue> monthList = new ArrayList<>();
        // Month names come from the default locale, and months[i] uses the same 0-based index as
        // Calendar.MONTH.
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        try {
            int currentMonth = calCurrentDate.get(Calendar.MONTH);
            // The loop runs currentMonth + 1 times, e.g. six entries when the current month is
            // June (index 5).
            for (int i = 0; i <= currentMonth; i++) {
                StepMonthValue monthValue = new StepMonthValue();
                // the 0-based month i + 1 is printed as the 1-based number of month i
                calStartDate.set(Calendar.MONTH, i + 1);
                // calEndDate is set to month i itself, so getActualMaximum gives that month's own
                // length, e.g. 28 or 29 for February.
                calEndDate.set(Calendar.MONTH, i );
                calStartDate.set(Calendar.YEAR, calStartDate.get(Calendar.YEAR));
                monthValue.setMonthName(months[i]);

                // Parsing and re-formatting with the lenient SimpleDateFormat normalises the text.
                // For December, month 12 rolls calStartDate into January of the next year; the
                // text then holds month 0 of that year, which parses back to December of the
                // current year.
                monthValue.setStartDate(sdf.format(sdf.parse(calStartDate.getActualMinimum(Calendar.DAY_OF_MONTH)+"-"+calStartDate.get(Calendar.MONTH) + "-" + calStartDate.get(Calendar.YEAR))));
                // The day count comes from calEndDate, but month and year come from calStartDate,
                // so both strings share the same normalised month and year.
                monthValue.setEndDate(sdf.format(sdf.parse(calEndDate.getActualMaximum(Calendar.DAY_OF_MONTH) + "-" + calStartDate.get(Calendar.MONTH) + "-" + calStartDate.get(Calendar.YEAR))));

                monthList.add(monthValue);


            }

            // If anything in the loop throws, the catch below swallows it and the list holds only
            // the months added before the failure.
            System.out.println("MonthList--->"+new Gson().toJson(monthList));

        }catch (Throwable e){
        }
        return monthList;
    }


    /**
     * Asks for competitions on this device. INPUT holds only the device id and a fixed "ACTIVE"
     * status, so no LocalStorage data is needed.
     */
    public static JSONObject getCompetitionPayLoads(String mDeviceId) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_COMPETITION_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            iObject.put("status", "ACTIVE");

            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes a single space; any other
     * string is returned as given.
     */
    public static String getCustomText(String input) {
        if (TextUtils.isEmpty(input)) {
            return " ";
        }
        return input;
    }

    /**
     * Builds the ENB home request from the stored ENB model, including its add-on codes and the
     * isStep flag.
     */
    public static JSONObject getENBScreen_One(LocalStorage mLocalStorage, String mDeviceId) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();
            JSONArray addon = new JSONArray();
            // Each add-on code must parse as an integer. A non-numeric code throws before anything
            // is put into jObj, so the caught exception leaves an empty {} as the result.
            for (String s : enbModel.getAddonCode()) {
                addon.put(Integer.valueOf(s));
            }
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ADD_ON, addon);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.PRODUCT_CODE, enbModel.getProductCode());
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_HOME_API_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_TYPE, enbModel.getPolicyType());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.CUSTOMER_ID, enbModel.getCustomerId());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            iObject.put("isStep", enbModel.getIsStep());
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }


    /**
     * getEnbModel runs outside the try, so a failure there reaches the caller. A null model only
     * fails later, at the first getter inside the try, and that is caught.
     */
    public static JSONObject getEnrollCompetitionPayLoads(String mDeviceId, LocalStorage mLocalStorage, String competition_code) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        ENBModel enbModel = mLocalStorage.getEnbModel();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_ENROLL_COMPETITION_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.COMPETITION_CODE, competition_code);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_TYPE, enbModel.getPolicyType());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.CUSTOMER_ID, enbModel.getCustomerId());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.PRODUCT_CODE, enbModel.getProductCode());
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * The policy number comes from LocalStorage.getPolicyNumber(), but the customer id comes from
     * the ENB model inside getPolicyNumberData(). This differs from the other builders, which read
     * both from getEnbModel().
     */
    public static JSONObject getFAQPayLoads(String mDeviceId, LocalStorage mLocalStorage) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_FAQ_API_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, mLocalStorage.getPolicyNumber());
            ENBModel enbModel = mLocalStorage.getPolicyNumberData().getEnb();
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Builds the options once and returns the same instance on every later call. It adds step,
     * calorie and distance types, in both raw delta and aggregate forms.
     */
    public static FitnessOptions getFitOption() {
        if (fitnessOptions==null){
            fitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                    .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                    .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                    .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                    .build();
        }
        return fitnessOptions;
    }

    /**
     * Builds the GHC landing request from the stored ENB model: customer, policy, product, device
     * and the isStep flag.
     */
    public static JSONObject getGHCScreen_One(LocalStorage mLocalStorage, String mDeviceId, String src) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            iObject.put("isStep", enbModel.getIsStep());
            jObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jObj.put(Constants.ACTION, Constants.ACTION_GHC_LANDING_SANDBOX);
            iObject.put(Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(Constants.POLICY_TYPE, enbModel.getPolicyType());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.PRODUCT_CODE, enbModel.getProductCode());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);

            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Turns each StepsResult into a chart point with numeric steps, distance, calories and time
     * spent, and keeps actualDate as given. Empty or null strings become 0, e.g. steps "" gives 0
     * and distance "1.5" gives 1.5.
     */
    public static JSONArray getGraphData(List<StepsResult> stepsResults){

        JSONArray jsonArray=new JSONArray();
        try {
            for (StepsResult stepsResult : stepsResults) {
                JSONObject stepsObj=new JSONObject();
                // stepsValue goes through Integer.parseInt, so a decimal such as "12.0" throws.
                // The catch then stops the loop and returns only the points built so far; a null
                // list returns an empty array.
                stepsObj.put("stepsValue", Integer.parseInt(TextUtils.isEmpty(stepsResult.getStepsValue()) ? "0" : stepsResult.getStepsValue()));
                stepsObj.put("distance", Double.parseDouble(TextUtils.isEmpty(stepsResult.getDistance()) ? "0" : stepsResult.getDistance()));
                stepsObj.put("calories", Double.parseDouble(TextUtils.isEmpty(stepsResult.getCalories()) ? "0" : stepsResult.getCalories()));
                stepsObj.put("actualDate", stepsResult.getActualDate());
                stepsObj.put("totalTimeSpent", Double.parseDouble(TextUtils.isEmpty(stepsResult.getDuration()) ? "0" : stepsResult.getDuration()));
                jsonArray.put(stepsObj);
            }
            System.out.println("Graph:----->>"+jsonArray);
        }catch (Throwable e){}
        return jsonArray;
    }




    /**
     * Builds the request for the coin burn screen from the stored ENB model and the device id.
     */
    public static JSONObject getHealCoinPayLoads(LocalStorage mLocalStorage, String mDeviceId) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_BURN_HOME_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_TYPE, enbModel.getPolicyType());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Fetches the image for one story. story_type and story_id are passed through unchanged, next
     * to the ENB policy fields.
     */
    public static JSONObject getImageFileDataPayload(LocalStorage mLocalStorage, String mDeviceId, String story_type, String story_id) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_STORY_IMAGE_SANDBOX);
            ENBModel mENBModel = mLocalStorage.getEnbModel();
            iObject.put(Constants.CUSTOMER_ID, mENBModel.getCustomerId());
            iObject.put(Constants.POLICY_NUMBER, mENBModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_TYPE, mENBModel.getPolicyType());

            iObject.put("story_type", story_type);
            iObject.put("story_id", story_id);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Records whether an FAQ answer helped. INPUT is attached to jObj before its later fields are
     * put; the same object is referenced, so those later puts still appear in the result.
     */
    public static JSONObject getIsHelpfulPayLoads(String mDeviceId, String questionId, String isHelpful, LocalStorage mLocalStorage) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_FAQ_HELPFUL_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);
            iObject.put("question_id", questionId);
            iObject.put("is_helpful", isHelpful);
            // If the ENB model cannot be read here, the result already holds the question id and
            // the helpful flag but no policy number or customer id.
            ENBModel enbModel = mLocalStorage.getEnbModel();
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Requests one page of the leaderboard. The caller's offset picks the page, the limit is fixed
     * at "30" rows, and no LocalStorage data is included.
     */
    public static JSONObject getLeaderBoardPayLoads(String mDeviceId, String offset, String competition_code) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(Constants.ACTION, Constants.ACTION_LeaderBoard_SANDBOX);
            iObject.put(Constants.DEVICE_ID, mDeviceId);
            // The key is spelled as the server reads it, and it differs from the
            // "competition_code" key used in getStepCapturedPayload.
            iObject.put("competation_code", competition_code);
            iObject.put("offset", offset);
            iObject.put("limit", "30");
            jObj.put(Constants.INPUT, iObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Redeems a reward. The event type goes under "trigger_point" and the reward code under
     * "redeem_point", next to the ENB policy and product fields.
     */
    public static JSONObject getRedeemPayload(LocalStorage mLocalStorage, String mDeviceId, String event_type, String reward_code) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            jObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jObj.put(Constants.ACTION, Constants.ACTION_REWARD_POINT_SANDBOX);
            iObject.put(Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(Constants.POLICY_TYPE, enbModel.getPolicyType());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.PRODUCT_CODE, enbModel.getProductCode());
            iObject.put("trigger_point", event_type);
            iObject.put("redeem_point", reward_code);


            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(Constants.INPUT, iObject);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Lists rewards for the stored customer and policy; the only caller input is the device id.
     */
    public static JSONObject getRewardsPayLoads(LocalStorage mLocalStorage, String mDeviceId) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            iObject.put(Constants.POLICY_TYPE, enbModel.getPolicyType());

            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_LIST_REWARDS_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Reports today's step count as a one-element "step_count" array of {date, steps}, using the
     * date from Utils.getCurrentDateWithoutTime.
     */
    public static JSONObject getStepCapturedPayload(LocalStorage mLocalStorage, String mDeviceId, String steps, String event_type, String competition_code) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();
            JSONArray jsonArray=new JSONArray();
            JSONObject stepsObj=new JSONObject();
            stepsObj.put("date", Utils.getCurrentDateWithoutTime());
            // steps must be an integer string. Input such as "" or "1,200" throws here, before
            // anything is put into jObj, so the result is an empty {}.
            stepsObj.put("steps",Integer.valueOf(steps));
            jsonArray.put(stepsObj);
            iObject.put("step_count", jsonArray);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_CAPTURE_STEPS_SANDBOX);
            iObject.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());

            iObject.put(Constants.POLICY_TYPE, enbModel.getPolicyType());

            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.PRODUCT_CODE, enbModel.getProductCode());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put("trigger_point", event_type);
            // competition_code is sent only when it is non-null and non-empty; otherwise the key
            // is left out.
            if (competition_code!=null && !competition_code.isEmpty()) {
                iObject.put("competition_code", competition_code);
            }

            iObject.put(Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Pages through stories of the given type, starting at the caller's offset, with the customer
     * and policy taken from the ENB model.
     */
    public static JSONObject getStoryListingPayload(LocalStorage mLocalStorage, String mDeviceId, String offset, String story_type) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel mENBModel = mLocalStorage.getEnbModel();
            iObject.put(Constants.CUSTOMER_ID, mENBModel.getCustomerId());
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_LIST_STORY_SANDBOX);
            iObject.put(Constants.POLICY_NUMBER, mENBModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_TYPE, mENBModel.getPolicyType());

            iObject.put("story_type", story_type);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            iObject.put("offset", offset);
            // The match ignores case, so PUBLIC stories come back up to 500 at a time and every
            // other type 10 at a time. A null story_type throws here, before INPUT is attached, so
            // the result holds only ACTION_NAME and ACTION.
            if (story_type.equalsIgnoreCase("PUBLIC")) {
                iObject.put("limit", "500");

            } else {
                iObject.put("limit", "10");
            }
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);


        } catch (Exception e) {

            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Fetches the terms and conditions; INPUT holds only the device id.
     */
    public static JSONObject getTNCPayLoads(String mDeviceId) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_TNC_API_SANDBOX);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Sends a wellness help message. It combines ENB policy fields with the customer name, visitor
     * id, and the email and phone stored in getPolicyNumberData().
     */
    public static JSONObject getWellnessHelpPayLoads(String mDeviceId, LocalStorage mLocalStorage, String mMessage) {
        JSONObject jObj = new JSONObject();
        JSONObject iObject = new JSONObject();
        try {
            ENBModel enbModel = mLocalStorage.getEnbModel();


            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_NAME_VALUE);
            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION, com.valnodor.healthinsurance.controller.utils.util.Constants.ACTION_MMR_SANDBOX);


            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.DEVICE_ID, mDeviceId);
            // requestType is fixed to "wellness" for every message sent through this builder.
            iObject.put("requestType", "wellness");
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.NAME, mLocalStorage.getCustomerName());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.EMAIL, mLocalStorage.getPolicyNumberData().getEmail_id());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.MOBILE_NO, mLocalStorage.getPolicyNumberData().getPhone());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.MESSAGE, mMessage);
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.POLICY_TYPE, enbModel.getPolicyType());
            iObject.put(com.valnodor.healthinsurance.controller.utils.util.Constants.CUSTOMER_ID, enbModel.getCustomerId());
            iObject.put(Constants.PRODUCT_CODE, enbModel.getProductCode());
            iObject.put("visitor_id", mLocalStorage.getVisitorId());

            jObj.put(com.valnodor.healthinsurance.controller.utils.util.Constants.INPUT, iObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }





    /**
     * Renders every page of the PDF into its own bitmap. Below Lollipop, where PdfRenderer is
     * missing, it returns an empty list. On an exception it returns the pages rendered so far.
     */
    public static ArrayList<Bitmap> pdfToBitmap(File pdfFile, Context context) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));

                Bitmap bitmap;
                int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {

                    PdfRenderer.Page page = renderer.openPage(i);
                    // page size is in points (1/72 inch), scaled to the screen density
                    int width = (int) (context.getResources().getDisplayMetrics().xdpi / 72 * page.getWidth());
                    int height = (int) (context.getResources().getDisplayMetrics().xdpi / 72 * page.getHeight());
                    // Each bitmap uses 4 bytes per pixel. A 612 x 792 point page at an xdpi of 320
                    // scales by about 4.44 to 2720 x 3520 pixels, roughly 38 MB. Both width and
                    // height are scaled with xdpi.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    bitmaps.add(bitmap);
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next openPage.
                    page.close();
                }
                renderer.close();
                return bitmaps;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }


    /**
     * Uploads one or two files plus form fields as a multipart POST. A successful body is
     * decrypted and parsed into a FileUploadResponse for the listener. Errors reach the listener's
     * onError as a FileUploadErrorResponse: a 4xx error with a body uses the server's decrypted
     * error, other statuses with a body get a fixed "500", and failures with no response body get
     * "599".
     */
    public static void uploadFile(final Context context, String url, final byte[] data, final byte[] data1,  final Map<String, String> postParameterMultiPart,
                                  final String timeDate, final String fileName, final String fileName1, final String tag, final FileUploadResponseListener fileUploadResponseListener) {


        // The caller's url goes through NetworkUtils.prepareUrl before use, so callers pass the
        // same form of url they use elsewhere with NetworkUtils.
        String mURL = NetworkUtils.prepareUrl(url);

        Request<NetworkResponse> volleyMultipartRequest = new IntactVolleyMultipartRequest(Request.Method.POST, mURL, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                String resultResponse = null;
                try {
                    resultResponse = new String(response.data);
                    // A decrypt or JSON failure, or a null listener, lands in the catch. There the
                    // listener, if present, gets a "400" "JSON Error" response instead.
                    FileUploadResponse fileUploadResponse = new Gson().fromJson(AESUtils.decryptString(resultResponse), FileUploadResponse.class);
                    fileUploadResponseListener.onResponse(fileUploadResponse);
                } catch (Exception e) {

                    if (fileUploadResponseListener != null) {
                        FileUploadErrorResponse fileUploadErrorResponse = new FileUploadErrorResponse("400", "JSON Error", null);
                        fileUploadResponseListener.onError(fileUploadErrorResponse);
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley leaves networkResponse null when no HTTP reply arrived, such as on a
                // timeout, and that case falls to the "599" branch.
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    if (response.statusCode >= 400 && response.statusCode < 500) {
                        String responseBody = new String(response.data);
                        try {
                            AESUtils.decryptString(responseBody);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }

                        try {
                            // For client errors, the server's own decrypted error body is what the
                            // listener receives.
                            FileUploadErrorResponse fileUploadErrorResponse = new Gson().fromJson(AESUtils.decryptString(responseBody), FileUploadErrorResponse.class);
                            fileUploadResponseListener.onError(fileUploadErrorResponse);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }

                    } else {
                        String responseBody = new String(response.data);
                        try {
                            AESUtils.decryptString(responseBody);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        // The status code and body of a non-4xx error are not passed on; the
                        // listener always gets this fixed "500" message.
                        FileUploadErrorResponse fileUploadErrorResponse = new FileUploadErrorResponse("500", "Server Error! Please try again after sometime", null);
                        fileUploadResponseListener.onError(fileUploadErrorResponse);
                    }
                } else {
                    FileUploadErrorResponse fileUploadErrorResponse = new FileUploadErrorResponse("599", "Server Error! Please try again after sometime", null);
                    fileUploadResponseListener.onError(fileUploadErrorResponse);
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The caller's map is sent as plain multipart form fields next to the file parts.
                return postParameterMultiPart;
            }

            // first file is always sent, the second one only when present
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                // The first file always goes under "file_data1" with fileName; the second goes
                // under "file_data2" with fileName1.
                params.put("file_data1", new DataPart(fileName, data));
                if (data1 != null) {
                    params.put("file_data2", new DataPart(fileName1, data1));
                }

                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Headers come from NetworkUtils.getHeaders with true as its second argument, for
                // every attempt of this request.
                return NetworkUtils.getHeaders(context,true);
            }

        };


        // Volley's DefaultRetryPolicy grows the timeout by timeout times the multiplier on each
        // retry: 6000 ms, then 18000 ms, then 54000 ms, for at most three attempts.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                2,
                2f));

        // The tag is the key Volley's cancelAll(tag) matches, so callers can cancel this upload
        // along with others that share the tag.
        volleyMultipartRequest.setTag(tag);
        //adding the request to volley
        RequestManager.addRequest(volleyMultipartRequest);
    }


    /**
     * Sends the same multipart upload as the overload above, but splits the results between two
     * listeners. A successful body is decrypted into a GHCGson and passed to mListener together
     * with requestCode. HTTP failures go to mListener1 as FileUploadErrorResponse objects with the
     * same 4xx, "500" and "599" rules. Callers must supply both listeners.
     */
    public static void uploadFile(final Context context, String url, final byte[] data, final byte[] data1,  final Map<String, String> postParameterMultiPart,
                                  final String timeDate, final String fileName, final String fileName1, final String tag, final ResponseListenerWithDiff mListener, final int requestCode, final FileUploadResponseListener mListener1) {


        String mURL = NetworkUtils.prepareUrl(url);

        Request<NetworkResponse> volleyMultipartRequest = new IntactVolleyMultipartRequest(Request.Method.POST, mURL, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                String resultResponse = null;
                try {
                    resultResponse = new String(response.data);
                    // A decrypt or parse failure reaches mListener as a VolleyError with message
                    // "400", tagged with the same requestCode.
                    GHCGson mCompetitionGson = new Gson().fromJson(AESUtils.decryptString(resultResponse), GHCGson.class);
                    mListener.onResponse(mCompetitionGson, requestCode);

                } catch (Exception exception) {
                    if (mListener != null) {
                        VolleyError error = new VolleyError("400");
                        mListener.onVolleyError(error, requestCode);
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // With no HTTP reply or body, mListener1 gets the fixed "599" error, and mListener
                // is not called.
                if (response != null && response.data != null) {
                    if (response.statusCode >= 400 && response.statusCode < 500) {
                        String responseBody = new String(response.data);
                        try {
                            AESUtils.decryptString(responseBody);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }

                        try {
                            // The decrypted 4xx body is parsed as a FileUploadErrorResponse and
                            // goes to mListener1, not mListener.
                            FileUploadErrorResponse fileUploadErrorResponse = new Gson().fromJson(AESUtils.decryptString(responseBody), FileUploadErrorResponse.class);
                            mListener1.onError(fileUploadErrorResponse);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }

                    } else {
                        String responseBody = new String(response.data);
                        try {
                            AESUtils.decryptString(responseBody);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        // As in the first overload, any non-4xx status with a body becomes this
                        // fixed "500" error.
                        FileUploadErrorResponse fileUploadErrorResponse = new FileUploadErrorResponse("500", "Server Error! Please try again after sometime", null);
                        mListener1.onError(fileUploadErrorResponse);
                    }
                } else {
                    FileUploadErrorResponse fileUploadErrorResponse = new FileUploadErrorResponse("599", "Server Error! Please try again after sometime", null);
                    mListener1.onError(fileUploadErrorResponse);
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The caller's map is returned as the multipart form fields on every call.
                return postParameterMultiPart;
            }

            // first file is always sent, the second one only when present
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                // The file part names and the optional second file follow the same rules as in the
                // first overload.
                params.put("file_data1", new DataPart(fileName, data));
                if (data1 != null) {
                    params.put("file_data2", new DataPart(fileName1, data1));
                }

                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Headers are built the same way as in the first overload.
                return NetworkUtils.getHeaders(context,true);
            }

        };


        // The timeout, retry count and multiplier match the first overload, giving the same 6, 18
        // and 54 second attempts.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                2,
                2f));

        // The tag groups this request for cancelAll(tag), just as in the first overload.
        volleyMultipartRequest.setTag(tag);
        //adding the request to volley
        RequestManager.addRequest(volleyMultipartRequest);
    }

}
