/*
 * Tests the e-mail login screen against the backend's accounts. Its cases are a first login that
 * opens the main screen, a second login that only returns, a loading dialog that must leave with
 * its screen, field and server errors, the offline dialogs, and a forced password reset. fillIn
 * types both fields and taps login, then returns the same activity so calls can be nested around
 * openLogin. Each outcome is read from started intents, from the result code on the activity's
 * shadow, or from the LoginInfo stored in AppPref.
 */
package velrerex.consumer.loginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.profile.password.change.PrChangePasswordActivity;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity;

/** E-mail login (LoginActivity + LoginFragment) against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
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
     * Returns the activity it was given, so one call can both fill in the form and pass the screen
     * on to an assertion or a wait.
     */
    private static Activity fillIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) login.findViewById(R.id.passwordEditText)).setText(password);
        // The tap may start an asynchronous call, so callers wait for its effects instead of
        // asserting right away.
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    private static Activity openLogin() {
        return open(LoginActivity.Companion.getIntent(app(), SplashLoginActivity.TYPE_MAIN));
    }

    private static CharSequence error(Activity login, int layout) {
        // getError may be null. Callers that wrap it in String.valueOf turn null into the text
        // "null", which then fails the equality check.
        return ((TextInputLayout) login.findViewById(layout)).getError();
    }

    @Test
    public void loginOpensMainTheFirstTimeAndReturnsSuccess() {
        Activity login = fillIn(openLogin(), "ann@example.com", "secret123");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The screen finishes some time after MainActivity is started, so the test waits before it
        // reads the result code.
        waitFor("the login screen to close", () -> login.isFinishing() ? login : null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        LoginInfo info = new AppPref(app()).getLoginInfo();
        assertEquals("acc-ann", info.getAccountId());
        assertEquals(LoginVia.EMAIL, info.getLoginType());

        // Signed in already (a login gate): another login only returns, with no second main screen.
        Activity again = fillIn(openLogin(), " ben@example.com ", "secret123");
        // The e-mail above has leading and trailing spaces, and the account check below shows that
        // they are ignored. Because someone is already signed in, the login screen only finishes.
        waitFor("the second login", () -> again.isFinishing() ? again : null);
        // A null here means that no second MainActivity was started.
        assertNull(shadowOf(again).getNextStartedActivity());
        // The stored LoginInfo is replaced by the second account's.
        assertEquals("acc-ben", new AppPref(app()).getLoginInfo().getAccountId());
    }

    @Test
    public void aLoginLeftWhileLoadingTakesItsLoadingDialogAlong() {
        // Log in tapped, then the screen left before the answer: its loading dialog goes with it.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.getIntent(app(), SplashLoginActivity.TYPE_MAIN)).setup();
        // Lets the activity's startup work run before the fields are filled in.
        ShadowLooper.idleMainLooper();
        fillIn(first.get(), "ann@example.com", "secret123");
        // Right after the tap, the latest dialog is the login's loading dialog.
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        // Takes the screen through its full teardown down to destroy while the login call is still
        // pending.
        first.pause().stop().destroy();
        // The state is read before the dismiss below, which would otherwise make isShowing false
        // in any case.
        boolean leftShowing = firstLoading.isShowing();
        // Dismissed here too, so a dialog left behind does not keep its animation running after the check.
        firstLoading.dismiss();
        assertFalse(leftShowing);

        // The next login shows a loading dialog of its own.
        fillIn(openLogin(), "ann@example.com", "secret123");
        Dialog loading = ShadowDialog.getLatestDialog();
        // The new login must create its own dialog instead of reusing the one that belonged to the
        // destroyed screen.
        assertNotSame(firstLoading, loading);
        assertTrue(loading.isShowing());
    }

    @Test
    public void fieldErrorsWrongPasswordAndNoNetwork() {
        String incorrect = app().getString(R.string.login_signup_msg_username_password_incorrect);
        // Both fields empty: each layout shows its own empty-field message, and no call is made.
        Activity login = fillIn(openLogin(), "", "");
        assertEquals(app().getString(R.string.login_signup_msg_empty_email_signup), String.valueOf(error(login, R.id.emailInputLayout)));
        assertEquals(app().getString(R.string.login_signup_msg_empty_password), String.valueOf(error(login, R.id.passwordInputLayout)));

        // A wrong password: the stand-in refuses (401), both fields say so; typing clears them.
        fillIn(login, "ann@example.com", "wrong-password");
        // The refusal arrives asynchronously, so the test waits until the password field shows it.
        waitFor("the refusal", () -> incorrect.equals(String.valueOf(error(login, R.id.passwordInputLayout))) ? login : null);
        assertEquals(incorrect, String.valueOf(error(login, R.id.emailInputLayout)));
        ((TextView) login.findViewById(R.id.passwordEditText)).setText("secret12");
        // Editing the password field clears that field's error at once.
        assertNull(error(login, R.id.passwordInputLayout));
        assertFalse(login.isFinishing());
        // A refused login stores no LoginInfo.
        assertNull(new AppPref(app()).getLoginInfo());

        // Offline: a dialog instead of a call; forgot-password asks for a connection too.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        fillIn(login, "ann@example.com", "secret123");
        // The offline dialog appears at once, without any wait, because no network call is
        // attempted.
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertTrue(Ui.texts(offline.getWindow().getDecorView()).contains(app().getString(R.string.common_msg_not_available_offline)));
        offline.dismiss();
        // Lets the dismissal finish before the forgot-password click, which must then show a
        // dialog of its own.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.forgotPasswordText).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // While offline, forgot-password opened no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        login.findViewById(R.id.forgotPasswordText).performClick();
        // Once the connection is back, the same click opens the forgot-password screen.
        assertEquals(PrForgotPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void forcedResetAsksForANewPasswordFirst() {
        Activity login = fillIn(openLogin(), "reset@example.com", "temp1234");
        ShadowActivity shadow = shadowOf(login);
        // The change-password screen is started for a result, and waitFor hands back that pending
        // request.
        ShadowActivity.IntentForResult change = waitFor("the change-password screen", shadow::getNextStartedActivityForResult);
        assertEquals(PrChangePasswordActivity.class.getName(), change.intent.getComponent().getClassName());
        assertTrue(change.intent.getBooleanExtra(PrChangePasswordActivity.EXTRA_IS_RESET, false));
        // The login screen stays open while the new password is still being set.
        assertFalse(login.isFinishing());
        // LoginInfo is already saved at this point, with its reset flag set.
        assertTrue(new AppPref(app()).getLoginInfo().isResetPassword());

        // Back from the change screen completes the login.
        shadow.receiveResult(change.intent, Activity.RESULT_OK, new Intent());
        // Returning RESULT_OK from the change screen leads on to MainActivity and closes the
        // login.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
