package velrerex.consumer.util.icar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * These formatters are shared, and SimpleDateFormat is not thread-safe: each use holds the
 * formatter's lock (toUtcDate holds UTC_DATETIME_FORMAT's for DATE_FORMAT too).
 */
private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
private val DATETIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
/**
 * Same pattern as DATETIME_FORMAT but read and written in UTC rather than the device zone.
 */
private val UTC_DATETIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).also {
    it.timeZone = TimeZone.getTimeZone("UTC")
}

fun String.toUtcDate(withTime: Boolean = true): Date {
    return synchronized(UTC_DATETIME_FORMAT) { try {
        if (withTime)
            // An unparsable string falls back to the current time rather than failing.
            UTC_DATETIME_FORMAT.parse(this) ?: Date()
        else
            DATE_FORMAT.parse(this) ?: Date()
    } catch (e: ParseException) {
        Date()
    } }
}

fun Date.toUtcString(): String = synchronized(UTC_DATETIME_FORMAT) { UTC_DATETIME_FORMAT.format(this) }

/**
 * Formats in the device's default time zone.
 */
fun Date.toLocalString(): String = synchronized(DATETIME_FORMAT) { DATETIME_FORMAT.format(this) }
