/*
 * Covers the buyer/seller toggle on the account tab. A switch records the new mode in AppPref,
 * finishes the current home, and starts the other home flagged as switching; that home then shows
 * a switching screen that closes itself after two seconds. A guest who toggles is sent to login
 * first, and the sell flow goes on once the login answers OK. The main-thread clock is moved by
 * hand with ShadowLooper, and the choreographer is paused while the switching screen is up, so
 * that its repeating animation cannot keep the looper busy.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.open;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.ProfileMode;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;

/** Buyer⇄seller switching from the account tab, with the switching screen in between. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSwitchingTest {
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
     * The switching screen the host starts: shows its text, ignores back, closes itself after 2 s.
     * Frames only come as the clock moves: the loader's flip animation restarts itself for as long
     * as it is attached, and self-advancing frames would keep Robolectric's looper busy for ever.
     */
    private static Intent switchingShows(Activity host, String text) {
        ShadowChoreographer.setPaused(true);
        Intent intent = AccountTab.nextStarted(host, ProfileSwitchingActivity.class);
        Activity switching = open(intent);
        assertEquals(text, ((TextView) switching.findViewById(R.id.loadingTextView)).getText().toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the first frame lays it out
        // Back is ignored during the switch, so the screen stays open.
        switching.onBackPressed();
        assertFalse(switching.isFinishing());
        // Moves the clock on by the two seconds after which the screen closes itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(switching.isFinishing());
        // The pause is set on the static ShadowChoreographer, so it is lifted before returning to
        // keep it out of later screens.
        ShadowChoreographer.setPaused(false);
        return intent;
    }

    @Test
    public void sellerModeAndBackToBuying() {
        Context ctx = Ui.app();
        Ui.logIn("ben@example.com", "secret123");
        Activity main = AccountTab.openMain();
        AccountTab.select(main).getView().findViewById(R.id.modeToggleView).performClick();
        Intent seller = AccountTab.nextStarted(main, PrivateSellerActivity.class);
        // The seller home is told it was reached by a switch, which is what makes it start the
        // switching screen.
        assertTrue(seller.getBooleanExtra(PrivateSellerActivity.EXTRA_IS_SWITCHING, false));
        assertEquals(ProfileMode.SELLER, new AppPref(ctx).getProfileMode());
        // The buyer home finishes, so it does not stay under the seller home.
        assertTrue(main.isFinishing());

        // the seller home binds the image upload service; Robolectric hands out its binder only when told
        CadImageUploadService upload = Robolectric.setupService(CadImageUploadService.class);
        shadowOf(Ui.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Ui.app(), CadImageUploadService.class), upload.onBind(new Intent()));
        Activity sellerHome = open(seller);
        // The returned intent lets the test answer the seller home as the switching screen would.
        Intent switching = switchingShows(sellerHome, ctx.getString(R.string.profile_msg_switching_selling));
        // the seller home sets up its pages once the switching screen has closed
        shadowOf(sellerHome).receiveResult(switching, Activity.RESULT_CANCELED, null);
        // the seller's account tab switches back to buying
        ProfileFragment tab = AccountTab.select(sellerHome);
        tab.getView().findViewById(R.id.modeToggleView).performClick();
        // From the seller side the toggle leads back to the main activity, again flagged as
        // switching.
        Intent buyer = AccountTab.nextStarted(sellerHome, MainActivity.class);
        assertTrue(buyer.getBooleanExtra(MainActivity.EXTRA_IS_SWITCHING, false));
        assertEquals(ProfileMode.BUYER, new AppPref(ctx).getProfileMode());
        switchingShows(open(buyer), ctx.getString(R.string.profile_msg_switching_buying));
    }

    @Test
    public void guestMustLogInBeforeSelling() {
        Ui.logInAsGuest();
        Activity main = AccountTab.openMain();
        AccountTab.select(main).getView().findViewById(R.id.modeToggleView).performClick();
        Intent login = AccountTab.nextStarted(main, SplashLoginActivity.class);
        // The login is opened with layout type 5; the -1 default makes the assertion fail if the
        // extra is missing.
        assertEquals(5, login.getIntExtra(SplashLoginActivity.EXTRA_LAYOUT_TYPE, -1));
        // The mode stays buyer until the login has succeeded.
        assertEquals(ProfileMode.BUYER, new AppPref(Ui.app()).getProfileMode());

        // signed in there, the landing answers OK and the sell flow continues
        Ui.logIn("ben@example.com", "secret123");
        // The user is logged in before the OK is delivered, so the main screen finds a signed-in
        // account when it handles the answer.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        AccountTab.nextStarted(main, PrivateSellerActivity.class);
        assertEquals(ProfileMode.SELLER, new AppPref(Ui.app()).getProfileMode());
    }
}
