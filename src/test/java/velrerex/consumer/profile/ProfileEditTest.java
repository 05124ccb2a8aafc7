/*
 * Opens the profile edit form once the account tab has cached the user. It then checks that
 * changed names and phones reach both the backend and the cache, that invalid phones are rejected
 * before anything is sent, and that going back with changes asks before discarding them. The save
 * menu item shows only after a field differs from the loaded values. One backend serves both
 * tests, and each test uses its own account, so one test's save cannot change the values the other
 * expects.
 */
package velrerex.consumer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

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
import velrerex.consumer.profile.edit.ProfileEditActivity;

/** The profile edit form (names, phones) opened from profile details, saved or discarded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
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

    /** Logs in, lets the account tab load the user's details, then opens the form as the details menu does. */
    private static Activity openEdit(String email) {
        Ui.logIn(email, "secret123");
        AccountTab.select(AccountTab.openMain());
        // The form fills itself from the cached user info, so that info must exist before the form
        // opens.
        waitFor("the user details", () -> new AppPref(Ui.app()).getUserInfo());
        // as ProfileEditActivity.start(context) builds it
        return open(new Intent(Ui.app(), ProfileEditActivity.class));
    }

    /**
     * setText notifies the field's text watchers as typing would, which is how the form notices
     * the change.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String error(Activity a, int layoutId) {
        CharSequence e = ((TextInputLayout) a.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    private static MenuItem save(Activity a) {
        // Reads the item from the options menu Robolectric built for the activity, so its
        // visibility reflects what the form last set.
        return shadowOf(a).getOptionsMenu().findItem(R.id.action_save);
    }

    @Test
    public void savedNamesAndPhoneReachTheAccount() {
        Activity edit = openEdit("ann@example.com");
        assertEquals("Ann", ((TextView) edit.findViewById(R.id.firstNameEditText)).getText().toString());
        assertEquals("ann@example.com", ((TextView) edit.findViewById(R.id.emailTextView)).getText().toString());
        // Nothing has changed yet, so saving is not offered.
        assertFalse(save(edit).isVisible());

        type(edit, R.id.firstNameEditText, "Annie");
        type(edit, R.id.otherPhoneEditText, "+66023456789");
        // Once a field differs from the loaded values, save appears.
        assertTrue(save(edit).isVisible());
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor("the form to close", () -> edit.isFinishing() ? edit : null);
        JsonObject ann = backend.state.findUser("email", "ann@example.com");
        assertEquals("Annie", ann.get("firstname").getAsString());
        assertEquals("+66023456789", ann.get("other_phone").getAsString());
        // The cached full name joins the saved first name with the last name already on the
        // account.
        assertEquals("Annie Lim", new AppPref(Ui.app()).getUserInfo().getFullName());
    }

    @Test
    public void invalidPhonesAndDiscardingChanges() {
        Context ctx = Ui.app();
        Activity edit = openEdit("ben@example.com");
        type(edit, R.id.phoneEditText, "12345");
        type(edit, R.id.otherPhoneEditText, "0812345678");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Both errors appear after a single save, so each phone is checked on its own: "12345"
        // gets the invalid message, while "0812345678", which lacks a country prefix, gets the
        // missing-country message.
        assertEquals(ctx.getString(R.string.login_signup_msg_invalid_phone), error(edit, R.id.phoneInputLayout));
        assertEquals(ctx.getString(R.string.login_signup_msg_empty_phone_country), error(edit, R.id.otherPhoneInputLayout));
        // The backend still holds the seeded number, so the failed checks sent nothing.
        assertEquals("+66812345672", backend.state.findUser("email", "ben@example.com").get("mobile_phone").getAsString());

        // leaving with changes asks first
        edit.onBackPressed();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.printDialog(discard);
        assertTrue(Ui.texts(discard.getWindow().getDecorView()).contains(ctx.getString(R.string.profile_edit_msg_discard_title)));
        assertFalse(edit.isFinishing());
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted on the main looper, so the finish can be
        // observed.
        ShadowLooper.idleMainLooper();
        assertTrue(edit.isFinishing());
    }
}
