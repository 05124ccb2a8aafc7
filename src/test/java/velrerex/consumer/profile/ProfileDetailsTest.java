/*
 * Opens profile details the way a user does, through login, the main screen, the account tab and
 * its info row. It then checks the shown fields, a photo change through the gallery in profile
 * mode, and the error and offline paths. Gallery answers are fed straight to the details screen
 * with receiveResult, so the gallery itself never runs; the tests build its answer from a cache
 * file wrapped in a DraftImage list. Both tests share one backend and compare a user's
 * profile_pic_url before and after, to tell whether an upload reached it.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.entity.DraftImage;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity;
import velrerex.consumer.profile.details.ProfileDetailsActivity;
import velrerex.consumer.profile.edit.ProfileEditActivity;

/** Profile details from the account tab, and a new photo from the gallery (profile mode) uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsTest {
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

    /** Logs in and opens the details screen from the account tab, as a user does. */
    private static Activity openDetails(String email) {
        Ui.logIn(email, "secret123");
        Activity main = AccountTab.openMain();
        ProfileFragment tab = AccountTab.select(main);
        // The info row works from the cached user info, so the test waits until AppPref has it
        // before clicking.
        waitFor("the user details", () -> new AppPref(Ui.app()).getUserInfo());
        tab.getView().findViewById(R.id.infoBg).performClick();
        // nextStarted takes the intent the row's click started, and open launches it as a real
        // activity.
        return open(AccountTab.nextStarted(main, ProfileDetailsActivity.class));
    }

    /** The gallery's answer in profile mode: the cropped photo as the first DraftImage of "data_add_images". */
    private static Intent galleryResult(byte[] bytes) throws IOException {
        // nanoTime makes each file name distinct, so a later pick never overwrites a file an
        // earlier pick produced.
        File photo = new File(Ui.app().getCacheDir(), "picked-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        DraftImage image = new DraftImage(DraftImage.ADDED);
        image.setPath(photo.getPath());
        ArrayList<DraftImage> images = new ArrayList<>();
        images.add(image);
        return new Intent().putParcelableArrayListExtra("data_add_images", images);
    }

    private static String picture(String email) {
        // A user without a profile_pic_url field makes Gson's get return null, and getAsString
        // then throws.
        return backend.state.findUser("email", email).get("profile_pic_url").getAsString();
    }

    @Test
    public void detailsShowTheUserAndANewPhotoIsUploaded() throws IOException {
        Context ctx = Ui.app();
        // Both the newer and the older media-read permissions are granted, so the photo click is
        // not held up by a permission request on either kind of Android version.
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity details = openDetails("ann@example.com");
        List<String> shown = Ui.texts(details.getWindow().getDecorView());
        // Each value is looked up among all the texts in the window, so its position in the layout
        // does not matter.
        for (String s : new String[]{"ann@example.com", "Ann", "Lim", "+66812345671", "+66023456781"})
            assertTrue(s + " not shown", shown.contains(s));

        String before = picture("ann@example.com");
        details.findViewById(R.id.changePhotoTextView).performClick();
        Intent gallery = AccountTab.nextStarted(details, CadGalleryActivity.class);
        assertTrue(gallery.getBooleanExtra(CadGalleryActivity.EXTRA_DO_PROFILE, false));
        // Feeds the gallery's OK answer straight back, as if the user had picked and cropped a
        // photo made of these seven bytes.
        shadowOf(details).receiveResult(gallery, Activity.RESULT_OK, galleryResult(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
        // waitForText returns the text once the success message appears; it is printed only for
        // the test log.
        System.out.println("  after upload: " + waitForText(details, ctx.getString(R.string.profile_details_msg_profile_updated)));
        String after = picture("ann@example.com");
        // A new URL shows that the upload reached the backend, and the cached user info must then
        // carry that same URL.
        assertNotEquals(before, after);
        assertEquals(after, new AppPref(ctx).getUserInfo().getProfilePicUrl());

        // the edit menu opens the edit form
        shadowOf(details).clickMenuItem(R.id.action_edit);
        AccountTab.nextStarted(details, ProfileEditActivity.class);
    }

    @Test
    public void unreadablePhotoCancelledPickAndNoNetwork() throws IOException {
        Context ctx = Ui.app();
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity details = openDetails("ben@example.com");
        String before = picture("ben@example.com");

        details.findViewById(R.id.changePhotoTextView).performClick();
        Intent gallery = AccountTab.nextStarted(details, CadGalleryActivity.class);
        // A cancelled pick comes back with no data; the screen must stay usable, so the second
        // pick below can still start the gallery.
        shadowOf(details).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        details.findViewById(R.id.changePhotoTextView).performClick();
        gallery = AccountTab.nextStarted(details, CadGalleryActivity.class);
        // An empty file cannot be read as a photo, which should bring up the error dialog and
        // leave the stored picture unchanged.
        shadowOf(details).receiveResult(gallery, Activity.RESULT_OK, galleryResult(new byte[0]));
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog());
        Ui.printDialog(ShadowDialog.getLatestDialog());
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The photo could not be read. Please choose another one."));
        assertEquals(before, picture("ben@example.com"));

        // Forgets the dialogs seen so far, so getLatestDialog below can only return the no-network
        // one.
        ShadowDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Drops the activities already started, so the final getNextStartedActivity only sees what
        // the offline click started.
        AccountTab.drainStarted();
        details.findViewById(R.id.changePhotoTextView).performClick();
        Ui.printDialog(ShadowDialog.getLatestDialog());
        // the app shows one no-network dialog at a time (a static flag its dismissal clears)
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // Offline, the photo click shows only the dialog and starts no gallery.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
