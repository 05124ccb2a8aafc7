/*
 * Follows owner reviews from a listing's details. The all-reviews button opens the list, a helpful
 * vote changes a row, a review opens on its own screen, and flagging it sends a report that the
 * Backend records. Each step waits through Ui for the screen the previous click started, and the
 * final check reads the Backend's recorded reports directly.
 */
package velrerex.consumer.cardetails.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.country.MicroAppFlavorKt;

/** Owner reviews (list, single review, helpful votes, flag) from the details screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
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
     * Lays the list out at 1080 by 1920, so its rows exist as children for texts and
     * findViewHolderForAdapterPosition.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The program start (guest session, micro apps) and a listing opened as a list opens it. */
    private static Activity details(long listingId) {
        Ui.logInAsGuest();
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        Ui.waitForText(details, "ID #" + listingId);
        return details;
    }

    @Test
    public void reviewListHelpfulAndFlag() {
        Activity details = details(1008L);
        RecyclerView detailsReviews = details.findViewById(R.id.reviewRecyclerView);
        // The button is clicked only after the reviews section has filled, so the list screen is
        // opened for a loaded listing.
        Ui.waitFor("reviews", () -> detailsReviews.getAdapter() != null && detailsReviews.getAdapter().getItemCount() > 0 ? 1 : null);
        details.findViewById(R.id.allReviewsButton).performClick();
        Intent listIntent = Ui.nextStarted(details);
        assertEquals(ReviewListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity list = Ui.open(listIntent);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Only waits for some text to appear in the list; the number in the label is not checked
        // here.
        Ui.waitFor("7 reviews", () -> Ui.texts(rv).size() > 0 ? 1 : null);
        layout(rv);
        List<String> shown = Ui.texts(rv);
        System.out.println("  review list: " + shown);
        assertTrue(shown.toString(), shown.contains("Infotainment could be better"));
        assertTrue(shown.toString(), shown.contains("Hybrid is worth it"));

        // A helpful vote counts on the reviews service and on screen.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.helpfulTextView).performClick();
        // The list is laid out again on each poll so the row rebound after the vote shows its new
        // count; the vote on row 1 must bring the text to "5 found this helpful".
        Ui.waitFor("5 found this helpful", () -> { layout(rv); return Ui.texts(rv).contains("5 found this helpful") ? 1 : null; });

        // A single review opens with its text.
        Intent single = new Intent(Ui.app(), SingleReviewActivity.class)
                .putExtra(SingleReviewActivity.EXTRA_REVIEW, (android.os.Parcelable) ((UserReviewAdapter) rv.getAdapter()).getDataList().get(0));
        // The review is passed as a Parcelable taken from the adapter's first item, the same
        // review the list shows first.
        Activity review = Ui.open(single);
        assertTrue(Ui.texts(review.getWindow().getDecorView()).contains("Infotainment could be better"));

        // Flag: the dialog screen sends the picked reason and closes.
        review.findViewById(R.id.flagButton).performClick();
        // The flag button starts the flag screen, which is opened from that intent.
        Activity flag = Ui.open(Ui.nextStarted(review));
        ((android.widget.RadioButton) flag.findViewById(R.id.flag2RadioButton)).setChecked(true);
        flag.findViewById(R.id.submitButton).performClick();
        // Finishing is the sign that the report was sent; only then is the Backend's record read.
        Ui.waitFor("the flag screen to close", () -> flag.isFinishing() ? 1 : null);
        // Exactly one report is expected, so a second submit or a duplicate request makes this
        // fail.
        assertEquals(1, backend.state.records("review-reports").size());
        System.out.println("  flag sent: " + backend.state.records("review-reports"));
    }
}
