/*
 * Robolectric tests of the seller dashboard, reached the way onboarding routes a signed-in seller,
 * against a shared backend whose in-memory listings are read and changed directly. sellerHome logs
 * Ben in as a seller and binds a real CadImageUploadService instance, so the dashboard talks to
 * the same object the test drives. draftWithPhoto writes a draft into that service's own CadPref,
 * and runUpload then runs the service's work on a worker thread while waitFor turns the main
 * looper. One test edits the shown ad's price through the confirm dialog and the details form. The
 * other two check the success banner, and the error state and retry after a failed upload.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;
import static velrerex.consumer.privateseller.CadPhotosTest.parceled;
import static velrerex.consumer.privateseller.MyAdTest.dialog;
import static velrerex.consumer.privateseller.MyAdTest.myAd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.ProfileMode;
import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity;
import velrerex.consumer.privateseller.createad.entity.DraftImage;
import velrerex.consumer.privateseller.createad.entity.ListingDraft;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;
import velrerex.consumer.privateseller.createad.util.CadPref;

/** Editing the dashboard's ad in the details form, and the upload banner and error banner on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AdEditUploadTest {
    /**
     * Tests reach into backend.state.listings to seed photos and to check prices and image counts.
     */
    private static Backend backend;
    /**
     * Set by each sellerHome call; draftWithPhoto and runUpload read it, so they only work after
     * sellerHome.
     */
    private CadImageUploadService service;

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

    /** Ben's seller home as OnboardingActivity opens it, bound to a real upload service this test can drive. */
    Activity sellerHome() {
        AppPref pref = new AppPref(Ui.app());
        pref.setPushToken("seller-fcm-token");
        pref.setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        pref.setProfileMode(ProfileMode.SELLER);
        Intent bind = new Intent(Ui.app(), CadImageUploadService.class);
        // create() runs the service's onCreate, so its presenter, which draftWithPhoto reaches
        // into, exists before the dashboard binds.
        service = Robolectric.buildService(CadImageUploadService.class, bind).create().get();
        // Robolectric returns this binder to any bindService for the component, so the dashboard
        // binds to this instance rather than a new one.
        shadowOf(Ui.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Ui.app(), CadImageUploadService.class), service.onBind(bind));
        Activity onboarding = open(new Intent(Ui.app(), OnboardingActivity.class));
        // With a login and seller mode stored, the screen onboarding starts is the seller
        // dashboard, opened here as the system would.
        return open(nextStarted(onboarding));
    }

    /** Ben's ads with the five photos a live ad has (the seed gives each two). */
    static void fivePhotos() {
        // Only listings whose _owner is "acc-ben" are changed.
        for (java.util.Map.Entry<Long, JsonObject> e : backend.state.listings.entrySet()) {
            if (!"acc-ben".equals(e.getValue().get("_owner").getAsString())) continue;
            com.google.gson.JsonArray images = e.getValue().getAsJsonArray("images");
            // The loop counts up from the current size to five. For a seeded listing with two
            // images, i runs 2, 3, 4, which adds copies with positions "3", "4" and "5". A listing
            // that already has five or more images is left as it is.
            for (int i = images.size(); i < 5; i++) {
                // Deep-copied so that setting uuid and position does not change the first image
                // itself.
                JsonObject copy = images.get(0).deepCopy().getAsJsonObject();
                copy.addProperty("uuid", "img-" + e.getKey() + "-" + (i + 1));
                copy.addProperty("position", String.valueOf(i + 1));
                images.add(copy);
            }
        }
    }

    static long shownAd(Activity home) {
        // Waits for a text starting with "#10" and drops the '#' to get the listing id; for
        // example "#1001" gives 1001.
        return Long.parseLong(waitFor("the ad", () -> texts(home.findViewById(R.id.mainLayout)).stream()
                .filter(s -> s.startsWith("#10")).findFirst().orElse(null)).substring(1));
    }

    /** Runs the bound service's work on a worker thread, as IntentService does, while the main looper turns. */
    void runUpload() throws ReflectiveOperationException {
        // onHandleIntent is not public, hence the reflection and setAccessible.
        java.lang.reflect.Method work = CadImageUploadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                // The intent has no extras; the photo to send is the draft placed in CadPref by
                // draftWithPhoto.
                work.invoke(service, new Intent(Ui.app(), CadImageUploadService.class));
            } catch (ReflectiveOperationException e) {
                // Thrown on the worker thread, so it ends that thread instead of the test; the
                // test then fails at its own later asserts.
                throw new AssertionError(e);
            }
        });
        worker.start();
        // Polls until the worker has ended, while the main looper keeps handling what the service
        // posts to the dashboard.
        waitFor("the upload", () -> worker.isAlive() ? null : worker);
    }

    /** A saved draft of the ad with one new photo (or one whose file is gone, which the upload can't send). */
    void draftWithPhoto(long listingId, boolean fileThere) throws Exception {
        ListingDraft draft = new ListingDraft();
        draft.setListingId(listingId);
        draft.setStatus("Draft");
        // The photo's name carries the listing id, for example "upload1001".
        DraftImage photo = CreateAdTest.photo(new DraftImage(DraftImage.ADDED), "upload" + listingId, 20_000, 0);
        // Without a file the photo cannot be sent, which is how the failure test makes the upload
        // fail.
        if (!fileThere) photo.setFile(null);
        draft.getPhotos().add(photo);
        // Saved in the app's own CadPref, which keeps the draft it read when it was made.
        java.lang.reflect.Field pref = service.getPresenter().getClass().getDeclaredField("cadPref");
        pref.setAccessible(true);
        ((CadPref) pref.get(service.getPresenter())).setAdDraft(draft);
    }

    @Test
    public void editOpensTheAdInTheFormAndSavesTheNewPrice() {
        fivePhotos();
        Activity home = sellerHome();
        long id = shownAd(home);
        JsonObject ad = backend.state.listings.get(id);
        home.findViewById(R.id.editButton).performClick();
        // The confirm dialog names the ad's title before the form opens.
        AlertDialog confirm = dialog();
        printDialog(confirm);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(ad.get("title").getAsString()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent edit = nextStarted(home);
        // Kept so the form's result can be handed back to the dashboard later through
        // callOnActivityResult.
        int editCode = shadowOf(home).getNextStartedActivityForResult().requestCode;
        ListingDraft draft = edit.getParcelableExtra(CadDetailsActivity.EXTRA_DRAFT);
        assertEquals(id, draft.getListingId());

        // A live ad that is not featured changes only its price.
        Activity form = open(parceled(edit));
        waitForText(form, form.getString(R.string.create_ad_label_edit_ad));
        System.out.println("  edit form: " + texts(form.findViewById(R.id.mainLayout)));
        ((TextView) form.findViewById(R.id.priceEditText)).setText("45000");
        form.findViewById(R.id.publishButton).performClick();
        waitFor("the form to close", () -> form.isFinishing() ? form : null);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form saved straight to the backend: the listing has the new price before the
        // dashboard is told.
        assertEquals(45000, ad.get("price").getAsInt());
        // A RESULT_OK reply makes the dashboard read the ad again. It shows the price with a
        // thousands separator, so 45000 appears as "45,000".
        shadowOf(home).callOnActivityResult(editCode, Activity.RESULT_OK, null);
        waitFor("the new price", () -> texts(home.findViewById(R.id.mainLayout)).stream()
                .filter(t -> t.endsWith("45,000")).findFirst().orElse(null));

        // Offline, edit only says there is no connection.
        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.editButton).performClick();
        printDialog(dialog());
        // Only the no-connection dialog appears; no screen is started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void uploadShowsProgressThenItsEndOnTheDashboard() throws Exception {
        Activity home = sellerHome();
        long id = shownAd(home);
        draftWithPhoto(id, true);
        View banner = home.findViewById(R.id.uploadLayout);
        // The banner stays hidden until an upload reports progress.
        assertEquals(View.GONE, banner.getVisibility());
        // Recorded so the check after the upload can require exactly one more image.
        int before = backend.state.listings.get(id).getAsJsonArray("images").size();

        runUpload();
        waitForText(home, home.getString(R.string.myad_msg_upload_completed));
        assertEquals(View.VISIBLE, banner.getVisibility());
        System.out.println("  banner: " + texts(banner));
        assertEquals(before + 1, backend.state.listings.get(id).getAsJsonArray("images").size());
        // A successful upload leaves no error flag behind.
        assertFalse(new CadPref(Ui.app()).getHasUploadError());

        // Three seconds on the banner goes and the ad is read again.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        waitFor("the banner to go", () -> banner.getVisibility() == View.GONE ? banner : null);
    }

    @Test
    public void failedUploadLeavesTheErrorBannerAndRetryStartsTheServiceAgain() throws Exception {
        Activity home = sellerHome();
        long id = shownAd(home);
        draftWithPhoto(id, false);

        runUpload();
        AlertDialog incomplete = dialog();
        printDialog(incomplete);
        // The failure is stored in CadPref, and the draft is kept there so a retry can send it
        // again.
        assertTrue(new CadPref(Ui.app()).getHasUploadError());
        assertEquals(id, new CadPref(Ui.app()).getAdDraft().getListingId());
        assertEquals(View.GONE, home.findViewById(R.id.uploadLayout).getVisibility());
        System.out.println("  status: " + texts(home.findViewById(R.id.adStatusRecycler)));
        assertTrue(texts(home.findViewById(R.id.adStatusRecycler)).contains(home.getString(R.string.myad_msg_upload_incomplete)));
        // Editing is blocked while an upload is incomplete.
        assertFalse(home.findViewById(R.id.editButton).isEnabled());

        while (shadowOf(Ui.app()).getNextStartedService() != null) ;
        incomplete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started service is read.
        ShadowLooper.idleMainLooper();
        Intent retry = shadowOf(Ui.app()).getNextStartedService();
        assertEquals(CadImageUploadService.class.getName(), retry.getComponent().getClassName());
        // Starting the retry enables editing again.
        assertTrue(home.findViewById(R.id.editButton).isEnabled());
    }
}
