/*
 * Turns timestamps into display strings: a countdown in days and hours, relative news ages, and
 * times labelled by day for saved items and the inbox. All formatters use AppConfig.locale; they
 * are built lazily once and shared, except the weekday formatter, which is rebuilt on each use.
 * Day comparisons divide epoch milliseconds by DAY_MILLIS, so days break at UTC midnight.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.util.icar.toUtcDate
import java.lang.System.currentTimeMillis
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToLong

private val newsDateFmt: DateFormat by lazy {
    SimpleDateFormat("MMM dd, yyyy", AppConfig.locale)
}
private val newsDateTimeFmt: DateFormat by lazy {
    SimpleDateFormat("MMM dd, yyyy h:mm a", AppConfig.locale)
}
private val timeFormat: DateFormat by lazy {
    SimpleDateFormat("HH:mm", AppConfig.locale)
}

private val dateFormat: DateFormat by lazy {
    SimpleDateFormat("dd/MM/yyyy", AppConfig.locale)
}

private val fullWeekFormat: DateFormat
    get() = SimpleDateFormat("EEEE", AppConfig.locale)

/**
 * Milliseconds in one day, 86,400,000, which fits in an Int.
 */
private const val DAY_MILLIS = 3600 * 24 * 1000

fun Context.getCountDownText(expiryDate: String): String {
    val nowEpoch = currentTimeMillis()
    val date = expiryDate.toUtcDate()
    val diffTotalSecs = (date.time - nowEpoch) / 1000
    // The difference is rounded to whole hours; if it rounds to zero or below, the result is empty.
    val diffHrsFloat = diffTotalSecs.toDouble() / (60 * 60)
    return with(diffHrsFloat.roundToLong()) {
        if (this <= 0L) return ""
        // Hours take the remainder of the total but become 24 when it divides evenly, so 50 hours
        // gives 2 days 2 hours while 48 hours gives 1 day 24 hours.
        val hours = let {
            (this % 24).takeIf { it > 0 } ?: 24
        }.toInt()
        val carDays = ((this - hours) / 24).toInt()
        // The day part and its trailing space are left out when carDays is 0, so a 5-hour total
        // reads as the hours plural alone.
        val diffStr =
            with(resources) {
                "${if (carDays > 0) getQuantityString(R.plurals.search_days, carDays, carDays) + " " else ""}${
                    getQuantityString(R.plurals.search_hours, hours, hours)
                }"
            }
        diffStr
    }
}

private fun Context.pluralStr(pluralId: Int, diff: Int): String {
    return resources.getQuantityString(pluralId, diff, diff)
}


fun Context.prettyNewsTime(timeInMillis: Long, withTime: Boolean = false): String {
    val diffMillis = currentTimeMillis() - timeInMillis
    val diffMin = diffMillis / (60 * 1000)
    // Branches are tried in order on truncated minutes: 119 minutes is 1 hour ago, 150 minutes is
    // 2 hours ago, days ago runs up to 7 days, and from 8 days on the absolute date is shown, with
    // the time of day only when withTime is true.
    return when {
        diffMin < 60 -> pluralStr(R.plurals.news_mins_ago, diffMin.toInt())
        diffMin / 60 < 24 -> pluralStr(R.plurals.news_hours_ago, (diffMin / 60).toInt())
        diffMin / (60 * 24) < 8 -> pluralStr(
            R.plurals.news_days_ago,
            (diffMin / (60 * 24)).toInt()
        )
        else -> {
            if (withTime) newsDateTimeFmt.format(Date(timeInMillis)) else newsDateFmt.format(
                Date(timeInMillis)
            )
        }
    }
}

// in format of: 16:52, Yesterday
fun Context.saveCarPrettyTime(date: Date): String {
    // Whole days since the epoch; integer division truncates, so the same-day test compares UTC
    // calendar days.
    val dateDay = date.time / DAY_MILLIS
    val today = currentTimeMillis() / DAY_MILLIS
    val dayStr = when {
        dateDay == today -> getString(R.string.common_label_today)
        dateDay == (today - 1) -> getString(R.string.common_label_yesterday)
        // Two to six days back shows the weekday name; anything older falls through to dd/MM/yyyy.
        dateDay > (today - 7) -> {
            fullWeekFormat.format(date)
        }
        else -> {
            dateFormat.format(date)
        }
    }

    // The time comes first, then the day label, giving output such as "16:52, Yesterday".
    return "${timeFormat.format(date)}, $dayStr"
}

// time for today, "Yesterday", days ago within a week, otherwise the date
fun Context.inboxPrettyTime(date: Date): String {
    val dateDay = date.time / DAY_MILLIS
    val today = currentTimeMillis() / DAY_MILLIS
    val dateStr = when {
        dateDay == today -> {
            timeFormat.format(date)
        }
        dateDay == (today - 1) -> {
            getString(R.string.common_label_yesterday)
        }
        // This uses the same window as saveCarPrettyTime but shows a day count instead, so three
        // days back gives "3d".
        dateDay > (today - 7) -> {
            "${today - dateDay}d"
        }
        else -> {
            dateFormat.format(date)
        }
    }

    return dateStr
}
