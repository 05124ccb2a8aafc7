/*
 * Static date helpers that format the current time, convert timestamp strings in the "yyyy-MM-dd
 * HH:mm:ss" pattern, and turn an epoch-millisecond time into a short age such as "5m" or "2w".
 * Each call builds its own SimpleDateFormat, so calls from different threads do not share one, as
 * that class is not thread-safe.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ICarDateUtil {

    public static String formatDateForAPI() {
        // Formats in the device's default time zone, because no zone is set.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formattedDateString = new String();
        try {
            Date date = new Date();

            formattedDateString = df.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDateString;
    }

    public static String formatDateAsPretty(String date) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        SimpleDateFormat agoFormat = new SimpleDateFormat("dd MMM yyyy , HH:mm", Locale.ENGLISH);
        // Input is read as UTC and printed in the device's time zone with an English month
        // abbreviation.
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        agoFormat.setTimeZone(TimeZone.getDefault());

        // If parsing throws, the exception is caught and the original string is returned.
        String formattedDateString = date;

        try {
            Date agoDate = iso8601Format.parse(date);
            formattedDateString = agoFormat.format(agoDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDateString;
    }

    public static Date getDate(String date) {
        // Falls back to the current time when the string does not parse; unlike
        // formatDateAsPretty, parsing uses the device's time zone.
        Date agoDate = new Date();
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            agoDate = iso8601Format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return agoDate;
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Ten years before the current year in the device's calendar.
        year = year - 10;
        return year;

    }

    public static String prettySeconds(long date) {
        Date now = new Date();

        // Difference in milliseconds from the given epoch time to now; a future time gives a
        // negative value, which is under 60 and so prints as negative seconds.
        long timeDifference = now.getTime() - date;
        long second = timeDifference / 1000;

        if (second < 60) {
            return second + "s";
        } else {
            // Each helper below takes the full millisecond difference and hands it to the next,
            // coarser unit once its own count reaches the limit: 90000 ms is 90 s, so it becomes
            // "1m"; twenty days is past 14 d and becomes "2w".
            return prettyMinute(timeDifference);
        }
    }

    private static String prettyMinute(long date) {
        long minutes = date / (60 * 1000);

        if (minutes < 60) {
            return minutes + "m";
        } else {
            return prettyHour(date);
        }
    }

    private static String prettyHour(long date) {
        long hour = date / (60 * 60 * 1000);

        if (hour < 24) {
            return hour + "h";
        } else {
            return prettyDays(date);
        }
    }

    private static String prettyDays(long date) {
        long days = date / (24 * 60 * 60 * 1000);

        if (days < 14) {
            return days + "d";
        } else {
            return prettyWeeks(date);
        }
    }

    private static String prettyWeeks(long date) {
        // 7*24*60*60*1000 is 604800000, which still fits in an int before the long division.
        long week = date / (7 * 24 * 60 * 60 * 1000);
        return week + "w";
    }

}
