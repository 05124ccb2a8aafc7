/*
 * Robolectric tests of the create-ad first screen (ad type, plate or chassis number, reference)
 * and of the details form with the upload service it starts. Helpers here are reused by the other
 * tests: clickRow and clickable find and press a row by its text, and answer delivers a result as
 * the system would. photo writes a zero-filled file for a DraftImage, and runUpload runs the
 * service's work on its own thread. The main test answers each picker directly instead of opening
 * it, publishes, checks that the backend holds a draft listing, then runs the upload and checks
 * that the listing is published.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.privateseller.info.VehicleInfo;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.CadActivity;
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity;
import velrerex.consumer.privateseller.createad.entity.ContactData;
import velrerex.consumer.privateseller.createad.entity.DraftCard;
import velrerex.consumer.privateseller.createad.entity.DraftImage;
import velrerex.consumer.privateseller.createad.entity.ListingDraft;
import velrerex.consumer.privateseller.createad.entity.PreData;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;
import velrerex.consumer.privateseller.createad.util.CadPref;

/** The ad type and reference, the details form and the upload service it starts. */
@RunWith(RobolectricTestRunner.class)
public class CreateAdTest {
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

    /** The create-ad screen as MyAdFragment opens it: plate typed, Next; the details screen's intent. */
    static Intent typeAndReference(String plate, String ref) {
        Activity cad = open(CadActivity.Companion.getIntent(Ui.app()));
        ((TextView) cad.findViewById(R.id.plateEditText)).setText(plate);
        ((TextView) cad.findViewById(R.id.refEditText)).setText(ref);
        cad.findViewById(R.id.nextButton).performClick();
        // Returns whatever Next started, consuming it from the started-activity queue.
        return nextStarted(cad);
    }

    @Test
    public void typeAndReferenceOpenTheDetailsForm() {
        Intent details = typeAndReference("wxy 1234", "A77");
        assertEquals(CadDetailsActivity.class.getName(), details.getComponent().getClassName());
        ListingDraft draft = details.getParcelableExtra(CadDetailsActivity.EXTRA_DRAFT);
        // The plate comes back upper-cased: "wxy 1234" becomes "WXY 1234".
        assertEquals("WXY 1234", draft.getUniqueIdentifier());
        assertEquals("A77", draft.getRefNo());

        // Recon asks for the chassis number and clears the field; over-long values show their error and block Next.
        Activity cad = open(CadActivity.Companion.getIntent(Ui.app()));
        // With no plate typed, Next starts disabled.
        assertFalse(cad.findViewById(R.id.nextButton).isEnabled());
        ((TextView) cad.findViewById(R.id.plateEditText)).setText("ABC");
        cad.findViewById(R.id.adTypeReconRadio).performClick();
        // Choosing Recon clears the "ABC" typed before it.
        assertEquals("", ((TextView) cad.findViewById(R.id.plateEditText)).getText().toString());
        assertTrue(texts(cad.findViewById(R.id.plateLabelText)).get(0)
                .startsWith(cad.getString(R.string.create_ad_label_vehicle_chassis_number)));
        ((TextView) cad.findViewById(R.id.plateEditText)).setText("1234567890123456789012345678901");
        assertEquals(cad.getString(R.string.create_ad_msg_plate_number_max_error),
                String.valueOf(((TextInputLayout) cad.findViewById(R.id.plateInputLayout)).getError()));
        assertFalse(cad.findViewById(R.id.nextButton).isEnabled());
        ((TextView) cad.findViewById(R.id.plateEditText)).setText("JH4DA9350LS000001");
        ((TextView) cad.findViewById(R.id.refEditText)).setText("1234567890123456");
        // A 17-character chassis number with a 16-character reference still leaves Next disabled.
        assertFalse(cad.findViewById(R.id.nextButton).isEnabled());
        System.out.println("  create ad: " + texts(cad.getWindow().getDecorView()));
    }

