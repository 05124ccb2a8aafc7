/*
 * Starts the photo preview as its callers do, through `PhotoPreviewActivity.Companion.start`, from
 * a plain activity, and checks the photo URI it puts in the intent. One test opens a backend image
 * and closes the preview from home. The other checks the URI chosen for each kind of draft card
 * and that the preview opens with no URI. The caller is set at the start of each test and is read
 * by `started()`.
 */
package velrerex.consumer.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.gallery.preview.PhotoPreviewActivity;
import velrerex.consumer.privateseller.createad.entity.DraftCard;
import velrerex.consumer.privateseller.createad.entity.DraftImage;

/** The one-photo preview, opened as the dealer hub's map picture and the create-ad photo cards open it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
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

    /** The calling screen (the callers start the preview from their activity's context). */
    private static Activity caller;

    /** What PhotoPreviewActivity.start sent from the caller. */
    private static Intent started() {
        // Returns and removes the oldest intent the caller started, so each call sees the next
        // `start`.
        return Shadows.shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void dealerMapPictureShownAndClosed() {
        // BhubLocationFragment.openVisualMapPreview(picUrl): the dealer's map image URL.
        caller = Robolectric.setupActivity(Activity.class);
        String url = backend.baseUrl() + "files/dealer-1-map.png";
        // A plain URL string is passed through to the intent extra unchanged.
        PhotoPreviewActivity.Companion.start(caller, url);
        Intent intent = started();
        assertEquals(PhotoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(PhotoPreviewActivity.EXTRA_PHOTO_URI));
        Activity preview = Ui.open(intent);
        ImageView photo = preview.findViewById(R.id.photoView);
        // The image loads asynchronously, so this waits until the view has a drawable.
        Ui.waitFor("the photo to load", () -> photo.getDrawable());
        System.out.println("  photo drawable: " + photo.getDrawable());
        // The close icon (home) leaves the preview.
        preview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The home item finishes the activity rather than navigating up to another screen.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void draftCardsAndMissingUri() throws Exception {
        // A card just added (local file) opens its file; an uploaded one its download URL.
        caller = Robolectric.setupActivity(Activity.class);
        // An empty temp file is enough here: only the URI built from its path is checked, and that
        // file is never loaded.
        File file = File.createTempFile("draft", ".png");
        DraftCard local = new DraftCard(DraftImage.ADDED);
        local.setFile(file);
        PhotoPreviewActivity.Companion.start(caller, local);
        assertEquals("file://" + file.getAbsolutePath(), started().getStringExtra(PhotoPreviewActivity.EXTRA_PHOTO_URI));
        DraftCard uploaded = new DraftCard(DraftImage.NO_CHANGE);
        uploaded.setDownloadUrl(backend.baseUrl() + "files/car-1030-1.png");
        PhotoPreviewActivity.Companion.start(caller, uploaded);
        // An unchanged card uses its download URL as it stands.
        assertEquals(backend.baseUrl() + "files/car-1030-1.png", started().getStringExtra(PhotoPreviewActivity.EXTRA_PHOTO_URI));
        // No extra: the screen still opens, with an empty image.
        Activity preview = Ui.open(new Intent(Ui.app(), PhotoPreviewActivity.class));
        // Lets the screen run its start-up work so a missing URI would already have shown any
        // effect.
        ShadowLooper.idleMainLooper();
        assertFalse(preview.isFinishing());
        // With no URI the screen stays open and the image view is left without a drawable.
        assertNull(((ImageView) preview.findViewById(R.id.photoView)).getDrawable());
    }
}
