/*
 * Tests how server answers force the app out of its normal flow. Two tests set
 * backend.state.outage to an error reply, and one expires the session while the stored password no
 * longer works. Each flow runs inside withoutUncaughtErrors and resets the shared backend state in
 * a finally block, so later tests get normal replies even after a failure. The maintenance and
 * force-update flows wait for main or the landing screen to start ModeDialogActivity, using
 * MainTabsTest.started. answerModeDialog then builds that screen from the intent, presses a button
 * and returns it so that the intents it started can be checked.
 */
package velrerex.consumer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import standin.backend.Reply;
import standin.backend.State;
import velrerex.consumer.ConsumerApplication;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.ProfileMode;
import velrerex.consumer.fragment.dialogs.ForceCloseActivity;
import velrerex.consumer.fragment.dialogs.ModeDialogActivity;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.splash.SplashActivity;

/** The servers' maintenance (512) and force-update (410) answers, and a forced logout (re-login refused). */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceLogoutTest {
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

    private static Activity openMain() {
        // A token different from the other test classes, so registration keys from separate tests
        // are not confused.
        new AppPref(app()).setPushToken("mode-fcm-token");
        return open(new Intent(app(), MainActivity.class));
    }

    /** Opens the mode dialog screen the broadcast started, shows its dialog and presses a button. */
    private static Activity answerModeDialog(Intent mode, int button, String expectedText) {
        // setup() takes the activity through create, start and resume, so its dialog is already
        // showing when the loop below runs.
        ActivityController<ModeDialogActivity> controller = Robolectric.buildActivity(ModeDialogActivity.class, mode).setup();
        AlertDialog dialog = null;
        // The last showing AlertDialog in the shown list wins; if none is showing, dialog stays
        // null and the next line throws.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
            if (shown instanceof AlertDialog && shown.isShowing()) dialog = (AlertDialog) shown;
        printDialog(dialog);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains(expectedText));
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        // Either button must finish the dialog screen.
        assertTrue(activity.isFinishing());
        controller.destroy();
        return activity;
    }

    /**
     * Runs a flow whose server error ends at subscribers without an error branch, and checks that
     * the error reaches no uncaught-error handler (on a device, the process's end).
     */
    private static void withoutUncaughtErrors(Runnable flow) {
        List<Throwable> uncaught = new ArrayList<>();
        // The current handler is saved and restored in finally, so a failing flow does not leave
        // the collecting handler installed for later tests.
        Thread.UncaughtExceptionHandler device = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            flow.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(device);
        }
        // Comparing with an empty list puts any collected errors into the failure message.
        assertEquals(new ArrayList<Throwable>(), uncaught);
    }

    @Test
    public void maintenanceShowsTheServersMessageThenReopensMainAsBuyer() {
        withoutUncaughtErrors(MaintenanceLogoutTest::maintenance);
    }

    private static void maintenance() {
        Ui.logInAsGuest();
        // Seller mode is set first so the last assertion proves the maintenance answer switched
        // the mode to buyer.
        new AppPref(app()).setProfileMode(ProfileMode.SELLER);
        // While set, the backend answers calls with this 512 error, and the dialog must show the
        // server's message text unchanged.
        backend.state.outage = Reply.error(512, "We are upgrading our servers until 6 am.");
        try {
            Activity main = openMain();
            Intent mode = MainTabsTest.started(main, ModeDialogActivity.class);
            assertEquals(ModeDialogActivity.TYPE_MAINTENANCE, mode.getIntExtra("type", 0));
            Activity dialog = answerModeDialog(mode, DialogInterface.BUTTON_POSITIVE, "We are upgrading our servers until 6 am.");
            Intent again = shadowOf(dialog).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
            // Main is reopened with the switching flag set.
            assertTrue(again.getBooleanExtra(MainActivity.EXTRA_IS_SWITCHING, false));
            assertEquals(ProfileMode.BUYER, new AppPref(app()).getProfileMode());
        } finally {
            // Cleared in finally so a failed assertion does not leave the outage on for the other
            // tests.
            backend.state.outage = null;
        }
    }

    @Test
    public void forceUpdateSendsToTheStoreAndClosesTheApp() {
        withoutUncaughtErrors(MaintenanceLogoutTest::forceUpdate);
    }

    private static void forceUpdate() {
        // While set, the backend answers calls with a 410 error.
        backend.state.outage = Reply.error(410, "Please update the app.");
        try {
            // On the login landing: skipping sign-in meets the 410.
            Activity landing = open(SplashLoginActivity.Companion.getSplashLoginIntent(app()));
            landing.findViewById(R.id.skipTextView).performClick();
            Intent mode = MainTabsTest.started(landing, ModeDialogActivity.class);
            assertEquals(ModeDialogActivity.TYPE_FORCE_UPDATE, mode.getIntExtra("type", 0));
            Activity dialog = answerModeDialog(mode, DialogInterface.BUTTON_POSITIVE, app().getString(R.string.update_msg_update_msg));
            // The positive button starts two intents; the code accepts either order by telling the
            // store intent apart through its missing component.
            Intent first = shadowOf(dialog).getNextStartedActivity(), second = shadowOf(dialog).getNextStartedActivity();
            Intent store = first.getComponent() == null ? first : second, close = store == first ? second : first;
            assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
            assertEquals(ForceCloseActivity.class.getName(), close.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TASK makes the close screen replace the whole task.
            assertTrue((close.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // Cancel closes the app too.
            dialog = answerModeDialog(mode, DialogInterface.BUTTON_NEGATIVE, app().getString(R.string.update_msg_update_msg));
            assertEquals(ForceCloseActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
            // Opening the close intent itself must finish that screen at once.
            Activity closing = open(close);
            assertTrue(closing.isFinishing());
        } finally {
            backend.state.outage = null;
        }
    }

    @Test
    public void refusedReLoginLogsOutToAGuestAndRestarts() {
        withoutUncaughtErrors(MaintenanceLogoutTest::refusedReLogin);
    }

    private static void refusedReLogin() {
        Ui.logIn("ann@example.com", "secret123");
        assertTrue(new AppPref(app()).isLoggedIn());
        // The password is changed on the object that findUser returns and is put back in finally,
        // so the account can log in again in later tests.
        JsonObject ann = backend.state.findUser("email", "ann@example.com");
        // The session expires and the stored password no longer works (changed elsewhere).
        ann.addProperty("password", "changed-elsewhere");
        // Moves the backend clock one second past the token lifetime, so the stored session token
        // has expired.
        backend.state.now += State.TOKEN_LIFETIME_MS + 1000;
        try {
            // Cleared first so the assertion after the restart shows that this run set the flag.
            ConsumerApplication.Companion.setAuthErrorHandled(false);
            Activity main = openMain();
            MainTabsTest.started(main, SplashActivity.class);
            assertTrue(ConsumerApplication.Companion.getAuthErrorHandled());
            AppPref pref = new AppPref(app());
            // Not logged in but still holding login info means the app re-signed as a guest after
            // the refused re-login.
            assertFalse("signed in again as a guest", pref.isLoggedIn());
            assertTrue(pref.getLoginInfo() != null);
        } finally {
            ann.addProperty("password", "secret123");
        }
    }
}
