/*
 * Robolectric tests that drive the photo steps of ad creation. In the first test, the preview
 * screen launches the camera. Shots are taken after a simulated turn to landscape, and the
 * camera's result is handed back through a parcel copy. The grid is then laid out, one photo is
 * dragged and one deleted, and the final ordered list is checked. The second test shoots in card
 * mode and follows the shot into the crop screen. Helpers reach a private orientation listener and
 * the grid's drag callback by reflection, because the screens offer no other hook.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.privateseller.createad.entity.DraftImage;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity;

/** The photo preview opened straight into the camera (its stand-in), the grid, reorder and main photo; a card shot through the crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the shots are real JPEG files the preview decodes
public class CadPhotosTest {
    /**
     * One backend serves every test of the class: it is started before the first test and stopped
     * after the last.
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

    /**
     * Returns the first fragment the support manager lists. It assumes a FragmentActivity with at
     * least one fragment; otherwise the cast or get(0) throws.
     */
    static Fragment fragmentOf(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** The device turned to landscape, as the orientation sensor reports it to the camera screen. */
    static void turn(Activity camera, int degrees) throws ReflectiveOperationException {
        // getDeclaredField only searches the fragment's own runtime class, so a listener declared
        // in a superclass would raise NoSuchFieldException.
        Field f = fragmentOf(camera).getClass().getDeclaredField("orientationListener");
        f.setAccessible(true);
        ((OrientationEventListener) f.get(fragmentOf(camera))).onOrientationChanged(degrees);
    }

    @Test
    public void cameraShotsComeBackReorderedWithTheMainPhotoFirst() throws Exception {
        // All three permissions are granted on the shadow application before any screen opens, so
        // no permission prompt interrupts the flow.
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As CadDetailsFragment opens it from "add photos": no photos yet, straight into the camera.
        Activity preview = open(CadPhotoPreviewActivity.Companion.getIntent(Ui.app(), new ArrayList<>(), 0, true));
        Intent cameraRequest = nextStarted(preview);
        // The request code is kept so the camera's result can later be delivered to the preview
        // under the code it asked with.
        int cameraCode = shadowOf(preview).getNextStartedActivityForResult().requestCode;
        assertEquals(CadCameraActivity.class.getName(), cameraRequest.getComponent().getClassName());
        Activity camera = open(parceled(cameraRequest));

        // Held upright the camera takes no car photo; turned to landscape it takes them.
        camera.findViewById(R.id.captureButton).performClick();
        // The click while upright leaves the counter at "0", so no shot was taken.
        assertEquals("0", String.valueOf(((android.widget.TextView) camera.findViewById(R.id.captureTextView)).getText()));
        // Reports 270 degrees straight to the camera fragment's listener, as the sensor would.
        turn(camera, 270);
        // Each click waits until the counter shows its own number (after the second click it waits
        // for "2"), so a click never lands before the previous shot is counted.
        for (int shot = 1; shot <= 3; shot++) {
            camera.findViewById(R.id.captureButton).performClick();
            String count = String.valueOf(shot);
            waitFor("shot " + shot, () -> count.equals(String.valueOf(
                    ((android.widget.TextView) camera.findViewById(R.id.captureTextView)).getText())) ? count : null);
        }
        System.out.println("  camera: " + texts(camera.getWindow().getDecorView()));
        shadowOf(camera).clickMenuItem(R.id.action_next);
        assertTrue(camera.isFinishing());
        // The camera's code, result code and parceled data are replayed into the preview's
        // onActivityResult, so the preview gets copies rather than the camera's objects.
        shadowOf(preview).callOnActivityResult(cameraCode, shadowOf(camera).getResultCode(), parceled(shadowOf(camera).getResultIntent()));
        waitFor("the result", () -> Boolean.TRUE);

        RecyclerView grid = preview.findViewById(R.id.previewRecycler);
        // Without a measure and layout pass the grid has no view holders, and
        // findViewHolderForAdapterPosition would return null. The grid is 1080 wide exactly and at
        // most 1920 high.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        System.out.println("  preview: " + Ui.waitForText(preview, "3 photos"));

        // The third shot dragged to the front becomes the main photo.
        List<DraftImage> shots = shadowOf(camera).getResultIntent().getParcelableArrayListExtra("data_add_images");
        // Each shot is larger than the upload's 10 KB minimum, as a real camera's photo is.
        for (DraftImage shot : shots) {
            System.out.println("  shot: " + shot.getFile().length() + " bytes");
            // 10 * 1024 is 10240 bytes; every shot file must exceed it.
            assertTrue(shot.getFile().length() > 10 * 1024);
        }
        // The drag callback is taken from the grid's ItemTouchHelper so a drag can be simulated
        // without touch events.
        ItemTouchHelper.Callback drag = touchCallback(grid);
        // Moving position 2 to 0 turns shots A, B, C into C, A, B; this leaves B, the second shot,
        // at position 2.
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(2), grid.findViewHolderForAdapterPosition(0));

        // Deleting the selected photo (the second shot, now last) asks first; the photo goes.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        preview.findViewById(R.id.deleteButton).performClick();
        // The cast throws if the latest dialog is not an AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        printDialog(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitForText(preview, "2 photos");

        shadowOf(preview).clickMenuItem(R.id.action_done);
        assertTrue(preview.isFinishing());
        // The preview returns its list under "img_final", the same key the details form is
        // answered with.
        ArrayList<DraftImage> result = shadowOf(preview).getResultIntent().getParcelableArrayListExtra("img_final");
        assertEquals(2, result.size());
        for (int i = 0; i < result.size(); i++) {
            // Positions are renumbered from 0 in list order after the drag and delete.
            assertEquals(i, result.get(i).getNewPosition());
            assertTrue(result.get(i).getFile().exists());
        }
        // The final order is C then A, because B was deleted.
        assertEquals(shots.get(2).getFile().getName(), result.get(0).getFile().getName());
        assertEquals(shots.get(0).getFile().getName(), result.get(1).getFile().getName());
        System.out.println("  photos: " + result.get(0).getFile() + ", " + result.get(1).getFile());
    }

    @Test
    public void aCardShotIsCroppedToAnUploadableCard() throws Exception {
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the card screens open it: in card mode the shot goes to the crop at once.
        Activity camera = open(parceled(CadCameraActivity.Companion.getCardsIntent(Ui.app(), false)));
        // Card mode shoots with the sensor at 0 degrees, whereas the car photos above needed 270.
        turn(camera, 0);
        camera.findViewById(R.id.captureButton).performClick();
        // In card mode the capture itself starts the crop screen; no Next is pressed.
        Intent cropRequest = nextStarted(camera);
        assertEquals(CadCropEditActivity.class.getName(), cropRequest.getComponent().getClassName());
        Activity crop = open(parceled(cropRequest));
        shadowOf(crop).clickMenuItem(R.id.action_next);
        assertTrue(crop.isFinishing());
        // The crop's result is parceled before it is read, just as the camera's result was in the
        // first test.
        List<DraftImage> cards = parceled(shadowOf(crop).getResultIntent()).getParcelableArrayListExtra("data_add_images");
        System.out.println("  card: " + cards.get(0).getFile().length() + " bytes");
        assertTrue(cards.get(0).getFile().length() > 10 * 1024);
    }

    /** The intent as another activity gets it: through a parcel, so its lists are copies. */
    static Intent parceled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel is rewound to 0 so createFromParcel reads from the start of what
        // writeToParcel wrote.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is returned to the pool once the copy exists; the copy no longer needs it.
        parcel.recycle();
        // Without this class loader, the DraftImage parcelables in the extras could not be
        // unmarshalled when a list extra is read.
        copy.setExtrasClassLoader(DraftImage.class.getClassLoader());
        return copy;
    }

    /**
     * ItemTouchHelper adds itself to the RecyclerView as an item decoration when attached, so the
     * search runs over decorations. Its private mCallback field is then read. If no helper is
     * attached, an AssertionError is thrown.
     */
    static ItemTouchHelper.Callback touchCallback(RecyclerView rv) throws ReflectiveOperationException {
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
            }
        throw new AssertionError("no drag helper");
    }
}
