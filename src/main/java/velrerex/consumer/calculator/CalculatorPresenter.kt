/*
 * Keeps the loan inputs in an EmiForm, recomputes the monthly payment only when an input actually
 * changes, and pushes values and labels back to its View. Limits and starting values come from the
 * loan defaults AppFlavor gives for bikes or cars. init must run first to size the widgets; reset
 * then writes the starting values through the view while a flag holds back recalculation.
 */
package velrerex.consumer.calculator

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.country.AppFlavor
import velrerex.consumer.country.buildFinanceUrl
import velrerex.consumer.utility.icar.AppFormatter

import kotlin.math.roundToLong

class CalculatorPresenter(
    view: View,
    private val initPrice: Long,
    private val isBike: Boolean,
    private val appFormatter: AppFormatter
) : BasePresenter<CalculatorPresenter.View>(view) {

    override fun init() {
        view?.let {
            it.setPriceLabel(isBike)
            // The seek ranges are set before reset so that the progress values reset writes are
            // not clipped by an earlier max.
            it.setupYearSeek(defaults.minYear, defaults.maxYear, defaults.isMonthPeriod)
            it.setupRateSeek(defaults.minRate, defaults.maxRate)
            reset()
            it.showLoanAd(false)
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cad:loan_calc")
    }

    fun onResetClick() = reset()

    private val defaults = AppFlavor.getLoanDefault(isBike)
    private val emiForm = EmiForm()
    private var resetting = false

    private fun reset() {
        view?.let {
            emiForm.price = initPrice
            // The deposit starts as a share of the price: a price of 100000 with a dpPercent of
            // 0.2 gives 20000.
            emiForm.deposit = (emiForm.price * defaults.dpPercent).toLong()
            emiForm.ratePercent = defaults.defaultRate
            emiForm.term = defaults.defaultYear
            // The setters below fire the fragment's listeners, which would otherwise recompute at
            // every step; while this flag is set, calculateMonthly skips them until the single
            // call at the end.
            resetting = true
            it.setPrice(emiForm.price)
            it.setDeposit(emiForm.deposit)
            it.setYearSeek((emiForm.term - defaults.minYear))
            it.setRateSeek((emiForm.ratePercent - defaults.minRate))
            resetting = false
            calculateMonthly()
        }
    }

    fun onPriceChange(price: Long) {
        if (emiForm.price == price) return // No price update
        emiForm.price = price
        // A new price replaces any typed deposit with the default share. The setDeposit echo that
        // follows reaches onDepositChange and stops at its equality check.
        emiForm.deposit = (emiForm.price * defaults.dpPercent).toLong()
        view?.setDeposit(emiForm.deposit)
        calculateMonthly()
    }

    fun onDepositChange(deposit: Long) {
        // The error flag is refreshed before the early returns. A deposit above the price is
        // marked invalid, and EmiForm keeps the last valid deposit.
        view?.showDepositError(deposit > emiForm.price)
        if (emiForm.deposit == deposit) return // No deposit update
        if (deposit > emiForm.price) { // Not valid deposit
            return
        }
        emiForm.deposit = deposit
        calculateMonthly()
    }

    fun onYearChange(seek: Int) {
        val selectedYear = defaults.minYear + seek
        // The label is updated even when the term is unchanged, so reset still shows it while
        // recalculation is held back.
        view?.setYear(selectedYear, defaults.isMonthPeriod)
        if (emiForm.term == selectedYear) return // No term update
        emiForm.term = selectedYear
        calculateMonthly()
    }

    fun onRateChange(seek: Float) {
        val selectedRate = defaults.minRate + seek
        view?.setRate(selectedRate)
        if (emiForm.ratePercent == selectedRate) return // No rate update
        emiForm.ratePercent = selectedRate
        calculateMonthly()
    }

    private fun calculateMonthly() {
        if (resetting) return
        // The payment is rounded to the nearest whole unit before formatting.
        val monthly = emiForm.calculate().roundToLong()
        view?.setMonthly(appFormatter.formatPrice(monthly))
    }

    fun onLoanClick() {
        // Logs the tap first, then opens the finance page built from the current form values.
        view?.sendEvent(
            screen = "Calculator",
            action = "Finance",
            category = "Tap"
        )
        view?.launchBrowser(emiForm.buildFinanceUrl())
    }

    interface View : BasePresenter.View {
        fun setPriceLabel(isBike: Boolean)
        fun setupYearSeek(minYear: Int, maxYear: Int, isMonthPeriod: Boolean)
        fun setYearSeek(seek: Int)
        fun setupRateSeek(minRate: Float, maxRate: Float)
        fun setRateSeek(seek: Float)
        fun setPrice(price: Long)
        fun setDeposit(deposit: Long)
        fun showDepositError(show: Boolean)
        fun setYear(years: Int, isMonthPeriod: Boolean)
        fun setRate(rate: Float)
        fun setMonthly(monthly: String)
        fun showLoanAd(show: Boolean)
    }
}
