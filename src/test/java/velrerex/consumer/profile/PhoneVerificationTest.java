/*
 * Drives the phone verification screen under Robolectric against a backend started once and shared
 * by both tests, reading its recorded "tac" entries and user fields to see what the app sent and
 * changed. One test asks for a code, types back the code the backend recorded, and expects the
 * screen to close with RESULT_OK and the user flagged verified. The other walks the empty-code and
 * wrong-code errors, a resend with no network, and the edit button's cancel. Each test logs in
 * first, and the open screens are closed after every test.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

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
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity;

/** The phone verification screen the seller's contact form opens (RC 221) with the number to verify. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Ui.startBackend();
        // The account starts unverified, so the final assertion of the success test shows that the
        // verify call set the flag, not the seed data.
        backend.state.findUser("email", "ann@example.com").addProperty("phone_number_verified", false);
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
     * Gives the verify field's error as a String, or null when none is set, so it can be compared
     * directly with resource strings.
     */
    private static String error(Activity a) {
        CharSequence e = ((TextInputLayout) a.findViewById(R.id.verifyInputLayout)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Counts every code the backend has recorded so far in the class; tests compare counts rather
     * than fixed values because the backend outlives each test.
     */
    private static int tacCount() {
        return backend.state.records("tac").size();
    }

    @Test
    public void codeSentBySmsVerifiesThePhone() {
        Context ctx = Ui.app();
        Ui.logIn("ann@example.com", "secret123");
        Activity screen = open(PrPhoneVerificationActivity.Companion.getIntent(ctx, "+66812345671"));
        assertEquals("+66812345671", ((TextView) screen.findViewById(R.id.phoneTextView)).getText().toString());

        screen.findViewById(R.id.resendButton).performClick();
        // waitFor keeps polling while the lambda returns null, so false is mapped to null to mean
        // "not yet".
        waitFor("the code to be sent", () -> tacCount() > 0 ? true : null);
        List<JsonObject> sent = backend.state.records("tac");
        // The newest record is taken because earlier codes may already have been recorded; the
        // newest is the one the screen is waiting for.
        JsonObject tac = sent.get(sent.size() - 1);
        assertEquals("+66812345671", tac.get("mobile_phone").getAsString());

        ((TextView) screen.findViewById(R.id.verifyEditText)).setText(tac.get("tac_code").getAsString());
        screen.findViewById(R.id.verifyButton).performClick();
        waitFor("the screen to close", () -> screen.isFinishing() ? screen : null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(backend.state.findUser("email", "ann@example.com").get("phone_number_verified").getAsBoolean());
        // Passes either when no user info is cached or when the cached user reports the phone
        // verified.
        assertTrue(new AppPref(ctx).getUserInfo() == null || new AppPref(ctx).getUserInfo().getPhoneVerified());
    }

    @Test
    public void emptyOrWrongCodeEditAndNoNetwork() {
        Context ctx = Ui.app();
        Ui.logIn("ben@example.com", "secret123");
        Activity screen = open(PrPhoneVerificationActivity.Companion.getIntent(ctx, "+66812345672"));
        screen.findViewById(R.id.verifyButton).performClick();
        // The empty check happens before any request, so the error is there right after the click
        // without waiting.
        assertEquals(ctx.getString(R.string.pr_tac_msg_error_empty_code), error(screen));

        ((TextView) screen.findViewById(R.id.verifyEditText)).setText("000000x");
        // Changing the text clears the error left by the previous attempt.
        assertNull(error(screen));
        screen.findViewById(R.id.verifyButton).performClick();
        // Unlike the empty case, a wrong code needs a round trip to the backend before the error
        // shows, hence the wait.
        waitFor("the wrong-code error", () -> error(screen));
        assertEquals(ctx.getString(R.string.pr_tac_msg_error_invalid_code), error(screen));
        assertFalse(screen.isFinishing());

        // Taken before the network is cut, so the offline resend can be shown to have recorded
        // nothing.
        int before = tacCount();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats the device as offline, so the resend should show a
        // dialog instead of calling the backend.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.findViewById(R.id.resendButton).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        Ui.printDialog(ShadowDialog.getLatestDialog());
        // the app shows one no-network dialog at a time (a static flag its dismissal clears)
        ShadowDialog.getLatestDialog().dismiss();
        // Runs the work the dismissal posted on the main looper before the codes are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(before, tacCount());

        // "edit" goes back to the form to change the number
        screen.findViewById(R.id.editButton).performClick();
        assertTrue(screen.isFinishing());
        // Leaving through edit finishes with RESULT_CANCELED, so the caller can tell that the
        // number was not verified.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