    @Test
    public void detailsFormPublishesAndTheServiceUploadsThePhotos() throws Exception {
        new AppPref(Ui.app()).setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = open(typeAndReference("VBN 4321", ""));
        // The form is filled only once the colour list has an adapter; before that, clickRow would
        // fail on it.
        RecyclerView colours = waitFor("the colours", () -> {
            RecyclerView rv = form.findViewById(R.id.colorRecycler);
            return rv.getAdapter() != null ? rv : null;
        });
        View publish = form.findViewById(R.id.publishButton);

        // Each picker opens from its row and answers as it does.
        JsonObject car = backend.state.listings.get(1030L);
        VehicleInfo vehicle = new VehicleInfo(car.get("icar_vcode").getAsString(), "Honda", "Civic", "FB", "1.8 S",
                0, 2014, "Sedan", "Auto", 1799, null, "S");
        // clickRow returns the picker's intent, and answer replies to it without ever opening the
        // picker.
        answer(form, clickRow(form, R.id.vehicleRecycler, form.getString(R.string.create_ad_label_vehicle_details)),
                new Intent().putExtra("vehicle", vehicle));
        PreData place = new PreData();
        place.setState("Selangor");
        place.setArea("Petaling Jaya");
        place.setCity("Damansara");
        answer(form, clickRow(form, R.id.vehicleRecycler, form.getString(R.string.create_ad_label_location)),
                new Intent().putExtra("location", place));
        ArrayList<DraftImage> photos = new ArrayList<>();
        // Five zero-filled 20 000-byte files at positions 0 to 4. Each is above the 10240-byte
        // size the photo tests require.
        for (int i = 0; i < 5; i++) photos.add(photo(new DraftImage(1), "photo" + i, 20_000, i));
        form.findViewById(R.id.tvAddPhotos).performClick();
        answer(form, nextStarted(form), new Intent().putParcelableArrayListExtra("img_final", photos));
        // photo returns the same object it was given, so casting its result back to DraftCard
        // holds.
        ContactData contact = new ContactData("Ben", "Tan", "ben@example.com", "+66812345672", true, "850505-10-1234",
                (DraftCard) photo(new DraftCard(1), "ic", 20_000, 0), (DraftCard) photo(new DraftCard(1), "reg", 20_000, 0), true);
        answer(form, clickRow(form, R.id.contactRecycler, form.getString(R.string.create_ad_label_contact_info)),
                new Intent().putExtra("contact", contact));
        form.findViewById(R.id.adDescEditText).performClick();
        Intent descRequest = nextStarted(form);
        // The description screen is opened for real, and its result comes from the back press.
        Activity desc = open(descRequest);
        ((TextView) desc.findViewById(R.id.adDescEditText)).setText("  One owner, full service record.  ");
        desc.onBackPressed();
        answer(form, descRequest, shadowOf(desc).getResultIntent());
        clickRow(form, R.id.colorRecycler, "White");
        ((TextView) form.findViewById(R.id.mileageEditText)).setText("99");
        // "99" shows the minimum-mileage error before the valid 140000 replaces it.
        assertEquals(form.getString(R.string.create_ad_msg_mileage_min_error),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.mileageInputLayout)).getError()));
        ((TextView) form.findViewById(R.id.mileageEditText)).setText("140000");
        ((TextView) form.findViewById(R.id.priceEditText)).setText("47500");
        System.out.println("  form: " + texts(form.findViewById(R.id.mainLayout)));
        // After every field above is filled, the progress bar reads 9.
        assertEquals("9", String.valueOf(((android.widget.ProgressBar) form.findViewById(R.id.infoProgress)).getProgress()));

        publish.performClick();
        waitFor("the form to close", () -> form.isFinishing() ? form : null);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The draft saved in CadPref gives the id of the listing created on the backend.
        ListingDraft saved = new CadPref(Ui.app()).getAdDraft();
        JsonObject ad = backend.state.listings.get(saved.getListingId());
        assertEquals("Draft", ad.get("_status").getAsString());
        assertEquals("One owner, full service record.", ad.get("description").getAsString());
        assertEquals("2014 Honda Civic 1.8 S", ad.get("title").getAsString());
        assertEquals("Damansara", ad.get("city").getAsString());
        // Publishing starts the upload service, which the test then runs by hand.
        Intent upload = shadowOf(Ui.app()).getNextStartedService();
        assertEquals(CadImageUploadService.class.getName(), upload.getComponent().getClassName());

        runUpload(upload);
        // Only after the upload does the listing move from "Draft" to "Published".
        assertEquals("Published", ad.get("_status").getAsString());
        assertEquals(5 + 0, ad.getAsJsonArray("images").size());
        assertNull(new CadPref(Ui.app()).getAdDraft());
        assertFalse(new CadPref(Ui.app()).getHasUploadError());
    }

    /** Runs the started IntentService's work on a worker thread, as the system does, while the main looper turns. */
    static void runUpload(Intent intent) throws ReflectiveOperationException {
        // onHandleIntent is not public, so it is called by reflection on a service built and
        // created by Robolectric.
        CadImageUploadService service = Robolectric.buildIntentService(CadImageUploadService.class, intent).create().get();
        java.lang.reflect.Method work = CadImageUploadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                work.invoke(service, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        worker.start();
        // Polls until the worker thread has ended.
        waitFor("the upload", () -> worker.isAlive() ? null : worker);
    }

    static DraftImage photo(DraftImage image, String name, int size, int position) throws IOException {
        // Reusing a name overwrites the earlier file in the app's files directory.
        File file = new File(Ui.app().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds size zero bytes, so its length equals size exactly.
            out.write(new byte[size]);
        }
        image.setFile(file);
        image.setNewPosition(position);
        // Returns the same object it was given, so callers can cast it back to a subclass such as
        // DraftCard.
        return image;
    }

    static void answer(Activity activity, Intent request, Intent data) {
        // receiveResult matches the request against intents the activity started, so request must
        // be one it really started.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        waitFor("the answer", () -> Boolean.TRUE);
    }

    /** Clicks the row showing the text, and returns the intent it started (null if none). */
    static Intent clickRow(Activity activity, int recycler, String text) {
        RecyclerView rv = activity.findViewById(recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // The row must contain a text equal to the whole given string; partial matches do not
            // count.
            if (holder != null && texts(holder.itemView).contains(text)) {
                // The click goes to the first view inside the row that has a listener. If none has
                // one, clickable returns null and this line throws.
                clickable(holder.itemView).performClick();
                // Idling the main looper runs posted click work, so any started activity is
                // recorded before it is read.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                // Reading the next started activity removes it from the queue, so a later
                // nextStarted will not see it again.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(rv));
    }

    /**
     * Depth-first search, checking the view itself before its children, for the first view with a
     * click listener; returns null if none has one.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
