/*
 * Drives one first-run journey through Robolectric: the launcher intent opens the splash, then the
 * test clicks through the language dialog, the tutorial pager and the sign-in skip, and lands on
 * the main screen, whose bottom tabs it checks. Each screen is opened from the intent the previous
 * one started, using Ui.open and Ui.nextStarted, so the steps must run in exactly this order. The
 * Backend is started once for the class before the application exists and stopped after all tests,
 * and screens are closed after each test.
 */
package velrerex.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.printDialog;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.preference.AppPref;

/**
 * The start command and its test: runs the program from the manifest's launcher with the backend
 * stand-in in-process, as a first-time user who picks a language, pages through the tutorial and
 * skips sign-in (a guest login against the stand-in), and prints each screen it reaches.
 * Run alone: {@code mvn -B -q test -Dtest=StartFlowTest -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Shared by the whole class: set in startBackend and read by the test only for its base URL.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        // Before the application is created, which builds the component from Configurations().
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

    @Test
    public void launcherToMainTabs() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test starts wherever the launcher entry points rather
        // than at a named class; a null intent means no launcher activity is declared.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        System.out.println("backend stand-in: " + backend.baseUrl());
        // The host has no Google Play services, which hand a device its FCM token (MainPresenter
        // registers it through ProfileRepository.registerPush): the token stands stored instead.
        new AppPref(context).setPushToken("start-flow-fcm-token");

        // Splash: after 3 s the first-run language choice.
        Activity splash = open(launch);
        // Advances the paused main looper's clock by three seconds, so the splash's delayed step
        // runs without real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The probe returns null until the latest dialog is a showing AlertDialog, so waitFor
        // keeps looping the main looper; an earlier or dismissed dialog does not count.
        AlertDialog languages = waitFor("the language choice", () ->
                ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        printDialog(languages);
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Onboarding: the tutorial pages, then start.
        Activity onboarding = open(nextStarted(splash));
        ViewPager pager = onboarding.findViewById(R.id.pager);
        // Each page is selected without smooth scrolling and the looper is idled, so the page is
        // laid out before the child at the same index is printed.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            System.out.println("  page " + (page + 1) + ": " + texts(pager.getChildAt(page)));
        }
        onboarding.findViewById(R.id.startButton).performClick();

        // Login landing: skip sign-in (guest login against the stand-in).
        Activity login = open(nextStarted(onboarding));
        login.findViewById(R.id.skipTextView).performClick();

        // Main: four tabs.
        Activity main = open(nextStarted(login));
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottomNav)).getMenu();
        List<String> titles = new ArrayList<>();
        // Titles are collected in menu order, so the list comparison below also checks the order
        // of the tabs.
        for (int i = 0; i < tabs.size(); i++) titles.add(String.valueOf(tabs.getItem(i).getTitle()));
        System.out.println("  tabs: " + titles);
        assertEquals("velrerex.consumer.main.MainActivity", main.getClass().getName());
        assertEquals(4, tabs.size());
        // Compared against the app's string resources rather than fixed words; a missing, extra or
        // reordered tab fails this check.
        assertEquals(List.of(
                context.getString(R.string.main_label_nav_search), context.getString(R.string.main_label_nav_news),
                context.getString(R.string.main_label_nav_inbox), context.getString(R.string.main_label_nav_profile)
        ), titles);
    }
}
