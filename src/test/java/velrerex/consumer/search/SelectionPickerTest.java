/*
 * Drives the make and model picker against a local backend that all tests here share. The backend
 * starts once before the class and stops after it, each test starts as a guest, and every screen
 * is closed after each test. items lays the picker's list out at a fixed size and polls until a
 * row beginning with the given text is bound. click then taps that row, so items must run first,
 * because click only sees bound rows.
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

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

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
import velrerex.consumer.search.selection.SearchSelectionActivity;
import velrerex.consumer.search.selection.SelectionFacet;

/** The selection picker (makes, then the chosen make's models) hands the value back. */
@RunWith(RobolectricTestRunner.class)
public class SelectionPickerTest {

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

    private static RecyclerView items(Activity picker, String text) {
        // The list is looked up once, outside the poll, so every retry measures the same view.
        RecyclerView rv = picker.findViewById(R.id.rvMake);
        return waitFor("\"" + text + "\" in the picker", () -> {
            // Measuring and laying out on every try makes the list bind rows for items the adapter
            // received since the last try; the 6000-pixel height lets many rows bind at once.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 6000);
            // A prefix match is enough, so a row whose text begins with the name and has more
            // after it still counts; returning null tells waitFor to try again.
            return texts(rv).stream().anyMatch(s -> s.startsWith(text)) ? rv : null;
        });
    }

    private static void click(RecyclerView rv, String text) {
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, and
        // those are skipped, so the row must already be bound.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).stream().anyMatch(s -> s.startsWith(text))) {
                // The tap goes to the row's lyType view, not to the row view itself.
                holder.itemView.findViewById(R.id.lyType).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void makeThenModelOfThatMake() {
        Activity makes = open(SearchSelectionActivity.Companion.getIntent(app(), SelectionFacet.MAKE, new SearchForm()));
        RecyclerView rv = items(makes, "Toyota");
        System.out.println("  makes: " + texts(rv));
        click(rv, "Toyota");
        // A make goes back after a second facet load (whether it has model groups).
        waitFor("the make to go back", () -> shadowOf(makes).getResultCode() == Activity.RESULT_OK ? makes : null);
        // The picked make comes back as a string extra of the result intent under
        // DATA_SELECTED_VALUE.
        assertEquals("Toyota", shadowOf(makes).getResultIntent().getStringExtra(SearchSelectionActivity.DATA_SELECTED_VALUE));

        SearchForm form = new SearchForm();
        // The model picker is given a form that already holds the make; the list is expected to
        // show only that make's models.
        form.setMake("Toyota");
        Activity models = open(SearchSelectionActivity.Companion.getIntent(app(), SelectionFacet.MODEL, form));
        // The wait is for Vios, so the model list has loaded before Hilux is looked for and Civic
        // is ruled out.
        List<String> shown = texts(items(models, "Vios"));
        System.out.println("  Toyota models: " + shown);
        assertTrue(shown.stream().anyMatch(s -> s.startsWith("Hilux")));
        assertFalse(shown.stream().anyMatch(s -> s.startsWith("Civic")));
    }

    @Test
    public void cancelReturnsNothing() {
        Activity makes = open(SearchSelectionActivity.Companion.getIntent(app(), SelectionFacet.MAKE, new SearchForm()));
        items(makes, "Toyota");
        makes.findViewById(R.id.btnCancel).performClick();
        // Either the screen is finishing or its result is cancelled; both count as a cancel, as
        // long as no OK result was set.
        assertTrue(makes.isFinishing() || shadowOf(makes).getResultCode() == Activity.RESULT_CANCELED);
        assertFalse(shadowOf(makes).getResultCode() == Activity.RESULT_OK);
    }
}
