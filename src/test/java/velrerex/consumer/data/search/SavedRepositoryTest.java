package velrerex.consumer.data.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import standin.backend.State;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.data.network.NetworkException;
import velrerex.consumer.data.search.info.ListingInfo;
import velrerex.consumer.data.search.info.SavedSearchInfo;
import velrerex.consumer.data.search.info.SearchListingInfo;
import velrerex.consumer.data.search.resp.SearchListingResp;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.entity.SaveSearchForm;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.entity.UserType;

/** Saved cars and saved searches per user, leads, counters and reports, through SearchRepository. */
@RunWith(RobolectricTestRunner.class)
public class SavedRepositoryTest {
    private final StandIn standIn = new StandIn();
    private final State state = standIn.backend.state;

    @After
    public void close() {
        standIn.close();
    }

    private JsonObject listing(long id, String make, String model, long price, boolean inspected) {
        JsonObject listing = new JsonObject();
        listing.addProperty("id", id);
        listing.addProperty("title", "2019 " + make + " " + model);
        listing.addProperty("make", make);
        listing.addProperty("model", model);
        listing.addProperty("price", price);
        listing.addProperty("inspected", inspected);
        listing.addProperty("vehicle_type", "car");
        listing.addProperty("status", "Published");
        state.listings.put(id, listing);
        return listing;
    }

    private void logIn(String accountId) {
        JsonObject user = new JsonObject();
        user.addProperty("account_uuid", accountId);
        state.users.add(user);
        standIn.appPref.setLoginInfo(new LoginInfo(UserType.EMAIL, LoginVia.EMAIL, state.issueToken(user), accountId, "", false, false, true));
    }

    private static String errorOf(Runnable call) {
        return new NetworkException(assertThrows(HttpException.class, call::run)).getMessage();
    }

    @Test
    public void savedCarIsListedForItsOwnerOnlyUntilDeleted() throws Exception {
        ListingInfo vios = new SearchListingInfo(new Gson().fromJson(listing(1001, "Toyota", "Vios", 45000, true), SearchListingResp.class));
        logIn("acc-ann");
        long savedId = standIn.search.saveFavorite(vios).blockingGet();

        List<ListingInfo> saved = standIn.search.getFavoriteList().blockingFirst();
        assertEquals(1, saved.size());
        assertEquals(1001, saved.get(0).getId());
        assertEquals(savedId, saved.get(0).getSavedId());
        assertEquals("2019 Toyota Vios", saved.get(0).getTitle());
        String calledOn = standIn.search.updateFavoriteLastContact(saved.get(0), true).blockingGet();
        assertEquals(calledOn, standIn.search.getFavoriteList().filter(l -> !l.get(0).getSaved().getLastCalledOn().isEmpty())
                .timeout(5, TimeUnit.SECONDS).blockingFirst().get(0).getSaved().getLastCalledOn());

        logIn("acc-ben");
        assertTrue(standIn.search.getFavoriteList().blockingFirst().isEmpty());
        logIn("acc-ann");
        standIn.search.deleteFavorite(saved.get(0)).blockingGet();
        assertTrue(standIn.search.getFavoriteList().blockingFirst().isEmpty());
    }

    @Test
    public void savedSearchIsListedWithItsMatchCountUpdatedAndDeleted() {
        listing(1001, "Toyota", "Vios", 45000, true);
        listing(1002, "Toyota", "Camry", 120000, true);
        listing(1003, "Honda", "City", 48000, false);
        logIn("acc-ann");
        SearchForm search = new SearchForm();
        search.setMake("Toyota");
        search.setPriceMax("50000");
        search.setInspection(true);
        SaveSearchForm form = new SaveSearchForm(search, 0, "Cheap Toyota", 0);
        long saveId = standIn.search.saveSearch(form).blockingGet();

        SavedSearchInfo info = standIn.search.getSavedSearchList().blockingFirst().get(0);
        assertEquals(saveId, info.getSaveId());
        assertEquals("Cheap Toyota", info.getTitle());
        assertEquals(1, info.getListingCount());
        assertEquals("50000", info.getParameter().getMaxPrice());
        assertTrue(info.getParameter().isInspection());

        search.setMake("");
        search.setInspection(false);
        form.setTitle("Under 50k");
        standIn.search.updateSavedSearch(form).blockingAwait();
        info = standIn.search.getSavedSearchList().blockingFirst().get(0);
        assertEquals("Under 50k", info.getTitle());
        assertEquals(2, info.getListingCount());

        standIn.search.deleteSavedSearch(Collections.singletonList(saveId)).blockingAwait();
        assertTrue(standIn.search.getSavedSearchList().blockingFirst().isEmpty());
    }

    @Test
    public void leadsCountersAndReportsAreRecorded() {
        listing(1001, "Toyota", "Vios", 45000, true);
        logIn("acc-ann");
        standIn.search.sendMessage(1001, "Ann Lee", "0123456789", "Is it still available?", "dlr-1", "").blockingAwait();
        JsonObject lead = state.records("lead").get(0);
        assertEquals("1001", lead.get("listing_ref_id").getAsString());
        assertEquals("0123456789", lead.get("contact_no").getAsString());
        assertEquals("Is it still available?", lead.get("further_question").getAsString());
        assertEquals("Please enter your name.",
                errorOf(() -> standIn.search.sendMessage(1001, "", "0123456789", "Hi", "dlr-1", "").blockingAwait()));

        standIn.search.sendLeadStats(1001, "used", "ann@example.com", "call_clicks").blockingAwait();
        JsonObject counter = state.records("counter").get(0);
        assertEquals(1001, counter.get("listing_id").getAsLong());
        assertEquals("call_clicks", counter.get("event_type").getAsString());
        assertEquals("acc-ann", counter.get("visitor_user_id").getAsString());

        standIn.search.reportListing(1001, "Sold", "Ann Lee", "ann@example.com", "Selangor", "Already sold").blockingAwait();
        assertEquals("Sold", state.records("report").get(0).get("type").getAsString());
        assertEquals("This listing is no longer available.",
                errorOf(() -> standIn.search.reportListing(9999, "Sold", "Ann Lee", "ann@example.com", "Selangor", "x").blockingAwait()));
    }
}
