/*
 * Parses the comms service's timestamps into Date through one shared formatter fixed to UTC.
 */
package velrerex.consumer.data.network.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The comms service writes its dates as ISO-8601 UTC with milliseconds, e.g.
 * 2021-03-04T05:06:07.890Z. Shared, so not thread-safe.
 */
private val COMMS_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).also {
    // The 'Z' in the pattern is a literal, so without this line the time would be read in the
    // device's zone.
    it.timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Throws a ParseException when the string is not in the comms date format.
 */
fun String.toCommsDate(): Date = COMMS_DATE_FORMAT.parse(this)!!
