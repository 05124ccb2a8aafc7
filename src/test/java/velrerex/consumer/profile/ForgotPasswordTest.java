/*
 * Tests the forgot-password flow from the login screen against the backend. The test asks for a
 * reset by name, and the status screen reports where the reset went. That can be an e-mail, or an
 * SMS after the phone number is confirmed on its own screen. A user with neither contact detail is
 * seeded to reach the failed status. Each send is checked through the backend's password-reset
 * records.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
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
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity;

/** Forgot password from the login screen: reset by e-mail or SMS, the failed status, the phone confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Ui.startBackend();
        // An account with neither e-mail nor phone: the reset cannot be sent anywhere.
        JsonObject zed = new JsonObject();
        // Added once for the class; with neither e-mail nor phone, the reset has nowhere to go.
        zed.addProperty("account_uuid", "acc-zed");
        zed.addProperty("username", "zed");
        backend.state.users.add(zed);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() {
        Ui.closeScreens();
    }

    /** Opens the forgot-password screen from the login screen, asks a reset for the name, and returns the screen. */
    private static Activity askReset(String name) {
        // The forgot-password screen is reached only by its link on the login screen, so the test
        // opens login first.
        Activity login = open(LoginActivity.Companion.getIntent(Ui.app(), 0));
        login.findViewById(R.id.forgotPasswordText).performClick();
        Intent intent = nextStarted(login);
        assertEquals(PrForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        Activity forgot = open(intent);
        ((TextView) forgot.findViewById(R.id.emailEditText)).setText(name);
        // Returns right after the click; the caller waits for whatever the reset leads to.
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        return forgot;
    }

    private static String lastSentTo() {
        // Reads the backend's password-reset records in order and returns the destination of the
        // newest one, or null when none has been sent.
        List<JsonObject> sent = backend.state.records("password-reset");
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).get("sent_to").getAsString();
    }

    @Test
    public void resetByEmailThenSmsAfterConfirmingThePhone() {
        Context ctx = Ui.app();
        Activity forgot = askReset("ann@example.com");
        // A successful reset replaces the forgot screen with the status screen, so the forgot
        // screen is finishing.
        Intent statusIntent = nextStarted(forgot);
        assertTrue(forgot.isFinishing());
        Activity status = open(statusIntent);
        List<String> shown = Ui.texts(status.getWindow().getDecorView());
        assertTrue(shown.contains(ctx.getString(R.string.pr_pwd_label_email_sent)));
        assertTrue(shown.contains(ctx.getString(R.string.pr_pwd_msg_format_reset_email_success_msg, "ann@example.com")));
        assertEquals("ann@example.com", lastSentTo());

        // "send by SMS instead" first asks to confirm the phone number
        status.findViewById(R.id.sendOtherTextView).performClick();
        // The status screen starts the phone confirmation and waits for its result.
        Intent confirmIntent = nextStarted(status);
        assertEquals(PrForgotPasswordConfirmPhoneActivity.class.getName(), confirmIntent.getComponent().getClassName());
        Activity confirm = open(confirmIntent);
        assertEquals("+66812345671", ((TextView) confirm.findViewById(R.id.phoneTextView)).getText().toString());
        confirm.findViewById(R.id.sendButton).performClick();
        // Confirming ends the screen with RESULT_OK.
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // Robolectric does not route results between screens by itself, so the confirmation's
        // result is fed to the status screen by hand.
        shadowOf(status).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        // The SMS is sent after the result arrives; waitForText polls until the SMS-sent label
        // shows.
        List<String> after = waitForText(status, ctx.getString(R.string.pr_pwd_label_sms_sent));
        System.out.println("  after SMS: " + after);
        assertTrue(after.contains(ctx.getString(R.string.pr_pwd_msg_format_reset_sms_success_msg, "+66812345671")));
        assertEquals("+66812345671", lastSentTo());
    }

    @Test
    public void nowhereToSendShowsTheFailedStatus() {
        Context ctx = Ui.app();
        Activity forgot = askReset("zed");
        Activity status = open(nextStarted(forgot));
        assertEquals(ctx.getString(R.string.pr_pwd_msg_reset_sms_failed_title),
                ((TextView) status.findViewById(R.id.failedLabel)).getText().toString());
        // When nothing could be sent, the status screen hides the send-by-SMS button.
        assertEquals(View.GONE, status.findViewById(R.id.sendSmsButton).getVisibility());
    }

    @Test
    public void emptyOrUnknownNameAndNoNetwork() {
        Context ctx = Ui.app();
        // A name of only spaces is rejected as empty before any request is made.
        Activity forgot = askReset("  ");
        TextInputLayout email = forgot.findViewById(R.id.emailInputLayout);
        assertEquals(ctx.getString(R.string.login_signup_msg_empty_email), String.valueOf(email.getError()));

        ((TextView) forgot.findViewById(R.id.emailEditText)).setText("nobody@example.com");
        // Editing the field clears the earlier error.
        assertEquals(null, email.getError());
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        // The unknown name is rejected by the backend, so the error arrives asynchronously.
        waitFor("the unknown-name error", () -> email.getError());
        assertEquals(ctx.getString(R.string.pr_pwd_msg_error_no_username_email_exist), email.getError().toString());
        assertFalse(forgot.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Empties the recorded started screens so the final null check sees only what this offline
        // click started.
        AccountTab.drainStarted();
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        Ui.printDialog(ShadowDialog.getLatestDialog());
        // the app shows one no-network dialog at a time (a static flag its dismissal clears)
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // Offline, the click shows the dialog and starts no screen.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    /**
     * Local wrapper, since JUnit's assertNull is not statically imported in this file.
     */
    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}
