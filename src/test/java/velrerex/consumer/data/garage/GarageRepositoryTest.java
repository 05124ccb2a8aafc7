/*
 * Checks GarageRepository against the backend held by StandIn: a signed-in user picks a car
 * through the model and variant lists, adds it to the garage with its price range, and deletes it.
 * Each signIn adds a user and token to the backend state and stores a LoginInfo in appPref, so
 * every later repository call runs as that user until the next signIn. The seeded listings are
 * cleared and replaced with four rows, so the price range depends only on those rows. Reading the
 * garage needs loadGarageVehicleList to finish before getLatestGarageVehicle reflects a change.
 */
package velrerex.consumer.data.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.data.garage.info.AvgPriceInfo;
import velrerex.consumer.data.garage.info.MyGarageInfo;
import velrerex.consumer.data.garage.info.VehicleDetailInfo;
import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.entity.CheckPriceForm;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.entity.UserType;

/** The garage: a user's own cars with their price range, kept per user. */
@RunWith(RobolectricTestRunner.class)
public class GarageRepositoryTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StandIn and
     * backend, and close releases it.
     */
    private final StandIn standIn = new StandIn();
    private final GarageRepository garage = standIn.garage;

    @After
    public void close() {
        standIn.close();
    }

    /**
     * The user carries only an account_uuid. Calling this again overwrites the stored LoginInfo,
     * which is how the test switches users.
     */
    private void signIn(String uuid) {
        JsonObject user = new JsonObject();
        user.addProperty("account_uuid", uuid);
        standIn.backend.state.users.add(user);
        String token = standIn.backend.state.issueToken(user);
        standIn.appPref.setLoginInfo(new LoginInfo(UserType.EMAIL, LoginVia.EMAIL, token, uuid, "", false, false, true));
    }

    /**
     * Rows are keyed by id and share year, make and model, so only variant, status and price tell
     * them apart.
     */
    private void listing(long id, String variant, String status, long price) {
        JsonObject listing = new JsonObject();
        listing.addProperty("year", 2019);
        listing.addProperty("make", "Honda");
        listing.addProperty("model", "City");
        listing.addProperty("variant", variant);
        listing.addProperty("status", status);
        listing.addProperty("price", price);
        standIn.backend.state.listings.put(id, listing);
    }

    /**
     * The first vehicle the backend returns for the variant supplies the vcode, year, transmission
     * and engine, so the form matches a real catalogue entry. The mileage is fixed, and get(0)
     * throws if the variant has no vehicle.
     */
    private CheckPriceForm form(String variant) {
        VehicleDetailInfo car = garage.getVehicleList(2019, "Honda", "City", variant).blockingGet().get(0);
        CheckPriceForm form = new CheckPriceForm();
        form.setIcarVcode(car.getVcode());
        form.setYear(car.getYear());
        form.setMake(car.getMake());
        form.setModel(car.getModel());
        form.setVariant(variant);
        form.setTransmission(car.getTransmission());
        form.setEngine(car.getEngineCc());
        form.setMileage(60000);
        return form;
    }

    @Test
    public void userAddsListsAndDeletesOwnCarsWithPrices() {
        signIn("acc-gia");
        assertEquals(List.of("City", "Civic", "CR-V"), garage.getModelList(2019, "Honda").blockingGet());
        // The variant list keeps duplicate entries as returned rather than collapsing them.
        assertEquals(List.of("1.5 S", "1.5 S", "1.5 E", "1.5 V"), garage.getVariantList(2019, "Honda", "City").blockingGet());
        // Clearing first makes the four rows below the only listings a price range can come from.
        standIn.backend.state.listings.clear();
        listing(1, "1.5 V", "Published", 60000);
        listing(2, "1.5 V", "Published", 70000);
        listing(3, "1.5 V", "Draft", 10000);
        listing(4, "1.5 E", "Published", 90000);

        CheckPriceForm form = form("1.5 V");
        assertEquals(1500, form.getEngine());
        MyGarageInfo added = garage.addGarageVehicle(form).blockingGet();
        // Only listings 1 and 2 are both the chosen variant and Published. The expected range is
        // exactly their 60000 to 70000, so the draft at 10000 and the other variant at 90000 must
        // be left out.
        assertEquals(new AvgPriceInfo(60000, 70000), added.getPriceInfo());
        AvgPriceInfo seeded = garage.getAvgPrice(form("1.5 S")).blockingGet();
        // No listing of this variant remains after the clear, so this range cannot come from the
        // listings map.
        assertEquals(new AvgPriceInfo(49100, 54300), seeded);

        garage.loadGarageVehicleList().blockingAwait();
        assertEquals(added.getId(), garage.getLatestGarageVehicle().getId());

        signIn("acc-hal");
        // Asked directly through intentioAPI, the second user's garage is empty, so garages are
        // kept per user.
        assertTrue(standIn.intentioAPI.getGarageList("en").blockingGet().getData().isEmpty());
        // Deleting another user's car is refused with 403 rather than ignored, and the car stays
        // for its owner.
        HttpException refused = assertThrows(HttpException.class, () -> garage.deleteGarageVehicle(added.getId()).blockingAwait());
        assertEquals(403, refused.code());

        signIn("acc-gia");
        garage.deleteGarageVehicle(added.getId()).blockingAwait();
        garage.loadGarageVehicleList().blockingAwait();
        // After the owner deletes the car and reloads, an empty garage yields null rather than a
        // stale entry.
        assertNull(garage.getLatestGarageVehicle());
    }
}
