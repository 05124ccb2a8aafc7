/*
 * Shared helpers for the profile tests. They open MainActivity the way the login flow leaves it,
 * switch its bottom navigation to the profile tab and wait until that fragment has a view. They
 * also read started screens by class. Both drainStarted and nextStarted consume the recorded
 * started intents, so a test must read the screens it cares about before draining.
 */
package velrerex.consumer.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowLooper;

import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.country.MicroAppFlavorKt;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.preference.AppPref;

/** Test helpers of the profile jobs: the account tab as MainActivity hosts it, and started screens by type. */
final class AccountTab {
    private AccountTab() {
    }

    /**
     * Opens MainActivity as the login screens do (a stored FCM token stands in for Play services;
     * the partner micro-app list is loaded as SplashActivity does on every start).
     */
    static Activity openMain() {
        // MainActivity is opened only after a push token is stored, so it finds one already in
        // place.
        new AppPref(Ui.app()).setPushToken("profile-fcm-token");
        MicroAppFlavorKt.loadMicroApp(Ui.app());
        // as MainActivity.start(context, false) builds it
        return Ui.open(new Intent(Ui.app(), MainActivity.class).putExtra(MainActivity.EXTRA_IS_SWITCHING, false));
    }

    /** Selects the Profile tab of MainActivity and returns its fragment once it shows. */
    static ProfileFragment select(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.action_profile);
        // Runs the tab switch before polling; the fragment counts as ready only once it has a
        // view, since callers look up views in it straight away.
        ShadowLooper.idleMainLooper();
        ProfileFragment tab = Ui.waitFor("the profile tab", () -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (f instanceof ProfileFragment && f.getView() != null) return (ProfileFragment) f;
            return null;
        });
        System.out.println("  profile tab: " + Ui.texts(tab.getView()));
        return tab;
    }

    /** Forgets the screens started so far (the started list is shared by all activities). */
    static void drainStarted() {
        while (shadowOf(Ui.app()).getNextStartedActivity() != null) ;
    }

    /** The next screen of the given type the activity starts, skipping others (session dialogs). */
    static Intent nextStarted(Activity from, Class<?> type) {
        // Every intent polled here is removed from the queue, matching or not, so skipped screens
        // cannot be read later. Returning null keeps waitFor polling until a match arrives.
        return Ui.waitFor(type.getSimpleName() + " from " + from.getClass().getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null)
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
            return null;
        });
    }
}
