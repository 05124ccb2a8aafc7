/*
 * Checks the screen shown when a search finds nothing, against a backend shared by both tests and
 * started and stopped once per class. The first test runs a keyword search with no listings. The
 * result screen must hand over to the empty screen and finish, and tapping the first suggested
 * make must start a new result search for that make with the keyword cleared. The second test
 * opens the empty screen directly with two suggested keywords and checks that the first chip
 * starts a search for that word. laidOut measures the screen's list once without waiting, so it is
 * only called after waitForText has seen the screen's content.
 */
package velrerex.consumer.searchresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import velrerex.consumer.searchresult.empty.EmptyResultActivity;

/** A search with no result opens the empty screen, whose chips or makes start a new search. */
@RunWith(RobolectricTestRunner.class)
public class EmptyResultTest {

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

    private static RecyclerView laidOut(Activity activity) {
        // The same emptyRecycler holds the make suggestions in one test and the keyword chips in
        // the other.
        RecyclerView rv = activity.findViewById(R.id.emptyRecycler);
        // A fixed 1080 by 1920 layout makes the list bind its first rows so that view holders
        // exist for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void noMatchOpensEmptyScreenAndMakeStartsNewSearch() {
        SearchForm form = new SearchForm();
        form.setKeyword("Lamborghini");
        Activity results = open(SearchResultActivity.Companion.getIntent(app(), 1, form));
        // Robolectric only records started activities, so the empty screen runs only once the
        // recorded intent is opened.
        Intent empty = nextStarted(results);
        assertEquals(EmptyResultActivity.class.getName(), empty.getComponent().getClassName());
        assertTrue("the result list closes", results.isFinishing());

        Activity screen = open(empty);
        // Waiting for the searched keyword shows that the screen has loaded before its list is
        // laid out.
        waitForText(screen, "Lamborghini");
        RecyclerView makes = laidOut(screen);
        System.out.println("  empty screen: " + texts(screen.getWindow().getDecorView()) + ", "
                + makes.getAdapter().getItemCount() + " suggestions");
        // Position 0 is the first suggestion; the check below expects it to be the first entry of
        // popular_makes, so the suggestions follow that array's order.
        makes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iconImageView).performClick();
        Intent next = nextStarted(screen);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchForm made = next.getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM);
        assertEquals(app().getResources().getStringArray(R.array.popular_makes)[0], made.getMake());
        // The new search carries the make alone; the keyword of the failed search becomes an empty
        // string.
        assertEquals("", made.getKeyword());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keywordChipStartsKeywordSearch() {
        SearchForm form = new SearchForm();
        form.setKeyword("civc");
        Activity screen = open(new Intent(app(), EmptyResultActivity.class)
                .putExtra(EmptyResultActivity.EXTRA_SEARCH_FORM, form)
                .putExtra(EmptyResultActivity.EXTRA_KEYWORDS, new String[]{"civic", "city"}));
        // The keyword label appearing shows the chip list is set up before it is laid out.
        waitForText(screen, app().getString(R.string.search_result_label_keyword_label));
        RecyclerView chips = laidOut(screen);
        System.out.println("  chips: " + texts(chips));
        chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.keywordButton).performClick();
        SearchForm made = nextStarted(screen).getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM);
        // The new search's keyword is the chip's word, not the one the user typed.
        assertEquals("civic", made.getKeyword());
    }
}
