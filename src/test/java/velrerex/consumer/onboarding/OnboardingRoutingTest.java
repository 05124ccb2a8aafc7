/*
 * Robolectric tests that check which screen OnboardingActivity opens after the first run, based on
 * the login and profile mode stored in AppPref, against a backend shared by the whole class. Each
 * case sets AppPref state and then opens onboarding through route. route asserts that onboarding
 * finishes without showing the tutorial and returns the intent it started. The password-reset case
 * logs in through the real login screen, then checks that onboarding starts the change screen for
 * a result and stays open until that result arrives.
 */
package velrerex.consumer.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.ProfileMode;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.profile.password.change.PrChangePasswordActivity;

/** After the first run, OnboardingActivity routes by the stored login (AppPref.loginInfo/profileMode). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingRoutingTest {
    /**
     * Started once before the first test and stopped after the last, so login and listing state
     * can carry across tests in this class.
     */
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
        // Closes what each test opened, so a later test's nextStarted does not read screens left
        // over from an earlier one.
        Ui.closeScreens();
    }

    /** Opens onboarding as the splash does and gives the screen it routes to (it then finishes). */
    private static Intent route(boolean openSeller) {
        // The flag stands for the splash asking for the seller side; route(true) asks for it,
        // route(false) does not.
        Intent intent = new Intent(app(), OnboardingActivity.class).putExtra(OnboardingActivity.EXTRA_OPEN_SELLER, openSeller);
        Activity onboarding = open(intent);
        Intent next = nextStarted(onboarding);
        // Plain routing is one-shot: onboarding must finish as soon as it has started the next
        // screen.
        assertTrue(onboarding.isFinishing());
        // This holds only because the caller cleared the first-run flag beforehand.
        assertNull("no tutorial after the first run", onboarding.findViewById(R.id.pager));
        return next;
    }

    private static String target(Intent intent) {
        // Only explicit intents have a component, so every routed intent is expected to name its
        // target class.
        return intent.getComponent().getClassName();
    }

    @Test
    public void routesByStoredLoginAndMode() {
        AppPref pref = new AppPref(app());
        // route asserts that no tutorial is shown, so this must come before the first route call.
        pref.setFirstRun(false);

        // No stored login: the login landing, even when the seller side was asked for.
        Intent landing = route(true);
        assertEquals(SplashLoginActivity.class.getName(), target(landing));
        // The landing must be asked for its main layout, not just opened.
        assertEquals(SplashLoginActivity.TYPE_MAIN, landing.getIntExtra(SplashLoginActivity.EXTRA_LAYOUT_TYPE, 0));

        // A guest: home; the seller side when asked for; a stored seller mode counts only when logged in.
        Ui.logInAsGuest();
        assertEquals(MainActivity.class.getName(), target(route(false)));
        assertEquals(PrivateSellerActivity.class.getName(), target(route(true)));
        // Seller mode is stored while still a guest; the next route shows that a guest still lands
        // on home.
        pref.setProfileMode(ProfileMode.SELLER);
        Intent guestSeller = route(false);
        assertEquals(MainActivity.class.getName(), target(guestSeller));
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(guestSeller.getBooleanExtra(MainActivity.EXTRA_IS_SWITCHING, true));

        // A signed-in user: home in buyer mode, the seller screens in seller mode.
        Ui.logIn("ben@example.com", "secret123");
        // The guest steps left SELLER stored, so buyer mode is set again before checking home.
        pref.setProfileMode(ProfileMode.BUYER);
        assertEquals(MainActivity.class.getName(), target(route(false)));
        pref.setProfileMode(ProfileMode.SELLER);
        Intent seller = route(false);
        assertEquals(PrivateSellerActivity.class.getName(), target(seller));
        // As above, the true default means the extra must be sent as false.
        assertFalse(seller.getBooleanExtra(PrivateSellerActivity.EXTRA_IS_SWITCHING, true));
    }

    @Test
    public void passwordResetComesFirstThenHome() {
        // reset@example.com must reset its password: the login stores it and asks for the change.
        Activity login = open(LoginActivity.Companion.getIntent(app(), 1));
        ((TextView) login.findViewById(R.id.emailEditText)).setText("reset@example.com");
        ((TextView) login.findViewById(R.id.passwordEditText)).setText("temp1234");
        login.findViewById(R.id.loginButton).performClick();
        // The login finishes asynchronously; this polls until AppPref holds the stored login.
        waitFor("the reset login", () -> new AppPref(app()).getLoginInfo());
        // Cleared after the login so that opening onboarding routes instead of showing the
        // tutorial.
        new AppPref(app()).setFirstRun(false);

        Activity onboarding = open(new Intent(app(), OnboardingActivity.class));
        ShadowActivity shadow = shadowOf(onboarding);
        // The change screen appears only after asynchronous work, and it is started for a result
        // so that onboarding can continue once it returns.
        ShadowActivity.IntentForResult change = waitFor("the change-password screen", shadow::getNextStartedActivityForResult);
        assertEquals(PrChangePasswordActivity.class.getName(), target(change.intent));
        assertTrue(change.intent.getBooleanExtra(PrChangePasswordActivity.EXTRA_IS_RESET, false));
        // Unlike plain routing, onboarding stays open to receive the change screen's result.
        assertFalse(onboarding.isFinishing());

        // Back from the change screen (any result) goes on to home without asking again.
        shadow.receiveResult(change.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), target(nextStarted(onboarding)));
        assertTrue(onboarding.isFinishing());
    }
}
