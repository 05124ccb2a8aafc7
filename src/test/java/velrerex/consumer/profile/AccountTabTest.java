/*
 * Covers the account tab of MainActivity in its logged-in and guest states. Each test logs in or
 * enters as a guest, opens MainActivity, selects the tab and then drives its views. Confirmations
 * and the language choice appear as AlertDialogs, read through latestAlert. Screens opened from
 * the tab are checked with AccountTab.nextStarted. Stored settings are checked by reading AppPref
 * again after each action, so the tests see what was written rather than a cached value.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.Language;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.help.CadHelpActivity;
import velrerex.consumer.terms.list.TermsListActivity;

/** The account tab (MainActivity page 3): login prompt, name, logout, push toggle, language. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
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
     * Returns the visibility of a view inside the tab's layout; it fails if the tab has no view
     * yet.
     */
    private static int visibility(ProfileFragment tab, int id) {
        return tab.getView().findViewById(id).getVisibility();
    }

    private static AlertDialog latestAlert() {
        // Keeps polling until the newest dialog is an AlertDialog that is showing, so a different
        // or already dismissed dialog is never returned.
        return waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void loggedInShowsNameThenLogsOutToTheLoginPrompt() {
        Ui.logIn("ann@example.com", "secret123");
        Activity main = AccountTab.openMain();
        ProfileFragment tab = AccountTab.select(main);
        // The name fills in asynchronously; the lambda returns null to keep polling and true once
        // the text matches.
        waitFor("the user's name", () -> "Ann Lim".equals(((TextView) tab.getView().findViewById(R.id.nameTextView)).getText().toString()) ? true : null);
        // When logged in, the login prompt is hidden while logout and delete are shown.
        assertEquals(View.GONE, visibility(tab, R.id.loginGroup));
        assertEquals(View.VISIBLE, visibility(tab, R.id.logoutTextView));
        assertEquals(View.VISIBLE, visibility(tab, R.id.deleteAccountTextView));

        tab.getView().findViewById(R.id.logoutTextView).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = latestAlert();
        Ui.printDialog(confirm);
        // The positive button confirms the logout; the negative one would keep the session.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tab switches to the login prompt in place, without a new screen, so the test polls
        // its visibility.
        waitFor("the login prompt", () -> visibility(tab, R.id.loginGroup) == View.VISIBLE ? true : null);
        System.out.println("  after logout: " + Ui.texts(tab.getView()));
        assertEquals(View.GONE, visibility(tab, R.id.nameGroup));
        assertEquals(View.GONE, visibility(tab, R.id.logoutTextView));
        assertFalse(new AppPref(Ui.app()).isLoggedIn());
    }

    @Test
    public void guestIsAskedToLogIn() {
        Ui.logInAsGuest();
        Activity main = AccountTab.openMain();
        ProfileFragment tab = AccountTab.select(main);
        assertEquals(View.VISIBLE, visibility(tab, R.id.loginGroup));
        // Guests get no delete option.
        assertEquals(View.GONE, visibility(tab, R.id.deleteAccountTextView));
        tab.getView().findViewById(R.id.loginTextView).performClick();
        Intent login = AccountTab.nextStarted(main, SplashLoginActivity.class);
        // The default of -1 makes a missing extra fail the check instead of passing by chance.
        assertEquals(3, login.getIntExtra(SplashLoginActivity.EXTRA_LAYOUT_TYPE, -1));
        // terms and feedback (seller help) are open to guests too
        tab.getView().findViewById(R.id.termsTextView).performClick();
        AccountTab.nextStarted(main, TermsListActivity.class);
        tab.getView().findViewById(R.id.feedbackTextView).performClick();
        AccountTab.nextStarted(main, CadHelpActivity.class);
    }

    @Test
    public void pushToggleAndLanguageChoice() {
        Context ctx = Ui.app();
        Ui.logInAsGuest();
        Activity main = AccountTab.openMain();
        ProfileFragment tab = AccountTab.select(main);
        AppPref pref = new AppPref(ctx);
        SwitchCompat push = tab.getView().findViewById(R.id.inboxSwitch);
        // The switch starts from the stored inbox setting, and after one click the stored value
        // must flip.
        assertEquals(pref.isInboxEnabled(), push.isChecked());
        boolean before = push.isChecked();
        push.performClick();
        assertEquals(!before, new AppPref(ctx).isInboxEnabled());

        Language current = pref.getLanguage();
        // Picks whichever of English and Thai is not current, so the choice always changes the
        // language.
        Language other = current == Language.ENGLISH ? Language.THAI : Language.ENGLISH;
        assertEquals(current.getLangName(), ((TextView) tab.getView().findViewById(R.id.languageTextView)).getText().toString());
        tab.getView().findViewById(R.id.languageLabel).performClick();
        AlertDialog choice = latestAlert();
        Ui.printDialog(choice);
        // Items are checked by enum ordinal, which assumes the dialog lists the languages in the
        // enum's order.
        choice.getListView().setItemChecked(other.ordinal(), true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the posted save and screen recreation run before the stored values are read.
        ShadowLooper.idleMainLooper();
        // saved; the screens are recreated in it, and the new tab has told the choice was saved
        assertEquals(other, new AppPref(ctx).getLanguage());
        assertFalse(new AppPref(ctx).getNotifyLanguageChange());
    }
}
