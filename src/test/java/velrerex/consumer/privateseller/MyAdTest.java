/*
 * Drives the private-seller screens under Robolectric against one Backend that all tests in the
 * class share. sellerHome signs ben in as a seller and follows OnboardingActivity's route to
 * PrivateSellerActivity. The tests then read the dashboard's texts, tap its buttons and confirm
 * its dialogs, and compare the results with backend.state. The offline and failure tests open
 * PrivateSellerActivity directly, after removing the network or setting an outage. The upgrade
 * test takes UpgradeAdActivity's result and passes it to the dashboard's MyAdFragment as the
 * result of request 803, which must open a browser on the payment page.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import standin.backend.Reply;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.auth.info.ProfileMode;
import velrerex.consumer.entity.UpgradeAdPackage;
import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;
import velrerex.consumer.privateseller.myad.MyAdFragment;
import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity;

/** Seller home and the my-ad dashboard, and upgrade ad, then the payment page. */
@RunWith(RobolectricTestRunner.class)
public class MyAdTest {
    /**
     * Static and started once in startBackend, so every test in the class talks to the same
     * Backend.
     */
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
        // Closes whatever screens a test opened, so the next test starts with none.
        Ui.closeScreens();
    }

    /**
     * Signs ben in and starts the app again in seller mode, as OnboardingActivity routes it; the
     * upload service the dashboard binds is the real one.
     */
    static Activity sellerHome() {
        // All preferences are stored before OnboardingActivity opens, because it chooses its next
        // screen from them; SELLER mode is what must lead to PrivateSellerActivity.
        AppPref pref = new AppPref(Ui.app());
        pref.setPushToken("seller-fcm-token");
        pref.setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        pref.setProfileMode(ProfileMode.SELLER);
        // Registered before the home screen opens, so the binder is already there when the
        // dashboard calls bindService.
        bindUploadService();
        Activity onboarding = open(new Intent(Ui.app(), OnboardingActivity.class));
        // Onboarding only starts the seller home; the test reads that intent and opens it itself.
        Intent next = nextStarted(onboarding);
        assertEquals(PrivateSellerActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** The dashboard binds the real upload service (Robolectric hands bindService the binder given here). */
    static void bindUploadService() {
        Intent bind = new Intent(Ui.app(), CadImageUploadService.class);
        // The service is created for real, and its own onBind binder is what the app receives.
        CadImageUploadService service = Robolectric.buildService(CadImageUploadService.class, bind).create().get();
        shadowOf(Ui.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Ui.app(), CadImageUploadService.class), service.onBind(bind));
    }

    /**
     * Searches the home screen's support fragments; if no MyAdFragment is attached it throws an
     * AssertionError.
     */
    static MyAdFragment myAd(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof MyAdFragment) return (MyAdFragment) f;
        throw new AssertionError("no my-ad page");
    }

    static AlertDialog dialog() {
        // Returns null until the latest dialog is an AlertDialog that is showing, so waitFor keeps
        // checking until then.
        return waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void dashboardShowsTheAdAndDeletesIt() {
        Activity home = sellerHome();
        // The ad's id is shown with a leading "#"; waiting for a "#10" text makes sure the ad has
        // loaded before anything is read.
        List<String> shown = waitFor("the ad", () -> {
            List<String> t = texts(home.findViewById(R.id.mainLayout));
            return t.stream().anyMatch(s -> s.startsWith("#10")) ? t : null;
        });
        System.out.println("  my ad: " + shown);
        // Takes the first "#" text and drops the sign, for example "#1030" gives "1030", so the
        // test works for whichever ad ben has.
        String id = shown.stream().filter(s -> s.startsWith("#")).findFirst().get().substring(1);
        String title = backend.state.listings.get(Long.parseLong(id)).get("title").getAsString();
        assertTrue(shown.contains(title));
        assertTrue(shown.contains(home.getString(R.string.myad_label_views)));
        assertTrue(shown.contains(home.getString(R.string.myad_label_leads)));
        // The empty page stays hidden while an ad is shown.
        assertEquals(View.GONE, home.findViewById(R.id.emptyLayout).getVisibility());

        home.findViewById(R.id.deleteButton).performClick();
        AlertDialog confirm = dialog();
        printDialog(confirm);
        // Deleting happens only after the positive button of the confirm dialog is clicked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(home, home.getString(R.string.myad_msg_delete_ad_notify));
        // Once the notice shows, the listing must also be gone from the backend, not just from the
        // screen.
        assertFalse(backend.state.listings.containsKey(Long.parseLong(id)));
        List<String> after = texts(home.findViewById(R.id.mainLayout));
        System.out.println("  after delete: " + after);
        assertFalse(after.contains("#" + id));
    }

    @Test
    public void offlineShowsTheEmptyPageAndTheConnectionDialog() {
        AppPref pref = new AppPref(Ui.app());
        pref.setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        ConnectivityManager cm = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        bindUploadService();
        Activity home = open(new Intent(Ui.app(), PrivateSellerActivity.class));
        // With no connection the dashboard shows its empty page in place of the main layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mainLayout).getVisibility());
        printDialog(dialog());
    }

    @Test
    public void aFailedLoadSaysWhy() {
        new AppPref(Ui.app()).setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        bindUploadService();
        // Every backend reply becomes a 503 with this message until outage is cleared in finally,
        // so the shared backend serves later tests normally again.
        backend.state.outage = Reply.error(503, "Your ad is out of reach.");
        try {
            open(new Intent(Ui.app(), PrivateSellerActivity.class));
            AlertDialog error = dialog();
            printDialog(error);
            // The dialog must show the backend's own error message.
            assertTrue(texts(error.getWindow().getDecorView()).contains("Your ad is out of reach."));
        } finally {
            backend.state.outage = null;
        }
    }

    @Test
    public void upgradeReturnsThePackageAndOpensThePaymentPage() {
        Activity upgrade = open(UpgradeAdActivity.Companion.getIntent(Ui.app()));
        // Next stays disabled until a package is chosen.
        assertFalse(upgrade.findViewById(R.id.nextButton).isEnabled());
        upgrade.findViewById(R.id.premiumRadio).performClick();
        assertTrue(upgrade.findViewById(R.id.nextButton).isEnabled());
        upgrade.findViewById(R.id.nextButton).performClick();
        AlertDialog confirm = dialog();
        printDialog(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the upgrade screen to close", () -> upgrade.isFinishing() ? upgrade : null);
        // Confirming finishes the screen with RESULT_OK and returns the chosen package, PREMIUM,
        // as an extra.
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).getResultCode());
        Intent result = shadowOf(upgrade).getResultIntent();
        assertEquals(UpgradeAdPackage.PREMIUM, result.getSerializableExtra(UpgradeAdActivity.EXTRA_PACKAGE));

        // The dashboard gets the result of its RC 803 and opens the payment page for its ad.
        Activity home = sellerHome();
        // Reads the dashboard's ad id the same way as in dashboardShowsTheAdAndDeletesIt.
        String id = waitFor("the ad", () -> texts(home.findViewById(R.id.mainLayout)).stream()
                .filter(s -> s.startsWith("#10")).findFirst().orElse(null)).substring(1);
        // Calls the fragment directly with the result captured above, as if the upgrade screen it
        // started had returned.
        myAd(home).onActivityResult(803, Activity.RESULT_OK, result);
        Intent browser = waitFor("the payment page", () -> shadowOf(home).getNextStartedActivity());
        System.out.println("  payment page: " + browser.getData());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The payment page opens in a browser at the backend's "pay/" path.
        assertTrue(browser.getDataString().startsWith(backend.baseUrl() + "pay/"));
        // The upgrade leaves the ad itself in place.
        assertNotNull(backend.state.listings.get(Long.parseLong(id)));
    }
}
