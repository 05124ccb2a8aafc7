/*
 * Opens `MainActivity` straight on its home feed and checks the greeting count, the feed rows and
 * where each tapped item leads. Before each test a push token is set, the micro apps are loaded
 * and a guest session starts; one test then logs in instead. The feed's `RecyclerView` is laid out
 * very tall, so all its rows are bound and can be searched by text or view. Started screens are
 * read back with `nextStarted`, and a last test turns the network off to check that the menu stops
 * at a dialog.
 */
package velrerex.consumer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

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
import velrerex.consumer.country.MicroAppFlavorKt;
import velrerex.consumer.entity.SaveSearchForm;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.search.save.form.SaveSearchFormActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.searchresult.SearchResultActivity;

/** The home feed (first tab of MainActivity): greeting count, rows, menu and "see more". */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Shared by the class and started once before any test.
     */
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
        new AppPref(app()).setPushToken("home-test-fcm-token");
        // The splash loads the partner micro apps at start-up; this test opens MainActivity directly.
        MicroAppFlavorKt.loadMicroApp(app());
        Ui.logInAsGuest();
    }

    private static RecyclerView feed(Activity main) {
        // The 20000 pixel height lets the list bind every feed row at once instead of only those a
        // screen-sized view would show.
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static Activity openHome() {
        Activity main = open(new Intent(app(), MainActivity.class));
        // The greeting's 32 is the number of seeded listings, so seeing it means the feed's count
        // has loaded.
        waitForText(main, "Search 32 cars for sale");
        return main;
    }

    @Test
    public void feedShowsRowsAndMenuOpensScreens() {
        Activity main = openHome();
        RecyclerView rv = feed(main);
        // Re-measures the feed on each poll so rows that arrive later are bound and their texts
        // read.
        List<String> rows = waitFor("hot deals in the feed", () -> {
            List<String> shown = texts(feed(main));
            return shown.contains(app().getString(R.string.home_label_hot_deals)) ? shown : null;
        });
        System.out.println("  feed: " + rows);

        // Saved cars and compare from the menu row.
        rv.findViewById(R.id.savedTextView).performClick();
        // Each click is followed by one `nextStarted`, so each assertion sees the screen its own
        // click opened.
        assertEquals("velrerex.consumer.savecar.SavedCarActivity", nextStarted(main).getComponent().getClassName());
        rv.findViewById(R.id.compareTextView).performClick();
        assertEquals("velrerex.consumer.compare.CompareActivity", nextStarted(main).getComponent().getClassName());

        // The search field opens the search form.
        main.findViewById(R.id.searchButton).performClick();
        assertEquals("velrerex.consumer.search.main.SearchActivity", nextStarted(main).getComponent().getClassName());

        // "See more" on the hot deals row opens the results with that group's type and form.
        View more = null;
        // Walks the bound rows for the one titled with the hot deals label and takes its more
        // button; this depends on the tall layout above binding that row.
        for (int i = 0; i < rv.getChildCount() && more == null; i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.titleTextView);
            if (title != null && title.getText().toString().equals(app().getString(R.string.home_label_hot_deals))) {
                more = row.findViewById(R.id.moreButton);
            }
        }
        assertNotNull("hot deals row with its more button", more);
        more.performClick();
        Intent results = nextStarted(main);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The hot deals group passes listing type 2 together with its search form.
        assertEquals(2, results.getIntExtra(SearchResultActivity.EXTRA_LISTING_TYPE, 0));
        assertNotNull(results.getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM));
    }

    @Test
    public void pinnedSavedSearchLeadsTheFeed() {
        // Logs in so the saved search belongs to an account and can be pinned.
        Ui.logIn("ann@example.com", "secret123");
        SearchForm form = new SearchForm();
        form.setMake("BMW");
        Activity save = open(SaveSearchFormActivity.Companion.getIntent(app(), new SaveSearchForm(form, 4, "", 0L), false));
        waitForText(save, "BMW");
        ((TextView) save.findViewById(R.id.searchNameEditText)).setText("My BMWs");
        ((SwitchCompat) save.findViewById(R.id.pinSwitch)).setChecked(true);
        // Saving through the menu finishes the form screen, which is what the wait below watches
        // for.
        shadowOf(save).clickMenuItem(R.id.action_save);
        waitFor("the saved search", () -> save.isFinishing() ? save : null);

        Activity main = openHome();
        List<String> rows = waitFor("the pinned search with its cars", () -> {
            List<String> shown = texts(feed(main));
            // A four-digit year followed by "BMW" marks a car row from the pinned search, shown
            // along with its name.
            return shown.contains("My BMWs") && shown.stream().anyMatch(t -> t.matches("\\d{4} BMW .*")) ? shown : null;
        });
        // Prints at most the first 16 texts, fewer when the feed has fewer.
        System.out.println("  feed with pin: " + rows.subList(0, Math.min(16, rows.size())));
    }

    @Test
    public void menuWithoutNetworkShowsNoConnection() {
        Activity main = openHome();
        RecyclerView rv = feed(main);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Drains the screens opened at start-up, so the check after the click sees only what the
        // click started.
        for (Intent opened; (opened = shadowOf(main).getNextStartedActivity()) != null; ) {
            System.out.println("  opened at start (notification consent): " + opened);
        }
        rv.findViewById(R.id.savedTextView).performClick();
        // Offline, the menu item starts nothing and shows a dialog instead.
        assertTrue("no screen opens", shadowOf(main).getNextStartedActivity() == null);
        assertNotNull("a no-connection dialog", ShadowAlertDialog.getLatestDialog());
        Ui.printDialog(ShadowAlertDialog.getLatestDialog());
    }
}
