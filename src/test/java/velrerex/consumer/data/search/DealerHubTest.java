/*
 * Reads the featured dealers through SearchRepository, opens the first dealer's hub through
 * ProfileRepository, and downloads the config that stores the chatbot dealer ids in appPref.
 * Try-with-resources closes StandIn, so the test needs no @After.
 */
package velrerex.consumer.data.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.search.info.HubInfo;
import velrerex.consumer.data.search.info.HubSnippetInfo;

/** Featured dealers, a dealer's hub and the chatbot dealers, against the stand-in's seeded dealers. */
@RunWith(RobolectricTestRunner.class)
public class DealerHubTest {
    @Test
    public void featuredDealersLeadToTheirHub() {
        try (StandIn standIn = new StandIn()) {
            standIn.logInAsGuest();

            List<HubSnippetInfo> featured = standIn.search.getFeaturedDealerList().blockingGet();
            // The featured dealers come in this seller id order, and the first one has the
            // asserted listing count.
            assertEquals(List.of("dlr-1", "dlr-2", "dlr-3"), featured.stream().map(HubSnippetInfo::getSellerId).collect(Collectors.toList()));
            assertEquals(9, featured.get(0).getListingCount());

            HubInfo hub = standIn.profile.getHubDetails("dlr-1").blockingGet();
            assertEquals("Klasik Motors Sdn Bhd", hub.getName());
            assertEquals("klasikmotors", hub.getUsername());
            assertTrue(hub.isTrusted());

            standIn.profile.downloadConfig().blockingAwait();
            // downloadConfig must complete before appPref holds the chatbot list, which here is a
            // subset of the featured dealers.
            assertEquals(List.of("dlr-1", "dlr-3"), standIn.appPref.getChatbotDealerList());
        }
    }
}
