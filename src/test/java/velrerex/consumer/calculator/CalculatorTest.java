/*
 * Checks the loan calculator's arithmetic through its widgets. Each test opens the screen with a
 * price and vehicle type as extras, changes one input at a time, and reads the monthly figure
 * after idling the main looper. The expected figures follow a flat-rate rule: the financed amount
 * plus that amount times rate times years, divided by the number of months.
 */
package velrerex.consumer.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.entity.VehicleType;

/** The loan calculator: monthly instalment from price, deposit, period and rate; deposit check; reset. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Ui.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() {
        Ui.closeScreens();
    }

    /** As the car details screen opens it: the listing's price and vehicle type. */
    private static Activity openFor(long price) {
        return open(new Intent(app(), CalculatorActivity.class)
                .putExtra(CalculatorActivity.EXTRA_PRICE, price)
                .putExtra(CalculatorActivity.EXTRA_VEHICLE_TYPE, VehicleType.CAR));
    }

    /**
     * Idles first, so the recalculation that a text or seek change posted has run before the
     * figure is read.
     */
    private static String monthly(Activity calc) {
        ShadowLooper.idleMainLooper();
        return ((TextView) calc.findViewById(R.id.monthlyTextView)).getText().toString();
    }

    @Test
    public void monthlyFollowsPriceDepositAndRate() {
        Activity calc = openFor(100_000);
        // 10% deposit, 5 years at 3% flat: (90,000 + 13,500) / 60 = 1,725 a month.
        assertTrue(monthly(calc), monthly(calc).contains("1,725"));
        // The default deposit is 10% of the price, which is 10,000 for a price of 100,000.
        assertTrue(texts(calc.getWindow().getDecorView()).contains("10,000"));

        ((TextView) calc.findViewById(R.id.priceEditText)).setText("200000");
        // The deposit follows the price: (180,000 + 27,000) / 60 = 3,450.
        assertTrue(monthly(calc), monthly(calc).contains("3,450"));
        // The deposit field itself is rewritten, not just the monthly figure: 10% of 200,000.
        assertEquals("20,000", ((TextView) calc.findViewById(R.id.depositEditText)).getText().toString());

        ((SeekBar) calc.findViewById(R.id.rateSeek)).setProgress(50);
        // 8%: (180,000 + 72,000) / 60 = 4,200.
        assertTrue(monthly(calc), monthly(calc).contains("4,200"));
        System.out.println("  calculator: " + texts(calc.getWindow().getDecorView()));
    }

    @Test
    public void depositAbovePriceIsRefusedAndResetRestores() {
        // 150,000 is above the 100,000 price, so the deposit is refused with the invalid message
        // and the monthly figure stays at the default 10% deposit result.
        Activity calc = openFor(100_000);
        ((TextView) calc.findViewById(R.id.depositEditText)).setText("150000");
        assertTrue(texts(calc.getWindow().getDecorView()).contains(app().getString(R.string.calculator_msg_deposit_invalid)));
        assertTrue(monthly(calc), monthly(calc).contains("1,725"));

        ((SeekBar) calc.findViewById(R.id.yearSeek)).setProgress(0);
        // One year: (90,000 + 2,700) / 12 = 7,725.
        assertTrue(monthly(calc), monthly(calc).contains("7,725"));
        // Reset goes through the options menu; afterwards the figure is back at 1,725, which shows
        // the one-year period was undone.
        shadowOf(calc).clickMenuItem(R.id.action_reset);
        assertTrue(monthly(calc), monthly(calc).contains("1,725"));
    }
}
