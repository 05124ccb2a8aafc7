/*
 * Covers both ways into the password change screen. In the voluntary path, the test verifies the
 * current password from profile details and then sets a new one. In the forced path, a login with
 * a temporary password opens the same screen in reset mode. EXTRA_IS_RESET tells the two apart and
 * changes the title and the info text. Results are passed back through the screen chain by hand,
 * and the tests check the backend user, AppPref and the input errors along the way.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.profile.details.ProfileDetailsActivity;
import velrerex.consumer.profile.password.change.PrChangePasswordActivity;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity;

/** Verify the current password and change it (profile details), and the forced reset after login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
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
     * Types into a text field of the given screen.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the input layout's error as a string, or null when there is none.
     */
    private static String error(Activity a, int layoutId) {
        CharSequence e = ((TextInputLayout) a.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Reads the stored password from the backend; it fails if the user or its password field is
     * missing.
     */
    private static String password(String email) {
        return backend.state.findUser("email", email).get("password").getAsString();
    }

    @Test
    public void changeFromProfileDetailsAfterVerifying() {
        Context ctx = Ui.app();
        Ui.logIn("ann@example.com", "secret123");
        Activity main = AccountTab.openMain();
        // The info area of the profile tab opens profile details.
        AccountTab.select(main).getView().findViewById(R.id.infoBg).performClick();
        Activity details = open(AccountTab.nextStarted(main, ProfileDetailsActivity.class));
        details.findViewById(R.id.changePasswordTextView).performClick();
        Intent verifyIntent = nextStarted(details);
        assertEquals(PrVerifyPasswordActivity.class.getName(), verifyIntent.getComponent().getClassName());

        Activity verify = open(verifyIntent);
        type(verify, R.id.passwordEditText, "secret123");
        verify.findViewById(R.id.continueButton).performClick();
        Intent changeIntent = nextStarted(verify);
        // The default of true makes a missing extra fail the check; a voluntary change must not be
        // a reset.
        assertFalse(changeIntent.getBooleanExtra(PrChangePasswordActivity.EXTRA_IS_RESET, true));

        Activity change = open(changeIntent);
        assertEquals(ctx.getString(R.string.pr_pwd_label_change_password), String.valueOf(change.getTitle()));
        // The info text shows only in reset mode.
        assertEquals(View.GONE, change.findViewById(R.id.infoTextView).getVisibility());
        type(change, R.id.newPwdEditText, "Better#456");
        type(change, R.id.confirmPwdEditText, "Better#456");
        change.findViewById(R.id.confirmButton).performClick();
        // The change is sent to the backend, so the test polls until the screen finishes.
        waitFor("the change to finish", () -> change.isFinishing() ? change : null);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("Better#456", password("ann@example.com"));
        // The saved login form is updated too, so a later automatic login uses the new password.
        assertEquals("Better#456", new AppPref(ctx).getLoginForm().getPassword());

        // the result travels back: verify closes with it, details tells the user
        shadowOf(verify).receiveResult(changeIntent, Activity.RESULT_OK, null);
        // Verify passes a successful change on and closes itself.
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(details).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        // Details shows the success message only after verify's result reaches it.
        System.out.println("  details: " + waitForText(details, ctx.getString(R.string.pr_pwd_msg_change_password_success_msg)));
    }

    @Test
    public void forcedResetAfterLoginWithTemporaryPassword() {
        Context ctx = Ui.app();
        // A push token is stored first, as before opening MainActivity, since the login leads
        // there.
        new AppPref(ctx).setPushToken("reset-fcm-token");
        Activity login = open(LoginActivity.Companion.getIntent(ctx, 0));
        type(login, R.id.emailEditText, "reset@example.com");
        type(login, R.id.passwordEditText, "temp1234");
        login.findViewById(R.id.loginButton).performClick();
        Intent changeIntent = nextStarted(login);
        assertEquals(PrChangePasswordActivity.class.getName(), changeIntent.getComponent().getClassName());
        // The default of false makes a missing extra fail the check; a temporary password forces
        // reset mode.
        assertTrue(changeIntent.getBooleanExtra(PrChangePasswordActivity.EXTRA_IS_RESET, false));

        Activity change = open(changeIntent);
        assertEquals(ctx.getString(R.string.pr_pwd_label_create_new_password), String.valueOf(change.getTitle()));
        assertEquals(View.VISIBLE, change.findViewById(R.id.infoTextView).getVisibility());
        type(change, R.id.newPwdEditText, "Fresh#789");
        type(change, R.id.confirmPwdEditText, "Fresh#789");
        change.findViewById(R.id.confirmButton).performClick();
        waitFor("the change to finish", () -> change.isFinishing() ? change : null);
        assertEquals("Fresh#789", password("reset@example.com"));
        // The reset flag is cleared both in the backend and in the stored login info.
        assertFalse(backend.state.findUser("email", "reset@example.com").get("is_reset_password").getAsBoolean());
        assertFalse(new AppPref(ctx).getLoginInfo().isResetPassword());

        shadowOf(login).receiveResult(changeIntent, Activity.RESULT_OK, null);
        // Once the reset succeeds, login goes on to MainActivity and closes.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCurrentWeakNewMismatchAndServerRefusal() {
        Context ctx = Ui.app();
        Ui.logIn("ben@example.com", "secret123");
        Activity verify = open(PrVerifyPasswordActivity.Companion.getIntent(ctx));
        // Clears screens started during setup so the null check below sees only the verify clicks.
        AccountTab.drainStarted();
        verify.findViewById(R.id.continueButton).performClick();
        // An empty password is caught locally before any request.
        assertEquals(ctx.getString(R.string.login_signup_msg_empty_password), error(verify, R.id.passwordInputLayout));
        type(verify, R.id.passwordEditText, "secret124");
        // Typing clears the error.
        assertNull(error(verify, R.id.passwordInputLayout));
        verify.findViewById(R.id.continueButton).performClick();
        // A wrong current password is refused by the backend, and no next screen is started.
        assertEquals(ctx.getString(R.string.pr_pwd_msg_error_invalid_password), error(verify, R.id.passwordInputLayout));
        assertNull(shadowOf(verify).getNextStartedActivity());

        // Opened directly in non-reset mode so that its input checks can be tried on their own.
        Activity change = open(PrChangePasswordActivity.Companion.getIntent(ctx, false));
        type(change, R.id.newPwdEditText, "secret123");
        type(change, R.id.confirmPwdEditText, "Other#111");
        change.findViewById(R.id.confirmButton).performClick();
        // A new password equal to the current one is refused, with the error shown on the
        // new-password field.
        assertEquals(ctx.getString(R.string.pr_pwd_msg_error_same_password), error(change, R.id.newPwdInputLayout));
        type(change, R.id.newPwdEditText, "Good#2222");
        change.findViewById(R.id.confirmButton).performClick();
        // Once the new password is fixed, its error clears and the mismatch error moves to the
        // confirmation field.
        assertNull(error(change, R.id.newPwdInputLayout));
        assertEquals(ctx.getString(R.string.login_signup_msg_invalid_confirmation), error(change, R.id.confirmPwdInputLayout));

        // changed meanwhile on another device: the server refuses the old password
        backend.state.findUser("email", "ben@example.com").addProperty("password", "elsewhere1");
        type(change, R.id.confirmPwdEditText, "Good#2222");
        change.findViewById(R.id.confirmButton).performClick();
        // The backend's refusal appears as a dialog, so the test polls for it.
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog());
        List<String> dialog = Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("  dialog: " + dialog);
        assertTrue(dialog.contains(ctx.getString(R.string.pr_pwd_msg_change_password_failed_title)));
        // The screen stays open, and the backend keeps the password that was set on the other
        // device.
        assertFalse(change.isFinishing());
        assertEquals("elsewhere1", password("ben@example.com"));
    }
}
