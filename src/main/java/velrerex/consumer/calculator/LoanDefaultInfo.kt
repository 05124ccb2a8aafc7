/*
 * Immutable holder of year and rate bounds with their defaults, plus isMonthPeriod defaulting to
 * false and dpPercent to 0.1.
 */
package velrerex.consumer.calculator

class LoanDefaultInfo(
        val maxYear: Int,
        val minYear: Int,
        val defaultYear: Int,
        val maxRate: Float,
        val minRate: Float,
        val defaultRate: Float,
        val isMonthPeriod: Boolean = false,
        val dpPercent: Float = 0.1f
)
