/*
 * Date and time helpers for the app. They parse and format strings with SimpleDateFormat patterns,
 * move instants between UTC, GMT, the device zone and the Asia/Kolkata zone, build relative "…
 * ago" labels, and split durations into hh:mm:ss. Instance methods are reached through the
 * singleton that getInstance creates on first use, while several helpers are static, and no method
 * keeps state between calls. Most methods catch failures and return null or an empty string, so
 * callers must check results. The UTC-to-local converters finish through convertDateToOtherFormat,
 * and convertISTtoGMT builds on convertStringToDate.
 */
package com.edu.callmatez.Utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class AppDateUtils {

    private final String LOG_TAG = "AppDateUtils";
    private static AppDateUtils self;

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static AppDateUtils getInstance() {
        if (self == null) {
            self = new AppDateUtils();
        }
        return self;
    }

    private AppDateUtils() {
        // Empty constructor
    }



    /**
     * Takes "yyyy-MM-dd HH:mm" text read as device-zone wall time and rewrites the same instant as
     * GMT wall time. For example, "10:00" on a device set to +05:30 becomes "04:30" on the same
     * day.
     */
    public String convertISTtoGMT(String istDateString) {
        try {
            // A parse failure gives null here, and formatting null then throws the
            // NullPointerException caught below, so bad input returns null.
            Date istDate = convertStringToDate(istDateString, "yyyy-MM-dd HH:mm");

            SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Only the output side is pinned to GMT. The input side uses the device zone, and that
            // difference is what shifts the hours.
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String gmtDateString = gmtFormat.format(istDate);

            AppLogger.log(LOG_TAG, Log.INFO, ">>>>> Convert IST to GMT <<<<<");
            AppLogger.log(LOG_TAG, Log.INFO, "IST Time : " + istDateString);
            AppLogger.log(LOG_TAG, Log.INFO, "GMT Time : " + gmtDateString);
            return gmtDateString;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the text in the device zone, then moves the instant forward by a fixed 5 hours 30
     * minutes. For example, a parsed 10:00 comes back as 15:30. Returns null when the pattern or
     * the text can't be parsed.
     */
    public Date convertStringToDateIst(String dateStr, String format) {
        Date gmtDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            gmtDate = sdf.parse(dateStr);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendar.setTime(gmtDate);
            // The offset is added as two separate fields. The calendar is in GMT, which has no
            // daylight shifts, so the result is always exactly 330 minutes later.
            calendar.add(Calendar.HOUR, 5);
            calendar.add(Calendar.MINUTE, 30);
            gmtDate = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmtDate;
    }

    /**
     * Returns false when the text contains "date" or "time" in any case, and for null, because the
     * NullPointerException is caught. Every other string counts as a real selection.
     */
    public boolean isValidDateSelected(String input){
        try {
            return !(input.toLowerCase().contains("date") || input.toLowerCase().contains("time"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getCurrentDateAndTime(final String format) {
        Calendar c = Calendar.getInstance();
        Date dateT = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(dateT);
    }

    /**
     * Parses in the device zone and default locale, and returns null instead of throwing when the
     * pattern or text is bad.
     */
    public Date convertStringToDate(String dateStr, String format) {
        Date dateObj = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            dateObj = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateObj;
    }

    /**
     * Returns null when the date is null or the pattern is invalid, since both failures are
     * caught.
     */
    public String convertDateToStr(final Date date, String format) {
        String dateStr = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Offsets the current instant, working in GMT calendar fields. Negative values move backward.
     * The steps run in the order days, then months, then years, and the order changes results near
     * month ends. Starting on the 31st, +1 day and +1 month lands on the 1st of the month after
     * next, not on a month-end.
     */
    public Date getDateFromCurrent(int days, int month, int year) {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        if (days != 0) {
            c.add(Calendar.DATE, days);
        }
        if (month != 0) {
            c.add(Calendar.MONTH, month);
        }
        if (year != 0) {
            c.add(Calendar.YEAR, year);
        }
        return c.getTime();
    }

    /**
     * Turns "HH:mm" into "hh:mm a". For example, "14:05" becomes "02:05 PM" in an English locale.
     * Returns null when the input doesn't parse.
     */
    public String convert24hrTimeTo12hr(String _24HourTime) {
        SimpleDateFormat _24HourSDF = null;
        SimpleDateFormat _12Hour = null;
        String _12HourTimeStr = null;
        try {
            _24HourSDF = new SimpleDateFormat("HH:mm");
            _12Hour = new SimpleDateFormat("hh:mm a");
            Date _24HourDt = _24HourSDF.parse(_24HourTime);
            _12HourTimeStr = _12Hour.format(_24HourDt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _12HourTimeStr;
    }

    /**
     * Re-renders a date string from one pattern into another. For example, "2024-03-05" with
     * "yyyy-MM-dd" to "dd/MM/yyyy" gives "05/03/2024". Null or empty input, or text that fails to
     * parse, gives an empty string instead of null.
     */
    public static String convertDateToOtherFormat(String date, String inputPattern, String outputPattern) {
        if (date != null && date.length() > 0) {

            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            Date datefromInputPattern = null;
            try {
                datefromInputPattern = inputFormat.parse(date);
            } catch (ParseException pe) {
                pe.printStackTrace();
                return "";
            }

            //convert into output format
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            String output = outputFormat.format(datefromInputPattern);

            return output;
        }
        return "";

    }

    /**
     * Adds the English ordinal suffix, so 1 becomes "1st", 22 becomes "22nd" and 11 becomes
     * "11th". Only 1, 2, 3, 21, 22, 23 and 31 get a suffix other than "th".
     */
    private String dayNameBy(int day) {
        String daySuffix;
        if (day == 1 || day == 21 || day == 31)
            daySuffix = day + "st";
        else if (day == 2 || day == 22)
            daySuffix = day + "nd";
        else if (day == 3 || day == 23)
            daySuffix = day + "rd";
        else
            daySuffix = day + "th";
        return daySuffix;
    }

    // date difference in MM DD YYYY
    public JSONObject getDateDifferenceInDDMMYYYY(Date firstDate, Date secondDate) {

        // Both calendars use the device zone. Null dates throw here, because setTime runs outside
        // the try.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        startCalendar.setTime(firstDate);
        endCalendar.setTime(secondDate);

        int diffYear, diffMonth, diffDays;
        int monthDays;
        boolean days_bw_month = false;
        int yearCarry = 0;
        monthDays = 0;

        // A start day later than the end day means borrowing one month. The day count then runs to
        // the end of the start month and on into the end month.
        if (startCalendar.get(Calendar.DAY_OF_MONTH) > endCalendar.get(Calendar.DAY_OF_MONTH)) {
            monthDays = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        if (monthDays != 0) {
            // Example: start on day 20 of a 31-day month and end on day 5 later on. This gives 31
            // − 20 + 5 = 16 days.
            diffDays = monthDays - startCalendar.get(Calendar.DAY_OF_MONTH) + endCalendar.get(Calendar.DAY_OF_MONTH);
            days_bw_month = true;
        } else {
            diffDays = endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(Calendar.DAY_OF_MONTH);
        }

        // The borrowed month is added to the start month before comparing. If the result passes
        // the end month, the month difference wraps by 12 and carries one year. Example: start in
        // month index 10, end in month index 1 of the next year, no day borrow. That gives 1 + 12
        // − 10 = 3 months and a year difference of 0.
        if( startCalendar.get(Calendar.MONTH) + (days_bw_month  ?  1:0) > endCalendar.get(Calendar.MONTH)){

            diffMonth = endCalendar.get(Calendar.MONTH) + 12 - (startCalendar.get(Calendar.MONTH) + (days_bw_month  ?  1:0));
            yearCarry = 1;
        } else {
            diffMonth = endCalendar.get(Calendar.MONTH) - (startCalendar.get(Calendar.MONTH) + (days_bw_month  ?  1:0));
        }

        // Only day, month and year take part in the difference. Hours and minutes are ignored, so
        // the same day at different times gives 0/0/0.
        diffYear = endCalendar.get(Calendar.YEAR) - (startCalendar.get(Calendar.YEAR) + yearCarry);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("diffYear", diffYear);
            jsonObject.put("diffMonth", diffMonth);
            jsonObject.put("diffDays", diffDays);

            //to_Time
            jsonObject.put("to_YearName", endCalendar.get(Calendar.YEAR));
            // Calendar months are zero-based, so 1 is added to match the 1 to 12 range that
            // getMonthName3By expects.
            jsonObject.put("to_MonthName", getMonthName3By(endCalendar.get(Calendar.MONTH) + 1));
            jsonObject.put("to_Day", endCalendar.get(Calendar.DAY_OF_MONTH));
            jsonObject.put("to_Hr24", hrMinFormatedBy2Dig(endCalendar.get(Calendar.HOUR_OF_DAY)));
            jsonObject.put("to_Hr12", hrMinFormatedBy2Dig(endCalendar.get(Calendar.HOUR)));
            jsonObject.put("to_Min", hrMinFormatedBy2Dig(endCalendar.get(Calendar.MINUTE)));
            jsonObject.put("to_Sec", hrMinFormatedBy2Dig(endCalendar.get(Calendar.SECOND)));
            jsonObject.put("to_AM-PM", (endCalendar.get(Calendar.AM_PM) == 1 ? "PM" : "AM"));

            //from_Time
            jsonObject.put("from_YearName", startCalendar.get(Calendar.YEAR));
            jsonObject.put("from_MonthName", getMonthName3By(startCalendar.get(Calendar.MONTH) + 1));
            jsonObject.put("from_Day", startCalendar.get(Calendar.DAY_OF_MONTH));
            jsonObject.put("from_Hr24", hrMinFormatedBy2Dig(startCalendar.get(Calendar.HOUR_OF_DAY)));
            jsonObject.put("from_Hr12", hrMinFormatedBy2Dig(startCalendar.get(Calendar.HOUR)));
            jsonObject.put("from_Min", hrMinFormatedBy2Dig(startCalendar.get(Calendar.MINUTE)));
            jsonObject.put("from_Sec", hrMinFormatedBy2Dig(startCalendar.get(Calendar.SECOND)));
            jsonObject.put("from_AM-PM", (startCalendar.get(Calendar.AM_PM) == 1 ? "PM" : "AM"));

            boolean isSameYears = (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR));
            boolean isSameMonths = (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH));
            boolean isSameDays = (startCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH));

            jsonObject.put("isSameYears", isSameYears);
            jsonObject.put("isSameMonths", isSameMonths);
            jsonObject.put("isSameDays", isSameDays);

            boolean isSameMonth_year = (isSameYears && isSameMonths);
            boolean isSameDays_Month_year = ((isSameYears && isSameMonths) && isSameDays);

            jsonObject.put("isSameMonth_year", isSameMonth_year);
            jsonObject.put("isSameDays_Month_year", isSameDays_Month_year);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Maps 1 to 12 to short month labels. Any other number comes back as its own digits, so 13
     * gives "13".
     */
    public String getMonthName3By(int monthNo) {
        String monthName = monthNo + "";
        switch (monthNo) {
            case 1:
                monthName = "Jan";
                break;
            case 2:
                monthName = "Feb";
                break;
            case 3:
                monthName = "Mar";
                break;
            case 4:
                monthName = "Apr";
                break;
            case 5:
                monthName = "May";
                break;
            case 6:
                monthName = "Jun";
                break;
            case 7:
                monthName = "July";
                break;
            case 8:
                monthName = "Aug";
                break;
            case 9:
                monthName = "Sep";
                break;
            case 10:
                monthName = "OCt";
                break;
            case 11:
                monthName = "Nov";
                break;
            case 12:
                monthName = "Dec";
                break;
            default:
        }
        return monthName;
    }

    /**
     * Pads values up to 9 with a leading zero, so 7 becomes "07", and larger values pass through
     * unchanged. It is meant for hour, minute and second fields, which are never negative.
     */
    public String hrMinFormatedBy2Dig(int val) {
        if (val <= 9) {
            return "0" + val;
        }
        return String.valueOf(val);
    }



    /**
     * Converts a UTC timestamp ending in six fraction digits and "Z" into device-local display
     * text. For example, "…T10:15:30.123456Z" on a +05:30 device gives "… 03:45:30 PM". Parse
     * errors reach the caller, and null input throws.
     */
    public String UtcToLocalTime(String utcDate) throws ParseException {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH);
        inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The pattern would read all six fraction digits as milliseconds: only the first three are.
        Date date = inputFormatter.parse(utcDate.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z"));

        // The same formatter is switched to the device zone, so formatting the parsed instant
        // gives local wall time in the input pattern. convertDateToOtherFormat then re-reads that
        // text to change the layout.
        inputFormatter.setTimeZone(TimeZone.getDefault());

        return convertDateToOtherFormat(inputFormatter.format(date),"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MMM-dd  hh:mm:ss a");
    }

    /**
     * Same path as UtcToLocalTime, but keeps only year, short month name and day. Parse errors
     * reach the caller.
     */
    public String UtcToLocalDate(String utcDate) throws ParseException {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH);
        inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = inputFormatter.parse(utcDate.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z"));

        inputFormatter.setTimeZone(TimeZone.getDefault());

        return convertDateToOtherFormat(inputFormatter.format(date),"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MMM-dd");
    }

    /**
     * Variant of UtcToLocalDate that logs a parse failure and returns an empty string instead of
     * throwing.
     */
    public String UtcToLocalDate1(String utcDate){
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH);
        inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = inputFormatter.parse(utcDate.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z"));
        } catch (ParseException e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
            return "";
        }

        inputFormatter.setTimeZone(TimeZone.getDefault());

        return convertDateToOtherFormat(inputFormatter.format(date),"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MMM-dd");
    }


    /**
     * Writes the instant as UTC wall-clock text, then reads that text back as device-zone time.
     * The returned instant is moved by the device's UTC offset. On a +05:30 device, local 12:00
     * becomes an instant whose local time is 06:30.
     */
    public static Date localToGMT(Date localDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The Date(String) constructor parses in the device zone and throws
        // IllegalArgumentException for text it can't read.
        Date gmt = new Date(sdf.format(localDate));
        return gmt;
    }


    /**
     * Builds a relative label for a past epoch-millisecond timestamp. Returns null when the
     * timestamp is now or in the future.
     */
    public static String getDisplayableTime(long delta) {

        Long difference = 0L;
        Long mDate = System.currentTimeMillis();
        // Only past timestamps get a label. Inside this branch the difference is always positive,
        // so the smallest seconds value is 0.
        if (mDate > delta) {
            difference = mDate - delta;
            final long seconds = difference / 1000;
            final long minutes = seconds / 60;
            final long hours = minutes / 60;
            final long days = hours / 24;
            final long months = days / 31;
            final long years = days / 365;

            if (seconds < 0) {
                return "not yet";
            }
            if (seconds < 60) {
                return seconds == 1 ? "one second ago" : seconds + " seconds ago";
            }
            if (seconds < 120) {
                return "a minute ago";
            }
            // The thresholds split coarsely. Example: 2000 s is under 2700, so it shows "33
            // minutes ago", while 3000 s shows "an hour ago" and 7200 s shows "2 hours ago".
            if (seconds < 2700) // 45 * 60
                return minutes + " minutes ago";
            if (seconds < 5400) // 90 * 60
                return "an hour ago";
            if (seconds < 86400) // 24 * 60 * 60
                return hours + " hours ago";
            // From one day onward every branch gives the same absolute date, formatted in the
            // device zone.
            if (seconds < 172800) // 48 * 60 * 60
                return millisecondToDateStr(delta, "dd-MMM-yyyy hh:mm:ss aa");
            if (seconds < 2592000) // 30 * 24 * 60 * 60
                return millisecondToDateStr(delta, "dd-MMM-yyyy hh:mm:ss aa");
            if (seconds < 31104000) // 12 * 30 * 24 * 60 * 60
                return millisecondToDateStr(delta, "dd-MMM-yyyy hh:mm:ss aa");
            return millisecondToDateStr(delta, "dd-MMM-yyyy hh:mm:ss aa");
        }
        return null;
    }


    /**
     * Splits a millisecond duration into hours, minutes and seconds, and drops the leftover
     * milliseconds. Hours don't wrap at 24. For example, 3,725,000 ms gives "01:02:05" and
     * 90,000,000 ms gives "25:00:00".
     */
    public static String formateMillisecodsVisibleFormate(long mms) {
        long hours = (mms / (1000 * 60 * 60));
        long minutes = (mms % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((mms % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        long millSec = ((mms % (1000 * 60 * 60)) % (1000 * 60)) % 1000;

        String t1 = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        return t1;
    }

    /**
     * Same split as formateMillisecodsVisibleFormate, but for a numeric string. A non-numeric or
     * empty string throws NumberFormatException to the caller.
     */
    public static String formateMillisecodsVisibleFormateV3(String duration) {
        long mms = Long.parseLong(duration);
        long hours = (mms / (1000 * 60 * 60));
        long minutes = (mms % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((mms % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        long millSec = ((mms % (1000 * 60 * 60)) % (1000 * 60)) % 1000;

        String t1 = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        return t1;
    }


    /**
     * Formats epoch milliseconds in the device zone and default locale.
     */
    public static String millisecondToDateStr(long timeInMilliseconds, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMilliseconds);
        return sdf.format(cal.getTime());
    }

    /**
     * Formatting and re-parsing with one pattern drops every field the pattern lacks. With
     * "yyyy-MM-dd", any time of day becomes local midnight of that day.
     */
    private static Date convertToSystemTimeZone(Date date, String format) {
        TimeZone systemTimeZone = TimeZone.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(systemTimeZone);
        String srcDateString = sdf.format(date);
        Date systemDate = null;
        try {
            // Returns null if the pattern's own output can't be parsed back.
            systemDate = sdf.parse(srcDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return systemDate;
    }

    public String convertMillisecondToDate(long timeInMilliseconds, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateFormat = sdf.format(new Date(timeInMilliseconds)).toString();
        return dateFormat;
    }

    /**
     * Despite the parameter names, format is the pattern for reading the UTC text and sourceFormat
     * is the pattern for the Asia/Kolkata output. For example, 10:00 UTC comes out as 15:30.
     * Returns null when parsing fails.
     */
    public String convertUtcToIst(String createdAt, String format, String sourceFormat) {
        String date = null;
        try {
            SimpleDateFormat parser = new SimpleDateFormat(format);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = parser.parse(createdAt);
            SimpleDateFormat formatter = new SimpleDateFormat(sourceFormat);
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            date = formatter.format(date1);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return date;
    }

    public String convertMillisecondToDateTime(long timeInMilliseconds, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMilliseconds);
        return sdf.format(cal.getTime());
    }

    /**
     * True when "yyyy-MM-dd HH:mm:ss" text is at or after the current second, meaning the given
     * time has not yet passed. Parse failure gives false.
     */
    public boolean isDateIsBeforeOrEqual(final String givenDate) {
        boolean isBeforeOrEqual = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = sdf.parse(givenDate);
            // The current time goes through the same format and parse as the input, so both sides
            // lose milliseconds. A given time in the current second then counts as equal.
            Date date2 = sdf.parse(AppDateUtils.getInstance().getCurrentDateAndTime("yyyy-MM-dd HH:mm:ss"));

            isBeforeOrEqual = date2.before(date1) || date2.equals(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBeforeOrEqual;
    }

    /**
     * Uses the locale's medium date and time style, so the layout and language depend on the
     * device settings.
     */
    public String getCurrentDateTime() {
        String str_date = "";
        Date dateObj = new Date();
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
        str_date = df.format(dateObj);
        return str_date;
    }

    public String convertMillisecondsToTime(long milliSeconds) {
        String str_date = "";
        Date dateObj = new Date(milliSeconds);
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
        str_date = df.format(dateObj);
        return str_date;
    }

    /**
     * Reads the global automatic time-zone setting, where 1 means enabled. If the setting is
     * missing, the result is false.
     */
    public boolean isTimezoneAutomatic(Context c) {
        boolean bool = false;
        try {
            bool = Settings.Global.getInt(c.getContentResolver(),
                    Settings.Global.AUTO_TIME_ZONE) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return bool;
    }





}
