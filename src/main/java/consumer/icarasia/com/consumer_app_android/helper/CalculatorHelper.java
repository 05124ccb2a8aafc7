/*
 * Car-loan helpers: a flat-rate monthly instalment, and default values read from app resources or
 * from the country object in ConsumerApplication.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;

public class CalculatorHelper {
    /**
     * Interest is charged on the whole loan for the whole term, at interestProgress percent a year
     * over 12 * (1 + yearProgress) months. Example: price 100000, deposit 10000, interestProgress
     * 3, yearProgress 4 gives a loan of 90000, monthly interest of 225, 60 months, a total of
     * 103500 and an instalment of 1725.
     */
    public static double calculateEmi(double carPrice, double depositAmount, double interestProgress, double yearProgress) {
        double downPayment = depositAmount;
        double loanAmount = carPrice - downPayment;

        double interestRate = (double) interestProgress / 100;

        //total interest by month
        double interestRateMonthly = interestRate * loanAmount / 12;

        double interestAmounttotal = interestRateMonthly * (12 * (1 + yearProgress));

        double loanTotal = loanAmount + interestAmounttotal;
        //Get EMI (Monthly payment) by dividing the total amount with number of months
        double emi = loanTotal / (12 * (1 + yearProgress));
        return emi;
    }

    public static int getDefaultYear() {

        return ConsumerApplication.app.getResources().getInteger(R.integer.default_year);
    }

    public static double calculateDownPayment(double carPrice) {
        return ConsumerApplication.mCountry.getCalculatedDownpayment(carPrice);
    }

    public static double getDefaultInterest() {
        // Adds 10 to the resource value and divides by 10: a resource value of 20 gives 3.0.
        int value = ConsumerApplication.app.getResources().getInteger(R.integer.default_value_interest) + 10;
        return value / 10.0;
    }

    public static double getDefaultViewInterest() {
        // Returns the raw resource value, without the shift and scaling done in
        // getDefaultInterest.
        return ConsumerApplication.app.getResources().getInteger(R.integer.default_value_interest);
    }

}
