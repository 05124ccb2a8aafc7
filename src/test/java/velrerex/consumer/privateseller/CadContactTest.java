/*
 * A Robolectric test of the seller contact form, opened with the account's details the way a new
 * ad opens it. The test walks through the form's checks: both ID cards are required, a changed
 * phone must be verified first, and confirm then returns the completed contact. captureCard plays
 * the card chain by hand. It taps a slot, opens the card screen the form started, feeds that
 * screen a camera result, and passes the card screen's result back to the form.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity;
import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity;
import velrerex.consumer.privateseller.createad.entity.ContactData;
import velrerex.consumer.privateseller.createad.entity.DraftCard;
import velrerex.consumer.privateseller.createad.entity.DraftImage;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity;

/** The seller's contact form, its ID documents (headless card capture) and phone verification. */
@RunWith(RobolectricTestRunner.class)
public class CadContactTest {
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

    /** Taps a card slot; the headless card screen opens the camera in card mode and hands its shot back. */
    static void captureCard(Activity form, int slot, String name) throws Exception {
        // slot is the view id of the card layout to tap, for either the ID card or the
        // registration card.
        form.findViewById(slot).performClick();
        Intent cardRequest = nextStarted(form);
        assertEquals(CadContactCardActivity.class.getName(), cardRequest.getComponent().getClassName());
        Activity card = open(cardRequest);
        Intent cameraRequest = nextStarted(card);
        assertEquals(CadCameraActivity.class.getName(), cameraRequest.getComponent().getClassName());
        // The default is false, so the camera must be asked for card mode explicitly.
        assertTrue(cameraRequest.getBooleanExtra(CadCameraActivity.EXTRA_DO_CARDS, false));
        ArrayList<DraftImage> shot = new ArrayList<>();
        // Built with 1, which the test later reads back as the ID card's status.
        shot.add(CreateAdTest.photo(new DraftCard(1), name, 20_000, 0));
        // "data_add_images" is the extra that carries camera shots, the same key the gallery
        // returns its picks under.
        shadowOf(card).receiveResult(cameraRequest, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data_add_images", shot));
        // The card screen finishes as soon as it gets the shot; it has no steps of its own.
        assertTrue(card.isFinishing());
        // The card screen's own result code and data are forwarded to the form, as the system
        // would deliver them.
        shadowOf(form).receiveResult(cardRequest, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitFor("the card", () -> Boolean.TRUE);
    }

    @Test
    public void contactWithCardsAndANewVerifiedPhoneGoesBackToTheForm() throws Exception {
        new AppPref(Ui.app()).setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        // Granted up front so the card and camera steps are not stopped by permission requests.
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As CadDetailsFragment opens it for a new ad: the account's details, no cards yet.
        ContactData contact = new ContactData("Ben", "Tan", "ben@example.com", "+66812345672", true, "850505-10-1234",
                null, null, true);
        Activity form = open(CadContactInfoActivity.Companion.getIntent(Ui.app(), contact));

        // Without the two cards the form stays, and says so.
        form.findViewById(R.id.confirmButton).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.idImageError).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.regCardError).getVisibility());
        assertFalse(form.isFinishing());

        captureCard(form, R.id.idImageLayout, "id-card");
        captureCard(form, R.id.regCardLayout, "reg-card");
        // Capturing the ID card clears its error.
        assertEquals(View.GONE, form.findViewById(R.id.idImageError).getVisibility());

        // A new phone must be verified first.
        ((TextView) form.findViewById(R.id.phoneEditText)).setText("+66812345699");
        form.findViewById(R.id.confirmButton).performClick();
        // String.valueOf turns a missing error into "null", so the comparison fails instead of
        // throwing.
        assertEquals(form.getString(R.string.cad_contact_msg_error_phone_unverified),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.phoneInputLayout)).getError()));
        form.findViewById(R.id.verifyButton).performClick();
        Intent verify = nextStarted(form);
        assertEquals(PrPhoneVerificationActivity.class.getName(), verify.getComponent().getClassName());
        // Tapping verify has already sent the new number: before the verification screen returns,
        // the user now has the new mobile_phone and a _tac value.
        JsonObject ben = backend.state.findUser("account_uuid", "acc-ben");
        assertEquals("+66812345699", ben.get("mobile_phone").getAsString());
        assertNotNull(ben.get("_tac"));
        // RESULT_OK from verification marks the new phone as verified, so the next confirm passes.
        shadowOf(form).receiveResult(verify, Activity.RESULT_OK, null);
        System.out.println("  contact: " + texts(form.getWindow().getDecorView()));

        form.findViewById(R.id.confirmButton).performClick();
        waitFor("the form to close", () -> form.isFinishing() ? form : null);
        // The completed contact comes back under the "contact" extra.
        ContactData back = shadowOf(form).getResultIntent().getParcelableExtra("contact");
        assertTrue(back.isCompleted());
        assertEquals("+66812345699", back.getPhone());
        // Status 1 is the value the captured DraftCard was built with.
        assertEquals(1, back.getIdCard().getStatus());
        assertTrue(back.getRegCard().getFile().exists());
    }
}
