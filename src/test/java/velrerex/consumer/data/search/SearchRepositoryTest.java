/*
 * Exercises StandIn's search repository against its seeded listings: text search with filters,
 * sort and paging, per-make facet counts, listing details with the seller's account, similar
 * listings, and turning a search page link back into a SearchForm. Each test gets a fresh StandIn
 * logged in as a guest and closes it afterwards. Every call is ended with blockingGet, so each
 * reply is complete before its assertion runs, and a failed reply is thrown from there.
 */
package velrerex.consumer.data.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.search.info.AccountInfo;
import velrerex.consumer.data.search.info.FacetInfo;
import velrerex.consumer.data.search.info.ListingDetailInfo;
import velrerex.consumer.data.search.info.ListingInfo;
import velrerex.consumer.entity.AdType;
import velrerex.consumer.entity.ProfileType;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.SortType;

/** Listing search, facets, details, similar listings and search links, against the stand-in's seeded listings. */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {
    /**
     * Built anew for every test in start, so no test reuses another's instance.
     */
    private StandIn standIn;

    @Before
    public void start() {
        standIn = new StandIn();
        standIn.logInAsGuest();
    }

    @After
    public void stop() {
        // Pairs with start, so the StandIn built for a test is closed once that test ends.
        standIn.close();
    }

    /**
     * Keeps the listings' order, so comparing with a list checks the sort as well as which
     * listings came back.
     */
    private static List<Long> ids(List<? extends ListingInfo> listings) {
        return listings.stream().map(ListingInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void searchFiltersSortsPagesAndCounts() {
        // Toyotas priced 40000 to 100000, cheapest first; the prices are given as strings, as the
        // form holds them.
        SearchForm form = new SearchForm();
        form.setMake("Toyota");
        form.setPriceMin("40000");
        form.setPriceMax("100000");
        form.setSort(SortType.PRICE_LOW_TO_HIGH);

        // The count is the total of all matches (6), not the size of the page asked for (4).
        assertEquals(6, standIn.search.getSearchList(1, 4, form).blockingGet().getCount());
        assertEquals(List.of(1002L, 1005L, 1032L, 1001L), ids(standIn.search.getSearchList(1, 4, form).blockingGet().getListings()));
        // Pages are numbered from 1: page 2 of size 4 holds the remaining 6 - 4 = 2 matches.
        assertEquals(List.of(1007L, 1003L), ids(standIn.search.getSearchList(2, 4, form).blockingGet().getListings()));
        // The count-only call must agree with the count carried by the list reply.
        assertEquals(6, (int) standIn.search.getSearchCount(form).blockingGet());
    }

    @Test
    public void facetsCountListingsPerMakeWithinTheFilters() {
        // An empty form filters nothing; the make counts 10 + 9 + 5 + 4 + 4 add up to all 32
        // listings.
        FacetInfo all = standIn.search.getFacets(new SearchForm()).blockingGet();
        assertEquals(32, all.getListingCount());
        assertEquals(Map.of("Toyota", 10, "Honda", 9, "Nissan", 5, "Mazda", 4, "BMW", 4), all.getMake());

        SearchForm penang = new SearchForm();
        penang.setState("Penang");
        // Map equality also shows that a make with no listing in the state, BMW here, is left out
        // rather than counted as zero.
        assertEquals(Map.of("Toyota", 2, "Honda", 2, "Nissan", 1, "Mazda", 1), standIn.search.getFacets(penang).blockingGet().getMake());
    }

    @Test
    public void detailsOfAListingAndItsSimilarOnes() {
        ListingDetailInfo details = standIn.search.getListingDetails(1004).blockingGet();
        assertEquals("2020 Toyota Camry 2.5 V (A)", details.getTitle());
        // Spec values come back as strings, not numbers.
        assertEquals("2494", details.getSpecs().get("engine_cc"));
        assertTrue(details.getEquipments().contains("ABS"));
        assertEquals("Klasik Motors Sdn Bhd", details.getAccount().getDealershipName());
        // An unknown id surfaces as an HttpException with code 400, not as an empty or null reply.
        HttpException unknown = assertThrows(HttpException.class, () -> standIn.search.getListingDetails(9999).blockingGet());
        assertEquals(400, unknown.code());

        // A private seller's account may have no profiles; the details still name the seller.
        standIn.backend.state.findUser("account_uuid", "acc-ben").remove("profiles");
        // With no profile left, the profile type reads as ProfileType.NONE, while the full name
        // still comes from the account's login names.
        AccountInfo ben = standIn.search.getListingDetails(1030).blockingGet().getAccount();
        assertEquals("Ben Tan", ben.getFullName());
        assertEquals(ProfileType.NONE, ben.getProfileType());

        List<Long> similar = ids(standIn.search.getSimilarList(1, 5, 1004, new SearchForm()).blockingGet());
        assertEquals(List.of(1029L, 1005L), similar.subList(0, 2)); // same model first, nearest price first
        // Page 1 of size 5 is filled, and the listing the search started from is never among its
        // own similar ones.
        assertEquals(5, similar.size());
        assertFalse(similar.contains(1004L));
    }

    @Test
    public void aSearchPageLinkGivesItsSearch() {
        // A search page link is parsed back into a form: the path gives the ad type, make and
        // model, and the query gives the place and price.
        SearchForm form = standIn.search.getSearchQueryParams(
                standIn.backend.baseUrl() + "en/for-sale/used/toyota/vios?area=Petaling+Jaya&max_price=70000").blockingGet();

        // The lowercase slug "vios" comes back as "Vios", "used" as AdType.USED, and
        // "Petaling+Jaya" from the area parameter as the city, with the plus decoded to a space.
        assertEquals("Vios", form.getModel());
        assertEquals(AdType.USED, form.getAdType());
        assertEquals("Petaling Jaya", form.getCity());
        // The parsed form works as a search in its own right and matches only 1001.
        assertEquals(List.of(1001L), ids(standIn.search.getSearchList(1, 10, form).blockingGet().getListings()));
    }
}
