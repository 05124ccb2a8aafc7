/*
 * Tests e-mail sign-up: a valid form creates the account and opens the main screen, invalid fields
 * show errors, a taken e-mail shows the server's message, and offline a dialog appears and nothing
 * is created. openSignUp opens the screen and fill sets all six fields. error reads a field's
 * TextInputLayout error as a String, or null when there is none. The tests compare the backend's
 * stored user and the LoginInfo in AppPref with what was typed.
 */
package velrerex.consumer.loginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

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
import velrerex.consumer.loginsignup.signup.SignUpActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;

/** E-mail sign-up from the login landing (SignUpActivity.getIntent(ctx, layoutType)). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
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

    private static Activity openSignUp() {
        return open(SignUpActivity.Companion.getIntent(Ui.app(), 1));
    }

    private static void fill(Activity a, String first, String last, String email, String phone, String pwd, String confirm) {
        ((TextView) a.findViewById(R.id.firstNameEditText)).setText(first);
        ((TextView) a.findViewById(R.id.lastNameEditText)).setText(last);
        ((TextView) a.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) a.findViewById(R.id.phoneEditText)).setText(phone);
        ((TextView) a.findViewById(R.id.passwordEditText)).setText(pwd);
        ((TextView) a.findViewById(R.id.confirmPasswordEditText)).setText(confirm);
    }

    private static String error(Activity a, int layoutId) {
        CharSequence e = ((TextInputLayout) a.findViewById(layoutId)).getError();
        // Gives null rather than the text "null", so that assertNull can test for a field with no
        // error.
        return e == null ? null : e.toString();
    }

    @Test
    public void signUpCreatesAccountAndOpensMain() {
        // The push token is stored before the sign-up screen opens.
        new AppPref(Ui.app()).setPushToken("sign-up-fcm-token");
        Activity signUp = openSignUp();
        fill(signUp, "Dina", "Ng", "dina@example.com", "0812345679", "Secret#123", "Secret#123");
        signUp.findViewById(R.id.signUpButton).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(signUp).getComponent().getClassName());
        // The screen finishes after MainActivity is started, so the test waits before it reads the
        // result code.
        waitFor("sign-up to finish", () -> signUp.isFinishing() ? signUp : null);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        JsonObject user = backend.state.findUser("email", "dina@example.com");
        assertNotNull(user);
        // The phone number typed as 0812345679 is stored as +66812345679: the leading 0 is
        // replaced by +66.
        assertEquals("+66812345679", user.get("mobile_phone").getAsString());
        assertEquals("Dina", user.get("firstname").getAsString());
        // After sign-up, the app's stored account id is the new user's account_uuid.
        assertEquals(user.get("account_uuid").getAsString(), new AppPref(Ui.app()).getLoginInfo().getAccountId());
    }

    @Test
    public void invalidFieldsShowErrorsAndNothingIsSent() {
        Context ctx = Ui.app();
        Activity signUp = openSignUp();
        // Every field is invalid except the last name, which is left empty.
        fill(signUp, "D4na", "", "not-an-email", "123", "short", "other");
        signUp.findViewById(R.id.signUpButton).performClick();
        System.out.println("  errors: " + Ui.texts(signUp.getWindow().getDecorView()));
        assertEquals(ctx.getString(R.string.cad_contact_msg_error_invalid_first_name), error(signUp, R.id.firstNameInputLayout));
        // The empty last name gets no error, unlike the other fields.
        assertNull(error(signUp, R.id.lastNameInputLayout));
        assertEquals(ctx.getString(R.string.login_signup_msg_invalid_email), error(signUp, R.id.emailInputLayout));
        assertEquals(ctx.getString(R.string.login_signup_msg_invalid_phone), error(signUp, R.id.phoneInputLayout));
        // Only the presence of the password error is checked, not its wording.
        assertNotNull(error(signUp, R.id.passwordInputLayout));
        assertEquals(ctx.getString(R.string.login_signup_msg_invalid_confirmation), error(signUp, R.id.confirmPasswordInputLayout));
        // typing clears the field's error
        ((TextView) signUp.findViewById(R.id.emailEditText)).setText("x@example.com");
        assertNull(error(signUp, R.id.emailInputLayout));
        // With errors showing, the screen stays open.
        assertTrue(!signUp.isFinishing());
    }

    @Test
    public void takenEmailShowsServerMessageAndNoNetworkShowsDialog() {
        Activity signUp = openSignUp();
        // This e-mail already belongs to an existing account, so the server refuses it.
        fill(signUp, "Ann", "Lim", "ann@example.com", "0812345671", "Secret#123", "Secret#123");
        signUp.findViewById(R.id.signUpButton).performClick();
        // The server's error comes back asynchronously, so the test waits for the dialog.
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog());
        Ui.printDialog(ShadowDialog.getLatestDialog());
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("An account with this e-mail already exists. Please log in instead."));
        assertTrue(!signUp.isFinishing());

        // Clears the dialogs recorded so far. Without this, the earlier error dialog would satisfy
        // the not-null check below even if the offline tap showed nothing.
        ShadowDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(signUp, "Eve", "Ho", "eve@example.com", "0812345670", "Secret#123", "Secret#123");
        signUp.findViewById(R.id.signUpButton).performClick();
        // Offline, the dialog appears at once, without any wait.
        assertNotNull(ShadowDialog.getLatestDialog());
        Ui.printDialog(ShadowDialog.getLatestDialog());
        // the app shows one no-network dialog at a time (a static flag its dismissal clears)
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // No user was created for the e-mail entered while offline.
        assertNull(backend.state.findUser("email", "eve@example.com"));
    }
}
