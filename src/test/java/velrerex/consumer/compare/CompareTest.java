/*
 * Tests the compare flow. Rows chosen on a filtered result list go into compare, and the compare
 * screen shows them side by side with delete and add cells. With no listing, the recommended cell
 * refuses with a dialog. A guest session is set up before every test. Lists are read through
 * laidOut, which gives a RecyclerView a fixed size so enough rows attach, and children, which
 * collects a visible view by id from each attached row.
 */
package velrerex.consumer.compare;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.search.main.SearchActivity;
import velrerex.consumer.searchresult.SearchResultActivity;

/** Compare two listings chosen on the result list; remove one, add more, recommended guard. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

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

    /** Lays the list out large enough for all its cells (the compare header scrolls sideways). */
    private static RecyclerView laidOut(RecyclerView rv, int height) {
        // A height of 800 marks the header, which scrolls sideways, so it gets an 8000-pixel width
        // to attach all its cells; any other height keeps a phone-wide 1080.
        int width = height == 800 ? 8000 : 1080;
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, height);
        return rv;
    }

    private static List<View> children(RecyclerView rv, int id) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            // Only visible matches count, so hidden buttons in a row are left out.
            if (v != null && v.getVisibility() == View.VISIBLE) found.add(v);
        }
        return found;
    }

    @Test
    public void twoListingsFromResultsSideBySide() {
        SearchForm form = new SearchForm();
        form.setMake("Honda");
        // Asks for page 1 of results for a form that has only the make set.
        Activity results = open(SearchResultActivity.Companion.getIntent(app(), 1, form));
        RecyclerView list = results.findViewById(R.id.recyclerView);
        List<View> compareButtons = waitFor("Honda rows", () -> {
            // A 20000-pixel height attaches many rows at once; the wait ends once at least two
            // rows show a compare button.
            List<View> b = children(laidOut(list, 20000), R.id.compareButton);
            return b.size() >= 2 ? b : null;
        });
        compareButtons.get(0).performClick();
        compareButtons.get(1).performClick();
        // The count label must read exactly "2" after the two clicks.
        waitFor("two in compare", () -> "2".contentEquals(((TextView) results.findViewById(R.id.compareCount)).getText()) ? results : null);
        results.findViewById(R.id.compareLabel).performClick();
        // The compare label click is expected to have started the compare screen already; no wait
        // is used here.
        Intent intent = shadowOf(results).getNextStartedActivity();
        assertEquals(CompareActivity.class.getName(), intent.getComponent().getClassName());

        Activity compare = open(intent);
        RecyclerView header = compare.findViewById(R.id.headerRecyclerView);
        List<View> remove = waitFor("two compared listings", () -> {
            // Exactly two delete buttons means both chosen listings are in the header.
            List<View> d = children(laidOut(header, 800), R.id.deleteButton);
            return d.size() == 2 ? d : null;
        });
        System.out.println("  compare: " + texts(compare.getWindow().getDecorView()));
        assertTrue(texts(compare.getWindow().getDecorView()).stream().anyMatch(s -> s.contains("Honda")));
        // The engine row shows the cc figure, as the details screen does.
        List<String> engines = texts(laidOut(compare.findViewById(R.id.recyclerView), 20000)).stream()
                .filter(s -> s.endsWith(" cc")).collect(Collectors.toList());
        // Engine texts are the ones ending in " cc", and one of them must be "1498 cc".
        assertTrue(engines.toString(), engines.contains("1498 cc"));

        remove.get(0).performClick();
        // Removing the first listing must leave exactly one delete button.
        waitFor("one left", () -> children(laidOut(header, 800), R.id.deleteButton).size() == 1 ? header : null);

        // "Add a car" goes to the search form.
        for (View add : children(laidOut(header, 800), R.id.addTextView)) {
            // The add cells share one id, so the cell whose text is the add-car string is the one
            // clicked.
            if (app().getString(R.string.compare_label_add_car).contentEquals(((TextView) add).getText())) add.performClick();
        }
        // That click must start the search form.
        Intent search = shadowOf(compare).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void recommendedNeedsAListing() {
        // Opened with only a vehicle type, so compare holds no listing.
        Activity compare = open(new Intent(app(), CompareActivity.class)
                .putExtra(CompareActivity.EXTRA_VEHICLE_TYPE, VehicleType.CAR));
        RecyclerView header = compare.findViewById(R.id.headerRecyclerView);
        View recommended = waitFor("the add cells", () -> {
            for (View add : children(laidOut(header, 800), R.id.addTextView)) {
                // The recommended cell is found by its text among the add cells.
                if (app().getString(R.string.compare_label_add_recommended).contentEquals(((TextView) add).getText())) return add;
            }
            return null;
        });
        recommended.performClick();
        // The latest alert dialog is the refusal the click shows, and its title string is checked
        // below.
        Ui.printDialog(ShadowAlertDialog.getLatestDialog());
        assertTrue(texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app().getString(R.string.compare_msg_empty_car_for_recommended_title)));
    }
}
