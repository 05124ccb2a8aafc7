package velrerex.consumer.data.tracking;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import velrerex.consumer.data.StandIn;

/** An event sent through TrackingRepository reaches the timeline service in its wire form. */
@RunWith(RobolectricTestRunner.class)
public class TrackingRepositoryTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StandIn.
     */
    private final StandIn s = new StandIn();

    @After
    public void close() {
        s.close();
    }

    @Test
    public void eventIsRecorded() {
        // A real login makes the event carry the account id `acc-ann` instead of a guest.
        s.logIn("ann@example.com", "secret123");
        s.tracking.trackAction("tap_call", "listing", "1001", "Call", Collections.singletonMap("listing_id", "1001")).blockingAwait();
        // The newest record is the one just sent, because `blockingAwait` returns only after the
        // send completes.
        List<JsonObject> events = s.backend.state.records("track");
        JsonObject event = events.get(events.size() - 1);
        // The wire keys `a`, `si`, `tml_u`, `tml_t` and `sd` carry the action, the id, the
        // account, the app's unique id and the extra map.
        assertEquals("tap_call", event.get("a").getAsString());
        assertEquals("1001", event.get("si").getAsString());
        assertEquals("acc-ann", event.get("tml_u").getAsString());
        assertEquals(s.appPref.getAppUniqueId(), event.get("tml_t").getAsString());
        assertEquals("1001", event.getAsJsonObject("sd").get("listing_id").getAsString());
    }
}
