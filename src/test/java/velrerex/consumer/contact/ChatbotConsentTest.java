package velrerex.consumer.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.util.Collections;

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
import velrerex.consumer.data.search.info.ListingInfo;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.preference.AppPref;

/** Job 34: the chatbot path of contact seller, with its consent sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChatbotConsentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Ui.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The program start as a guest up to the main screen, which downloads the chatbot dealers. */
    private static void startAsGuest() {
        new AppPref(Ui.app()).setPushToken("test-token");
        Activity landing = Ui.open(new Intent(Ui.app(), SplashLoginActivity.class));
        landing.findViewById(R.id.skipTextView).performClick();
        Ui.open(Ui.nextStarted(landing));
        Ui.waitFor("the chatbot dealers", () -> new AppPref(Ui.app()).getChatbotDealerList().isEmpty() ? null : 1);
        System.out.println("  chatbot dealers: " + new AppPref(Ui.app()).getChatbotDealerList());
        MicroAppFlavorKt.loadMicroApp(Ui.app());
    }

    /** A listing opened as a list opens it; its ListingInfo as the contact button hands it on. */
    private static Activity details;

    private static ListingInfo listing(long listingId) {
        details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        Ui.waitForText(details, "ID #" + listingId);
        details.findViewById(R.id.contactButton).performClick();
        return (ListingInfo) Ui.nextStarted(details).getSerializableExtra(ContactListActivity.EXTRA_LISTING_INFO);
    }

    /**
     * What BaseListingExtraPresenter.onAltChatClick does for a chatbot dealer: marks the seller, then
     * opens ChatbotPdpaActivity with the "@sellerbot" chat (no seeded seller has a chat id, so
     * buildAltChatList's hasAltChat gate leaves the list empty; the item is the one it builds).
     */
    private static Activity openChatbot(ListingInfo info) {
        ChatbotHelper.INSTANCE.setSellerUseChatbot(new AppPref(Ui.app()), info.getSellerId());
        assertTrue(ChatbotHelper.INSTANCE.getUseChatbotFlow());
        ContactInfo contact = new ContactInfo(info.getAccount(), Collections.singletonList(
                new ContactItem.AltChat(info.getAccount().getFullName(), "@sellerbot", true)), "Car Details");
        ChatbotPdpaActivity.Companion.start(details, contact, info);
        return Ui.open(Ui.nextStarted(details));
    }

    private static Dialog sheet() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        Ui.printDialog(sheet);
        return sheet;
    }

    @Test
    public void consentAcceptedOpensChat() {
        startAsGuest();
        ListingInfo info = listing(1001L); // dlr-1, a chatbot dealer
        Activity chat = openChatbot(info);
        Dialog sheet = sheet();
        assertTrue(Ui.texts(sheet.getWindow().getDecorView()).contains("Continue to chat"));
        sheet.findViewById(R.id.chatButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent link = Ui.nextStarted(chat);
        System.out.println("  chat link: " + link.getData());
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getData().toString().startsWith("https://line.me/R/oaMessage/@sellerbot/?"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void consentDeclinedAndNonChatbotDealer() {
        startAsGuest();
        ListingInfo info = listing(1001L);
        Activity chat = openChatbot(info);
        Dialog sheet = sheet();
        // The started-intent queue is shared (the main screen's pop-ups are in it): empty it first.
        while (Shadows.shadowOf(chat).getNextStartedActivity() != null) { }
        sheet.findViewById(R.id.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(chat).getNextStartedActivity());
        assertTrue(chat.isFinishing());
        // dlr-2 is not in the downloaded list: no chatbot flow for its listings.
        ListingInfo other = listing(1003L);
        ChatbotHelper.INSTANCE.setSellerUseChatbot(new AppPref(Ui.app()), other.getSellerId());
        assertEquals(false, ChatbotHelper.INSTANCE.getUseChatbotFlow());
    }
}
