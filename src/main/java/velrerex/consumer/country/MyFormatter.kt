/*
 * Formats prices and mileage for this market on top of AppFormatter, reading all label text from
 * string resources through the injected Context. A price of 1 marks a listing where the buyer must
 * contact the seller, so formatPrice and buildDisplayPrice handle it apart from real amounts.
 * Selection prices of one million or more are shown in millions with at most one decimal, and
 * smaller ones fall back to formatPrice.
 */
package velrerex.consumer.country

import android.annotation.SuppressLint
import android.content.Context
import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.utility.icar.AppFormatter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyFormatter @Inject constructor(
    private val context: Context
) : AppFormatter(context) {

    override fun formatPrice(price: String): String {
        return try {
            val p = price.toDouble()
            // The check is numeric, so "1" and "1.0" both give the contact-seller text.
            if (p == 1.0) {
                context.getString(R.string.search_msg_contact_seller)
            } else {
                formatPrice(p)
            }
        } catch (e: NumberFormatException) {
            // Text that is not a number is returned unchanged.
            price
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun buildDisplayPrice(priceMin: String, priceMax: String): String {
        // 1 is contact seller
        val pMin = if (priceMin == "1") "" else priceMin
        
        // Only the minimum is cleared for the marker. For example, ("1", "500000") gives the below
        // label followed by the formatted 500000.
        return when {
            pMin.isBlank() && priceMax.isBlank() -> ""
            pMin.isBlank() -> "${context.getString(R.string.search_label_below)} ${formatSelectionPrice(priceMax)}"
            priceMax.isBlank() -> "${context.getString(R.string.search_label_above)} ${formatSelectionPrice(pMin)}"
            pMin == priceMax -> formatSelectionPrice(priceMax)
            else -> "${formatSelectionPrice(pMin)} - ${formatSelectionPrice(priceMax)}"
        }
    }

    override fun formatSelectionPrice(price: String): String {
        // Integer division to thousands, then to millions below. "1500000" becomes 1500, then 1.5,
        // shown with one decimal. "2000000" becomes 2.0, shown as 2. "800000" becomes 800, stays
        // under the threshold and goes to formatPrice. Text that is not an integer makes toLong
        // throw.
        val priceDouble: Long = price.toLong() / 1000
    
        return if (priceDouble >= 1000) { // million
            context.getString(
                R.string.common_label_format_price,
                context.getString(R.string.search_selection_label_million)
                    .let { label ->
                        val value = priceDouble / 1000.toFloat() // unit is million
                        if (value == value.toInt().toFloat()) {
                            "%d %s".format(AppConfig.locale, value.toInt(), label)
                        } else {
                            "%.1f %s".format(AppConfig.locale, value, label)
                        }
                    }
            )
        } else formatPrice(price)
    }

    override fun formatMileageSelection(mileage: String): String {
        // Mileage must parse as Int or NumberFormatException propagates. Values above 500000 or
        // below 5000 become a bounded "more than" or "less than" message built from those limits
        // instead of the value itself.
        val m = mileage.toInt()
            return when {
                m > 500000 -> context.getString(
                    R.string.search_selection_msg_format_more_than_max_mileage,
                    context.getString(R.string.common_label_format_km, getFormattedMileage("500000"))
                )
                m < 5000 -> context.getString(
                    R.string.search_selection_msg_format_less_than_min_mileage,
                    context.getString(R.string.common_label_format_km, getFormattedMileage("5000"))
                )
                else -> context.getString(
                    R.string.common_label_format_km,
                    getFormattedMileage(mileage)
                )
            }
        }
}
