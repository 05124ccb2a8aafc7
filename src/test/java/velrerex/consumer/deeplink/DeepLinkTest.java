/*
 * Follows site links the way the system delivers them and checks which screens they start. A link
 * is first resolved through the package manager to prove the manifest routes it to
 * `DeepLinkActivity`. The activity is then opened with that link, the test waits for it to finish,
 * and every intent it started is drained in order. One backend is shared by the class, and screens
 * are closed after each test. Links the app doesn't handle fall back to a browser chooser or, with
 * no browser, a toast; on first run every link leads to the splash.
 */
package velrerex.consumer.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import velrerex.consumer.NewsTag;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.SortType;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.news.search.result.NewsSearchResultActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.searchresult.SearchResultActivity;
import velrerex.consumer.splash.SplashActivity;

/** The site's links (VIEW intents the manifest sends to DeepLinkActivity) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static final String SITE = "https://www.marketplace.example/";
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

    /** Sends the link as the system does (the manifest's filter picks the activity) and gives what it starts. */
    private static List<Intent> follow(String url) {
        // The `BROWSABLE` category matches how a browser sends a link, so the manifest's filter
        // must accept it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Only site links are resolved, because the backend's base URL is on another host the
        // manifest doesn't claim.
        if (url.startsWith(SITE)) {
            ResolveInfo target = app().getPackageManager().resolveActivity(view, 0);
            // The URL is the assertion message, so a failure shows which link was routed
            // elsewhere.
            assertEquals(url, DeepLinkActivity.class.getName(), target.activityInfo.name);
        }
        // The explicit class name makes even backend-host links reach `DeepLinkActivity`.
        Activity link = open(view.setClassName(app(), DeepLinkActivity.class.getName()));
        // `DeepLinkActivity` finishes once it has started its targets, so waiting for
        // `isFinishing` means all its intents are recorded.
        waitFor(url + " to finish", () -> link.isFinishing() ? link : null);
        List<Intent> started = new ArrayList<>();
        // Each `getNextStartedActivity` call removes one recorded intent, so the loop empties the
        // queue into a list.
        for (Intent next; (next = shadowOf(link).getNextStartedActivity()) != null; ) started.add(next);
        System.out.println("  " + url + " -> " + started);
        return started;
    }

    /** The started screen of the given class (a back stack is recorded top first). */
    private static Intent last(List<Intent> started, Class<?> type) {
        // `findFirst` takes the first match of the class, and the error lists everything started,
        // to show what was reached instead.
        return started.stream().filter(i -> i.getComponent().getClassName().equals(type.getName())).findFirst()
                .orElseThrow(() -> new AssertionError(type.getSimpleName() + " not in " + started));
    }

    @Test
    public void siteLinksOpenTheirScreens() {
        Ui.logInAsGuest();
        // Turning off first run keeps the links from being dropped in favour of the splash, as the
        // other test shows.
        new AppPref(app()).setFirstRun(false);
        new AppPref(app()).setPushToken("deep-link-fcm-token");

        List<Intent> details = follow(SITE + "for-sale/a/1005");
        // A listing link starts two screens: `MainActivity` beneath and `DetailsActivity` for
        // listing 1005.
        assertEquals(2, details.size());
        last(details, MainActivity.class);
        assertEquals(1005L, last(details, DetailsActivity.class).getLongExtra(DetailsActivity.EXTRA_LISTING_ID, 0));

        List<Intent> home = follow(SITE);
        // The bare site address starts only `MainActivity`.
        assertEquals(1, home.size());
        last(home, MainActivity.class);

        Intent news = last(follow(SITE + "en/news/photos"), MainActivity.class);
        // The `photos` path segment becomes the `PHOTOS` news tag on the main screen's intent.
        assertEquals(NewsTag.PHOTOS, news.getSerializableExtra(MainActivity.EXTRA_NEWS_TAG));
        Activity main = open(news);
        // Opening that intent switches the pager to page 1, the news tab.
        assertEquals("the news tab", 1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        assertEquals("hybrid", last(follow(SITE + "news/search?keyword=hybrid"), NewsSearchResultActivity.class)
                .getStringExtra(NewsSearchResultActivity.EXTRA_QUERY));

        Intent story = last(follow(SITE + "news/videos/n/42"), NewsDetailsActivity.class);
        // The `videos` segment selects the video type, and the number after `n/` becomes the news
        // id 42.
        assertEquals(NewsDetailsActivity.TYPE_VIDEO, story.getIntExtra(NewsDetailsActivity.EXTRA_TYPE, 0));
        assertEquals(42L, story.getLongExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 0));

        // A search page: its filters come from the site (here the stand-in serves the site's pages), the sort from the link.
        Intent search = last(follow(backend.baseUrl() + "for-sale/used/toyota?sort=price.asc"), SearchResultActivity.class);
        SearchForm form = search.getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM);
        // Lower-cased because the make's letter case comes from the site's page, not from the
        // link.
        assertEquals("toyota", form.getMake().toLowerCase());
        assertEquals(SortType.PRICE_LOW_TO_HIGH, form.getSort());
        Activity results = open(search);
        // Polls until at least two shown texts name Toyota, laying out recycler views on each poll
        // so their rows are bound.
        List<String> shown = waitFor("several Toyota listings", () -> {
            layOut(results.getWindow().getDecorView());
            List<String> texts = Ui.texts(results.getWindow().getDecorView());
            return texts.stream().filter(t -> t.contains("Toyota")).count() >= 2 ? texts : null;
        });
        System.out.println("  results: " + shown);
    }

    @Test
    public void otherLinksGoToABrowserAndFirstRunToTheSplash() {
        // First run: the normal start, the link is dropped.
        assertEquals(SplashActivity.class.getName(), follow(SITE + "for-sale/a/1005").get(0).getComponent().getClassName());

        new AppPref(app()).setFirstRun(false);
        // No browser installed: a toast.
        assertTrue(follow(SITE + "about-us").isEmpty());
        assertEquals("No app found", ShadowToast.getTextOfLatestToast());

        // A browser installed: a chooser of it, holding the link.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        // The three cases are a page the app doesn't open, a news search with no keyword, and a
        // news id that is not a number.
        for (String unsupported : new String[]{SITE + "about-us", SITE + "news/search", SITE + "news/n/not-a-number"}) {
            Intent chooser = follow(unsupported).get(0);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertNotNull(open);
            assertEquals(unsupported, open.getDataString());
            // The chooser's inner intent keeps the original link and is pointed at the one
            // installed browser package.
            assertEquals("org.example.browser", open.getPackage());
        }
    }

    /**
     * Measures and lays out every `RecyclerView` in the tree at exactly 1080 by 1920, recursing
     * through view groups and leaving other views as they are.
     */
    private static void layOut(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }
}
