package velrerex.consumer.data.search.repo

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Locale.US keeps digits and separators ASCII whatever the device locale is. SimpleDateFormat
 * holds mutable state, so use from several threads needs synchronization.
 */
private val LEAD_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
