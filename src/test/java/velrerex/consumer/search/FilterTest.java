/*
 * Tests the filter screen against a backend started once for the class, with each test starting as
 * a guest. One test opens results for a make, follows the filter label to the filter screen and
 * picks manual transmission. It applies the filter and reads the returned search form. It then
 * hands that form back to the result list as its activity result and waits for the row count to
 * fall. The other test opens the filter directly for a different make and checks that choosing
 * manual turns applying off.
 */
package velrerex.consumer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.TransmissionType;
import velrerex.consumer.search.filter.FilterActivity;
import velrerex.consumer.searchresult.SearchResultActivity;

/** The filter opened from the result list narrows it and hands the form back. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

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

    @Before
    public void guest() {
        Ui.logInAsGuest();
    }

    /**
     * Counts the children holding a save button after laying the list out 40000 pixels tall, so
     * all loaded listings become children. It does not wait itself, so callers poll it.
     */
    private static int listingRows(Activity results) {
        RecyclerView rv = results.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(R.id.saveCarButton) != null) n++;
        return n;
    }

    @Test
    public void transmissionFilterNarrowsResults() {
        SearchForm form = new SearchForm();
        form.setMake("Toyota");
        Activity results = open(SearchResultActivity.Companion.getIntent(app(), 1, form));
        // The first nonzero count becomes the baseline; waitFor repeats until rows appear.
        int before = waitFor("Toyota rows", () -> listingRows(results) > 0 ? listingRows(results) : null);
        results.findViewById(R.id.filterLabel).performClick();
        // The click only records a start; the intent is kept so that receiveResult below answers
        // that same request.
        Intent intent = shadowOf(results).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());

        Activity filter = open(intent);
        // Seeing the make's name shows that the filter has taken the form it was passed.
        waitForText(filter, "Toyota");
        ((RadioButton) filter.findViewById(R.id.transManualRadio)).setChecked(true);
        // Apply stays disabled until the screen has a count for the new choice, so it is polled
        // before the click.
        waitFor("the count for manual Toyotas", () -> filter.findViewById(R.id.applyButton).isEnabled() ? filter : null);
        filter.findViewById(R.id.applyButton).performClick();
        // A RESULT_OK result code shows that the filter has set its result.
        waitFor("the filter to go back", () -> shadowOf(filter).getResultCode() == Activity.RESULT_OK ? filter : null);
        Intent data = shadowOf(filter).getResultIntent();
        // The form comes back under DATA_FILTER and must keep the make while adding the
        // transmission.
        SearchForm filtered = data.getParcelableExtra(FilterActivity.DATA_FILTER);
        assertEquals("Toyota", filtered.getMake());
        assertEquals(TransmissionType.MANUAL, filtered.getTransmission());

        // Passing the result back by hand acts as the filter finishing into the result list.
        shadowOf(results).receiveResult(intent, Activity.RESULT_OK, data);
        // Passes only when the count is above zero and below the baseline; for example, 10 rows
        // before and 4 after passes, while 0 or 10 keep it waiting.
        int after = waitFor("fewer rows", () -> {
            int n = listingRows(results);
            return n > 0 && n < before ? n : null;
        });
        System.out.println("  Toyota rows " + before + " -> manual " + after + "; " + texts(results.findViewById(R.id.filterCount)));
    }

    @Test
    public void filterMatchingNothingCannotBeApplied() {
        SearchForm form = new SearchForm();
        form.setMake("BMW");
        Activity filter = open(FilterActivity.Companion.getIntent(app(), form));
        waitForText(filter, "BMW");
        ((RadioButton) filter.findViewById(R.id.transManualRadio)).setChecked(true);
        // The check is inverted: it returns null while the button is enabled, so it waits for the
        // button to turn off. The layout around it must be disabled too.
        waitFor("the apply button to turn off", () -> filter.findViewById(R.id.applyButton).isEnabled() ? null : filter);
        assertFalse(filter.findViewById(R.id.applyButtonLayout).isEnabled());
    }
}
