/*
 * Exercises the listing details screen against the in-process Backend. It covers a full listing
 * with similar listings and reviews, an unknown listing, a private seller, a partner listing, and
 * the specs, comment and inspection screens reached from details. Every test first runs start,
 * which mirrors the program's start, then opens DetailsActivity for a listing id and waits for its
 * "ID #" line before touching anything. Lists are read only after layout sizes them, because texts
 * walks attached children only.
 */
package velrerex.consumer.cardetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import velrerex.consumer.cardetails.comment.CommentActivity;
import velrerex.consumer.cardetails.inspection.InspectionSheetFragment;
import velrerex.consumer.cardetails.specs.SpecsActivity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.country.MicroAppFlavorKt;

/** The listing details screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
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

    /**
     * Measures and lays out at exactly 1080 by 1920 so the RecyclerView creates and binds row
     * views; without this the list has no children and texts finds nothing.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** What the program's start does before any listing opens: a guest session, the micro apps (SplashActivity). */
    private static void start() {
        Ui.logInAsGuest();
        MicroAppFlavorKt.loadMicroApp(Ui.app());
    }

    @Test
    public void detailsShowListingAndSections() {
        start();
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), 1008L, false));
        List<String> shown = Ui.waitForText(details, "ID #1008");
        RecyclerView similar = details.findViewById(R.id.similarRecyclerView);
        RecyclerView reviews = details.findViewById(R.id.reviewRecyclerView);
        // Each list is filled by its own answer, so each gets its own wait after the main line
        // appears.
        Ui.waitFor("similar listings", () -> similar.getAdapter() != null && similar.getAdapter().getItemCount() > 0 ? 1 : null);
        Ui.waitFor("reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0 ? 1 : null);
        layout(similar);
        layout(reviews);
        System.out.println("  details: " + Ui.texts(details.getWindow().getDecorView()));
        System.out.println("  similar: " + Ui.texts(similar));
        System.out.println("  reviews: " + Ui.texts(reviews));
        List<String> all = Ui.texts(details.getWindow().getDecorView());
        // Accepts the model name either as a text of its own or inside the similar-listings
        // heading.
        assertTrue(all.contains("Honda City") || all.toString().contains("Similar to Honda City"));
        assertTrue(all.contains("7 reviews"));
        assertTrue(all.contains("More from this seller"));
        assertTrue(Ui.texts(similar).contains("2024 Honda City 1.5 E"));
        assertTrue(Ui.texts(reviews).contains("Infotainment could be better"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.allReviewsButton).getVisibility());

        // A similar listing opens its own details.
        similar.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click on the first similar row must start another details screen; the intent is
        // checked without opening it, and must carry a listing other than this one.
        Intent next = Ui.nextStarted(details);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getLongExtra(DetailsActivity.EXTRA_LISTING_ID, 0) != 1008L);
    }

    @Test
    public void unknownListingShowsErrorAndPrivateSellerHasNoHub() {
        start();
        Activity missing = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), 999L, false));
        // Any latest dialog ends the wait, so the dialog found is the first one this test shows,
        // for a listing id the Backend does not serve.
        Dialog dialog = Ui.waitFor("the error dialog", () -> ShadowDialog.getLatestDialog());
        Ui.printDialog(dialog);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("This listing is no longer available."));

        // A private seller's listing: no more-from-seller row, the profile is not clickable.
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), 1030L, false));
        // The same test goes on to a second listing, while the error screen stays open until
        // closeScreens.
        Ui.waitForText(details, "ID #1030");
        assertEquals(View.GONE, details.findViewById(R.id.moreSellerLabel).getVisibility());
        // A disabled profile area means no click on it can start the hub.
        assertTrue(!details.findViewById(R.id.profileBg).isEnabled());
    }

    @Test
    public void partnerListingShowsItsBlock() {
        start();
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), 1015L, false));
        Ui.waitForText(details, "ID #1015");
        // Listing 1015 is a partner listing, so its block is shown and its bottom list has an
        // adapter.
        assertEquals(View.VISIBLE, details.findViewById(R.id.carsomeUspLayout).getVisibility());
        assertNotNull(((RecyclerView) details.findViewById(R.id.bottomUspRecycler)).getAdapter());
    }

    @Test
    public void specsCommentAndInspectionSheet() {
        start();
        DetailsActivity details = (DetailsActivity) Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), 1008L, false));
        Ui.waitForText(details, "ID #1008");
        // The details content is the first fragment in the activity's manager, and its tabs live
        // in that fragment's child manager.
        Fragment detailsFragment = details.getSupportFragmentManager().getFragments().get(0);
        // "View all" of the specification tab opens the specs screen with its groups as tabs.
        List<Fragment> tabs = detailsFragment.getChildFragmentManager().getFragments();
        DetailsSpecsFragment specsTab = null;
        for (Fragment f : tabs) {
            // Two specs fragments exist, and the one whose "multiline" argument is false is the
            // tab that holds the expand button.
            if (f instanceof DetailsSpecsFragment && !f.requireArguments().getBoolean("multiline")) specsTab = (DetailsSpecsFragment) f;
        }
        specsTab.requireView().findViewById(R.id.expandButton).performClick();
        Intent specsIntent = Ui.nextStarted(details);
        assertEquals(SpecsActivity.class.getName(), specsIntent.getComponent().getClassName());
        Activity specs = Ui.open(specsIntent);
        List<String> specTexts = Ui.texts(specs.getWindow().getDecorView());
        assertTrue(specTexts.toString(), specTexts.contains("Specification"));
        assertTrue(specTexts.toString(), specTexts.contains("Inline 4"));

        // The full seller's comment.
        Activity comment = Ui.open(new Intent(Ui.app(), CommentActivity.class)
                .putExtra(CommentActivity.EXTRA_COMMENT, "Line one<br/>Line two"));
        // The comment extra is markup, so the <br/> is shown as a line break within one text.
        assertTrue(Ui.texts(comment.getWindow().getDecorView()).contains("Line one\nLine two"));

        // The inspection bar opens the inspection sheet: status, checks and the download button.
        details.findViewById(R.id.inspectBar).performClick();
        // Idles so the sheet's fragment transaction commits before the sheet is looked up by tag.
        ShadowLooper.idleMainLooper();
        // The sheet is added to the details fragment's child manager under this tag, not to the
        // activity's manager.
        Fragment sheet = detailsFragment.getChildFragmentManager().findFragmentByTag("inspection_dialog");
        // The sheet is a dialog fragment, so its texts are read from its own dialog window rather
        // than the activity's window.
        List<String> sheetTexts = Ui.texts(((InspectionSheetFragment) sheet).requireDialog().getWindow().getDecorView());
        System.out.println("  inspection sheet: " + sheetTexts);
        assertTrue(sheetTexts.toString(), sheetTexts.contains("Passed"));
    }
}
