/*
 * Robolectric tests drive MainActivity against one backend that is started once for the class, and
 * every screen is closed after each test. Each test logs in, stores a push token through openMain,
 * opens main and then checks what main starts. On a first session that is the consent screen and
 * the device registration. Depending on the stored session count it is a sell or recommend dialog,
 * and for an incomplete account it is the profile form. The started and dialog helpers pass
 * waitFor suppliers that return null until the expected intent or showing AlertDialog appears.
 * started is package-visible and MaintenanceLogoutTest reuses it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import velrerex.consumer.base.DialogActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity;

/** The main tabs, their start-up calls and the session-counted dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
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
        // The token is stored before main opens so the registration check can find it as the start
        // of the saved registration key.
        new AppPref(app()).setPushToken("main-tabs-fcm-token");
        return open(new Intent(app(), MainActivity.class));
    }

    /** Waits until the activity has started one of the given class (others started before it are skipped). */
    static Intent started(Activity from, Class<?> type) {
        return waitFor(type.getSimpleName() + " from " + from.getClass().getSimpleName(), () -> {
            // Each getNextStartedActivity call removes one intent from the queue, so intents of
            // other classes are consumed here and later checks can no longer see them.
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                // Implicit intents have no component and are passed over instead of being
                // dereferenced; returning null at the end of the queue makes waitFor try again.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
            }
            return null;
        });
    }

    private static AlertDialog dialog() {
        // Only an AlertDialog that is still showing counts, so an earlier dismissed dialog that is
        // still the latest one yields null and the wait goes on.
        AlertDialog dialog = waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        printDialog(dialog);
        return dialog;
    }

    /** Sets the stored session count; opening main adds one. */
    private static void sessions(int count) {
        // apply() updates the in-memory preferences at once, so the next openMain sees the count;
        // for example, sessions(1) followed by openMain gives session two.
        app().getSharedPreferences("app_pref", 0).edit().putInt("session_count2", count).apply();
    }

    @Test
    public void firstSessionRegistersDeviceAsksConsentAndSwitchesTabs() {
        Ui.logInAsGuest();
        Activity main = openMain();
        // First session: the notification consent dialog screen.
        Intent consent = started(main, DialogActivity.class);
        assertEquals(DialogActivity.TYPE_NOTIFICATION_CONSENT, consent.getIntExtra(DialogActivity.EXTRA_DIALOG_TYPE, 0));
        // The stored FCM token is registered with the comms service (the key is kept once the device is created).
        String key = waitFor("the device registration", () -> {
            // An empty key means the device is not registered yet, so null keeps the wait going.
            String k = new AppPref(app()).getPushRegKey();
            return k.isEmpty() ? null : k;
        });
        // The key is the assertion message so a failure shows the actual value; it must be the
        // stored token followed by the "||" separator.
        assertTrue(key, key.startsWith("main-tabs-fcm-token||"));

        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The bottom navigation ids map to pager positions: news is 1 and profile is 3.
        nav.setSelectedItemId(R.id.action_news);
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.action_profile);
        assertEquals(3, pager.getCurrentItem());
        // Profile is the last page, so the adapter holds four pages.
        assertEquals(3, pager.getAdapter().getCount() - 1);
        System.out.println("  profile tab: " + Ui.texts(pager));
        // Back on another tab returns to the search tab; back there leaves.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        main.onBackPressed();
        // The second back press on the search tab finishes main rather than moving the pager.
        assertTrue(main.isFinishing());
    }

    @Test
    public void sellAndRecommendDialogsByNumberOfSessions() {
        Ui.logInAsGuest();
        // Second session: sell dialog; "Sell now" goes to the profile tab.
        sessions(1);
        Activity main = openMain();
        AlertDialog sell = dialog();
        assertTrue(Ui.texts(sell.getWindow().getDecorView()).contains(app().getString(R.string.private_seller_msg_sell_car_dialog_msg)));
        sell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button of the sell dialog switches the pager to position 3, the profile
        // tab.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        // Fourth session: recommend? yes -> rate us -> the store page.
        sessions(3);
        main = openMain();
        // This is the positive answer to the recommend question; idling the main looper lets the
        // follow-up rate dialog appear.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog rate = dialog();
        assertTrue(Ui.texts(rate.getWindow().getDecorView()).contains(app().getString(R.string.feedback_msg_rate_us)));
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The click was already idled through the looper, so the store intent is read directly
        // without waiting.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());

        // Twelfth session: recommend? no -> feedback -> an e-mail.
        sessions(11);
        main = openMain();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The first click declines the recommend question; this positive click on the follow-up
        // dialog starts a chooser.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser carries the actual mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());

        // Other sessions: no dialog.
        sessions(4);
        // Resetting drops the dialogs of the earlier openings, so the assertion sees only what
        // this opening shows.
        ShadowDialog.reset();
        openMain();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void incompleteProfileOpensTheForm() {
        // This account's profile is incomplete, so main starts the profile form.
        Ui.logIn("cara@example.com", "secret123");
        Activity main = openMain();
        started(main, ProfileIncompleteActivity.class);
        String key = waitFor("the device registration", () -> {
            String k = new AppPref(app()).getPushRegKey();
            return k.isEmpty() ? null : k;
        });
        // A signed-in account's registration key carries its account id between "||" separators.
        assertTrue(key, key.contains("||acc-cara||"));
    }
}
