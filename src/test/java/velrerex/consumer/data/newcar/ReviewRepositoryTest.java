/*
 * Drives the review and new-car model repositories against StandIn. The first review call, made
 * with no new-car login stored, has to log in to that service itself and store the result in
 * newCarPref before it can return stats. Other tests page through reviews, toggle a helpful vote
 * and read back the recorded report, and list the latest model of each car newest first.
 */
package velrerex.consumer.data.newcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.newcar.model.info.NewCarModelInfo;
import velrerex.consumer.data.newcar.review.info.ReviewFlag;
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo;
import velrerex.consumer.data.newcar.review.info.UserReviewInfo;
import velrerex.consumer.data.newcar.review.info.UserReviewListInfo;

/** The new car service: its own login on a 401, review stats and pages, helpful votes and reports, latest models. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRepositoryTest {
    private final StandIn standIn = new StandIn();

    @After
    public void close() {
        standIn.close();
    }

    @Test
    public void reviewsWithStatsAfterLoggingInWithTheCredential() {
        // This precondition makes the stats call obtain the login itself.
        assertNull(standIn.newCarPref.getLoginInfo());
        ReviewStatsInfo stats = standIn.reviews.getReviewStats("Honda", "City").blockingGet();
        assertNotNull(standIn.newCarPref.getLoginInfo());
        assertEquals(7, stats.getReviewCount());
        assertEquals(4.0, stats.getOverallRating(), 0.001);
        assertEquals(3.9, stats.getPerformance(), 0.001);

        // There are 7 reviews at 5 per page, so page 1 holds 5 and page 2 the remaining 2, while
        // getCount reports the total 7 on every page.
        UserReviewListInfo first = standIn.reviews.getReviews("Honda", "City", 1, 5).blockingGet();
        UserReviewListInfo second = standIn.reviews.getReviews("Honda", "City", 2, 5).blockingGet();
        assertEquals(7, first.getCount());
        assertEquals(5, first.getReviews().size());
        assertEquals(507, first.getReviews().get(0).getId());
        assertEquals(2, second.getReviews().size());
        assertEquals("City", second.getReviews().get(1).getModel());

        // The wrong credential goes straight to newCarAPI, so the 401 comes from the service and
        // not from the repository.
        HttpException refused = assertThrows(HttpException.class,
                () -> standIn.newCarAPI.newCarLogin("reviews-app", "wrong").blockingGet());
        assertEquals(401, refused.code());
    }

    /**
     * Fetches the newest review again on each call, so assertions see the server's current count
     * rather than a stale object.
     */
    private UserReviewInfo newestViosReview() {
        return standIn.reviews.getReviews("Toyota", "Vios", 1, 10).blockingGet().getReviews().get(0);
    }

    @Test
    public void helpfulVoteChangesTheCountAndReportsAreSent() {
        UserReviewInfo review = newestViosReview();
        standIn.reviews.addReviewHelpful(review).blockingAwait();
        UserReviewInfo voted = newestViosReview();
        // A helpful vote raises the count by exactly one and marks the review as upvoted for this
        // user.
        assertEquals(review.getHelpfulCount() + 1, voted.getHelpfulCount());
        assertTrue(voted.getUpvoted());

        // Removing the vote takes the object from after the vote and brings the count back to its
        // starting value.
        standIn.reviews.removeReviewHelpful(voted).blockingAwait();
        assertEquals(review.getHelpfulCount(), newestViosReview().getHelpfulCount());
        assertFalse(newestViosReview().getUpvoted());

        standIn.reviews.reportReview(review.getId(), ReviewFlag.FALSE).blockingAwait();
        // ReviewFlag.FALSE reaches the backend as the reason string false_info in the
        // review-reports records.
        assertEquals("false_info", standIn.backend.state.records("review-reports").get(0).get("reason").getAsString());
    }

    private List<String> latestTitles(int count) {
        List<String> titles = new ArrayList<>();
        for (NewCarModelInfo model : standIn.newCarModels.getModelList(count).blockingGet().getNewCarModels()) titles.add(model.getTitle());
        return titles;
    }

    @Test
    public void latestModelYearOfEachModelNewestFirst() {
        // Only the latest model year of each model is listed, newest first, and the count of 5
        // cuts the list to its first five.
        assertEquals(Arrays.asList("2024 BMW X3", "2024 Mazda CX-5", "2024 Nissan X-Trail", "2024 Honda CR-V", "2024 Honda Civic"),
                latestTitles(5));
        // Asking for 20 returns all 12 that exist, and an older model year of a listed model is
        // left out.
        List<String> all = latestTitles(20);
        assertEquals(12, all.size());
        assertTrue(all.contains("2024 Toyota Vios"));
        assertFalse(all.contains("2023 Toyota Vios"));
    }
}
