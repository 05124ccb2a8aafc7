/*
 * Drives the chatbot branch of contact seller through real screens under Robolectric, against one
 * backend shared by the whole class. Each test starts as a guest so that the main screen downloads
 * the chatbot dealer list. It then opens a listing's details with the chat app installed, taps the
 * chat button and checks which screen starts. For a dealer in that list, the consent sheet shows:
 * accepting starts a view intent to a chat link, and declining starts nothing. In both cases the
 * screen finishes. A dealer outside the list goes to the contact list, which opens the chat
 * profile at once.
 */
package velrerex.consumer.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.ChatbotHelper;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.country.MicroAppFlavorKt;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.preference.AppPref;

/** The chatbot path of contact seller, with its consent sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChatbotConsentTest {
    /**
     * Static so that one backend serves every test; it is started before the first test and
     * stopped after the last.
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
        // Closes the screens after each test so that the next test starts with none of this test's
        // screens still open.
        Ui.closeScreens();
    }

    /** The program start as a guest up to the main screen, which downloads the chatbot dealers. */
    private static void startAsGuest() {
        new AppPref(Ui.app()).setPushToken("test-token");
        Activity landing = Ui.open(new Intent(Ui.app(), SplashLoginActivity.class));
        // The skip link is the guest path, so no account is signed in for these tests.
        landing.findViewById(R.id.skipTextView).performClick();
        Ui.open(Ui.nextStarted(landing));
        // The condition gives null while the stored dealer list is empty and a non-null value once
        // entries arrive.
        Ui.waitFor("the chatbot dealers", () -> new AppPref(Ui.app()).getChatbotDealerList().isEmpty() ? null : 1);
        System.out.println("  chatbot dealers: " + new AppPref(Ui.app()).getChatbotDealerList());
        // Micro apps are loaded only after the dealer list has arrived.
        MicroAppFlavorKt.loadMicroApp(Ui.app());
    }

    /** A listing opened as a list opens it, on a device with the chat app. */
    private static Activity details(long listingId) {
        PackageInfo chatApp = new PackageInfo();
        chatApp.packageName = "jp.naver.line.android";
        // Registering a package with this name makes the package manager report the chat app as
        // installed for the rest of the test.
        Shadows.shadowOf(Ui.app().getPackageManager()).installPackage(chatApp);
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        // Waiting for the listing's ID text makes sure the details have loaded before the chat
        // button is checked or clicked.
        Ui.waitForText(details, "ID #" + listingId);
        return details;
    }

    /** The details screen's chat button: the screen it opens, opened. */
    private static Activity chat(Activity details, Class<? extends Activity> expected) {
        // The started-intent queue is shared (the main screen's pop-ups are in it): empty it first.
        while (Shadows.shadowOf(details).getNextStartedActivity() != null) { }
        // The chat button has to be visible; a listing or dealer that hides it fails here rather
        // than at the click.
        assertEquals(View.VISIBLE, details.findViewById(R.id.altChatButton).getVisibility());
        details.findViewById(R.id.altChatButton).performClick();
        Intent intent = Ui.nextStarted(details);
        // Only the started component's class name is compared, so any extras the intent carries
        // are not checked.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Ui.open(intent);
    }

    private static Dialog sheet() {
        // This is the latest dialog shown anywhere, so it has to be read right after the chat
        // screen opens and before any other dialog appears.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Ui.printDialog(sheet);
        return sheet;
    }

    @Test
    public void consentAcceptedOpensChat() {
        startAsGuest();
        Activity chat = chat(details(1001L), ChatbotPdpaActivity.class); // dlr-1, a chatbot dealer
        Dialog sheet = sheet();
        assertTrue(Ui.texts(sheet.getWindow().getDecorView()).contains("Continue to chat"));
        sheet.findViewById(R.id.chatButton).performClick();
        // Running the main looper's pending work lets the click's posted steps start the link and
        // finish the screen before the asserts.
        ShadowLooper.idleMainLooper();
        Intent link = Ui.nextStarted(chat);
        System.out.println("  chat link: " + link.getData());
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getData().toString().startsWith("https://line.me/R/oaMessage/@sellerbot/?"));
        // Handing off to the chat link also finishes the consent screen.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void consentDeclinedAndNonChatbotDealer() {
        startAsGuest();
        Activity chat = chat(details(1001L), ChatbotPdpaActivity.class);
        Dialog sheet = sheet();
        // Draining this screen's started intents first means the null check below sees only what
        // the decline started.
        while (Shadows.shadowOf(chat).getNextStartedActivity() != null) { }
        sheet.findViewById(R.id.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(chat).getNextStartedActivity());
        assertTrue(chat.isFinishing());
        // dlr-2 is not in the downloaded list: its one chat id opens the chat app's profile at once.
        Activity contact = chat(details(1003L), ContactListActivity.class);
        // The helper is a singleton, so this flag is global state that is left false after a
        // dealer outside the list.
        assertEquals(false, ChatbotHelper.INSTANCE.getUseChatbotFlow());
        Intent link = Ui.nextStarted(contact);
        assertEquals("https://line.me/R/ti/p/~bandarauto", link.getDataString());
        assertTrue(contact.isFinishing());
    }
}
