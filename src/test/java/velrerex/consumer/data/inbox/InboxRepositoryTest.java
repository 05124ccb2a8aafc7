/*
 * Lists the device's pushes through InboxRepository, first in a guest session and then after
 * logIn, and checks that clearUnread brings the unread count to zero. StandIn's logInAsGuest and
 * logIn set the session that getInboxList$consumer reads, and its argument is the page number.
 */
package velrerex.consumer.data.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.inbox.info.InboxInfo;
import velrerex.consumer.data.inbox.info.InboxListInfo;
import velrerex.consumer.data.inbox.info.SavedSearchPushInfo;

/** The device's push inbox through InboxRepository: whose pushes it lists, and its unread count. */
@RunWith(RobolectricTestRunner.class)
public class InboxRepositoryTest {
    private final StandIn s = new StandIn();

    @After
    public void close() {
        s.close();
    }

    /**
     * Returns the push ids in list order, so the test can check both membership and ordering.
     */
    private static List<String> ids(InboxListInfo list) {
        List<String> ids = new ArrayList<>();
        for (InboxInfo item : list.getItemList()) ids.add(item.getId());
        return ids;
    }

    @Test
    public void pushListForTheDeviceAndClearUnread() {
        s.logInAsGuest();
        InboxListInfo guest = s.inbox.getInboxList$consumer(1).blockingGet();
        assertFalse(ids(guest).contains("psh-201"));
        assertEquals("psh-101", ids(guest).get(0)); // newest first

        s.logIn("ann@example.com", "secret123");
        InboxListInfo ann = s.inbox.getInboxList$consumer(1).blockingGet();
        // A logged-in user sees every push the guest saw plus pushes of their own, while psh-203
        // stays excluded.
        assertTrue(ids(ann).containsAll(ids(guest)) && !ids(ann).contains("psh-203"));
        InboxInfo saved = ann.getItemList().get(ids(ann).indexOf("psh-201"));
        assertEquals(InboxInfo.TYPE_SAVED_SEARCH, saved.getType());
        assertEquals("Vios", ((SavedSearchPushInfo) saved.getData()).getSearchForm().getModel());
        // Before clearing, every listed push counts as unread.
        assertEquals(ann.getItemList().size(), ann.getUnreadCount());

        s.inbox.clearUnread().blockingAwait();
        assertEquals(0, s.inbox.getInboxList$consumer(1).blockingGet().getUnreadCount());
        // Page 2 is empty, so all of the pushes fit on page 1.
        assertTrue(s.inbox.getInboxList$consumer(2).blockingGet().getItemList().isEmpty());
    }
}
