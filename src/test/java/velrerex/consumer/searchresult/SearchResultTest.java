/*
 * Checks the search result screen against a backend started once for the class, with screens
 * closed after each test. openResults opens the first page of a search and waits until listingRows
 * finds a listing among the list's children. laidOut relays the list out at a very tall size
 * before every read, so that rows loaded since the last read get bound. The first test pages
 * through all listings, cycles the views, sorts by price and saves a car. The second test checks
 * the compare message, the save-search form and the sort sheet with no network.
 */
package velrerex.consumer.searchresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.SortType;
import velrerex.consumer.search.save.form.SaveSearchFormActivity;

/** The result list: its three views, sort, paging, favourites, compare and save search. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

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

    static RecyclerView laidOut(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // At 60000 pixels tall every row of all 32 listings, plus any other rows, can be bound and
        // attached at once, which listingRows needs because it reads only attached children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        return rv;
    }

    /** The listing rows on screen (those with a save button), in order. */
    static List<View> listingRows(RecyclerView rv) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows without a saveCarButton, such as headers or other items, give null here and are
            // left out.
            if (rv.getChildAt(i).findViewById(R.id.saveCarButton) != null) rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static Activity openResults(SearchForm form) {
        Activity results = open(SearchResultActivity.Companion.getIntent(app(), 1, form));
        // The lambda gives null until a listing row is bound, which keeps waitFor polling.
        waitFor("listing rows", () -> listingRows(laidOut(results)).isEmpty() ? null : results);
        return results;
    }

    @Test
    public void browsePagesViewsSortAndSave() {
        Ui.logIn("ann@example.com", "secret123");
        Activity results = openResults(new SearchForm());
        // Paging: binding the last row loads the next page until all 32 listings are there.
        List<View> rows = waitFor("all pages", () -> {
            List<View> all = listingRows(laidOut(results));
            // A total short of 32 returns null, so the wait goes on while later pages load.
            return all.size() >= 32 ? all : null;
        });
        // Exactly 32 rules out extra or repeated rows beyond the listings served.
        assertEquals(32, rows.size());
        System.out.println("  first row: " + texts(rows.get(0)));
        // The first price is kept so that a change at the top can show the sort has reloaded the
        // list.
        String firstPrice = ((TextView) rows.get(0).findViewById(R.id.priceTextView)).getText().toString();
        // 32 is passed twice: once to choose the plural form and once to fill in the number.
        waitForText(results, app().getResources().getQuantityString(R.plurals.search_result_car_available, 32, 32));

        // Views cycle grid -> list -> full; the grid puts listings two a line.
        GridLayoutManager grid = (GridLayoutManager) laidOut(results).getLayoutManager();
        List<Integer> spans = new ArrayList<>();
        // Three clicks go through the whole cycle; the check only needs spans of 2 and 1 to
        // appear, in any order.
        for (int i = 0; i < 3; i++) {
            results.findViewById(R.id.toggleViewButton).performClick();
            waitFor("the view change", () -> laidOut(results) != null ? results : null);
            spans.add(grid.getSpanCount());
        }
        System.out.println("  span counts while toggling: " + spans);
        assertTrue(spans.contains(2) && spans.contains(1));

        // Sort: the bottom sheet's "lowest price" option reloads cheapest first.
        results.findViewById(R.id.sortButton).performClick();
        // getLatestDialog is null until the sheet has been shown, which keeps the wait going.
        Dialog sheet = waitFor("the sort sheet", ShadowDialog::getLatestDialog);
        RecyclerView options = sheet.findViewById(R.id.recyclerView);
        // Measure specs of 0 are UNSPECIFIED, so the options list sizes to its content before the
        // 1080 by 1920 layout binds its rows.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        Ui.printDialog(sheet);
        // Adapter positions are taken to match SortType ordinals, so the options must be listed in
        // enum order.
        options.findViewHolderForAdapterPosition(SortType.PRICE_LOW_TO_HIGH.ordinal()).itemView.performClick();
        waitForText(results, "Price: low to high");
        List<String> prices = waitFor("cheapest first", () -> {
            List<View> sorted = listingRows(laidOut(results));
            String top = sorted.isEmpty() ? "" : ((TextView) sorted.get(0).findViewById(R.id.priceTextView)).getText().toString();
            // Only a change in the top price is checked, not the order of the whole list; the
            // price is wrapped in a list just to give waitFor a non-null result.
            return !sorted.isEmpty() && !top.equals(firstPrice) ? List.of(top) : null;
        });
        System.out.println("  cheapest first: " + prices + " (was " + firstPrice + ")");

        // Favourite: the heart on the first row saves the car for ann.
        View first = listingRows(laidOut(results)).get(0);
        first.findViewById(R.id.saveCarButton).performClick();
        // The save is confirmed by its success message appearing on the result screen.
        waitForText(results, app().getString(R.string.search_msg_saved_successfully));
    }

    @Test
    public void guardsOnSaveCompareAndSort() {
        Ui.logIn("ann@example.com", "secret123");
        SearchForm form = new SearchForm();
        form.setMake("Honda");
        // The search has a make, which the save-search check below relies on.
        Activity results = openResults(form);
        // Compare needs two listings.
        results.findViewById(R.id.compareLabel).performClick();
        waitForText(results, app().getString(R.string.compare_msg_choose_more_listings));

        // Save search with a make opens the save form for this search.
        results.findViewById(R.id.saveButton).performClick();
        // Robolectric records the started intent instead of running it, so the save form is
        // checked by class name only.
        Intent save = shadowOf(results).getNextStartedActivity();
        assertEquals(SaveSearchFormActivity.class.getName(), save.getComponent().getClassName());

        // Without network the sort sheet does not open.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection for the rest
        // of this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        results.findViewById(R.id.sortButton).performClick();
        // Only the presence of an alert dialog is checked, not its text.
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        Ui.printDialog(ShadowAlertDialog.getLatestDialog());
    }
}
