/*
 * Checks MyFormatter's price and mileage texts against the app's own string resources, so the
 * expectations follow the resource wording rather than a fixed copy of it.
 */
package velrerex.consumer.country;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import velrerex.consumer.R;
import velrerex.consumer.entity.AdType;

/** Price and mileage texts that every listing row and the search summary show. */
@RunWith(RobolectricTestRunner.class)
public class MyFormatterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyFormatter formatter = new MyFormatter(app);

    @Test
    public void pricesAreGroupedRoundedAndOneMeansContactSeller() {
        // "1250000.4" is rounded to 1250000 and grouped as 1,250,000 inside the price format
        // string.
        assertEquals(app.getString(R.string.common_label_format_price, "1,250,000"), formatter.formatPrice("1250000.4"));
        // A price of exactly "1" is shown as the contact-seller label, not as a number.
        assertEquals(app.getString(R.string.search_msg_contact_seller), formatter.formatPrice("1"));
        // A price that is not numeric is passed through unchanged.
        assertEquals("on request", formatter.formatPrice("on request"));
        // For a price of "1" and an empty second argument, buildDisplayPrice gives the empty
        // string.
        assertEquals("", formatter.buildDisplayPrice("1", ""));
    }

    @Test
    public void mileageShowsZeroForNewCarsAndTheRangeOtherwise() {
        // The unit label is upper-cased with the ROOT locale, so the expectation does not depend
        // on the device locale.
        String km = app.getString(R.string.search_label_km).toUpperCase(java.util.Locale.ROOT);
        // A new car shows 0 whatever mileage it is given.
        assertEquals("0 " + km, formatter.formatMileage(AdType.NEW, 5000, "5000"));
        // For a used car, the "12000" text is grouped as 12,000 with the unit, even though the
        // number argument is 0.
        assertEquals("12,000 " + km, formatter.formatMileage(AdType.USED, 0, "12000"));
        // When the text is "null", the number 42 is shown bare, without the unit.
        assertEquals("42", formatter.formatMileage(AdType.USED, 42, "null"));
        assertEquals("-", formatter.formatMileage(AdType.USED, 42, "-"));
    }
}
