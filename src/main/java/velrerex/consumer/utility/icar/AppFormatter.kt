/*
 * Turns search filter ranges and listing values into display strings: price, year and mileage
 * ranges, single mileage and price values, and comma-joined locations. The range builders share
 * one pattern. Blank ends give "", a blank minimum gives a below or until label, and a blank
 * maximum gives an above or from label. Equal ends give one value, and anything else gives a
 * range. Numbers are formatted with NumberFormat in AppConfig.locale. Subclasses must supply
 * formatSelectionPrice and may override price and mileage-selection formatting.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.entity.AdType
import java.text.NumberFormat
import java.util.Locale

abstract class AppFormatter(private val context: Context) {
    /**
     * A minimum price of "1" is treated as no minimum.
     */
    open fun buildDisplayPrice(priceMin: String, priceMax: String): String {
        var min = priceMin
        var max = priceMax
        // Clearing "1" lets min "1" with max "50000" take the below-label branch, and min "1" with
        // a blank max give "".
        if (min == "1") {
            min = ""
        }

        return if (min.isBlank() && max.isBlank()) {
            // if both price value is empty then do not show any label
            ""
        } else if (min.isBlank()) {
            // if minimum price is empty then show below maximum string
            "${context.getString(R.string.search_label_below)} ${formatPriceMax(max)}"
        } else if (max.isBlank()) {
            // if maximum price is empty then show above minimum string
            "${context.getString(R.string.search_label_above)} ${formatPriceMin(min)}"
        } else {
            // if minimum and maximum price is provided
            if (min == max) {
                // Equal ends show a single price, for example "30000" and "30000" show one
                // formatted value.
                formatPriceMax(max)
            } else {
                "${formatPriceMin(min)} ~ ${formatPriceMax(max)}"
            }
        }
    }

    /**
     * Both ends delegate to the open formatPrice(String), so a subclass override also changes
     * range labels.
     */
    private fun formatPriceMin(price: String) = formatPrice(price)
    private fun formatPriceMax(price: String) = formatPrice(price)

    abstract fun formatSelectionPrice(price: String): String
    /*
    * yearMax == "" && yearMin == "" -> nothing
    */
    fun buildDisplayYear(yearMin: String, yearMax: String): String {
        // Years are inserted as given, with no number formatting; for example, "2015" and "2020"
        // give "2015 - 2020".
        val displayedYearLabel = when {
            yearMin.isBlank() && yearMax.isBlank() -> {
                ""
            }
            yearMin.isBlank() -> {
                "${context.getString(R.string.search_label_until)} $yearMax"
            }
            yearMax.isBlank() -> {
                "${context.getString(R.string.search_label_from)} $yearMin"
            }
            else -> {
                if (yearMax == yearMin) yearMax else "$yearMin - $yearMax"
            }
        }
        return displayedYearLabel
    }

    /**
     * mileage range
     * a minimum of "0" is treated as no minimum
     * both blank -> nothing
     */
    fun buildDisplayMileage(mileageMin: String, mileageMax: String): String {
        // a minimum of 0 means no minimum
        val minNew = when (mileageMin) {
            "0" -> ""
            else -> mileageMin
        }
        // The unit is appended once, after the whole range.
        val distUnit = context.getString(R.string.search_label_km)
        return when {
            minNew.isBlank() && mileageMax.isBlank() -> {
                ""
            }
            minNew.isBlank() -> {
                "${context.getString(R.string.search_label_below)} ${formatMileageMax(mileageMax)} $distUnit"
            }
            mileageMax.isBlank() -> {
                "${context.getString(R.string.search_label_above)} ${formatMileageMin(minNew)} $distUnit"
            }
            else -> {
                // This compares mileageMax with minNew by string equality. For example, "0" and
                // "0" never reach here: minNew becomes "", so the result is the below label with
                // formatted 0 and the unit.
                when (mileageMax) {
                    minNew -> {
                        "${formatMileageMax(mileageMax)} $distUnit"
                    }
                    else -> {
                        "${formatMileageMin(minNew)} ~ ${formatMileageMax(mileageMax)} $distUnit"
                    }
                }
            }
        }
    }
    private fun formatMileageMin(distance: String) = getFormattedMileage(distance)
    private fun formatMileageMax(distance: String) = getFormattedMileage(distance)


    open fun formatMileageSelection(mileage: String): String {
        // toInt throws for non-integer text. Values above 500000 become a "more than" message
        // built from the formatted 500000.
        return if (mileage.toInt() > 500000) {
            context.getString(
                R.string.search_selection_msg_format_more_than_max_mileage,
                context.getString(R.string.common_label_format_km, getFormattedMileage("500000"))
            )
        } else {
            context.getString(R.string.common_label_format_km, getFormattedMileage(mileage))
        }
    }


    fun getFormattedMileage(mileage: String): String {
        return NumberFormat.getNumberInstance(AppConfig.locale).format(mileage.toDouble())
    }

    open fun formatPrice(price: String): String {
        // On a parse failure the raw text is returned without the price label, for example "abc"
        // stays "abc".
        val formattedPrice = try {
            formatPrice(price.toDouble())
        } catch (e: Exception) {
            price
        }
        return formattedPrice
    }

    fun formatPrice(price: Double): String {
        val numberFormat = NumberFormat.getNumberInstance(AppConfig.locale)
        // The fraction is dropped with rounding, so 1234.56 becomes "1,235" under an English
        // locale.
        numberFormat.maximumFractionDigits = 0 // no dot 0, .00
        val formattedPrice = numberFormat.format(price)
        return context.getString(R.string.common_label_format_price, formattedPrice)
    }

    /**
     * Whole-number prices (listing and model prices, calculated instalments) format as the
     * Double form does.
     */
    fun formatPrice(price: Long): String = formatPrice(price.toDouble())

    fun formatMileage(adType: AdType?, mileage: Int, milRange: String): String {
        // NEW ads always show "0" with the uppercased km label, ignoring both mileage and
        // milRange.
        val tempMilRange = if (adType == AdType.NEW) {
            "0 ${context.getString(R.string.search_label_km).uppercase(Locale.ROOT)}"
        } else {
            val mileageRange = context.getString(R.string.search_label_km).uppercase(Locale.ROOT)
            // A blank range, the literal text "null" or "0" falls back to the Int mileage, with no
            // unit.
            if (milRange.isBlank() ||
                milRange.lowercase(Locale.ROOT) == "null" ||
                milRange == "0"
            ) {
                mileage.toString()
            } else if (milRange == "-") { // return as is
                milRange
            } else {
                // A non-numeric range keeps its raw text, followed by the unit.
                try {
                    "${getFormattedMileage(milRange)} $mileageRange"
                } catch (ex: Exception) {
                    "$milRange $mileageRange"
                }
            }
        }
        return tempMilRange
    }

    /**
     * ignore null or blank value, reverse is used to reverse order location
     */
    fun appendLocation(area: String?, city: String?, state: String?, defaultIfEmpty: String = "-", reverse: Boolean = false): String {
        // Default order is city, area, state. reverse() flips this array in place to state, area,
        // city.
        val values = arrayOf(city, area, state)
        values.apply {
            if (reverse) reverse()
        }
        // Blank entries are dropped and the rest joined with ", ". For example, area null, city
        // "A" and state "B" give "A, B", and all blank give defaultIfEmpty.
        return values.filter { !it.isNullOrBlank() }.joinToString().run {
            // return default
            if (isBlank()) defaultIfEmpty
            else this
        }
    }
}
