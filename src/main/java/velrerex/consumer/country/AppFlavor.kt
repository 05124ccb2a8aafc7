/*
 * Holds country-specific defaults: loan calculator bounds chosen by vehicle type, and the year
 * shown for a listing.
 */
package velrerex.consumer.country

import velrerex.consumer.calculator.LoanDefaultInfo
import velrerex.consumer.data.search.info.ListingInfo

object AppFlavor {

    /**
     * Car loans run 1 to 9 years at 3% to 8% flat, starting at 5 years and 3%.
     */
    private val CAR_LOAN = LoanDefaultInfo(
            maxYear = 9, minYear = 1, defaultYear = 5,
            maxRate = 8f, minRate = 3f, defaultRate = 3f)

    /**
     * Bike loans run 1 to 4 years, shown in months (12 to 48).
     */
    private val BIKE_LOAN = LoanDefaultInfo(
            maxYear = 4, minYear = 1, defaultYear = 3,
            maxRate = 8f, minRate = 3f, defaultRate = 3f,
            isMonthPeriod = true)

    /**
     * The year a listing is shown and shared with: its registration year when the seller gave
     * one, else its model year.
     */
    fun getUseYear(info: ListingInfo): Int = if (info.regYear > 0) info.regYear else info.year

    /**
     * Example: getLoanDefault(true) gives 1 to 4 years, starting at 3 years, shown as 12 to 48
     * months; false gives the car bounds.
     */
    fun getLoanDefault(isBike: Boolean): LoanDefaultInfo = if (isBike) BIKE_LOAN else CAR_LOAN
}
