/*
 * Delivers FCM messages straight to the app's listener service and checks the notification each
 * one produces, along with the stack of screens its tap would open. That stack is read back from
 * the notification's PendingIntent without launching it. Every stack ends in PushClickActivity,
 * which reports the tap to the backend's "track" records and finishes; the news test opens it to
 * see that event. The last test goes through the consent dialog, whose answer is stored in AppPref
 * and decides whether later pushes show anything.
 */
package velrerex.consumer.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.base.DialogActivity;
import velrerex.consumer.data.inbox.info.EventPushInfo;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.inbox.richmedia.RichMediaActivity2;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.searchresult.SearchResultActivity;

/** Pushes by type (notification and the screens its tap opens) and the tap tracking; the consent. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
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

    private static NotificationManager notifications() {
        return app().getSystemService(NotificationManager.class);
    }

    /** Delivers a push as FCM does (the manifest's service) and gives the notification shown, or null. */
    private static Notification push(String... keysAndValues) {
        // Clearing first means the shown list holds only this push's notification, and an empty
        // list means this push showed nothing.
        notifications().cancelAll();
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        // Each push gets a freshly set up service, and onMessageReceived is called as the system
        // would call it for a data message.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(message.build());
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The screens a tap on the notification opens, bottom to top. */
    private static List<Intent> tap(Notification notification) {
        // getSavedIntents returns every intent the PendingIntent holds, in stack order; it is
        // copied into a list the caller can index.
        List<Intent> out = new ArrayList<>(List.of(shadowOf(notification.contentIntent).getSavedIntents()));
        System.out.println("  tap -> " + out);
        // The next push builds its stack afresh (Robolectric keeps an updated PendingIntent's old intents).
        notification.contentIntent.cancel();
        // The top of every stack must be the click tracker, so each tap can be reported.
        Intent click = out.get(out.size() - 1);
        assertEquals(PushClickActivity.class.getName(), click.getComponent().getClassName());
        return out;
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newsPushShowsANotificationAndItsTapIsTracked() {
        Notification n = push("push_type", "news", "news_id", "113", "push_id", "psh-102", "campaign_id", "cmp-21",
                "title", "Hybrid or petrol?", "body", "We compare running costs.");
        assertEquals(shadowOf(notifications()).size(), 1);
        assertEquals("Hybrid or petrol?", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("We compare running costs.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        List<Intent> stack = tap(n);
        // Three screens are stacked: the main screen, the news details, and the tracker on top.
        assertEquals(3, stack.size());
        assertEquals(MainActivity.class.getName(), name(stack.get(0)));
        assertEquals(NewsDetailsActivity.class.getName(), name(stack.get(1)));
        // The string id "113" arrives as a long extra.
        assertEquals(113L, stack.get(1).getLongExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 0));

        // The tap tracker reports the click to the timeline service, then gets out of the way.
        Activity click = open(stack.get(2));
        // The tracker finishes on its own once it has reported the click.
        waitFor("the click tracking", () -> click.isFinishing() ? click : null);
        // Other pushes may have left records too, so the event is matched by its type and push id.
        JsonObject event = waitFor("the timeline event", () -> backend.state.records("track").stream()
                .filter(e -> e.toString().contains("notification_click") && e.toString().contains("psh-102")).findFirst().orElse(null));
        System.out.println("  tracked: " + event);
        // The campaign id travels with the tracked click.
        assertTrue(event.toString().contains("cmp-21"));
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        // The ids "1003, 1007", with a space after the comma, still give two ids, so the space
        // does not break parsing.
        List<Intent> ctr = tap(push("push_type", "ctr-recommendation", "listing_ids", "1003, 1007", "push_id", "psh-202"));
        SearchForm recommended = ctr.get(1).getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM);
        assertEquals(List.of(1003L, 1007L), recommended.getListingIds());
        assertEquals(8, ctr.get(1).getIntExtra(SearchResultActivity.EXTRA_LISTING_TYPE, 0));
        // A trailing comma after the ids leaves the ids before it.
        List<Intent> trailing = tap(push("push_type", "ctr-recommendation", "listing_ids", "1003,1007,", "push_id", "psh-204"));
        assertEquals(List.of(1003L, 1007L), ((SearchForm) trailing.get(1).getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM)).getListingIds());

        // An event push opens RichMediaActivity2 with its web URL carried inside an EventPushInfo.
        List<Intent> event = tap(push("push_type", "event", "web_url", "https://www.example.com/sell/tips", "push_id", "psh-203"));
        assertEquals(RichMediaActivity2.class.getName(), name(event.get(1)));
        assertEquals("https://www.example.com/sell/tips",
                ((EventPushInfo) event.get(1).getParcelableExtra(RichMediaActivity2.EXTRA_INFO)).getWebUrl());

        // The JSON in "parameter" is turned into the SearchForm of the results screen, keeping
        // make and model.
        List<Intent> suggestion = tap(push("push_type", "saved-search-suggestion", "push_id", "psh-201", "parameter",
                "{\"is_search\":true,\"type\":\"used\",\"vehicle_type\":\"car\",\"make\":\"Toyota\",\"model\":\"Vios\",\"state\":\"Selangor\"}"));
        SearchForm form = suggestion.get(1).getParcelableExtra(SearchResultActivity.EXTRA_SEARCH_FORM);
        assertEquals("Toyota", form.getMake());
        assertEquals("Vios", form.getModel());

        // The story type: the main screen itself shows the story, so it is not stacked twice.
        List<Intent> story = tap(push("push_type", "storyly", "story_url", "https://www.example.com/stories/weekly"));
        // Only two intents: the main screen carrying the story URL, then the tracker.
        assertEquals(2, story.size());
        assertEquals("https://www.example.com/stories/weekly", story.get(0).getStringExtra(MainActivity.EXTRA_STORY_URL));

        // An unknown type still opens the app; a push without a type, or an uninstall ping, shows nothing.
        assertEquals(MainActivity.class.getName(), name(tap(push("push_type", "coupon", "title", "t")).get(0)));
        // Without a push_type, nothing is shown.
        assertNull(push("title", "No type"));
        // The uninstall-tracking key suppresses the notification even for an otherwise valid news
        // push.
        assertNull(push("af-uinstall-tracking", "true", "push_type", "news", "news_id", "1"));
        // Title and body fall back to the app's name.
        assertEquals(app().getString(R.string.common_label_app_name),
                push("push_type", "news", "news_id", "1").extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void consentBlockStopsNotificationsAndOkAllowsThem() {
        // The same consent intent is opened twice, once for each answer.
        Intent consent = new Intent(app(), DialogActivity.class)
                .putExtra(DialogActivity.EXTRA_DIALOG_TYPE, DialogActivity.TYPE_NOTIFICATION_CONSENT);
        Activity ask = open(consent);
        ask.findViewById(R.id.blockButton).performClick();
        assertTrue(ask.isFinishing());
        // Blocking turns the inbox setting off in AppPref.
        assertFalse(new AppPref(app()).isInboxEnabled());
        // While blocked, a valid news push shows nothing, so push returns null.
        assertNull("blocked: no notification", push("push_type", "news", "news_id", "113", "title", "Blocked"));

        ask = open(consent);
        ask.findViewById(R.id.okButton).performClick();
        assertTrue(ask.isFinishing());
        // OK turns the setting back on, and the next push is shown with its own title.
        assertTrue(new AppPref(app()).isInboxEnabled());
        assertEquals("Allowed", push("push_type", "news", "news_id", "113", "title", "Allowed")
                .extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
