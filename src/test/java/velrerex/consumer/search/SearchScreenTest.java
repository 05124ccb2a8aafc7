/*
 * Tests the search form against a backend started once for the class, with each test running as a
 * guest. The make test waits for the search button to show the full count and returns a make from
 * the picker by hand. It then waits for the smaller count and checks that the results screen
 * receives the form with that make. The keyword test types into the SearchView and picks a
 * suggestion. It then checks the empty-suggestions text, and that submitting an unmatched keyword
 * passes it on in the form.
 */
package velrerex.consumer.search;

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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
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
import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.search.main.SearchActivity;
import velrerex.consumer.search.selection.SearchSelectionActivity;
import velrerex.consumer.search.selection.SelectionFacet;
import velrerex.consumer.searchresult.SearchResultActivity;

/** The search form: live count, a make picked in the picker, keyword suggestions and submit. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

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
     * Opens the search screen for cars; every test starts from here.
     */
    private static Activity openSearch() {
        return open(new Intent(app(), SearchActivity.class)
                .putExtra(SearchActivity.EXTRA_VEHICLE_TYPE, VehicleType.CAR));
    }

    /** The search button's label (its bar hides while the keyword field, open at start, has focus). */
    private static String button(Activity search) {
        return ((TextView) search.findViewById(R.id.searchTextView)).getText().toString();
    }

    private static void waitForButton(Activity search, String label) {
        // Polls until the label matches the expected text exactly, since the count arrives after
        // the screen opens.
        waitFor("\"" + label + "\" on the search button", () -> button(search).equals(label) ? search : null);
    }

    /**
     * Depth-first search from root that checks the view itself before its children and returns the
     * first view of the type; it returns null when nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void makeNarrowsCountAndSearchOpensResults() {
        Activity search = openSearch();
        // The first label is the count for an empty form; after the make is set it must fall to
        // 10.
        waitForButton(search, "Show 32 cars");
        search.findViewById(R.id.makeTextView).performClick();
        Intent picker = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchSelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(SelectionFacet.MAKE, picker.getSerializableExtra(SearchSelectionActivity.EXTRA_SELECTION_FACET));

        // The picker is never opened; its answer is sent by hand, with the make under the "value"
        // extra.
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("value", "Toyota"));
        waitForButton(search, "Show 10 cars");
        System.out.println("  after make: " + texts(search.findViewById(R.id.searchParamsLayout)));
        assertTrue(((TextView) search.findViewById(R.id.makeTextView)).getText().toString().contains("Toyota"));

        search.findViewById(R.id.searchTextView).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The started intent carries the form under EXTRA_SEARCH_FORM; only its make is checked.
        SearchForm form = results.getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM);
        assertEquals("Toyota", form.getMake());
    }

    @Test
    public void keywordSuggestionsAndSubmit() {
        Activity search = openSearch();
        waitForButton(search, "Show 32 cars");
        // The field is found by type from the window's root view, polled until it exists.
        SearchView searchView = waitFor("the search field", () -> find(search.getWindow().getDecorView(), SearchView.class));

        // Typing filters the suggestions; picking one fills make and model.
        searchView.setQuery("civ", false);
        // Setting the query without submitting fills the suggestions list, which is polled until
        // its adapter has items.
        RecyclerView list = search.findViewById(R.id.suggestionsRecycler);
        waitFor("suggestions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null);
        // The unspecified measure and a 1080 by 1920 layout create item views, so their texts and
        // the first holder exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        System.out.println("  suggestions for civ: " + texts(list));
        // Every suggestion text must contain the typed part, ignoring case.
        assertTrue(texts(list).stream().allMatch(s -> s.toLowerCase().contains("civ")));
        // Picking the first suggestion must fill make and model into the form.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForText(search, "Civic");

        // A keyword nothing matches shows itself as the only choice; submitting searches by it.
        searchView.setQuery("zzz", false);
        // With a keyword nothing matches, the empty-suggestions view must show; this is checked at
        // once, without waiting.
        assertEquals(View.VISIBLE, search.findViewById(R.id.suggestionsEmptyTextView).getVisibility());
        // Submitting with true starts the results screen with the keyword set in the form.
        searchView.setQuery("zzz", true);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("zzz", ((SearchForm) results.getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM)).getKeyword());
    }
}
