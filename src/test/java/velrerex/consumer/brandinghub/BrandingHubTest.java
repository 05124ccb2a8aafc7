/*
 * Opens the seller hub in two ways: from a listing's details by clicking the seller profile, and
 * directly with a seller id extra after an e-mail login. Both paths rely on Ui for the Backend,
 * the guest or e-mail session and the polling waits. Both also wait for the hub's TabLayout to
 * fill before reading it, since the tabs come from network answers.
 */
package velrerex.consumer.brandinghub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.country.MicroAppFlavorKt;

import com.google.android.material.tabs.TabLayout;

/** The dealer hub with its listings, about and location tabs. */
@RunWith(RobolectricTestRunner.class)
public class BrandingHubTest {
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

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The program start (guest session, micro apps) and a listing opened as a list opens it. */
    private static Activity details(long listingId) {
        Ui.logInAsGuest();
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        Activity details = Ui.open(DetailsActivity.Companion.getIntent(Ui.app(), listingId, false));
        // Waiting for the "ID #" line (for example "ID #1001" for listing 1001) is the sign that
        // the listing's answer has been bound, so later clicks act on a filled screen.
        Ui.waitForText(details, "ID #" + listingId);
        return details;
    }

    @Test
    public void hubFromDetailsShowsTabs() {
        Activity details = details(1001L);
        // The seller profile area starts the hub; the intent is checked before opening, so a wrong
        // target fails with a clear message.
        details.findViewById(R.id.profileBg).performClick();
        Intent intent = Ui.nextStarted(details);
        assertEquals(BrandingHubActivity.class.getName(), intent.getComponent().getClassName());
        Activity hub = Ui.open(intent);
        TabLayout tabs = hub.findViewById(R.id.tabLayout);
        // The tab count is the probe, and 1 is just a non-null result that ends the wait.
        Ui.waitFor("the hub tabs", () -> tabs.getTabCount() > 0 ? 1 : null);
        androidx.viewpager.widget.ViewPager pager = hub.findViewById(R.id.viewPager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's page is shown without animation and the looper is idled before the whole
            // window is printed, so the output holds every tab's content in turn.
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            System.out.println("  tab " + tabs.getTabAt(i).getText() + ": " + Ui.texts(hub.getWindow().getDecorView()));
        }
        assertTrue(tabs.getTabCount() >= 3);
    }

    @Test
    public void privateSellerOwnHub() {
        // The e-mail session is set up first, because the hub is opened directly rather than from
        // a listing.
        Ui.logIn("ben@example.com", "secret123");
        Activity hub = Ui.open(new Intent(Ui.app(), BrandingHubActivity.class)
                .putExtra(BrandingHubActivity.EXTRA_SELLER_ID, "acc-ben").putExtra(BrandingHubActivity.EXTRA_VEHICLE_TYPE, velrerex.consumer.entity.VehicleType.CAR));
        ShadowLooper.idleMainLooper();
        TabLayout tabs = hub.findViewById(R.id.tabLayout);
        Ui.waitFor("the hub tabs", () -> tabs.getTabCount() > 0 ? 1 : null);
        // The count line is the last thing waited for, so the name check below runs on a loaded
        // hub.
        List<String> shown = Ui.waitForText(hub, "3 cars available");
        System.out.println("  private hub: " + shown);
        // The account answer has no profiles: the hub shows the person's name.
        assertTrue(shown.contains("Ben Tan"));
    }
}
