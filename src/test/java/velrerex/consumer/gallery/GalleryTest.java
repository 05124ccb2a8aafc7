package velrerex.consumer.gallery;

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

import org.robolectric.Shadows;
import velrerex.consumer.gallery.preview.PhotoPreviewActivity;

/** The listing gallery and the photo preview. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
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

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The program start (guest session, micro apps) and a listing opened as a list opens it. */
    private static Activity details(long listingId) {
        // A guest session and the micro apps are set up here because the details screen is opened
        // directly, without the usual start-up path.
        Ui.logInAsGuest();
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        // The "ID #" text shows the listing has loaded, so the image pager holds its pages before
        // the click.
        Ui.waitForText(details, "ID #" + listingId);
        return details;
    }

    @Test
    public void galleryFromDetailsReturnsPosition() {
        Activity details = details(1001L);
        androidx.viewpager.widget.ViewPager pager = details.findViewById(R.id.imagesViewPager);
        // Tapping the first page starts the gallery, which is read back as the next started
        // intent.
        pager.getChildAt(0).performClick();
        Intent intent = Ui.nextStarted(details);
        assertEquals(PhotoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        Activity gallery = Ui.open(intent);
        // The counter is 1-based: the first of the listing's 2 photos reads "1/2 photos".
        assertTrue(Ui.texts(gallery.getWindow().getDecorView()).contains("1/2 photos"));
        androidx.viewpager.widget.ViewPager slides = gallery.findViewById(R.id.viewPager);
        slides.setCurrentItem(1);
        // Runs pending main-looper work so the page change reaches the counter before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2/2 photos", ((TextView) gallery.findViewById(R.id.photoCountTextView)).getText().toString());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        // The result holds the 0-based index of the slide shown last, 1 for the second photo; the
        // -1 default would show the extra was missing.
        assertEquals(1, Shadows.shadowOf(gallery).getResultIntent().getIntExtra(PhotoGalleryActivity.DATA_LAST_POSITION, -1));
    }
}
