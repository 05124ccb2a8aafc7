package velrerex.consumer.cardetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.country.MicroAppFlavorKt;

/** Job 28: the listing details screen against the stand-in. */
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
        Ui.waitFor("similar listings", () -> similar.getAdapter() != null && similar.getAdapter().getItemCount() > 0 ? 1 : null);
        Ui.waitFor("reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0 ? 1 : null);
        layout(similar);
        layout(reviews);
        System.out.println("  details: " + Ui.texts(details.getWindow().getDecorView()));
        System.out.println("  similar: " + Ui.texts(similar));
        System.out.println("  reviews: " + Ui.texts(reviews));
        assertTrue(shown.toString(), shown.size() > 3);
    }
}
