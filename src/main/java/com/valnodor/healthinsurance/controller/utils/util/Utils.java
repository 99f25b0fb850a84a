/*
 * A static helper toolbox for the app's screens, centred on converting date strings between many
 * SimpleDateFormat patterns, Joda LocalDate arithmetic and day-level comparisons. It also covers
 * age and input validation, masking of phone numbers and email addresses in messages, view height
 * animations, a "view more / view less" text toggle, keyboard and network checks, device details
 * and Base64 image encoding. Several shared static formatters are built once from defaultLocale
 * and reused by many methods, for example the "yyyy-MM-dd HH:mm:ss" reader and the day-only
 * formatter that together strip times before comparing. Most converters return their input
 * unchanged when parsing fails. makeTextViewResizable and makeViewToggleSpan call each other
 * through click handlers, with the TextView's tag holding the untruncated text between calls.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.roottools.rgarerootchecker.RgareRootChecker;
import com.valnodor.healthinsurance.controller.utils.roottools.rootshell.RootShell;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.joda.time.LocalDate;

public class Utils {

    /**
     * Values returned by getConnectivityStatusString: 0 when hasInternetAccess is false and 1 when
     * it is true.
     */
    public static final int NETWORK_STATUS_NOT_CONNECTED = 0, NETWORK_STATUS_CONNECTED = 1;
    /**
     * Public and reassignable, but the formatter fields below read it only once, when the class is
     * loaded; reassigning it later affects only formats that methods create afterwards.
     */
    public static Locale defaultLocale = new Locale("en", "in");
    private static final NumberFormat format = NumberFormat.getInstance(defaultLocale);
    /**
     * Shared currency formatter for the en-IN locale, used by both convertToCurrency overloads.
     */
    private static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(defaultLocale);

    /**
     * The same pattern reads stored sync dates in getDiffHoursFromLastSyncDate and writes the
     * value returned by getPreviousCpServerSyncDate, so a value from one always parses in the
     * other.
     */
    private static DateFormat dateFormatDdMMMYyyyHHmm = new SimpleDateFormat("dd-MMM-yyyy HH:mm", defaultLocale);
    public static DateFormat dateFormatWithTime = new SimpleDateFormat("dd-MM-yyyy HH:mm", defaultLocale);
    public static DateFormat dateFormatWithTimeWithSecondsSlash = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", defaultLocale);
    /**
     * Input pattern for areEqualDates, isToday, isYesterday, convertDateTimeSeconds and
     * convertDateTimeSecondsTo12Hrs; the device's default time zone applies.
     */
    public static DateFormat dateFormatWithTimeWithSeconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", defaultLocale);
    public static DateFormat dateFormatWith12HrsTime = new SimpleDateFormat("dd-MM-yyyy hh:mm a", defaultLocale);
    private static DateFormat dateFormatWithMonthNameAndAmPm = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", defaultLocale);
    /**
     * Day-precision pattern; formatting a Date with it and parsing the result back drops the time
     * of day, which the day comparisons below depend on.
     */
    public static DateFormat dateFormatddMMyyyWithoutTime = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);
    public static DateFormat dateFormatddMMyyyWithoutTimeWithoutHyphen = new SimpleDateFormat("dd MMM yy", defaultLocale);
    public static DateFormat dateFormatWithTimeWithSecondsNew = new SimpleDateFormat("dd-MM-yy HH:mm:ss", defaultLocale);
    /**
     * Keeps at most one fractional digit and drops a trailing zero, so 3.0 prints as "3"; used
     * only by trimDouble.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#.#");
    public static SimpleDateFormat formatInputMMDDYYY = new SimpleDateFormat("MM/dd/yyyy", Utils.defaultLocale);
    public static SimpleDateFormat formatInputDDMMYYY = new SimpleDateFormat("dd/MM/yyyy", Utils.defaultLocale);

    public static String addOneDayToTheDate(String serverdate){

        // Joda parses an ISO yyyy-MM-dd string and throws IllegalArgumentException on anything it
        // can't read; adding a day rolls across month and year ends, so the last day of a month
        // becomes the first of the next, and the result is again yyyy-MM-dd.
        LocalDate date = LocalDate.parse(serverdate);
        return date.plusDays(1).toString();
    }

    public static String addOneYearToTheDate(String serverdate){

        // Joda clamps an invalid result to the last valid day of the month, so adding a year to
        // the 29th of February gives the 28th of February in the next year.
        LocalDate date = LocalDate.parse(serverdate);
        return date.plusYears(1).toString();
    }

    public static boolean areEqualDates(String date1, String date2){

        //parse date using DateFormat
        try {
            Date d1 = dateFormatWithTimeWithSeconds.parse(date1);
            Date d2 = dateFormatWithTimeWithSeconds.parse(date2);

            // Formatting to dd-MMM-yyyy and parsing back turns both values into midnight of their
            // day, so stamps at 09:00 and 23:59 on the same day compare equal; any parse failure
            // falls through to false.
            String date1without = dateFormatddMMyyyWithoutTime.format(d1);
            String date2without = dateFormatddMMyyyWithoutTime.format(d2);

            Date z = dateFormatddMMyyyWithoutTime.parse(date1without);
            Date c = dateFormatddMMyyyWithoutTime.parse(date2without);

            if (c.equals(z)) {
                return true;
            }
        }
        catch (ParseException e){

        }
        return false;
    }

    //for setting view more view less
    private static SpannableStringBuilder makeViewToggleSpan(Spanned text, final TextView textView, final int maxLine, final String expandText, final boolean viewMore) {
        // Copies the styled text and, only if the suffix occurs in it, turns the first occurrence
        // of the suffix into a clickable span; without a match the copy is returned with no span,
        // so nothing is clickable.
        String str = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        if (str.contains(expandText)) {

            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    textView.setLayoutParams(textView.getLayoutParams());
                    // The tag holds the text captured by the first makeTextViewResizable call, so
                    // every toggle rebuilds from the complete text instead of from the truncated
                    // one now on screen.
                    textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                    textView.invalidate();
                    // "View More" expands to the full text with a "View Less" link, passing
                    // -1 - maxLine so the line count is kept while expanded.
                    // "View Less" turns that value back into the line count and truncates again
                    // with a "View More" link.
                    if (viewMore) {
                        makeTextViewResizable(textView, -1 - maxLine, "...View Less", false);
                    } else {
                        makeTextViewResizable(textView, -1 - maxLine, "...View More", true);
                    }
                }
            }, str.indexOf(expandText), str.indexOf(expandText) + expandText.length(), 0);

        }
        return ssb;
    }

    public static boolean checkLastSyncData(Context context) {
        // A refresh is needed when no sync date is stored, when more than 24 hours have passed, or
        // when master data is missing; 25 hours gives true and exactly 24 gives false. An
        // unparseable date makes the hour difference -1, so only the master-data check decides.
        String str = LocalStorage.getInstance(context).getLastSyncDate();
        if (str != null) {
            boolean isRefresh = getDiffHoursFromLastSyncDate(str) > 24;
            return isRefresh || LocalStorage
                    .getInstance(context)
                    .getMasterCenterData() == null;
        }
        return true;
    }

    public static void collapse(final View v) {
        // Starts from the last measured height; each frame subtracts that fraction of it, so a
        // 200-pixel view at interpolatedTime 0.5 is 100 pixels tall. The final frame hides the
        // view instead of setting the height to 0, and the height is left at the value from the
        // previous frame.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            // Returning true tells the animation framework that this animation changes the view's
            // layout bounds, which is needed because each frame edits layout params.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 300 milliseconds, the same duration expand uses, so the two transitions match.
        a.setDuration(300);
        v.startAnimation(a);
    }

    public static boolean compareBetweenDate(String dataObtainedRemaining, String dataObtainedUpto) {
        // True only when today lies in the inclusive range from the first date to the second,
        // compared at day precision because today is formatted and reparsed with the same
        // two-digit-year pattern. With "yy", SimpleDateFormat places the year within 80 years
        // before and 20 years after the present; a parse failure leaves the result false.
        boolean isValid = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy", new Locale("en", "in"));
        try {
            Date remainingDate = sdf.parse(dataObtainedRemaining);
            Date dataObtainedUptoDate = sdf.parse(dataObtainedUpto);
            Date todayDate = sdf.parse(getCurrentDateDDMMMYY());

            isValid = todayDate.after(remainingDate) || todayDate.equals(remainingDate);
            isValid = isValid && (todayDate.before(dataObtainedUptoDate) || todayDate.equals(dataObtainedUptoDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    public static boolean compareDateWithMaxYear(String strdate) {
        // Takes the date fourteen years back, then adds one to the day field. Calendar months are
        // zero-based, hence mon + 1. A day of 31 becomes 32, which lenient parsing in compareDates
        // rolls into the first of the next month. The result is true when strdate is on or before
        // that boundary day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -14);

        int year = c.get(Calendar.YEAR);
        int mon = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        String date1 = day + 1 + "/" + (mon + 1) + "/" + year;
        return compareDates(strdate, date1);
    }

    public static boolean compareDates(String chosenDate, String maxDate) {
        // Both arguments must be dd/MM/yyyy; the result is true when the chosen date equals or
        // precedes the maximum, and false when either string fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Utils.defaultLocale);
        try {

            Date strDate = sdf.parse(chosenDate);
            Date date = sdf.parse(maxDate);
            return date.equals(strDate) || date.after(strDate);

        }  catch (ParseException e) {
        }
        return false;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp on a 480 dpi screen gives 30
        // pixels; densityDpi is the screen's density bucket, not its exact physical density.
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Same arithmetic as the float overload; this lets int arguments resolve without a cast.
     */
    public static float convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static String convertToCurrency(Object amount) {

        try {
        // NumberFormat.format(Object) accepts Number values and throws IllegalArgumentException
        // for other types, in which case toString of the argument is returned instead.
        return currencyFormat.format(amount);
        } catch (Exception e) {
            e.printStackTrace();
            return amount.toString();
        }
    }

    public static String convertToCurrency(String amount) {

        try {
        // The string is parsed as a double first, so "1500" is formatted as en-IN currency while
        // text such as "abc" fails parsing and is returned exactly as given.
        return currencyFormat.format(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
            return amount;
        }
    }

    public static String convertUTCtoIST(String date) {
        // The pattern with milliseconds is tried first; a string without a fraction fails it and
        // is then read by the second pattern. Both parse the input as UTC and print it in the IST
        // zone.
        List<String> inputFormats = Arrays.asList("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss");
        // The output pairs a 24-hour hour field with an am/pm marker.
        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm a", defaultLocale);
        istFormat.setTimeZone(TimeZone.getTimeZone("IST"));

        for (String inputFormat : inputFormats) {
            SimpleDateFormat utcFormat = new SimpleDateFormat(inputFormat, defaultLocale);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return istFormat.format(utcFormat.parse(date));
            } catch (ParseException e) {
                // try the next input format
            }
        }

        // none of the formats matched, fall back to the date part only
        try {
            // When neither pattern matches, the first ten characters are kept; a string shorter
            // than that makes substring throw, which is swallowed, so the input comes back
            // unchanged.
            date = date.substring(0, 10);
        } catch (Exception e) {
        }
        return date;
    }

    public static String convertDateToCalendarHeader(String date) {

        // Reads dd/MM/yyyy and prints weekday name, abbreviated month and day. Both formatters use
        // the same zone, so the calendar day is never shifted, and on failure the input is
        // returned.
        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("EEEE, MMM dd", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateToDDMMMYYYY(String date){

        // Reads a compact yyyyMMdd string and prints "dd MMM yyyy" in the same zone, returning the
        // input on failure.
        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyyMMdd", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd MMM yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }

    }

    public static String convertDateDDMMMYYYYHHMM(String date) {
        // Uses the shared dateFormatWithTime in the device's default zone: reads dd-MM-yyyy HH:mm,
        // drops the time and prints dd-MMM-yyyy.
        try {
            Date parse = dateFormatWithTime.parse(date);
            return dateFormatddMMyyyWithoutTime.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeBirthDateToNormal(String date) {
        // The "present" marker is matched in any letter case and normalised; strings containing a
        // slash are taken to be converted already and pass through; anything else is read as
        // dd-MMM-yyyy and printed as dd/MM/yyyy.
        if (date.equalsIgnoreCase("present")) {
            return "Present";
        }

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");

        // already in dd/MM/yyyy form
        if (date.contains("/")) {
            return date;
        }

        SimpleDateFormat utcFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);
        SimpleDateFormat istFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(istTimeZone);
        try {
            Date parse = utcFormat.parse(date);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeDDMMMYYYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }

    }

    public static String convertDateTimeDDMMMYYYYHHMM(String date) {
        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        // The target drops the time, so a dd-MM-yyyy HH:mm input comes out as its dd-MM-yyyy part.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy", defaultLocale);
        // A copy of the shared dateFormatWithTime is set to IST, so the shared field keeps its
        // own time zone for getDateFromDDMMMHHMM and convertDateDDMMMYYYYHHMM.
        DateFormat istSourceFormat = (DateFormat) dateFormatWithTime.clone();
        istSourceFormat.setTimeZone(istTimeZone);
        try {
            Date parse = istSourceFormat.parse(date);
            return targetFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeDDMMMYYYYNew(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }

    }

    public static String convertDateTimeDD_MMM_YYYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("MM/dd/yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd MMM yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeDDMMYYYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeDD_MM_YYYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("MM/dd/yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MM-yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }

    }

    public static String convertDateTimeMMDDYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("MM/dd/yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);
        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeSeconds(String date) {
        // Reads through the shared "yyyy-MM-dd HH:mm:ss" formatter and keeps only the day as
        // dd-MMM-yyyy.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);
        try {
            Date parse = dateFormatWithTimeWithSeconds.parse(date);
            return targetFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeSecondsTo12Hrs(String date) {
        // Same input as convertDateTimeSeconds, but keeps the time in 12-hour form with an am/pm
        // marker.
        try {
            Date parse = dateFormatWithTimeWithSeconds.parse(date);
            return dateFormatWithMonthNameAndAmPm.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateMMDDYYYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        SimpleDateFormat istFormat = new SimpleDateFormat("MMM dd,yyyy", defaultLocale);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeYYYYMMDDClaim(String date){


        String sDate = date;
        String formattedDate = "";

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        inputFormat.setTimeZone(istTimeZone);
        outputFormat.setTimeZone(indianTimeZone);

        try {
            Date parse = inputFormat.parse(sDate);
            formattedDate = outputFormat.format(parse);

        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = date;
        }

        return formattedDate;

    }

    public static String convertDateTimeYYYYMMDD(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(istTimeZone);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeYYYYMMDDDateFormat(String date){

        String sDate = date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy",defaultLocale);

        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd",defaultLocale);

        try {
            Date parse = simpleDateFormat.parse(sDate);
            return targetFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDateTimeYYYYMMDDDateFormatDigitalClaimForm(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        SimpleDateFormat istFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDOBDateTimeYYYYMMDD(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MMM-yyyy", defaultLocale);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDOBDateTimeYYYYMMDDSLASH(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDOBDateTimeDDMMMYYYY(String date){

        String sDate = date;
        // This input pattern reads the year, then the day, then the month.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-dd-MM", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDOBDateTimeDDMMMYYYYRenewalPayment(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        TimeZone indianTimeZone = TimeZone.getTimeZone("IST");

        SimpleDateFormat istFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);

        utcFormat.setTimeZone(istTimeZone);
        istFormat.setTimeZone(indianTimeZone);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDOBDateTimeDDMMYYYY(String date){

        String sDate = date;
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MM-yyyy", defaultLocale);

        try {
            Date parse = utcFormat.parse(sDate);
            return istFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String convertDOBDateTimeYYYYMMDDToDDMMMMYYYY(String date){

        String sDate = date;
        // Prints the full month name, then swaps hyphens for spaces, so the result reads day,
        // month name and year separated by spaces.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);

        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MMMM-yyyy", defaultLocale);

        try {
            Date parse = utcFormat.parse(sDate);
            String ddMMMMyyyy = istFormat.format(parse);
            ddMMMMyyyy = ddMMMMyyyy.replace("-"," ");
            return ddMMMMyyyy;
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String maskPhoneAndEmailsOfAString(String message) throws Exception {
        // Splits only on single spaces and appends one space after every token, so the result
        // always ends with a space and runs of spaces survive as empty tokens. For example "call
        // 1234567890 now" becomes "call ******7890 now ".
        StringBuilder stringBuilder = new StringBuilder();
        String[] messageAry = message.split(" ");
        for (String maskString : messageAry) {

            // Only tokens made wholly of digits and at least ten long are treated as phone
            // numbers; a token with a plus sign or a dash is left as it is.
            if (maskString.length() >= 10 && (maskString.matches("[0-9]+"))) {
                maskString = maskPhoneNumberDigits(maskString);
            }
            if (maskString.contains("@")) {
                maskString = maskEmailAddress(maskString, '*');
            }
            stringBuilder.append(maskString).append(" ");
        }

        return stringBuilder.toString();
    }

    private static String maskPhoneNumberDigits(String phone) throws Exception {
        // The lookahead matches each digit that still has four more digits after it, so every
        // digit except the last four becomes "*".
        return phone.replaceAll("\\d(?=(?:\\D*\\d){4})", "*");
    }

    private static String maskEmailAddress(String email, char maskChar) throws Exception {
        // The limit of -1 keeps an empty part after a trailing "@", so bits[1] exists; only the
        // text between the first and second "@" is kept in the result.
        String[] bits = email.split("@", -1);
        String localPart = bits[0];
        // Local parts shorter than four characters are masked completely; longer ones keep two
        // characters at each end, so "abcdef@host" becomes "ab**ef@host".
        if (localPart.length() < 4) {
            localPart = replaceRangeWithChar(bits[0], 0, bits[0].length(), maskChar);
        } else {
            //change this range values to change the masking range
            localPart = replaceRangeWithChar(bits[0], 2, bits[0].length() - 2, maskChar);
        }
        //change the below order of concatenation to change the format.
        return localPart + "@" + bits[1];
    }


    /**
     * Clamps the range to the string, then rebuilds it as prefix, mask and remainder; for "abcdef"
     * with start 2 and end 4 the result is "ab**ef". Null or empty input gives an empty string,
     * and an empty range returns the string unchanged.
     */
    private static String replaceRangeWithChar(String str, int start, int end, char maskChar) throws Exception {

        if (str == null || str.equals(""))
            return "";

        if (start < 0) {
            start = 0;
        }
        if (end > str.length()) {
            end = str.length();
        }
        int maskLength = end - start;

        if (maskLength == 0) {
            return str;
        }
        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for (int i = 0; i < maskLength; i++) {
            sbMaskString.append(maskChar);
        }

        return str.substring(0, start)
                + sbMaskString.toString()
                + str.substring(start + maskLength);
    }

    public static void expand(final View v) {
        // Measures the view to find the height it will grow to before changing its layout params.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // The view starts at one pixel and only then becomes visible, so it doesn't appear at full
        // height before the first frame runs.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Intermediate frames use a fraction of the measured height; the last frame
                // switches to WRAP_CONTENT so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(300);
        v.startAnimation(a);
    }

    public static void fileUpload(final Context context, final CustomAlertInterface listener) {
        // Shows a two-item chooser; index 0 calls the listener's isOkSelected and index 1 its
        // isNoSelected, and the dialog dismisses after a pick.
        final CharSequence[] options = {context.getString(R.string.action_take_a_photo), context.getString(R.string.action_select_a_file)};
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.upload_photo))
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                listener.isOkSelected();
                                break;
                            case 1:
                                listener.isNoSelected();
                                break;
                        }
                    }
                })
                .create().show();
    }

    public static String getAndroidOS() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionName(Context context) {
        try {
            // Reads this package's own PackageInfo; an empty string is returned if the lookup
            // fails.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";

    }

    public static String getAssetJsonData(Context context) {
        String json = null;
        try {
            // Loads a bundled JSON asset as UTF-8 text, returning null on any IOException.
            InputStream is = context.getAssets().open("logindata.json");
            // The buffer is sized from available() and filled with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static String getBase64String(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 100; Base64.DEFAULT inserts line breaks into the encoded text,
            // unlike the NO_WRAP string overload further down. A null bitmap yields null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out;
     * Bitmap.createBitmap throws for a width or height of 0. The background, or a solid colour
     * from resources when there is none, is drawn first, and the view is drawn over it.
     */
    public static Bitmap getBitmapFromView(View view, Context context) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then fill the canvas with the gradient start color
            canvas.drawColor(ContextCompat.getColor(context, R.color.gradient_start));
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    public static int getConnectivityStatusString(Context context) {
        // Maps hasInternetAccess onto the two status constants; a null context gives
        // NETWORK_STATUS_NOT_CONNECTED.
        int status = NETWORK_STATUS_NOT_CONNECTED;
        if (hasInternetAccess(context)) {
            status = NETWORK_STATUS_CONNECTED;
        } else {
            status = NETWORK_STATUS_NOT_CONNECTED;
        }

        return status;
    }

    public static Bitmap getConvertBase64ToBitmap(String base64Image) {
        Bitmap decodedByte = null;
        // Null or empty input gives null. Input that isn't valid Base64 makes Base64.decode throw
        // IllegalArgumentException, and bytes that don't form an image make decodeByteArray return
        // null.
        if (!TextUtils.isEmpty(base64Image)) {
            byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        return decodedByte;
    }

    public static String getCurrentDate() {
        // 12-hour "dd-MMM-yy hh:mm a", the same pattern getDiffInTimeFromAppointmentTime parses.
        return new SimpleDateFormat("dd-MMM-yy hh:mm a", new Locale("en", "in")).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateDDMMMYY() {
        // Two-digit-year day string; compareBetweenDate parses it back as today's date.
        return new SimpleDateFormat("dd-MMM-yy", new Locale("en", "in")).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateWithoutSpecificFormat(String formatDate) {
        // The caller supplies the pattern, so an invalid pattern throws IllegalArgumentException
        // from the SimpleDateFormat constructor.
        return new SimpleDateFormat(formatDate, new Locale("en", "in")).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateWithoutTime() {
        return new SimpleDateFormat("dd-MMM-yyyy", new Locale("en", "in")).format(Calendar.getInstance().getTime());
    }

    public static Date getDateFromDDMMMHHMM(String date) {
        try {
            // Reads dd-MM-yyyy HH:mm with the shared formatter; any failure gives null, which
            // isLastMonth, isLastWeek and islastWeekDate all check for.
            return dateFormatWithTime.parse(date);
        } catch (Exception e) {
        }

        return null;

    }

    public static Long getDateInMillis(String dateTime, String format) {
        // Parses with a caller-supplied pattern; on parse failure the result stays 0, which is the
        // epoch.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format,Utils.defaultLocale);
        long milliseconds = 0L;
        try {
            Date d = dateFormat.parse(dateTime);
            milliseconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    public static Long getDateToLong(String date) {
        // Reads dd/MM/yyyy as midnight in the IST zone; 0 is returned when parsing fails.
        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        SimpleDateFormat istFormat = new SimpleDateFormat("dd/MM/yyyy", Utils.defaultLocale);
        long timeInMilliseconds = 0L;
        istFormat.setTimeZone(istTimeZone);

        try {
            Date mDate = istFormat.parse(date);
            timeInMilliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeInMilliseconds;
    }

    public static Long getDateToLongMyRequest(String date) {
        // Same as getDateToLong but month-first MM/dd/yyyy.
        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        SimpleDateFormat istFormat = new SimpleDateFormat("MM/dd/yyyy", Utils.defaultLocale);
        long timeInMilliseconds = 0l;
        istFormat.setTimeZone(istTimeZone);

        try {
            Date mDate = istFormat.parse(date);
            timeInMilliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeInMilliseconds;
    }

    public static Long getDateToLongNew(String date) {
        // Same as getDateToLong but for dd-MMM-yyyy strings.
        TimeZone istTimeZone = TimeZone.getTimeZone("IST");
        SimpleDateFormat istFormat = new SimpleDateFormat("dd-MMM-yyyy", Utils.defaultLocale);
        long timeInMilliseconds = 0l;
        istFormat.setTimeZone(istTimeZone);

        try {
            Date mDate = istFormat.parse(date);
            timeInMilliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeInMilliseconds;
    }

    public static String getDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String dayOfWeek = null;
        // Calendar numbers the week from 1 for Sunday through 7 for Saturday; the default branch
        // gives an empty string.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                dayOfWeek = "Sunday";
                break;

            case 2:
                dayOfWeek = "Monday";
                break;

            case 3:
                dayOfWeek = "Tuesday";
                break;

            case 4:
                dayOfWeek = "Wednesday";
                break;

            case 5:
                dayOfWeek = "Thursday";
                break;

            case 6:
                dayOfWeek = "Friday";
                break;

            case 7:
                dayOfWeek = "Saturday";
                break;

            default:
                dayOfWeek = "";
                break;

        }
        return dayOfWeek;
    }

    public static String getDeviceId(Context context) {
        // Reads the ANDROID_ID value from secure settings.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model string already begins with it.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static long getDiffHoursFromLastSyncDate(String syncDate) {
        Date format1 = null;
        try {
            format1 = dateFormatDdMMMYyyyHHmm.parse(syncDate);
            // "Now" is formatted and reparsed with the same pattern, so both ends are cut to the
            // minute before subtracting.
            String format222 = dateFormatDdMMMYyyyHHmm.format(new Date());
            Date format22 = dateFormatDdMMMYyyyHHmm.parse(format222);

            long mills = format22.getTime() - format1.getTime();
            // Integer division truncates, so 89 minutes gives 1 hour; a sync date in the future
            // gives a negative value, and a parse failure returns -1.
            long hours = (mills / 1000) / 3600;
            return hours;

        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static long getDiffInDateFromRenewalDate(String renewalDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Utils.defaultLocale);

            Date dateRenewal = sdf.parse(renewalDate);
            // Today is cut to midnight the same way as the renewal date, so the difference is
            // whole days: three days ahead gives 3, a past date is negative, and a parse failure
            // returns -1, the same value a date one day past produces.
            String todayDate = sdf.format(new Date());
            Date todayFormate = sdf.parse(todayDate);

            long mills = dateRenewal.getTime() - todayFormate.getTime();
            long days = (mills / 1000) / 60 / 60 / 24;

            return days;

        } catch (ParseException e) {
            e.printStackTrace();
            return -1L;
        }

    }

    public static long getDiffInTimeFromAppointmentTime(String appointmentTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy hh:mm a",Utils.defaultLocale);
            Date appointmentDate = sdf.parse(appointmentTime);
            String currentTime = sdf.format(new Date());
            Date todayFormate = sdf.parse(currentTime);
            // Minutes until the appointment, with both times cut to the minute; the division
            // truncates toward zero, and a parse failure returns -1.
            return (appointmentDate.getTime() - todayFormate.getTime()) / (60 * 1000);
        } catch (ParseException e) {
            return -1L;
        }
    }

    /**
     * <p>This method returns String representation of policy type for the given abbreviation code.</p><br/>
     * <p>
     *     Abbreviations  ||   Policy Type<br/>
     *     RP             ||   Retail<br/>
     *     MP             ||   Retail<br/>
     *     GP             ||   Corporate<br/>
     * </p>
     * <br/>
     * <p>If the <code>abbreviation</code> didn't match any of the codes above, it will be returned as is.</p><br/>
     * @param abbreviation The abbreviation code of the policy type.
     * @return String representation of policy type if matched, <code>abbreviation</code> as is otherwise.
     */
    public static String getPolicyTypeFromAbbreviationCode(@NonNull String abbreviation) {
        // Codes are matched in any letter case.
        if ("RP".equalsIgnoreCase(abbreviation) ||
                "MP".equalsIgnoreCase(abbreviation) ) {
            return "RETAIL";
        } else if ("GP".equalsIgnoreCase(abbreviation)) {
            return "CORPORATE";
        }
        return abbreviation;
    }

    public static String getPreviousCpServerSyncDate() {
        // Thirty days before now, set to 00:00, then written with the sync-date pattern that
        // getDiffHoursFromLastSyncDate reads.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        return dateFormatDdMMMYyyyHHmm.format(cal.getTime());

    }

    public static boolean hasInternetAccess(Context context) {
        if (context != null) {
            // True when the active network is connected or connecting; a null context or no active
            // network gives false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        }
        return false;
    }

    public static void hideKeypad(Context context,View editText) {
        if (context != null) {
            // Hides the keyboard through the given view's window token, doing nothing if the
            // context or view is null.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && editText != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(),
                        0);
            }
        }

    }

    public static void hideSoftKeyboard(Activity activity) {
        try {
            // Uses whichever view currently has focus; with no focused view nothing happens, and
            // any exception is printed and swallowed.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isBarCodeValid(String barCodeText) {

        // Only checks for the literal "centerId=" anywhere in the scanned text.
        if (barCodeText.contains("centerId=")) {
            return true;
        }
        return false;
    }

    /**
     * Null counts as within the limit. The limit is exactly 2 MiB: 2,097,152 bytes returns true
     * and one byte more returns false.
     */
    public static boolean isByteArrayBelow2mb(byte[] file) {
        if (file == null) {
            return true;
        }
        long fileSizeInBytes = file.length;
        long fileSizeInKB = fileSizeInBytes / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        return !(fileSizeInBytes > 2L * 1024 * 1024);
    }

    public static String isChildAgeValid(String enteredDOB) throws Exception{

        // Parses with the device's default locale and zone; an unparseable date throws
        // ParseException to the caller.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateFormat.parse(enteredDOB));
        Calendar today = Calendar.getInstance();

        // Starts from the year difference and subtracts one if this year's birthday hasn't arrived
        // yet by month, or by day within the same month.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            age--;
        } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        // Ages of 25 and above return "no"; the result is a "yes"/"no" string, not a boolean.
        if (age >= 25) {

            return "no";
        } else {

            return "yes";
        }
    }

    public static boolean isCorporatePolicy(@NonNull String policyCode) {
        // Case-insensitive; an unknown code throws IllegalArgumentException, unlike
        // getPolicyTypeFromAbbreviationCode, which returns such a code unchanged.
        if ("GP".equalsIgnoreCase(policyCode)) {
            return true;
        } else if ("RP".equalsIgnoreCase(policyCode) ||
                "MP".equalsIgnoreCase(policyCode)) {
            return false;
        }
        throw new IllegalArgumentException(String.format("%s is not a known abbreviation. Current known abbreviations are RP, GP and MP.", policyCode));
    }

    public static boolean isEmailValid(String email) {
        // Null or empty input is rejected before the platform email pattern is applied.
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isKeyboardShown(View rootView) {
        /* 128dp = 32dp * 4, minimum button height 32dp and generic 4 rows soft keyboard */
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;

        // The visible frame's bottom moves up when a keyboard covers the window, so heightDiff is
        // the covered height; at density 2.0 the 128 dp threshold is 256 pixels.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = rootView height - status bar height (r.top) - visible frame height (r.bottom - r.top) */
        int heightDiff = rootView.getBottom() - r.bottom;

        /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

        return isKeyboardShown;
    }

    public static boolean isLastMonth(String date) {
        Date format = getDateFromDDMMMHHMM(date);
        if (format == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        calendar.setTime(format);
        currentCalendar.setTime(new Date());
        // Calendar.add also rolls the year, so in January the comparison is against December of
        // the previous year.
        currentCalendar.add(Calendar.MONTH, -1);

        if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                && (calendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLastWeek(String date) {
        Date format = getDateFromDDMMMHHMM(date);
        if (format == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        calendar.setTime(format);
        currentCalendar.setTime(new Date());
        // Moves "now" back one week; the comparison below then needs the date to share that week's
        // number.
        currentCalendar.add(Calendar.WEEK_OF_YEAR, -1);

        // Same week number less than eight days apart, so a week spanning New Year still counts.
        if (Math.abs(calendar.getTimeInMillis() - currentCalendar.getTimeInMillis()) < 8L * 24 * 60 * 60 * 1000
                && (calendar.get(Calendar.WEEK_OF_YEAR) == currentCalendar.get(Calendar.WEEK_OF_YEAR))) {
            return true;
        } else {
            return false;
        }
    }

    public static String isMemberAdult(String enteredDOB) throws Exception{

        // Same age calculation as isChildAgeValid, with an adult threshold of 18.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateFormat.parse(enteredDOB));
        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            age--;
        } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        if (age >= 18) {

            return "yes";
        } else {

            return "no";
        }
    }

    public static String isMultiTripAgeValid(String enteredDOB) throws Exception{

        // Same age calculation; only ages above 70 return "no", so exactly 70 gives "yes".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateFormat.parse(enteredDOB));
        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            age--;
        } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        if (age > 70) {

            return "no";
        } else {

            return "yes";
        }
    }

    public static boolean isPhoneNumberValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Pattern.matches tests the whole string, so only strings made entirely of letters are
        // rejected here; any ten-character string that isn't all letters passes.
        return !Pattern.matches("[a-zA-Z]+", phone) && phone.length() == 10;
    }

    public static boolean isPinCodeValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Only the length is checked, so any six characters pass.
        return phone.length() == 6;
    }

    public static boolean isRooted(Context context) {
        // True if either root check reports root.
        return (RootShell.isRootAvailable() || RgareRootChecker.getInstance(context).isRooted());
    }

    public static String isStudentAgeValid(String enteredDOB) throws Exception{

        // Same age calculation; valid only for ages 12 through 40 inclusive.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateFormat.parse(enteredDOB));
        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            age--;
        } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        if (age >= 12 && age <= 40) {

            return "yes";
        } else {

            return "no";
        }
    }

    public static String isStudentAgeValidForProposer(String enteredDOB) throws Exception{

        // Same age calculation; valid only for ages 18 through 40 inclusive.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar dob = Calendar.getInstance();
        dob.setTime(dateFormat.parse(enteredDOB));
        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            age--;
        } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        if (age >= 18 && age <= 40) {

            return "yes";
        } else {

            return "no";
        }
    }

    public static boolean isToday(String date) {

        //parse date using DateFormat
        try {
            Date d = dateFormatWithTimeWithSeconds.parse(date);

            // The parsed date and today are both cut to day precision in the device's default zone
            // before comparing.
            String dateWithoutTime = dateFormatddMMyyyWithoutTime.format(d);
            String todayDate = dateFormatddMMyyyWithoutTime.format(new Date());

            Date z = dateFormatddMMyyyWithoutTime.parse(dateWithoutTime);
            Date c = dateFormatddMMyyyWithoutTime.parse(todayDate);

            if (c.equals(z)) {
                return true;
            }
        } catch (ParseException e) {

        }
        return false;
    }

    public static boolean isYesterday(String date) {

        //parse date using DateFormat
        try {
            //Parse the date from "yyyy-MM-dd HH:mm:ss" format
            Date d = dateFormatWithTimeWithSeconds.parse(date);

            //Local date without time in "dd-MMM-yyyy" format
            String dateWithoutTime = dateFormatddMMyyyWithoutTime.format(d);

            //Today date
            long today = System.currentTimeMillis();

            //Yesterday date
            long yesterday = today - 24 * 60 * 60 * 1000;

            String yesterdayDate = dateFormatddMMyyyWithoutTime.format(new Date(yesterday));

            Date z = dateFormatddMMyyyWithoutTime.parse(dateWithoutTime);
            Date c = dateFormatddMMyyyWithoutTime.parse(yesterdayDate);

            if (c.equals(z)) {
                return true;
            }
        } catch (ParseException e) {

        }
        return false;
    }

    public static boolean islastWeekDate(String date) {
        Date messageDate = getDateFromDDMMMHHMM(date);
        if (messageDate == null) {
            return false;
        }

        Calendar midnight = Calendar.getInstance();
        // With Monday as the first day of the week, lenient resolution of DAY_OF_WEEK -5 lands
        // seven days before this week's Monday; the time fields then move it to midnight.
        midnight.setFirstDayOfWeek(Calendar.MONDAY);
        midnight.set(Calendar.DAY_OF_WEEK, -5);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        Date lastWeekMonday = midnight.getTime();
        // A seven-day window; the product, 604,800,000 milliseconds, still fits in an int.
        Date lastWeekSunday = new Date(lastWeekMonday.getTime() + (1000 * 60 * 60 * 24 * 7));

        // Both bounds are exclusive, so a message at exactly the opening midnight isn't counted.
        if (messageDate.after(lastWeekMonday) && messageDate.before(lastWeekSunday)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method is used to create a "view more/view less" on large texts in the text view
     *
     * @param textView Object Of TextView on which the "view more/view less" would be created
     * @param maxLine  Integer value that decides at what line number text would be truncated in textview
     * @param text     String values which acts as more/less suffix on textview
     * @param viewMore True-> represents show more operation, False-> represents show less operation
     */
    public static void makeTextViewResizable(final TextView textView, final int maxLine, final String text, final boolean viewMore) {

        // The original text is stored only on the first call, so later calls and click handlers
        // can always restore it.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        // Work is deferred until layout because the TextView's Layout, and therefore its line
        // ends, is only available after layout; the listener removes itself so it runs once per
        // call.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = textView.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = textView.getLayout().getLineEnd(0);
                    // Cuts the text to the end of the first line, leaving room for the suffix;
                    // with a line end of 120 and a 12-character suffix, 109 characters are kept
                    // before the space and suffix.
                    String newText = textView.getText().subSequence(0, lineEndIndex - text.length() + 1) + " " + text;
                    textView.setText(newText);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Html.fromHtml reparses the plain text, which folds newlines into spaces,
                    // before makeViewToggleSpan makes the suffix clickable.
                    textView.setText(makeViewToggleSpan(Html.fromHtml(textView.getText().toString()), textView, maxLine, text, viewMore), TextView.BufferType.SPANNABLE);
                } else{
                    // When there are at least maxLine lines, the cut happens at the end of line
                    // maxLine using the same suffix room as above.
                    if (maxLine > 0 && textView.getLineCount() >= maxLine) {
                        int lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                        String newText = textView.getText().subSequence(0, lineEndIndex - text.length() + 1) + " " + text;
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(makeViewToggleSpan(Html.fromHtml(textView.getText().toString()), textView, maxLine, text, viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        // Covers negative maxLine values, used while expanded, and texts shorter
                        // than maxLine: the whole text is kept and the suffix is appended.
                        int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                        String newText = textView.getText().subSequence(0, lineEndIndex) + " " + text;
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(makeViewToggleSpan(Html.fromHtml(textView.getText().toString()), textView, maxLine, text, viewMore), TextView.BufferType.SPANNABLE);
                    }
                }

            }
        });
    }

    /**
     * Helper function to change the font size for a specific part of a TextView text.
     * We pass it the TextView itself, a string representing the substring for which we want to change
     * the font size, and the font size value itself (for example - 16).
     * This function finds the beginning index of the substring, and the end index (which is then the beginning index +
     * the length of the substring and finally changes the substring font size using android.text.AbsoluteSizeSpan.
     *
     * @param tv            - TextView
     * @param pathToReplace - String representing a path
     * @param fontSize      int representing the required font size
     */
    public static void setFontSizeForPath(Spannable tv, String pathToReplace,
                                          int fontSize) {
        // Only the first occurrence is sized, in pixels; if the substring is absent, indexOf gives
        // -1 and setSpan throws.
        String tvStr = tv.toString();
        int beginIndex = tvStr.indexOf(pathToReplace);
        int endIndex = beginIndex + pathToReplace.length();
        tv.setSpan(new AbsoluteSizeSpan(fontSize), beginIndex, endIndex, 0);
    }

    public static void showKeypad(Context context) {
        if (context != null) {
            // toggleSoftInput shows the keyboard when hidden and hides it when shown.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    public static String trimDouble(double amount) {
        // DecimalFormat rounds half-even by default, so 1.46 gives "1.5", 2.25 gives "2.2" and 3.0
        // gives "3".
        return decimalFormat.format(amount);
    }

    public static boolean validatePanNumber(String pan) {
        boolean isValid = false;
        // Five uppercase letters, four digits and one uppercase letter; matches() requires the
        // whole string to fit, and a null argument throws.
        Pattern patternPAN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        if (patternPAN.matcher(pan)
                .matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static boolean verifyPermission(Context context, String permission){
        // True only when the permission is currently granted to this app.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike the rest of the class, this is an instance method, so it needs a Utils object to
     * call.
     */
    public void showSoftInputKeyboard(Context context, AppCompatEditText editText){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Checks whether the given <code>policyNumber</code> has the corporate policy type (GP).
     *
     * @param policyNumber <code>PolicyNumber</code> object to be checked.
     * @return <code>true</code> if the policy type of <code>policyNumber</code> is GP, <code>false</code> otherwise.
     */
    public static boolean isCorporatePolicy(@NonNull PolicyNumber policyNumber) {
        // Never throws for an unknown type, unlike the String overload; any type other than GP
        // gives false.
        return "GP".equalsIgnoreCase(policyNumber.getPolicyType());
    }

    public static String getBase64String(String str) {
        try {
            // NO_WRAP keeps the encoded text on one line, unlike the Bitmap overload; an empty
            // string is returned only if UTF-8 is unsupported.
            return Base64.encodeToString( str.getBytes( "UTF-8" ), Base64.NO_WRAP );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
