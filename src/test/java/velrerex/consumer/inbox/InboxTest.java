/*
 * Drives the main screen's inbox tab under Robolectric, against a backend that is started once for
 * the class. The tests check which push rows a guest or a logged-in account sees, and where
 * tapping a row leads. Each test first logs in through Ui. Then inboxList opens MainActivity and
 * waits for the InboxListFragment's view, and waitForRow forces layout passes until a given title
 * is drawn. Clicks go through clickRow, and the screens they start are read back with nextStarted
 * or the activity's shadow. Connectivity is switched by setting the active NetworkInfo on the
 * ConnectivityManager's shadow.
 */
package velrerex.consumer.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.country.MicroAppFlavorKt;
import velrerex.consumer.inbox.richmedia.RichMediaActivity2;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.searchresult.SearchResultActivity;

/** The inbox list on the main tabs (per push type, login prompt) and the rich-media page. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last.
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
        // Runs after every test, so each test begins without the previous test's screens still
        // open.
        Ui.closeScreens();
    }

    /** The main tabs, and the inbox list inside them once its rows have come. */
    private static RecyclerView openInbox(Activity[] main, String firstTitle) {
        // main is a one-slot array so that the MainActivity opened inside inboxList reaches the
        // caller, which needs it to read the intents that row clicks start.
        RecyclerView rv = inboxList(main);
        waitForRow(rv, firstTitle);
        // Prints the texts of the page that holds the list; this is only for the test log and is
        // not asserted.
        System.out.println("  inbox: " + texts((View) rv.getParent()));
        return rv;
    }

    /**
     * Returns the list as soon as the fragment's view exists, without waiting for rows, so a
     * caller can also check a list that stays empty.
     */
    private static RecyclerView inboxList(Activity[] main) {
        // The push token is stored before MainActivity starts, so it is already in AppPref when
        // the inbox first loads.
        new AppPref(Ui.app()).setPushToken("inbox-test-fcm-token");
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        main[0] = open(new Intent(Ui.app(), MainActivity.class));
        // Returning null keeps waitFor polling. A fragment whose view is not yet created is
        // skipped, because requireView below would throw IllegalStateException for it.
        InboxListFragment inbox = waitFor("the inbox page", () -> {
            for (Fragment f : ((FragmentActivity) main[0]).getSupportFragmentManager().getFragments())
                if (f instanceof InboxListFragment && f.getView() != null) return (InboxListFragment) f;
            return null;
        });
        return inbox.requireView().findViewById(R.id.recyclerView);
    }

    private static void waitForRow(RecyclerView rv, String title) {
        waitFor("\"" + title + "\" in the inbox", () -> {
            // Without this explicit measure and layout, the RecyclerView would attach no row views
            // in the test. The tall 4000-pixel height lets many rows be attached as children, and
            // clickRow can only find attached children.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            // The lambda returns true or null rather than a boolean, because null is what keeps
            // the wait going.
            return texts(rv).contains(title) ? true : null;
        });
    }

    /** Clicks the row whose title is the given text. */
    private static void clickRow(RecyclerView rv, String title) {
        // Only rows currently attached as children are searched, so the row must already have been
        // laid out, for example by waitForRow.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView t = row.findViewById(R.id.titleTextView);
            if (t != null && t.getText().toString().equals(title)) {
                // The click goes to the row's constraintLayout child rather than to the row view
                // itself.
                row.findViewById(R.id.constraintLayout).performClick();
                return;
            }
        }
        // The message lists the texts that were found, to show which rows were present when the
        // lookup failed.
        throw new AssertionError("no row " + title + " in " + texts(rv));
    }

    @Test
    public void guestSeesDevicePushesAndLoginPrompt() {
        Ui.logInAsGuest();
        Activity[] main = new Activity[1];
        RecyclerView rv = openInbox(main, "Motor show weekend");
        View page = (View) rv.getParent();
        TextView login = page.findViewById(R.id.loginTextView);
        // A guest sees the login prompt above the list.
        assertEquals(View.VISIBLE, login.getVisibility());
        List<String> rows = texts(rv);
        assertTrue(rows.contains("Hybrid or petrol?"));
        // Pushes sent to an account are not in a guest's inbox.
        assertFalse(rows.contains("New Toyota Vios for you"));

        // The prompt's link opens the login landing.
        ClickableSpan[] spans = ((Spanned) login.getText()).getSpans(0, login.getText().length(), ClickableSpan.class);
        // Calling the first span's onClick directly does what a tap on the link would do.
        spans[0].onClick(login);
        Intent next = nextStarted(main[0]);
        assertEquals(SplashLoginActivity.class.getName(), next.getComponent().getClassName());

        // Offline, a row opens nothing but the no-connection dialog.
        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo is what makes the app see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        clickRow(rv, "Hybrid or petrol?");
        Ui.printDialog(waitFor("the no-connection dialog", ShadowDialog::getLatestDialog));
        // Drains every intent started so far, stopping when the shadow returns null, and fails if
        // any of them opened the news details screen.
        for (Intent i; (i = shadowOf(main[0]).getNextStartedActivity()) != null; )
            assertFalse(i.getComponent().getClassName().equals(NewsDetailsActivity.class.getName()));
    }

    @Test
    public void openedOfflineLoadsOnceTheConnectionReturns() {
        Ui.logInAsGuest();
        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the online NetworkInfo so the connection can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        RecyclerView rv = inboxList(new Activity[1]);
        // Runs all pending main-looper work first, so the zero count shows that nothing loaded
        // offline rather than that loading had not yet happened.
        ShadowLooper.idleMainLooper();
        assertEquals(0, rv.getAdapter().getItemCount());
        // The system tells of the connection's return.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the NetworkInfo alone is not what the app reacts to. This connectivity
        // broadcast is what prompts the reload that waitForRow then waits for.
        Ui.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForRow(rv, "Motor show weekend");
    }

    @Test
    public void userRowsOpenTheirScreens() {
        Ui.logIn("ann@example.com", "secret123");
        Activity[] main = new Activity[1];
        RecyclerView rv = openInbox(main, "New Toyota Vios for you");
        View page = (View) rv.getParent();
        // For a logged-in account the login prompt is gone, not merely hidden.
        assertEquals(View.GONE, page.findViewById(R.id.loginTextView).getVisibility());
        List<String> rows = texts(rv);
        assertTrue(rows.toString(), rows.contains("Motor show weekend"));
        assertFalse(rows.contains("Sell your car faster"));
        // Empties the queue of started activities, so that each nextStarted below returns the
        // screen opened by the click just before it.
        while (shadowOf(main[0]).getNextStartedActivity() != null) { }

        clickRow(rv, "Hybrid or petrol?");
        Intent news = nextStarted(main[0]);
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        // The row passes its news id as a long extra. The default of 0 would show up if the extra
        // were missing.
        assertEquals(113L, news.getLongExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 0));

        clickRow(rv, "New Toyota Vios for you");
        Intent results = nextStarted(main[0]);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The saved-search extras are only printed, not asserted.
        System.out.println("  saved search: " + results.getExtras());

        clickRow(rv, "Motor show weekend");
        Intent rich = nextStarted(main[0]);
        assertEquals(RichMediaActivity2.class.getName(), rich.getComponent().getClassName());
        // The rich-media page opens the event's web page in the in-app browser and closes.
        Activity event = open(rich);
        Intent browser = nextStarted(event);
        System.out.println("  browser: " + browser);
        assertEquals("https://www.example.com/events/motor-show", String.valueOf(browser.getData()));
        assertTrue(event.isFinishing());
    }
}
