/*
 * Checks the splash screen against a backend started once for the class, with screens closed after
 * each test. Each test moves the main looper clock on by 3 seconds so the splash's delayed step
 * runs at once. On a first run the language dialog appears; choosing English must store it, switch
 * the API language and the onboarding screen's locale, and open onboarding without the seller
 * side. On a later run no dialog appears: the stored language wins over the one set in AppConfig,
 * and the seller flag from the restart intent reaches onboarding.
 */
package velrerex.consumer.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.AppConfig;
import velrerex.consumer.Language;
import velrerex.consumer.Ui;
import velrerex.consumer.entity.Config;
import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.preference.AppPref;

/** The splash's 3 s wait, the first-run language choice and what it changes. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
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

    private static AlertDialog languageDialog() {
        // The instanceof check also rejects null, and isShowing rules out a dialog that was
        // dismissed, so the wait ends only on a visible alert.
        return waitFor("the language choice", () ->
                ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void choosingEnglishStoresItAndOpensOnboardingInEnglish() {
        Activity splash = open(SplashActivity.Companion.getIntent(app(), false));
        // idleMainLooper moves the paused main looper's clock ahead 3 seconds and runs every task
        // due by then, with no real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AlertDialog languages = languageDialog();
        printDialog(languages);
        // Thai is the default and stands checked; the user picks English.
        assertEquals(0, languages.getListView().getCheckedItemPosition());
        assertEquals("English", languages.getListView().getAdapter().getItem(1).toString());
        // Setting the checked item changes the list's selection without a tap; the positive button
        // is expected to read that position.
        languages.getListView().setItemChecked(1, true);
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextStarted(splash);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // A default of true makes a missing extra fail this check, so the extra has to be present
        // and false.
        assertFalse(next.getBooleanExtra(OnboardingActivity.EXTRA_OPEN_SELLER, true));
        assertTrue(splash.isFinishing());
        AppPref pref = new AppPref(app());
        assertTrue(pref.hasSetupLang());
        // The choice is read back through a new AppPref, so it must have been stored, not just
        // held by the splash.
        assertEquals(Language.ENGLISH, pref.getLanguage());
        // The API's {lang} segment and the screens' locale follow the choice; the micro apps are read for it.
        assertEquals("en", Config.INSTANCE.getLanguage().getApiCode());
        assertFalse(AppConfig.INSTANCE.getMcaList().getMicroAppList().isEmpty());
        Activity onboarding = open(next);
        // The onboarding screen's resources use the chosen locale as soon as it opens.
        assertEquals("en", onboarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void laterLaunchSkipsTheChoiceAndKeepsTheStoredLanguageAndSellerFlag() {
        AppPref pref = new AppPref(app());
        pref.setLanguage(Language.THAI);
        // The stored language and the in-memory one differ on purpose, so the check below shows
        // that the splash takes the stored one.
        AppConfig.INSTANCE.setLanguage(Language.ENGLISH);

        // A restart asking for the seller side (SplashActivity.start(ctx, true)).
        Intent restart = SplashActivity.Companion.getIntent(app(), true);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity splash = open(restart);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted(splash);
        // Null means no dialog was shown during this test.
        assertNull("no language dialog once one is stored", ShadowDialog.getLatestDialog());
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // A default of false makes a missing extra fail, so the true flag from the restart intent
        // must reach onboarding.
        assertTrue(next.getBooleanExtra(OnboardingActivity.EXTRA_OPEN_SELLER, false));
        assertEquals(Language.THAI, Config.INSTANCE.getLanguage());

        // Back does nothing on the splash.
        Activity again = open(SplashActivity.Companion.getIntent(app(), false));
        again.onBackPressed();
        // The splash stays open after back, as the screen ignores it.
        assertFalse(again.isFinishing());
    }
}
