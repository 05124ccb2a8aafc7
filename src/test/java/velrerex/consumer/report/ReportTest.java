/*
 * Drives the report flow against a backend started once for the class. A listing's details screen
 * opens the report screen, and an empty submit is checked to send nothing. A reason and a location
 * are then picked in two picker screens, whose result intents are handed back by hand. Name, email
 * and comment are typed, and the sent record is read back from the backend's state. Screens are
 * closed after each test so the next one starts clean.
 */
package velrerex.consumer.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.country.MicroAppFlavorKt;

import org.robolectric.Shadows;
import velrerex.consumer.report.selection.StaticSelectionActivity;

/** Report a listing, with its reason and location pickers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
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

    /**
     * Gives the list a fixed 1080 by 1920 size and lays it out, because a RecyclerView creates its
     * view holders only during layout; without this, findViewHolderForAdapterPosition returns
     * null.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The program start (guest session, micro apps) and a listing opened as a list opens it. */
    private static Activity details(long listingId) {
        Ui.logInAsGuest();
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        // Waiting for the "ID #" text means the listing has loaded before its report button is
        // used.
        Ui.waitForText(details, "ID #" + listingId);
        return details;
    }

    @Test
    public void reportWithPickers() {
        Activity details = details(1001L);
        details.findViewById(R.id.reportButton).performClick();
        // The report screen is opened from the intent the details screen started on the click, not
        // built here.
        Activity report = Ui.open(Ui.nextStarted(details));
        // Nothing picked or typed: nothing is sent.
        report.findViewById(R.id.submitButton).performClick();
        // Runs pending main-thread work so that any send the click triggered would already have
        // reached the backend before the empty check.
        ShadowLooper.idleMainLooper();
        assertTrue(backend.state.records("report").isEmpty());

        report.findViewById(R.id.reasonTextView).performClick();
        // The picker intent is kept because receiveResult must be given the same intent the report
        // screen started.
        Intent reasonPicker = Ui.nextStarted(report);
        Activity reasons = Ui.open(reasonPicker);
        RecyclerView rv = reasons.findViewById(R.id.rvMake);
        layout(rv);
        // Clicks the second row, at position 1; the picker then holds a result intent, which is
        // passed back to the report screen with RESULT_OK.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent picked = Shadows.shadowOf(reasons).getResultIntent();
        Shadows.shadowOf(report).receiveResult(reasonPicker, Activity.RESULT_OK, picked);

        report.findViewById(R.id.locationTextView).performClick();
        Intent locationPicker = Ui.nextStarted(report);
        Activity locations = Ui.open(locationPicker);
        RecyclerView lrv = locations.findViewById(R.id.rvMake);
        layout(lrv);
        // Same steps for the location picker, again picking the row at position 1.
        lrv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Shadows.shadowOf(report).receiveResult(locationPicker, Activity.RESULT_OK, Shadows.shadowOf(locations).getResultIntent());

        ((TextView) report.findViewById(R.id.nameEditText)).setText("Ann");
        ((TextView) report.findViewById(R.id.emailEditText)).setText("ann@example.com");
        ((TextView) report.findViewById(R.id.commentEditText)).setText("The car was already sold.");
        // Logs the screen's visible texts for reading; it asserts nothing.
        System.out.println("  report: " + Ui.texts(report.getWindow().getDecorView()));
        report.findViewById(R.id.submitButton).performClick();
        // Sending is not immediate, so this polls until the backend holds at least one report
        // record.
        Ui.waitFor("the report", () -> backend.state.records("report").isEmpty() ? null : 1);
        System.out.println("  report sent: " + backend.state.records("report"));
        // Only the comment is checked, by finding it in the first record's string form.
        assertTrue(backend.state.records("report").get(0).toString().contains("The car was already sold."));
    }
}
