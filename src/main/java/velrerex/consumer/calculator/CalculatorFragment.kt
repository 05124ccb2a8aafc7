/*
 * Renders the loan calculator form and forwards the user's edits, the reset action and the loan
 * tap to CalculatorPresenter, which drives the widgets back through the View methods here. Seek
 * bars carry offsets from the presenter's minimums. The year bar moves in whole steps and the rate
 * bar in tenths of a percent, so the rate listener divides by 10 and setRateSeek multiplies by 10.
 * Price and deposit text is shown through toNumberFormat and parsed back as Long.
 */
package velrerex.consumer.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar

import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.utility.NumberFormattingTextWatcher
import velrerex.consumer.utility.icar.toNumberFormat
import velrerex.utilities.hideSoftInput
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.SimpleSeekBarChangeListener

import kotlinx.android.synthetic.main.fragment_calculator.*

class CalculatorFragment : BaseFragment<CalculatorPresenter>(), CalculatorPresenter.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the reset action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_calculator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SeekBar also reports progress changes made in code, so the presenter's own setYearSeek
        // calls come back through this listener.
        yearSeek.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                presenter.onYearChange(progress)
        })
        // Progress counts tenths of a percent above the minimum rate, so progress 35 becomes an
        // offset of 3.5.
        rateSeek.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                presenter.onRateChange(progress / 10F)
        })
        priceEditText.addTextChangedListener(object : NumberFormattingTextWatcher() {
            // An emptied field is rewritten as a formatted zero instead of being left blank, so
            // blank text is never parsed as a Long.
            override fun onTextChange(cleanedText: String, hasChange: Boolean) {
                if (cleanedText.isNotBlank()) {
                    presenter.onPriceChange(cleanedText.toLong())
                } else {
                    priceEditText.setNumberText(0)
                }
            }
        })
        depositEditText.addTextChangedListener(object : NumberFormattingTextWatcher() {
            override fun onTextChange(cleanedText: String, hasChange: Boolean) {
                if (cleanedText.isNotBlank()) {
                    presenter.onDepositChange(cleanedText.toLong())
                } else {
                    depositEditText.setNumberText(0)
                }
            }
        })
        loanButton.setOnClickListener { presenter.onLoanClick() }
        // This is called last, after every listener is attached, so the starting values the
        // presenter writes also pass through those listeners; the presenter holds back
        // recalculation while it does this.
        presenter.init()
    }

    override fun onDestroyView() {
        // Closes any keyboard still open from the price or deposit fields before the view goes
        // away.
        hideSoftInput(activity)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_calculator, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_reset) {
            presenter.onResetClick()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun setPriceLabel(isBike: Boolean) {
        val label = if (isBike) R.string.calculator_label_bike_price else R.string.calculator_label_car_price
        priceLabel.setText(label)
    }

    // Shows num in the shared number format and moves the cursor to the end, so typing continues
    // after the reformatted text.
    private fun EditText.setNumberText(num: Long) {
        val priceStr = num.toNumberFormat()
        this.setText(priceStr)
        this.setSelection(priceStr.length)
    }

    // The bar's range is the span between the bounds, so progress 0 stands for minYear. For
    // example, years 1 to 7 give a max of 6.
    override fun setupYearSeek(minYear: Int, maxYear: Int, isMonthPeriod: Boolean) {
        endYearLabel.text = maxYear.toPeriodText(isMonthPeriod)
        startYearLabel.text = minYear.toPeriodText(isMonthPeriod)
        yearSeek.max = maxYear - minYear
    }

    override fun setYearSeek(seek: Int) {
        yearSeek.progress = seek
    }

    override fun setupRateSeek(minRate: Float, maxRate: Float) {
        endRateLabel.text = String.format(AppConfig.locale, "%.0f%%", maxRate)
        startRateLabel.text = String.format(AppConfig.locale, "%.0f%%", minRate)
        // There are ten steps per percent, so a range of 2% to 12% gives a max of 100.
        rateSeek.max = ((maxRate - minRate) * 10).toInt()
    }

    // This is the inverse of the rate listener: an offset of 3.5 becomes progress 35, and toInt
    // drops any finer fraction.
    override fun setRateSeek(seek: Float) {
        rateSeek.progress = (10 * seek).toInt()
    }

    override fun setPrice(price: Long) = priceEditText.setNumberText(price)

    // When isMonthPeriod is set, the value is multiplied by 12, and that count picks both the
    // plural form and the number shown; for example, 3 becomes 36.
    private fun Int.toPeriodText(isMonthPeriod: Boolean): String {
        val years = if (isMonthPeriod) this * 12 else this
        return resources.getQuantityString(R.plurals.calculator_period, years, years)
    }

    override fun setDeposit(deposit: Long) = depositEditText.setNumberText(deposit)

    override fun showDepositError(show: Boolean) {
        depositInputLayout.error = if (show) getString(R.string.calculator_msg_deposit_invalid) else null
    }

    override fun setYear(years: Int, isMonthPeriod: Boolean) {
        yearValueTextView.text = years.toPeriodText(isMonthPeriod)
    }

    override fun setRate(rate: Float) {
        rateValueTextView.text = String.format(AppConfig.locale, "%.1f%%", rate)
    }

    override fun setMonthly(monthly: String) {
        monthlyTextView.text = monthly
    }

    override fun showLoanAd(show: Boolean) {
        loanGroup.visibility = show.toVisibility()
    }

    companion object {

        private const val EXTRA_VEHICLE_TYPE = "vehicle_type"
        private const val EXTRA_PRICE = "price"

        /**
         * Puts the bike flag and the price into the arguments so they survive recreation; under
         * the vehicle key this Bundle holds a Boolean.
         */
        fun newInstance(isBikes: Boolean, price: Long = 0) = CalculatorFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_VEHICLE_TYPE, isBikes)
                putLong(EXTRA_PRICE, price)
            }
        }
    }
}
