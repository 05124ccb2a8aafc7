/*
 * Runs the support help screen under Robolectric. A plain activity starts the screen through its
 * companion starter, and the test opens the intent that activity recorded. It then clicks the
 * phone and e-mail rows and checks the intents the screen launches. The backend runs once for the
 * whole class, and each test closes its screens so that no started activity leaks into the next
 * test.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.open;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.privateseller.createad.help.CadHelpActivity;

/** Seller help, dialling or e-mailing support. */
@RunWith(RobolectricTestRunner.class)
public class SellerHelpTest {
    /**
     * Shared by every test in the class; started before the first test and stopped after the last.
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

    @Test
    public void helpDialsAndMailsSupport() {
        // As MyAdFragment's "Contact us" and the other callers open it.
        Activity caller = Robolectric.setupActivity(Activity.class);
        CadHelpActivity.Companion.start(caller);
        // The caller's shadow only records the intent it started, so that intent is handed to
        // Ui.open to bring the help screen up.
        Activity help = open(shadowOf(caller).getNextStartedActivity());
        TextView phone = help.findViewById(R.id.tvPhone);
        TextView email = help.findViewById(R.id.tvEmail);
        assertTrue(phone.getText().toString().contains("02.12.34.567"));
        assertTrue(email.getText().toString().contains("help@support.example"));

        phone.performClick();
        // getNextStartedActivity removes the intent it returns from the recorded queue, so each
        // click's intent is read right after that click.
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        System.out.println("  dial: " + dial.getData());
        assertEquals("tel:+66 2 123 4567", dial.getData().toString());

        email.performClick();
        Intent chooser = shadowOf(help).getNextStartedActivity();
        // The e-mail row starts a chooser, and the actual send intent is nested inside it under
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("help@support.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));

        // With no app to take the mail, the screen says so.
        shadowOf(Ui.app()).checkActivities(true);
        email.performClick();
        // Runs whatever the click posted to the main looper before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals(help.getString(R.string.feedback_msg_no_email_clients_installed), ShadowToast.getTextOfLatestToast());
    }
}
