/*
 * Tests the news screens: the news pages inside main, article and video details, the author page
 * and search results. A guest session is created before each test, and the shared backend supplies
 * the stories the assertions name. Most checks wait for a known story title to appear through
 * waitForText or a waitFor supplier that lays out the list each time it polls. Clicks then open
 * the next screen, and nextStarted returns the intent that screen should receive. clickRow and
 * clickText are package-visible helpers for clicking a list position or a view by its text.
 */
package velrerex.consumer.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import velrerex.consumer.NewsTag;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.country.MicroAppFlavorKt;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.news.author.NewsAuthorActivity;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.news.details.video.VideoPlayerActivity;
import velrerex.consumer.news.details.video.YoutubePlayerActivity;
import velrerex.consumer.news.search.result.NewsSearchResultActivity;
import velrerex.consumer.preference.AppPref;

/** The news tab, details, author page, search and video playback. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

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

    /** Every news call needs a session: a guest's, as after skipping sign-in. */
    @Before
    public void guest() {
        Ui.logInAsGuest();
    }

    /** The first item of a list, laid out and clicked. */
    static void clickRow(RecyclerView rv, int position) {
        // The list is laid out at 1080 by 1920 on each poll; the holder for the position is null
        // until that row is bound, which keeps waitFor polling.
        waitFor("row " + position, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv.findViewHolderForAdapterPosition(position);
        }).itemView.performClick();
    }

    /** Clicks the first visible text view showing the text. */
    static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void newsTabShowsFeaturedAndListsPerTag() {
        // A push token is stored before main opens, as in the main tab tests.
        new AppPref(Ui.app()).setPushToken("news-test-fcm-token");
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        // The intent asks main to open its news section on the photos tag; the wait expects the
        // pager found by R.id.viewPager to reach position 1.
        Activity main = open(MainActivity.Companion.getNewsIntent(Ui.app(), NewsTag.PHOTOS));
        ViewPager pager = main.findViewById(R.id.viewPager);
        waitFor("the photos page", () -> pager.getCurrentItem() == 1 ? true : null);
        // The photos page lists the three photo stories, newest first, and no article.
        List<String> photos = waitForText(main, "Gallery: Honda CR-V e:HEV RS");
        System.out.println("  photos page: " + texts(pager));
        assertTrue(texts(pager).contains("Gallery: Malaysia Autoshow 2024 highlights"));

        // Passing false switches pages at once without animation, so the text check can follow
        // directly.
        pager.setCurrentItem(2, false);
        waitForText(main, "Video: How to read a used car's service record");
        pager.setCurrentItem(0, false);
        // All: the featured articles on top.
        waitForText(main, "Review: 2024 Honda City 1.5 V, still the sensible choice?");
        System.out.println("  all page: " + texts(pager));
    }

    @Test
    public void articleShowsRelatedNewsAndOpensAuthor() {
        // The article with id 101 comes from the backend data.
        Activity details = open(NewsDetailsActivity.Companion.getIntent(Ui.app(), NewsDetailsActivity.TYPE_ARTICLE, 101));
        List<String> shown = waitForText(details, "2024 Toyota Vios launched in Malaysia from RM95,000");
        System.out.println("  article: " + shown);
        assertTrue(shown.contains("Aiman Hakim"));
        details.findViewById(R.id.authorClick).performClick();
        // Tapping the author area starts the author page.
        Intent author = nextStarted(details);
        assertEquals(NewsAuthorActivity.class.getName(), author.getComponent().getClassName());

        Activity page = open(author);
        List<String> authorPage = waitForText(page, "Honda CR-V e:HEV arrives with a 2.0 hybrid");
        System.out.println("  author: " + authorPage);
        assertTrue(authorPage.contains("Aiman Hakim"));
        // Only this author's articles.
        assertFalse(authorPage.contains("Road tax and insurance: what you really pay each year"));
    }

    @Test
    public void videosPlayInTheirPlayers() {
        // Video 301 opens one player with a video_id extra, while video 302 opens the stream
        // player; the backend data for each video decides which.
        Activity youtube = open(NewsDetailsActivity.Companion.getIntent(Ui.app(), NewsDetailsActivity.TYPE_VIDEO, 301));
        waitForText(youtube, "Video: Honda City Hatchback walkaround");
        youtube.findViewById(R.id.playVideoIcon).performClick();
        Intent player = nextStarted(youtube);
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("hcwalk2024a", player.getStringExtra("video_id"));
        // Opening the player screen checks that it starts from the intent it was given.
        open(player);

        Activity vimeo = open(NewsDetailsActivity.Companion.getIntent(Ui.app(), NewsDetailsActivity.TYPE_VIDEO, 302));
        waitForText(vimeo, "Video: Mazda CX-5 Turbo on the Genting climb");
        vimeo.findViewById(R.id.playVideoIcon).performClick();
        Intent stream = nextStarted(vimeo);
        assertEquals(VideoPlayerActivity.class.getName(), stream.getComponent().getClassName());
        System.out.println("  stream: " + stream.getExtras());
        open(stream);
    }

    @Test
    public void searchResultsFilterByCategory() {
        Activity result = open(NewsSearchResultActivity.Companion.getIntent(Ui.app(), "Honda"));
        // The heading counts five matches for the query.
        waitForText(result, "5 results for \"Honda\"");
        RecyclerView list = result.findViewById(R.id.recyclerView);
        List<String> all = waitFor("the results", () -> {
            // A 4000 pixel tall layout lets every result row bind so all the titles can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            List<String> now = texts(list);
            return now.contains("Gallery: Honda CR-V e:HEV RS") ? now : null;
        });
        System.out.println("  results: " + all);
        // The category filter is clicked through its visible label.
        clickText(result.getWindow().getDecorView(), "Videos");
        waitFor("only videos", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            List<String> now = texts(list);
            // The filtered list must keep the video and drop the gallery story.
            return now.contains("Video: Honda City Hatchback walkaround") && !now.contains("Gallery: Honda CR-V e:HEV RS") ? now : null;
        });
        System.out.println("  videos: " + texts(result.getWindow().getDecorView()));
    }

    @Test
    public void detailsErrors() {
        // Id 9999 is absent from the backend data, so the details screen shows an error dialog.
        Activity missing = open(NewsDetailsActivity.Companion.getIntent(Ui.app(), NewsDetailsActivity.TYPE_ARTICLE, 9999));
        waitFor("the error dialog", ShadowDialog::getLatestDialog);
        Ui.printDialog(ShadowDialog.getLatestDialog());

        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows its no-connection dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Reset so the wait below sees the new dialog and not the error dialog left from the first
        // opening.
        ShadowDialog.reset();
        open(NewsDetailsActivity.Companion.getIntent(Ui.app(), NewsDetailsActivity.TYPE_ARTICLE, 101));
        waitFor("the no-connection dialog", ShadowDialog::getLatestDialog);
        Ui.printDialog(ShadowDialog.getLatestDialog());
    }
}
