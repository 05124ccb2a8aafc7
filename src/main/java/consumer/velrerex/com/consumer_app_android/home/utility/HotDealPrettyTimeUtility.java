/*
 * Turns the span between two timestamp strings into readable text such as "3 days 4 hours",
 * optionally with bold numbers. getPrettyTimeUpToUnits parses both strings, takes a Joda Period
 * between them, and walks months, weeks, days, hours, minutes and seconds in that order. Each unit
 * goes through getPrettyString, which returns an empty string for zero so the unit is skipped. The
 * walk stops once numberOfUnits non-empty units have been added. getDeviceTimeInUTC produces the
 * current time in the same pattern the parser expects.
 */
package consumer.velrerex.com.consumer_app_android.home.utility;

import android.content.Context;
import android.content.res.Resources;

import consumer.velrerex.com.consumer_app_android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HotDealPrettyTimeUtility {

    /**
     * numberOfUnits caps how many non-zero units appear; if it is 0 or exceeds the non-zero units
     * present, every non-zero unit down to seconds is included.
     */
    public String getPrettyTimeUpToUnits(Context context, boolean isBold, int numberOfUnits, String createdDate,String expiryDate) {

        // parseDateTime throws IllegalArgumentException for strings not matching this exact
        // pattern; both strings are read in the device's default time zone.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime createdDatetime = dtf.parseDateTime(createdDate);
        DateTime expirytime = dtf.parseDateTime(expiryDate);
        // The standard Period splits days into weeks plus leftover days, so a 10-day span yields
        // weeks=1 and days=3. If expiry precedes creation, the fields are negative; they are still
        // non-zero, so they are printed.
        Period period = new Period(createdDatetime, expirytime);
        // Counts only units that produced text; zero units are not counted, so they do not use up
        // numberOfUnits.
        int count = 0;

        StringBuilder time = new StringBuilder();

        String prettyStringAppend = getPrettyString(context, isBold, period.getMonths(), R.plurals.plural_months);

        if (!prettyStringAppend.isEmpty()) {
            count++;

            // A space is added only before the second and later units. Example: 1 month, 0 weeks,
            // 2 days with numberOfUnits 2 in bold gives "<b>1</b> " plus the months plural, then "
            // <b>2</b> " plus the days plural; weeks is skipped and the method returns after days.
            if (count > 1) {
                prettyStringAppend = " " + prettyStringAppend;
            }
            time.append(prettyStringAppend);

        }

        // Checked after each unit, so a limit of 1 returns just the largest non-zero unit.
        if (numberOfUnits == count) {
            return time.toString();
        }

        prettyStringAppend = getPrettyString(context, isBold, period.getWeeks(), R.plurals.plural_weeks);

        if (!prettyStringAppend.isEmpty()) {
            count++;
            if (count > 1) {
                prettyStringAppend = " " + prettyStringAppend;
            }

            time.append(prettyStringAppend);
        }


        if (numberOfUnits == count) {
            return time.toString();
        }

        prettyStringAppend = getPrettyString(context, isBold, period.getDays(), R.plurals.plural_days);

        if (!prettyStringAppend.isEmpty()) {
            count++;
            if (count > 1) {
                prettyStringAppend = " " + prettyStringAppend;
            }
            time.append(prettyStringAppend);

        }

        if (numberOfUnits == count) {
            return time.toString();
        }

        prettyStringAppend = getPrettyString(context, isBold, period.getHours(), R.plurals.plural_hours);

        if (!prettyStringAppend.isEmpty()) {
            count++;
            if (count > 1) {
                prettyStringAppend = " " + prettyStringAppend;
            }
            time.append(prettyStringAppend);
        }

        if (numberOfUnits == count) {
            return time.toString();
        }

        prettyStringAppend = getPrettyString(context, isBold, period.getMinutes(), R.plurals.plural_minutes);

        if (!prettyStringAppend.isEmpty()) {
            count++;
            if (count > 1) {
                prettyStringAppend = " " + prettyStringAppend;
            }
            time.append(prettyStringAppend);

        }

        if (numberOfUnits == count) {
            return time.toString();
        }

        // Seconds is the last unit, so there is no limit check after it; if every unit is zero the
        // result is an empty string.
        prettyStringAppend = getPrettyString(context, isBold, period.getSeconds(), R.plurals.plural_seconds);

        if (!prettyStringAppend.isEmpty()) {

            count++;
            if (count > 1) {
                prettyStringAppend = " " + prettyStringAppend;
            }
            time.append(prettyStringAppend);
        }
        return time.toString();
    }

    /**
     * Formats in UTC with the same pattern the parser expects, so the result can be passed
     * directly as createdDate or expiryDate.
     */
    public static String getDeviceTimeInUTC(){
        Date currentDate=new Date(System.currentTimeMillis());
        SimpleDateFormat UTCformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        UTCformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String returndate=UTCformat.format(currentDate).toString();
        return returndate;
    }

    /**
     * Returning "" for zero is the signal getPrettyTimeUpToUnits uses to skip a unit without
     * counting it.
     */
    private String getPrettyString(Context context, boolean isBold, int value, int pluralStringId) {

        if (value == 0)
            return "";

        Resources resources = context.getResources();

        // The bold form has no trailing space, while the plain form ends with one.
        if (isBold)
            return getHtmlBoldString(value) + " " + resources.getQuantityString(pluralStringId, value);
        else
            return getPrettyStringNormal(context, value, pluralStringId);
    }

    private String getPrettyStringNormal(Context context, int value, int pluralStringId) {

        if (value == 0)
            return "";

        Resources resources = context.getResources();

        // getQuantityString picks the plural form for value, so 1 and 2 can get different unit
        // words.
        return value + " " + resources.getQuantityString(pluralStringId, value) + " ";
    }

    /**
     * Wraps the number in b tags; the caller must render the result as HTML for the bold to show.
     */
    private String getHtmlBoldString(int value) {
        return "<b>" + value + "</b>";
    }
}
