/*
 * Covers saving a search and working with the saved list under Robolectric, against one Backend
 * that all tests in the class share. saveHondaSearch opens the save form for a Honda search, fills
 * in a name, optionally pins it and saves. The form test checks the result code, the pin stored in
 * AppPref, the refusal of duplicate and blank names, and the error shown when the backend is out.
 * The list test pins and deletes a saved search from SearchActivity's saved tab. The guest test
 * checks that a guest gets only the login link.
 */
package velrerex.consumer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import standin.backend.Reply;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.entity.SaveSearchForm;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.search.main.SearchActivity;
import velrerex.consumer.search.save.form.SaveSearchFormActivity;

/** The save-search form (name, pin, checks) and the saved search list (pin, delete, login gate). */
@RunWith(RobolectricTestRunner.class)
public class SavedSearchTest {

    /**
     * Started once for the class; the outage set in the form test is cleared in its finally block
     * so that later tests get normal replies.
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

    /** The save form as the result list opens it for a Honda search; fills the name and saves. */
    private static Activity saveHondaSearch(String title, boolean pin) {
        SearchForm form = new SearchForm();
        form.setMake("Honda");
        Activity screen = open(SaveSearchFormActivity.Companion.getIntent(app(), new SaveSearchForm(form, 9, "", 0L), false));
        // Waits until the form shows the make, so the name is typed into a form that has loaded.
        waitForText(screen, "Honda");
        ((TextView) screen.findViewById(R.id.searchNameEditText)).setText(title);
        // The pin switch is turned on only when asked for; otherwise it stays as the form set it.
        if (pin) ((SwitchCompat) screen.findViewById(R.id.pinSwitch)).setChecked(true);
        shadowOf(screen).clickMenuItem(R.id.action_save);
        return screen;
    }

    private static AlertDialog confirm() {
        // Waits for an AlertDialog that is showing, prints it, and returns it so the caller can
        // click its buttons.
        AlertDialog dialog = waitFor("a confirm dialog", () ->
                ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        Ui.printDialog(dialog);
        return dialog;
    }

    @Test
    public void formSavesNamedPinnedSearchAndChecksName() throws InterruptedException {
        Ui.logIn("ann@example.com", "secret123");
        Activity saved = saveHondaSearch("Hondas for me", true);
        waitFor("the form to close", () -> saved.isFinishing() ? saved : null);
        // A successful save finishes the form with result code 3.
        assertEquals(3, shadowOf(saved).getResultCode());
        // A pinned save is stored in AppPref as the pinned search for cars.
        assertEquals("Hondas for me", new AppPref(app()).getPinSavedSearch(VehicleType.CAR).getTitle());

        // The same name again, and an empty name, are refused on the form.
        Activity again = saveHondaSearch("Hondas for me", false);
        waitForText(again, app().getString(R.string.save_search_msg_name_already_used));
        // A refused name leaves the form open.
        assertFalse(again.isFinishing());
        ((TextView) again.findViewById(R.id.searchNameEditText)).setText("  ");
        shadowOf(again).clickMenuItem(R.id.action_save);
        waitForText(again, app().getString(R.string.save_search_msg_name_required));

        // A name check that can't reach the saved list ends the loading and says why. A loading
        // dialog left up would keep the looper busy with its endless animation, so a watchdog
        // takes the dialogs down once the wait's time is up, and the wait then fails.
        backend.state.outage = Reply.error(503, "Saved searches are out of reach.");
        // Sleeps for the wait's timeout, then posts the dismissal to the main looper, since
        // dialogs are handled on that thread; an interrupt ends the sleep early and nothing is
        // dismissed.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(Ui.TIMEOUT_MS);
                new Handler(Looper.getMainLooper()).post(() -> ShadowDialog.getShownDialogs().forEach(Dialog::dismiss));
            } catch (InterruptedException stopped) {
                // the check ended first
            }
        });
        watchdog.start();
        try {
            ((TextView) again.findViewById(R.id.searchNameEditText)).setText("Hondas again");
            shadowOf(again).clickMenuItem(R.id.action_save);
            // The error dialog must show the backend's own message.
            assertTrue(texts(confirm().getWindow().getDecorView()).contains("Saved searches are out of reach."));
            // Apart from AlertDialogs, no dialog may still be showing, so the loading dialog must
            // have been taken down.
            assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d instanceof AlertDialog || !d.isShowing()));
        } finally {
            // Interrupting and then joining makes sure the watchdog has ended before the test
            // returns, so it cannot dismiss dialogs of a later test.
            watchdog.interrupt();
            watchdog.join();
            backend.state.outage = null;
        }
    }

    @Test
    public void listPinsAndDeletesOwnSearches() {
        Ui.logIn("ben@example.com", "secret123");
        // Ben saves a search first, so the list has a row of his own.
        saveHondaSearch("Ben's Hondas", false);
        Activity search = open(new Intent(app(), SearchActivity.class)
                .putExtra(SearchActivity.EXTRA_VEHICLE_TYPE, VehicleType.CAR)
                .putExtra(SearchActivity.EXTRA_OPEN_SAVED, true));
        waitForText(search, "Ben's Hondas");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // RecyclerView creates rows only once it is laid out; without a size,
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        System.out.println("  saved row: " + texts(row));

        row.findViewById(R.id.pinTextView).performClick();
        confirm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(search, app().getString(R.string.save_search_msg_pin_success));
        // Pinning from the list is stored in AppPref, the same as pinning from the form.
        assertEquals("Ben's Hondas", new AppPref(app()).getPinSavedSearch(VehicleType.CAR).getTitle());

        row.findViewById(R.id.deleteButton).performClick();
        confirm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete notice is formatted with the number deleted, here 1.
        waitForText(search, app().getString(R.string.save_search_msg_format_saved_search_deleted, 1));
        // Returns null while the name is still shown, so the wait ends only once the row has gone.
        waitFor("the row to go", () -> texts(search.getWindow().getDecorView()).contains("Ben's Hondas") ? null : search);
    }

    @Test
    public void guestSeesLoginGate() {
        Ui.logInAsGuest();
        Activity search = open(new Intent(app(), SearchActivity.class)
                .putExtra(SearchActivity.EXTRA_VEHICLE_TYPE, VehicleType.CAR)
                .putExtra(SearchActivity.EXTRA_OPEN_SAVED, true));
        TextView login = search.findViewById(R.id.loginTextView);
        // A guest sees the login link in place of a saved list.
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(app().getString(R.string.save_search_msg_save_search_login), login.getText().toString());
        Spanned text = (Spanned) login.getText();
        // Calling the span's onClick acts as a tap on the link inside the text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(login);
        assertEquals(SplashLoginActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        // No pinned search is stored for the guest.
        assertNull(new AppPref(app()).getPinSavedSearch(VehicleType.CAR));
    }
}
