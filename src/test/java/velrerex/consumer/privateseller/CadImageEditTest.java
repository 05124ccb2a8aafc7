/*
 * Robolectric tests of the photo screens: device gallery picks followed by cropping, the full
 * editor, and the registration-card chain of camera and then hide-info. Native graphics are used
 * because the screens decode and save real JPEGs. The helpers write one-colour JPEGs into the
 * app's files directory. They serve those files both through a hand-made MediaStore provider and
 * through input streams registered on the content resolver, so the gallery can list and open them.
 * Each screen is opened directly, and results are passed between screens by hand using the request
 * codes each screen recorded.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.privateseller.CadPhotosTest.parceled;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.privateseller.createad.entity.DraftCard;
import velrerex.consumer.privateseller.createad.entity.DraftImage;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity;
import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity;

/** The device gallery and the crop after it, the full edit (rotate, brightness), hiding the reg card's info. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are real JPEG files the screens decode and save
public class CadImageEditTest {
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

    /** A real JPEG photo of one colour. */
    static File jpeg(String name, int color) throws IOException {
        // A 400 by 300 ARGB bitmap of one colour, saved as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written to the app's files directory as the name plus ".jpg"; reusing a name overwrites
        // the file.
        File file = new File(Ui.app().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The device's media store as the gallery queries it: images by id, each opening its file. */
    static void deviceImages(long... ids) throws IOException {
        java.util.Map<String, File> files = new java.util.HashMap<>();
        // The red channel comes from the id, so id 4 gives rgb(120, 90, 160) and id 7 gives
        // rgb(210, 90, 160).
        for (long id : ids) files.put(String.valueOf(id), jpeg("device" + id, Color.rgb((int) id * 30, 90, 160)));
        ContentProvider media = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Ignores the projection, selection and sort. It returns a single _ID column with the
            // ids in the order they were given, which is the order the grid shows them.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID});
                for (long id : ids) cursor.addRow(new Object[]{id});
                return cursor;
            }
            @Override public String getType(Uri uri) { return "image/jpeg"; }
            // The last segment of the URI is the id, which maps to that image's file, opened
            // read-only.
            @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return android.os.ParcelFileDescriptor.open(files.get(uri.getLastPathSegment()),
                        android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            }
            // None of the screens here write to the media store, so the write methods do nothing.
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        // The provider is attached under the MediaStore authority and registered there, so the
        // content resolver sends media queries to it.
        info.authority = MediaStore.AUTHORITY;
        media.attachInfo(Ui.app(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        for (long id : ids) {
            File file = files.get(String.valueOf(id));
            // Also serves each image's content URI as a stream, for reads that use the resolver's
            // stream suppliers instead of the provider's openFile.
            shadowOf(Ui.app().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                        try {
                            return new FileInputStream(file);
                        } catch (FileNotFoundException e) {
                            // The supplier cannot throw a checked exception, so a missing file
                            // becomes an AssertionError.
                            throw new AssertionError(e);
                        }
                    });
        }
    }

    static RecyclerView grid(Activity gallery) {
        RecyclerView rv = gallery.findViewById(R.id.recyclerView);
        // A RecyclerView with no layout has no children, and findViewHolderForAdapterPosition
        // would return null. Measuring at 1080 wide and laying out makes the rows exist.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static void tap(RecyclerView rv, int position) {
        // The click goes to the item's heroImageView, the view that takes the pick.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.heroImageView).performClick();
    }

    @Test
    public void galleryPicksAreCroppedAndReturned() throws Exception {
        // The grid lists the ids in the order 9, 7, 4.
        deviceImages(9, 7, 4);
        // The 2 is the number of photos already in the ad, as the later call with 20 shows.
        Activity gallery = open(CadGalleryActivity.Companion.getIntent(Ui.app(), 2, new ArrayList<>()));
        RecyclerView rv = grid(gallery);
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(rv, 0);
        tap(rv, 2);
        System.out.println("  gallery: " + gallery.getTitle());
        // The title counts existing photos plus picks: 2 + 2 = 4.
        assertEquals(gallery.getString(R.string.cad_photo_label_format_image_selected, 4), String.valueOf(gallery.getTitle()));
        shadowOf(gallery).clickMenuItem(R.id.action_next);
        Intent cropRequest = nextStarted(gallery);
        // Kept so the crop result can be handed back to the gallery.
        int cropCode = shadowOf(gallery).getNextStartedActivityForResult().requestCode;
        assertEquals(CadCropEditActivity.class.getName(), cropRequest.getComponent().getClassName());

        // The two picks are cropped one after the other, the last one finished with Done.
        Activity crop = open(parceled(cropRequest));
        System.out.println("  crop: " + crop.getTitle());
        // The title gives the current pick and the total, here 1 of 2.
        assertEquals(crop.getString(R.string.cad_photo_label_format_crop, 1, 2), String.valueOf(crop.getTitle()));
        shadowOf(crop).clickMenuItem(R.id.action_next);
        assertEquals(crop.getString(R.string.cad_photo_label_format_crop, 2, 2), String.valueOf(crop.getTitle()));
        shadowOf(crop).clickMenuItem(R.id.action_next);
        // Next on the last pick acts as Done and finishes the crop screen.
        assertTrue(crop.isFinishing());
        Intent cropped = parceled(shadowOf(crop).getResultIntent());

        shadowOf(gallery).callOnActivityResult(cropCode, Activity.RESULT_OK, cropped);
        waitFor("the gallery to close", () -> gallery.isFinishing() ? gallery : null);
        ArrayList<DraftImage> added = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("data_add_images");
        assertEquals(2, added.size());
        // The picks keep tap order: positions 0 and 2 are ids 9 and 4.
        assertEquals(9, added.get(0).getOriLocalId());
        assertEquals(4, added.get(1).getOriLocalId());
        // Each cropped image is a non-empty file written by the crop.
        for (DraftImage image : added) assertTrue(image.getFile().length() > 0);
        System.out.println("  cropped: " + added.get(0).getFile().getName() + ", " + added.get(1).getFile().getName());

        // With 20 photos already in the ad one more pick is the limit; the next shows the limit message.
        Activity full = open(CadGalleryActivity.Companion.getIntent(Ui.app(), 20, new ArrayList<>()));
        RecyclerView fullGrid = grid(full);
        tap(fullGrid, 0);
        tap(fullGrid, 1);
        assertEquals(full.getString(R.string.cad_photo_label_format_image_selected, 21), String.valueOf(full.getTitle()));
        Ui.waitForText(full, full.getString(R.string.cad_photo_msg_limit_reached));
    }

    @Test
    public void fullEditRotatesAndSavesOverThePhoto() throws Exception {
        File photo = jpeg("edit", Color.rgb(40, 120, 200));
        byte[] before = Files.readAllBytes(photo.toPath());
        Activity edit = open(CadFullEditActivity.Companion.getIntent(Ui.app(), photo.getPath()));
        // Reset is hidden until there is a change to undo.
        assertEquals(View.GONE, edit.findViewById(R.id.resetButton).getVisibility());

        // Brightness opens its own controls; closing cancels them back to the rotate buttons.
        edit.findViewById(R.id.brightnessButton).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.brightControlGroup).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rotateButtonGroup).getVisibility());
        // While the brightness controls are open, back cancels them instead of closing the editor.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rotateButtonGroup).getVisibility());

        // A turn is a change: reset shows, and closing asks before discarding it.
        edit.findViewById(R.id.rotateRightButton).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.resetButton).getVisibility());
        edit.onBackPressed();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        printDialog(discard);
        // The negative button keeps the editor open with the turn still applied.
        discard.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(edit.isFinishing());

        // Save writes over the same file that was opened, and finishes with RESULT_OK.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The file at the original path now holds the saved edit, seen as a different byte length.
        assertNotEquals(before.length, Files.readAllBytes(photo.toPath()).length);
    }

    @Test
    public void regCardChainHidesTheInfoAndReturnsTheCard() throws Exception {
        Activity chain = open(CadRegCardActivity.Companion.getIntent(Ui.app()));
        // The chain starts the camera as soon as it opens.
        Intent camera = nextStarted(chain);
        int cameraCode = shadowOf(chain).getNextStartedActivityForResult().requestCode;
        assertEquals(CadCameraActivity.class.getName(), camera.getComponent().getClassName());
        DraftCard card = new DraftCard(DraftImage.ADDED);
        card.setFile(jpeg("card", Color.rgb(230, 230, 210)));
        ArrayList<DraftImage> shots = new ArrayList<>();
        shots.add(card);
        // The camera's shot reaches the chain through its own request code.
        shadowOf(chain).callOnActivityResult(cameraCode, Activity.RESULT_OK,
                parceled(new Intent().putParcelableArrayListExtra("data_add_images", shots)));

        Intent hideRequest = nextStarted(chain);
        int hideCode = shadowOf(chain).getNextStartedActivityForResult().requestCode;
        // The hide-info screen receives the path of the card's file to blank.
        assertEquals(card.getFile().getPath(), hideRequest.getStringExtra(CadHideInfoActivity.EXTRA_TO_BLANK));
        Activity hide = open(parceled(hideRequest));
        // Recorded to show later that the blank was written over this file.
        long sizeBefore = card.getFile().length();
        View undo = hide.findViewById(R.id.undoButton);
        // Undo stays disabled until a blank has been applied.
        assertFalse(undo.isEnabled());

        // A blank placed and applied can be undone; with one applied, closing asks first.
        hide.findViewById(R.id.startBlankButton).performClick();
        assertEquals(hide.getString(R.string.cad_photo_label_resize_replace), String.valueOf(hide.getTitle()));
        // Done while placing applies the blank, enables undo and returns to the hide-info title.
        shadowOf(hide).clickMenuItem(R.id.action_done);
        assertTrue(undo.isEnabled());
        assertEquals(hide.getString(R.string.cad_photo_label_hide_info), String.valueOf(hide.getTitle()));
        // With a blank applied, back asks first; the negative button keeps the screen open.
        hide.onBackPressed();
        printDialog(ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        System.out.println("  hide info: " + texts(hide.getWindow().getDecorView()));

        // Done in hide-info mode saves the file and finishes with RESULT_OK.
        shadowOf(hide).clickMenuItem(R.id.action_done);
        assertTrue(hide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hide).getResultCode());
        assertNotEquals(sizeBefore, card.getFile().length());
        // The hide result carries no data; the chain then finishes and returns the card under
        // "reg_card".
        shadowOf(chain).callOnActivityResult(hideCode, Activity.RESULT_OK, null);
        assertTrue(chain.isFinishing());
        DraftCard result = parceled(shadowOf(chain).getResultIntent()).getParcelableExtra("reg_card");
        // The returned card points at the same file, which now holds the blanked image.
        assertEquals(card.getFile().getPath(), result.getFile().getPath());

        // The camera closed without a card ends the chain with nothing.
        Activity cancelled = open(CadRegCardActivity.Companion.getIntent(Ui.app()));
        nextStarted(cancelled);
        // Closing the camera without a card ends the chain with RESULT_CANCELED and skips
        // hide-info.
        shadowOf(cancelled).callOnActivityResult(
                shadowOf(cancelled).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
