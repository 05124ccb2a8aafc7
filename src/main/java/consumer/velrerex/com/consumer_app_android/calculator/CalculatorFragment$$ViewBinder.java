/*
 * Connects the calculator fragment's layout to its fields. bind looks up each view by id in the
 * inflated source, casts it to the field's type and stores it on the target, and it wires click
 * handling for the reset text and the outer container. unbind later clears every field that bind
 * set. The class sits in the fragment's package, so it can write the fragment's package-private
 * fields directly. bind must run after the layout is inflated and before any bound field is read.
 */
package consumer.velrerex.com.consumer_app_android.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * T is bounded by the fragment type, so the binder can serve the fragment or a subclass and reach
 * its fields through the typed target.
 */
public class CalculatorFragment$$ViewBinder<T extends consumer.velrerex.com.consumer_app_android.calculator.CalculatorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; it only carries the found view into the cast or
    // the listener setup that follows.
    View view;
    // findRequiredView fails with an error naming the described field when the id is absent from
    // the source layout, so a layout missing any of these ids stops binding at that point instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.carPriceTitleTextView, "field 'carPriceTitleTextView'");
    // castView converts the found view to the field's declared type, and a view of another class
    // makes binding fail with the same description.
    target.carPriceTitleTextView = finder.castView(view, R.id.carPriceTitleTextView, "field 'carPriceTitleTextView'");
    view = finder.findRequiredView(source, R.id.editActualPrice, "field 'edtActualPrice'");
    target.edtActualPrice = finder.castView(view, R.id.editActualPrice, "field 'edtActualPrice'");
    view = finder.findRequiredView(source, R.id.depositPriceTitleTextView, "field 'depositPriceTitleTextView'");
    target.depositPriceTitleTextView = finder.castView(view, R.id.depositPriceTitleTextView, "field 'depositPriceTitleTextView'");
    view = finder.findRequiredView(source, R.id.editDeposit, "field 'edtIntialAmt'");
    target.edtIntialAmt = finder.castView(view, R.id.editDeposit, "field 'edtIntialAmt'");
    view = finder.findRequiredView(source, R.id.repaymentPeriodTitleTextView, "field 'repaymentPeriodTitleTextView'");
    target.repaymentPeriodTitleTextView = finder.castView(view, R.id.repaymentPeriodTitleTextView, "field 'repaymentPeriodTitleTextView'");
    view = finder.findRequiredView(source, R.id.txtYear, "field 'txtYear'");
    target.txtYear = finder.castView(view, R.id.txtYear, "field 'txtYear'");
    view = finder.findRequiredView(source, R.id.yearSeek, "field 'yearRange'");
    target.yearRange = finder.castView(view, R.id.yearSeek, "field 'yearRange'");
    view = finder.findRequiredView(source, R.id.yearSeekStartTitleTextView, "field 'yearSeekStartTitleTextView'");
    target.yearSeekStartTitleTextView = finder.castView(view, R.id.yearSeekStartTitleTextView, "field 'yearSeekStartTitleTextView'");
    view = finder.findRequiredView(source, R.id.yearSeekEndTitleTextView, "field 'yearSeekEndTitleTextView'");
    target.yearSeekEndTitleTextView = finder.castView(view, R.id.yearSeekEndTitleTextView, "field 'yearSeekEndTitleTextView'");
    view = finder.findRequiredView(source, R.id.interestRateTitleTextView, "field 'interestRateTitleTextView'");
    target.interestRateTitleTextView = finder.castView(view, R.id.interestRateTitleTextView, "field 'interestRateTitleTextView'");
    view = finder.findRequiredView(source, R.id.txtRange, "field 'txtRange'");
    target.txtRange = finder.castView(view, R.id.txtRange, "field 'txtRange'");
    view = finder.findRequiredView(source, R.id.rateSeek, "field 'interestRange'");
    target.interestRange = finder.castView(view, R.id.rateSeek, "field 'interestRange'");
    view = finder.findRequiredView(source, R.id.interestRateSeekBarStartTitle, "field 'interestRateSeekBarStartTitle'");
    target.interestRateSeekBarStartTitle = finder.castView(view, R.id.interestRateSeekBarStartTitle, "field 'interestRateSeekBarStartTitle'");
    view = finder.findRequiredView(source, R.id.interestRateSeekBarEndTitle, "field 'interestRateSeekBarEndTitle'");
    target.interestRateSeekBarEndTitle = finder.castView(view, R.id.interestRateSeekBarEndTitle, "field 'interestRateSeekBarEndTitle'");
    view = finder.findRequiredView(source, R.id.monthlyInstallmentTitleTextView, "field 'monthlyInstallmentTitleTextView'");
    target.monthlyInstallmentTitleTextView = finder.castView(view, R.id.monthlyInstallmentTitleTextView, "field 'monthlyInstallmentTitleTextView'");
    view = finder.findRequiredView(source, R.id.edtEMI, "field 'edtEmiAmt'");
    target.edtEmiAmt = finder.castView(view, R.id.edtEMI, "field 'edtEmiAmt'");
    // The description names both the field and the click method because this one view serves both,
    // so a failed lookup reports both uses.
    view = finder.findRequiredView(source, R.id.calculatorResetTextView, "field 'resetTextView' and method 'resetClick'");
    target.resetTextView = finder.castView(view, R.id.calculatorResetTextView, "field 'resetTextView'");
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // work, so a quick burst of taps on reset yields a single resetClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetClick();
      }
    });
    // The container gets only a click listener and no field, so unbind has nothing to clear for
    // it; the tapped view p0 is handed on to the handler.
    view = finder.findRequiredView(source, R.id.calculatorContainerRelativeLayout, "method 'hideKeyboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboard(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind so the fragment stops referencing views of a discarded layout;
    // the click listeners set in bind are not removed here.
    target.carPriceTitleTextView = null;
    target.edtActualPrice = null;
    target.depositPriceTitleTextView = null;
    target.edtIntialAmt = null;
    target.repaymentPeriodTitleTextView = null;
    target.txtYear = null;
    target.yearRange = null;
    target.yearSeekStartTitleTextView = null;
    target.yearSeekEndTitleTextView = null;
    target.interestRateTitleTextView = null;
    target.txtRange = null;
    target.interestRange = null;
    target.interestRateSeekBarStartTitle = null;
    target.interestRateSeekBarEndTitle = null;
    target.monthlyInstallmentTitleTextView = null;
    target.edtEmiAmt = null;
    target.resetTextView = null;
  }
}
