/*
 * Checks the login landing in its main layout and as a login gate. It covers the shown and hidden
 * controls and the description text for each type, where the e-mail, sign-up and terms links lead,
 * skip and back, the offline dialog, and social sign-in through the activity's success and failure
 * callbacks. Small helpers read a view's visibility or text and wait for a showing dialog. After a
 * social sign-up the test looks into the backend's state to find the account that was created, and
 * compares it with the LoginInfo stored in AppPref.
 */
package velrerex.consumer.loginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.loginsignup.signup.SignUpActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.terms.TermsActivity;
import velrerex.consumer.terms.TermsItem;

/** The login landing (main layout and the login gates), its options, guest skip and social sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginLandingTest {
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

    private static boolean shown(Activity activity, int id) {
        // isShown is false if this view or any of its ancestors is not visible, so it checks what
        // is actually on screen.
        return activity.findViewById(id).isShown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog latestShowing() {
        // Waits until the latest dialog exists and is showing, then returns it. A dialog that was
        // created but is not shown keeps the wait going.
        return waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void mainLandingOffersEmailSignUpAndTerms() {
        Activity landing = open(SplashLoginActivity.Companion.getSplashLoginIntent(app()));
        ShadowActivity shadow = shadowOf(landing);
        // The main layout offers skip and no back button.
        assertTrue(shown(landing, R.id.skipTextView));
        assertFalse(shown(landing, R.id.backButton));
        assertEquals(app().getString(R.string.splash_msg_splash_login_description), text(landing, R.id.descTextView));

        landing.findViewById(R.id.emailButton).performClick();
        // E-mail login is started for a result, which the landing receives further down.
        ShadowActivity.IntentForResult email = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), email.intent.getComponent().getClassName());
        // The login screen gets its layout type through the "layoutId" extra, and here it is
        // TYPE_MAIN.
        assertEquals(SplashLoginActivity.TYPE_MAIN, email.intent.getIntExtra("layoutId", 0));

        landing.findViewById(R.id.signUpTextView).performClick();
        Intent signUp = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());

        // The two links in the agreement: the first terms page and the privacy policy (the last).
        TextView agreement = landing.findViewById(R.id.regTermsTextView);
        // Exactly two clickable spans are expected in the agreement text.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link opens the first terms path and the second link opens the last one. With
        // three paths, for example, the second link must open paths[2].
        String[] paths = app().getResources().getStringArray(R.array.terms_paths);
        links[0].onClick(agreement);
        assertEquals(paths[0], ((TermsItem) nextStarted(landing).getParcelableExtra(TermsActivity.EXTRA_TERMS)).getPath());
        links[1].onClick(agreement);
        assertEquals(paths[paths.length - 1], ((TermsItem) nextStarted(landing).getParcelableExtra(TermsActivity.EXTRA_TERMS)).getPath());

        // Back from a successful e-mail login: the landing hands the success on.
        shadow.receiveResult(email.intent, Activity.RESULT_OK, null);
        assertTrue(landing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void loginGatesShowTheirReasonAndSkipOrBackLeaves() {
        // The last argument is false, so this is a gate that is not forced.
        Activity gate = open(SplashLoginActivity.Companion.getIntent(app(), SplashLoginActivity.TYPE_SAVED_SEARCH, false));
        assertEquals(app().getString(R.string.splash_msg_save_search_login_description), text(gate, R.id.descTextView));
        // A gate that is not forced offers back instead of skip.
        assertTrue(shown(gate, R.id.backButton));
        assertFalse(shown(gate, R.id.skipTextView));
        gate.findViewById(R.id.backButton).performClick();
        assertTrue(gate.isFinishing());

        // A forced gate offers skip instead, which leaves without a guest login.
        gate = open(SplashLoginActivity.Companion.getIntent(app(), SplashLoginActivity.TYPE_SELL, true));
        // Each gate type shows its own description.
        assertEquals(app().getString(R.string.splash_msg_sell_login_description), text(gate, R.id.descTextView));
        assertTrue(shown(gate, R.id.skipTextView));
        gate.findViewById(R.id.skipTextView).performClick();
        assertTrue(gate.isFinishing());
        // Skipping a forced gate stores no LoginInfo.
        assertEquals(null, new AppPref(app()).getLoginInfo());
    }

    @Test
    public void socialSignInCreatesTheAccountAndOpensMain() {
        // Offline: skip and Google ask for a connection first.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored once the offline part is done.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity landing = open(SplashLoginActivity.Companion.getSplashLoginIntent(app()));
        // Offline, skip shows the no-connection dialog instead of logging in as a guest.
        landing.findViewById(R.id.skipTextView).performClick();
        Dialog offline = latestShowing();
        printDialog(offline);
        assertTrue(Ui.texts(offline.getWindow().getDecorView()).contains(app().getString(R.string.common_msg_not_available_offline)));
        offline.dismiss();
        ShadowLooper.idleMainLooper();
        // Nothing was started and no login was stored while offline.
        assertEquals(null, shadowOf(landing).getNextStartedActivity());
        assertEquals(null, new AppPref(app()).getLoginInfo());
        shadowOf(cm).setActiveNetworkInfo(online);

        // The sign-in provider reports a failure: its message is shown.
        SplashLoginActivity social = (SplashLoginActivity) open(SplashLoginActivity.Companion.getSplashLoginIntent(app()));
        // The failure callback is called directly, just as the sign-in provider would report a
        // failure.
        social.onLoginFailed(LoginVia.GOOGLE, false, new IllegalStateException("Sign-in was cancelled."));
        Dialog failed = latestShowing();
        // The exception's own message is what the dialog shows.
        assertTrue(Ui.texts(failed.getWindow().getDecorView()).contains("Sign-in was cancelled."));
        failed.dismiss();
        ShadowLooper.idleMainLooper();

        // The sign-in provider hands over a new user: the account is created and main opens.
        social.onLoginSuccess(LoginVia.GOOGLE, new SocialLoginData("dana@example.com", "Dana", "Lee",
                "dana@example.com", "g-4711", "google-token-4711"));
        // A new social user goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(social).getComponent().getClassName());
        LoginInfo info = new AppPref(app()).getLoginInfo();
        assertEquals(LoginVia.GOOGLE, info.getLoginType());
        assertTrue(new AppPref(app()).isLoggedIn());
        // The backend now holds a user with the given e-mail.
        assertNotNull(backend.state.findUser("email", "dana@example.com"));
        // The stored account id is the account_uuid the backend gave the new user.
        assertEquals(info.getAccountId(), backend.state.findUser("email", "dana@example.com").get("account_uuid").getAsString());
    }
}
