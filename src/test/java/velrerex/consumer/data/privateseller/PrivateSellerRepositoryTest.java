/*
 * Takes a private seller's ad through PrivateSellerRepository: the pickers for the car and the
 * location, creating a draft, uploading a photo, changing the price and status, and buying or
 * enquiring about a package. A separate OkHttpClient plays the browser on the payment page, and
 * the ad's flags are read back afterwards. Ownership is checked by switching to a second user,
 * whose change is refused and whose read of the ad returns null.
 */
package velrerex.consumer.data.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.data.privateseller.info.ListingPhotoInfo;
import velrerex.consumer.data.privateseller.info.VehicleInfo;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.search.info.MyAdListingInfo;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.entity.UpgradeAdPackage;
import velrerex.consumer.entity.UserType;

/** A private seller's ad: the form's pickers, creating and changing the ad, its packages. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSellerRepositoryTest {
    private final StandIn standIn = new StandIn();
    private final PrivateSellerRepository seller = standIn.seller;

    @After
    public void close() {
        standIn.close();
    }

    /**
     * Unlike the other tests' sign-in, this user also gets a firstname.
     */
    private void signIn(String uuid) {
        JsonObject user = new JsonObject();
        user.addProperty("account_uuid", uuid);
        user.addProperty("firstname", "Sam");
        standIn.backend.state.users.add(user);
        String token = standIn.backend.state.issueToken(user);
        standIn.appPref.setLoginInfo(new LoginInfo(UserType.EMAIL, LoginVia.EMAIL, token, uuid, "", false, false, true));
    }

    /**
     * An empty nickname leaves the vehicle list unfiltered by nickname, and its first entry
     * supplies the vcode. All ad values are strings, Map.of takes these nine pairs, and the
     * HashMap copy is a mutable map. A new ad must start as Draft.
     */
    private long createAd() {
        VehicleInfo car = seller.getVehicleList(2019, "Honda", "City", "").blockingGet().get(0);
        Map<String, String> ad = new HashMap<>(Map.of("icar_vcode", car.getVcode(), "type", "Used", "state", "Selangor",
                "area", "Shah Alam", "city", "Section 7", "color", "White", "mileage", "42000", "price", "58000"));
        MyAdListingInfo created = seller.createListing(ad).blockingGet();
        assertEquals("Draft", created.getStatus());
        assertEquals("City", created.getModel());
        return created.getId();
    }

    @Test
    public void pickersNarrowStepByStep() {
        signIn("acc-sam");
        // The year list starts with the newest year.
        assertEquals("2024", seller.getYearList().blockingGet().get(0));
        assertEquals(List.of("Mazda2"), seller.getModelList(2012, "Mazda").blockingGet());
        // The models depend on the year: the earlier year offers one model and the later year two,
        // in alphabetical order.
        assertEquals(List.of("CX-5", "Mazda2"), seller.getModelList(2020, "Mazda").blockingGet());
        assertEquals(List.of("XP150", "XP150 Facelift"), seller.getNicknameList(2018, "Toyota", "Vios").blockingGet());
        List<VehicleInfo> facelift = seller.getVehicleList(2018, "Toyota", "Vios", "XP150 Facelift").blockingGet();
        assertEquals(3, facelift.size());
        // Filtering by nickname returns only facelift vehicles of that nickname.
        for (VehicleInfo car : facelift) assertTrue(car.getHasFacelift() && car.getNickname().equals("XP150 Facelift"));
        // The display name joins the year, then make, model and variant, then the body type.
        assertEquals("2018, Toyota Vios 1.5 E, Sedan", facelift.get(0).getVehicleDisplayName());

        assertEquals(4, seller.getStateList().blockingGet().size());
        // Areas depend on the state, and cities depend on both the state and the area.
        assertEquals(List.of("Petaling Jaya", "Shah Alam"), seller.getAreaList("Selangor").blockingGet());
        assertEquals(List.of("Section 7", "Section 13"), seller.getCityList("Selangor", "Shah Alam").blockingGet());
    }

    @Test
    public void sellerCreatesChangesAndPublishesOwnAdOnly() throws Exception {
        signIn("acc-sam");
        long id = createAd();
        File photo = File.createTempFile("car", ".jpg");
        // The photo only needs to exist with some content, so three bytes in a temp file are
        // enough.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ListingPhotoInfo uploaded = seller.uploadListingImage(id, photo, 0, false).blockingGet();
        seller.updateListingPrice(id, "55000").blockingAwait();
        seller.updateListingStatus(id, "Published").blockingAwait();

        // With -1 the call returns this user's ad, which is the one just created.
        MyAdListingInfo mine = seller.getListing(-1).blockingGet();
        assertEquals(id, mine.getId());
        assertEquals("Published", mine.getStatus());
        assertEquals(55000, mine.getPrice());
        assertEquals(uploaded.getImageUrl(), mine.getImages().get(0).getImageUrl());
        // The backend stores the creating account as the row's _owner, and this owner is what
        // changes are checked against.
        assertEquals("acc-sam", standIn.backend.state.listings.get(id).get("_owner").getAsString());

        signIn("acc-tom");
        HttpException refused = assertThrows(HttpException.class, () -> seller.updateListingPrice(id, "1000").blockingAwait());
        assertEquals(403, refused.code());
        // A non-owner reading by id gets null rather than an error.
        assertNull(seller.getListing(id).blockingGet());
    }

    @Test
    public void seededAdIsFoundByItsIdAndANewAdsIdFindsNone() {
        // This account is already in the backend, so the test finds it by account_uuid instead of
        // adding a user.
        JsonObject ben = standIn.backend.state.findUser("account_uuid", "acc-ben");
        String token = standIn.backend.state.issueToken(ben);
        standIn.appPref.setLoginInfo(new LoginInfo(UserType.EMAIL, LoginVia.EMAIL, token, "acc-ben", "", false, false, true));
        assertEquals(1030L, seller.getListing(1030).blockingGet().getId());
        // Id 0 matches no ad, and the result is null.
        assertNull(seller.getListing(0).blockingGet());
    }

    @Test
    public void paidPackageFeaturesAndBumpsTheAd() throws Exception {
        signIn("acc-sam");
        long id = createAd();
        String base = standIn.backend.baseUrl();
        assertTrue(seller.getAdPackages().blockingGet().startsWith(base + "files/"));

        String url = seller.adPackagePaymentUrl(id, UpgradeAdPackage.PREMIUM).blockingGet();
        // The payment URL carries the package and the listing id.
        assertTrue(url.startsWith(base + "pay/premium?listing=" + id));
        OkHttpClient browser = new OkHttpClient();
        // A GET shows the payment page, and a POST with an empty form completes the payment that
        // changes the ad.
        assertTrue(browser.newCall(new Request.Builder().url(url).build()).execute().body().string().contains("Pay RM 99.00"));
        browser.newCall(new Request.Builder().url(url).post(new FormBody.Builder().build()).build()).execute().close();

        MyAdListingInfo ad = seller.getListing(id).blockingGet();
        // After payment the ad is both featured and bumped, with the asserted number of scheduled
        // bumps.
        assertTrue(ad.isFeatured() && ad.isBump());
        assertEquals(9, ad.getScheduledBumps().getCount());

        seller.adPackageEnquiry(id, UpgradeAdPackage.ADVANCED).blockingAwait();
        // An enquiry is recorded with the package name in lower case.
        assertEquals("advanced", standIn.backend.state.records("package_enquiry").get(0).get("package_name").getAsString());
    }
}
