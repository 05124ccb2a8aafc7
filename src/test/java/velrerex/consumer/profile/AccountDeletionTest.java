/*
 * Checks account deletion end to end. The test logs a user in, opens MainActivity on its account
 * tab and clicks delete. The confirmation dialog then appears as a child fragment of the tab, and
 * the agree button unlocks only when the exact first name is typed. After agreeing, the test
 * confirms that the backend lost the user, the app is logged out and the splash screen is started.
 * With no network, both the backend user and the login survive.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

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
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.profile.delete.AccountDeletionDialogFragment;
import velrerex.consumer.splash.SplashActivity;

/** Account deletion from the account tab, confirmed by typing the user's first name. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest {
    /**
     * One backend for the whole class; the user records the tests read and delete live in its
     * state.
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
        Ui.closeScreens();
    }

    /** Logs in, opens the account tab and asks to delete; returns the confirmation dialog's view. */
    private static View askDeletion(ProfileFragment tab) {
        // Polls until the user's details are stored, because the dialog shows the name taken from
        // them and the click before that point would find nothing to compare.
        waitFor("the user details", () -> new AppPref(Ui.app()).getUserInfo());
        tab.getView().findViewById(R.id.deleteAccountTextView).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = null;
        // The dialog is a child fragment of the tab, not of the activity. If several deletion
        // dialogs exist, the last one listed is kept.
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f instanceof AccountDeletionDialogFragment) dialog = (DialogFragment) f;
        assertNotNull("no deletion dialog", dialog);
        View view = dialog.getView();
        System.out.println("  dialog: " + Ui.texts(view));
        return view;
    }

    /**
     * Writes straight into the confirmation field; the agree button's enabled state is read only
     * after this.
     */
    private static void type(View dialog, String text) {
        ((TextView) dialog.findViewById(R.id.userNameEditText)).setText(text);
    }

    @Test
    public void typingTheNameDeletesTheAccountAndRestarts() {
        Ui.logIn("cara@example.com", "secret123");
        Activity main = AccountTab.openMain();
        ProfileFragment tab = AccountTab.select(main);
        View dialog = askDeletion(tab);
        assertTrue(((TextView) dialog.findViewById(R.id.userNameTextView)).getText().toString().contains("Cara"));
        View agree = dialog.findViewById(R.id.agreeButton);
        // The comparison is case-sensitive: the lowercase name leaves agree disabled, while the
        // exact capitalised name enables it.
        type(dialog, "cara");
        assertFalse(agree.isEnabled());
        type(dialog, "Cara");
        assertTrue(agree.isEnabled());
        agree.performClick();

        // Waits until MainActivity starts SplashActivity, discarding any other screens it started
        // on the way.
        AccountTab.nextStarted(main, SplashActivity.class);
        // The account is gone from the backend, not only from the app's preferences.
        assertNull(backend.state.findUser("email", "cara@example.com"));
        assertFalse(new AppPref(Ui.app()).isLoggedIn());
    }

    @Test
    public void noNetworkKeepsTheAccount() {
        Ui.logIn("ben@example.com", "secret123");
        Activity main = AccountTab.openMain();
        View dialog = askDeletion(AccountTab.select(main));
        type(dialog, "Ben");
        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees itself as offline when agree is clicked.
        shadowOf(cm).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.agreeButton).performClick();
        Ui.printDialog(ShadowDialog.getLatestDialog());
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(Ui.app().getString(R.string.common_msg_not_available_offline)));
        // the app shows one no-network dialog at a time (a static flag its dismissal clears)
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // Nothing was sent, so the backend user and the stored login both remain.
        assertNotNull(backend.state.findUser("email", "ben@example.com"));
        assertTrue(new AppPref(Ui.app()).isLoggedIn());
    }
}
