/*
 * Holds the shared plumbing for the Robolectric screen tests. startBackend points system
 * properties at an in-process Backend, open builds and resumes an activity from an intent and
 * records its controller, and closeScreens tears those controllers down after each test. waitFor
 * is the one polling loop: it idles the main looper and re-runs a probe until the probe yields
 * non-null, and nextStarted, waitForText and the login helpers build on it. texts walks a view
 * tree for visible text and is how every test reads a screen. The static state (screens, lastApp)
 * lives across tests, so newProcess resets it whenever Robolectric hands out a new Application.
 */
package velrerex.consumer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.loginsignup.login.LoginActivity;

/**
 * Test helper for the job tests: the backend stand-in the application is pointed at, screens
 * opened from the intents the program builds, waits for what network calls bring, and the texts a
 * user sees. Start the backend in {@code @BeforeClass}, before Robolectric creates the application,
 * and close the screens in {@code @After}.
 */
public final class Ui {
    /** Longest wait for a screen or an answer (network calls run on io threads). */
    public static final long TIMEOUT_MS = 20_000;

    private Ui() {
    }

    /** Starts the stand-in and points the application's Configurations at it. */
    public static Backend startBackend() {
        // A device always has a default handler for uncaught errors, which the crash reporter the
        // application starts hands them on to; the test JVM has none (the reporter then throws).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        Backend backend = Backend.start();
        // These are JVM-wide system properties, so every test class in the same JVM that calls
        // this overwrites them with its own Backend's URL.
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("api.newcar.user", "reviews-app");
        System.setProperty("api.newcar.password", "reviews-secret");
        return backend;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity the intent names, and prints it. */
    public static Activity open(Intent intent) {
        // Runs first, so process-wide leftovers are cleared before the new screen can see them.
        newProcess();
        Class<? extends Activity> type;
        try {
            // Only explicit intents work here, because the class is read from the component name;
            // an unknown class name becomes an AssertionError.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so a screen whose creation throws is still closed by
        // closeScreens.
        screens.add(controller);
        // setup drives create, start, post-create, resume and visible in one call.
        Activity activity = controller.setup().get();
        // Lets the work the lifecycle posted to the main looper run before the screen's texts are
        // read.
        ShadowLooper.idleMainLooper();
        System.out.println(type.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** The screens the running test opened, in order. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * Closes the screens the test opened, last first: each is destroyed, so its presenter disposes
     * the calls it still has in flight and no answer of theirs is posted to the next test. Call it
     * from {@code @After}.
     */
    public static void closeScreens() {
        try {
            // The last screen opened is closed first, so each screen goes before the one that
            // started it.
            for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
            ShadowLooper.idleMainLooper();
        } finally {
            // Runs in finally, so a close that throws still leaves an empty list for the next
            // test.
            screens.clear();
        }
    }

    /**
     * The Application that the last open saw; a different one means a new test has begun.
     */
    private static Application lastApp;

    /**
     * A test's new Application is a new process: process-wide state of the program and its UI
     * libraries starts over. Such state that outlives a test: the no-network dialog's "showing"
     * flag, which only dismissing the dialog clears (the dialog of an earlier test's screen never
     * is); and Material's snackbar queue, whose current
     * snackbar would hold back the next test's until its dismissal animation ended.
     */
    private static void newProcess() {
        // The same application means the same test, so there is nothing to reset.
        if (app() == lastApp) return;
        lastApp = app();
        // Controllers from the previous application are dropped without being closed.
        screens.clear();
        reset("velrerex.consumer.utility.icar.DialogUtilsKt", "networkShowing", false);
        reset("com.google.android.material.snackbar.SnackbarManager", "snackbarManager", null);
    }

    private static void reset(String type, String field, Object value) {
        try {
            // getDeclaredField plus setAccessible reaches private static fields, and the null
            // receiver in set works only because these fields are static.
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity from) {
        // getNextStartedActivity pops the oldest started intent, so each call consumes one start
        // and a second call waits for the following one.
        return waitFor(from.getClass().getSimpleName() + " to open the next screen",
                () -> shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper until the probe gives a value, or fails after TIMEOUT_MS. */
    public static <T> T waitFor(String what, Supplier<T> probe) {
        // Uses a wall-clock deadline, because the answers come from io threads that run in real
        // time rather than on the paused looper's clock.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            ShadowLooper.idleMainLooper();
            T value = probe.get();
            // The probe is tried before the deadline check, so a value that arrives on the last
            // pass is still returned.
            if (value != null) return value;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // A short sleep lets the io threads make progress between polls; at 20 ms, a full
                // timeout is on the order of a thousand passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity shows the given text, and returns everything it shows then. */
    public static List<String> waitForText(Activity activity, String text) {
        return waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> {
            // Re-reads the whole window on every pass, so text shown by late-bound views counts as
            // soon as it appears.
            List<String> shown = texts(activity.getWindow().getDecorView());
            return shown.contains(text) ? shown : null;
        });
    }

    /**
     * Signs in through the e-mail login screen, as a user does; the session stays in AppPref. The
     * screens the login starts are taken off the started list.
     */
    public static void logIn(String email, String password) {
        Activity login = open(LoginActivity.Companion.getIntent(app(), 0));
        ((TextView) login.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // The login screen finishing is taken as the sign that the sign-in answer came back.
        waitFor("the login to finish", () -> login.isFinishing() ? login : null);
        // A first login also opens the main screen: the test's own screens start after it.
        while (shadowOf(login).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
    }

    /** Skips sign-in on the login landing, as a user does: a guest session against the stand-in. */
    public static void logInAsGuest() {
        Activity landing = open(new Intent(app(), SplashLoginActivity.class));
        landing.findViewById(R.id.skipTextView).performClick();
        // The returned intent only shows that the guest login finished; it is not opened, and
        // popping it keeps it out of later nextStarted calls for this landing.
        nextStarted(landing);
    }

    public static void printDialog(Dialog dialog) {
        System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
    }

    /** The texts the user sees in a view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view (INVISIBLE or GONE) is skipped together with its whole subtree, so texts
        // lists only what a user could see.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest are trimmed, so "  Passed " is compared as
            // "Passed".
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks depth first in child order, which is the order the tests' list comparisons
            // rely on.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
