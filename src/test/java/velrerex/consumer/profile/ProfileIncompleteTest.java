/*
 * Logs in as a user whose profile lacks a phone and follows the screen the main activity starts
 * for the incomplete profile. The first test checks that only the phone field is shown, and that a
 * valid number is saved while the other fields keep their seeded values. The second test clears
 * the phone in the backend first and walks the empty, invalid and offline cases, ending with that
 * field still empty. Both tests share one backend started for the class.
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
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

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
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity;

/** MainActivity finds the signed-in user's profile incomplete (no phone) and asks for what is missing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileIncompleteTest {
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

    private static Activity openFromMain() {
        Ui.logIn("cara@example.com", "secret123");
        Activity main = AccountTab.openMain();
        // The main activity starts the form by itself once it sees the incomplete profile, and
        // nextStarted picks up that intent.
        return open(AccountTab.nextStarted(main, ProfileIncompleteActivity.class));
    }

    private static String phoneError(Activity a) {
        CharSequence e = ((TextInputLayout) a.findViewById(R.id.phoneInputLayout)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void missingPhoneIsAskedAndSaved() {
        Activity form = openFromMain();
        assertEquals(View.VISIBLE, form.findViewById(R.id.phoneInputLayout).getVisibility());
        // The name and email are already on the account, so their fields are gone and only the
        // phone is asked for.
        assertEquals(View.GONE, form.findViewById(R.id.firstNameInputLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.emailInputLayout).getVisibility());

        ((TextView) form.findViewById(R.id.phoneEditText)).setText("+66812345673");
        form.findViewById(R.id.doneButton).performClick();
        waitFor("the form to close", () -> form.isFinishing() ? form : null);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("+66812345673", backend.state.findUser("email", "cara@example.com").get("mobile_phone").getAsString());
        // The first name is not part of this form, so it must come through the save unchanged.
        assertEquals("Cara", backend.state.findUser("email", "cara@example.com").get("firstname").getAsString());
        // The cached user counts as complete once the phone is stored.
        assertTrue(new AppPref(Ui.app()).getUserInfo().isCompleted());
    }

    @Test
    public void emptyOrInvalidPhoneAndNoNetwork() {
        Context ctx = Ui.app();
        // Resetting the phone to empty makes this test independent of order, since the other test
        // may already have saved a number for the same account.
        backend.state.findUser("email", "cara@example.com").addProperty("mobile_phone", "");
        Activity form = openFromMain();
        form.findViewById(R.id.doneButton).performClick();
        // An empty phone is rejected locally before any request is made.
        assertEquals(ctx.getString(R.string.login_signup_msg_empty_phone), phoneError(form));
        ((TextView) form.findViewById(R.id.phoneEditText)).setText("0812");
        // Changing the text clears the previous error.
        assertNull(phoneError(form));
        form.findViewById(R.id.doneButton).performClick();
        // A four-digit number is rejected as invalid rather than empty.
        assertEquals(ctx.getString(R.string.login_signup_msg_invalid_phone), phoneError(form));

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ((TextView) form.findViewById(R.id.phoneEditText)).setText("0812345673");
        form.findViewById(R.id.doneButton).performClick();
        // Offline, the submit shows the no-network dialog instead of sending.
        assertNotNull(ShadowDialog.getLatestDialog());
        Ui.printDialog(ShadowDialog.getLatestDialog());
        // the app shows one no-network dialog at a time (a static flag its dismissal clears)
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // The form stays open and the backend phone is still empty, so nothing was saved.
        assertFalse(form.isFinishing());
        assertEquals("", backend.state.findUser("email", "cara@example.com").get("mobile_phone").getAsString());
    }
}
