/*
 * Exercises the details screen's contact button against one backend shared by the class. The call
 * path opens the contact list, which either dials at once for a single number or shows rows to
 * tap. It then checks the dial intent and waits for a call counter record to reach the backend.
 * The enquiry path opens the message row, where a guest is sent to sign in first. A signed-in user
 * then gets a form prefilled from the profile. That form refuses to send with nothing ticked and
 * no text, and otherwise sends a lead that carries the typed message.
 */
package velrerex.consumer.contact;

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
import velrerex.consumer.message.EnquiryVehicleActivity;

/** Contact seller from the details screen, and the enquiry message with its gates. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    /**
     * Static so that one backend serves all tests; its state records are read to see what the
     * screens sent.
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
     * Measuring and laying out at a fixed 1080 by 1920 makes the list bind its rows, so
     * findViewHolderForAdapterPosition(0) returns a row instead of null.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The program start (guest session, micro apps) and a listing opened as a list opens it. */
    private static Activity details(long listingId) {
        // Signs in as a guest directly instead of going through the splash screen, then loads the
        // micro apps as the program start does.
        Ui.logInAsGuest();
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        Ui.waitForText(details, "ID #" + listingId);
        return details;
    }

    @Test
    public void contactListCallsSeller() {
        Activity details = details(1008L);
        details.findViewById(R.id.contactButton).performClick();
        Intent intent = Ui.nextStarted(details);
        Activity contact = Ui.open(intent);
        System.out.println("  opened: " + intent.getComponent().getClassName());
        RecyclerView rv = contact.findViewById(R.id.recyclerView);
        Intent dial;
        // A contact screen that is already finishing handed off as soon as it opened, so there are
        // no rows to tap.
        if (contact.isFinishing()) {
            // One number: the dialer opens at once.
            dial = Ui.nextStarted(contact);
        } else {
            layout(rv);
            System.out.println("  contact rows: " + Ui.texts(rv));
            // The first row is the one tapped; with several numbers, the expected dialer data
            // below must be in that row.
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            dial = Ui.nextStarted(contact);
        }
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dealer's main number, in the app's market.
        assertEquals("tel:+66 2 728 1234", dial.getData().toString());
        // The call counter is sent in the background, so this waits until the backend has stored
        // at least one counter record.
        Ui.waitFor("the call lead", () -> backend.state.records("counter").isEmpty() ? null : 1);
        System.out.println("  counters: " + backend.state.records("counter"));
    }

    @Test
    public void enquiryGatesAndSend() {
        // A listing with the message entry: the first row of its contact list.
        Activity details = details(1024L);
        details.findViewById(R.id.contactButton).performClick();
        Activity contact = Ui.open(Ui.nextStarted(details));
        RecyclerView rv = contact.findViewById(R.id.recyclerView);
        layout(rv);
        System.out.println("  contact rows: " + Ui.texts(rv));
        // The click goes to the row's inner rowLayout view, which carries the listener, not to the
        // item view itself.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rowLayout).performClick();
        Intent enquiry = Ui.nextStarted(contact);
        assertEquals(EnquiryVehicleActivity.class.getName(), enquiry.getComponent().getClassName());
        // A guest is sent to sign in first.
        Activity guest = Ui.open(enquiry);
        // Opening the enquiry as a guest immediately starts the sign-in landing screen.
        assertEquals("velrerex.consumer.loginsignup.SplashLoginActivity", Ui.nextStarted(guest).getComponent().getClassName());

        // After a real login, the same enquiry intent is opened again to reach the form itself.
        Ui.logIn("ann@example.com", "secret123");
        Activity form = Ui.open(enquiry);
        // The profile prefill arrives asynchronously, so this waits until the name field has text.
        Ui.waitFor("the profile prefill", () -> ((TextView) form.findViewById(R.id.nameEditText)).getText().length() > 0 ? 1 : null);
        System.out.println("  enquiry: " + Ui.texts(form.getWindow().getDecorView()));
        // No question ticked and no text: the message error.
        form.findViewById(R.id.sendButton).performClick();
        ShadowLooper.idleMainLooper();
        // After the looper has run, no lead record exists, which shows the empty form was refused
        // locally.
        assertTrue(backend.state.records("lead").isEmpty());
        ((android.widget.CheckBox) form.findViewById(R.id.priceCheckbox)).setChecked(true);
        ((TextView) form.findViewById(R.id.messageEditText)).setText("Is the service record complete?");
        // The phone is the profile's, as the field's formatter shows it.
        assertEquals("+66 81 234 5671", ((TextView) form.findViewById(R.id.phoneEditText)).getText().toString());
        form.findViewById(R.id.sendButton).performClick();
        System.out.println("  after send: " + Ui.texts(form.getWindow().getDecorView()));
        // The send is asynchronous, so this waits for the backend's first lead record before
        // checking its content.
        Ui.waitFor("the message to be sent", () -> backend.state.records("lead").isEmpty() ? null : 1);
        System.out.println("  lead: " + backend.state.records("lead"));
        assertTrue(backend.state.records("lead").get(0).toString().contains("Is the service record complete?"));
    }
}
