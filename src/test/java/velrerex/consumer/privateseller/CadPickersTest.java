/*
 * Robolectric tests of the picker chains opened through CadSelectionActivity, where each step is
 * its own screen. walk opens each screen from the intent the previous one started. On each screen
 * it either picks a row or follows a screen that advances on its own. It then unwinds the chain by
 * replaying every child's result into its parent under the recorded request code, and returns the
 * first screen's result. firstList and firstRowText locate and lay out lists, and row clicks reuse
 * CreateAdTest.clickRow. A second test checks the lower bound of the registration years.
 */
package velrerex.consumer.privateseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.data.privateseller.info.VehicleInfo;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.entity.PreData;
import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity;

/** The vehicle (year, make, model, variant) and location (state, area, city) pickers, each step a screen of its own. */
@RunWith(RobolectricTestRunner.class)
public class CadPickersTest {
    /**
     * One backend serves every test of the class: it is started before the first test and stopped
     * after the last.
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
        Ui.closeScreens();
    }

    /**
     * Walks a chain of picker screens from the first intent, tapping the given value on each list
     * (null: the first row; a screen that moves on by itself is only waited on), then hands each
     * screen's result back to the one that opened it, as the system does. The first screen's result.
     */
    static Intent walk(Intent first, String... picks) {
        List<Activity> screens = new ArrayList<>();
        List<Intent> requests = new ArrayList<>();
        java.util.ArrayDeque<String> left = new java.util.ArrayDeque<>();
        // A null pick becomes "" because ArrayDeque rejects null elements; an empty string later
        // means "take the first row".
        for (String pick : picks) left.add(pick == null ? "" : pick);
        // What earlier screens started; each request code is kept, since these intents differ only in extras.
        while (shadowOf(Ui.app()).getNextStartedActivity() != null) ;
        // A throwaway CadActivity provides a shadow through which leftover for-result records are
        // drained.
        Activity any = open(new Intent(Ui.app(), velrerex.consumer.privateseller.createad.CadActivity.class));
        while (shadowOf(any).getNextStartedActivityForResult() != null) ;
        // Entry i is the request code that screen i used to start screen i + 1.
        List<Integer> codes = new ArrayList<>();
        Intent request = first;
        // The chain is capped at 8 screens so that one which never finishes cannot loop forever.
        while (screens.size() < 8) {
            Activity screen = open(request);
            screens.add(screen);
            requests.add(request);
            // A screen with one choice only moves on by itself.
            Object shown = waitFor("a list on " + screen.getClass().getSimpleName(), () -> {
                Intent started = shadowOf(screen).getNextStartedActivity();
                if (started != null) return started;
                RecyclerView rv = firstList(screen.getWindow().getDecorView());
                return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
            });
            // A self-advancing screen consumes no pick; only its request code is recorded.
            if (shown instanceof Intent) {
                request = (Intent) shown;
                codes.add(shadowOf(screen).getNextStartedActivityForResult().requestCode);
                continue;
            }
            RecyclerView list = (RecyclerView) shown;
            // With no picks left, or an empty pick, the first row's text is used. poll consumes
            // the pick either way, and does nothing on an empty queue.
            String pick = left.isEmpty() || left.peek().isEmpty() ? firstRowText(list) : left.peek();
            left.poll();
            System.out.println("  pick " + pick + " of " + texts(list));
            Intent started = CreateAdTest.clickRow(screen, list.getId(), pick);
            View next = screen.findViewById(R.id.nextButton);
            // Next is pressed only if it exists, is enabled and is visible. Screens that act on
            // the row click itself skip it.
            if (next != null && next.isEnabled() && next.getVisibility() == View.VISIBLE) next.performClick();
            // The finishing screen is the last of the chain. Breaking here records no code for it,
            // so codes ends up one shorter than screens.
            if (screen.isFinishing()) break;
            // If the row click started nothing, the screen's next started intent is used instead
            // (the Next button path).
            request = started != null ? started : nextStarted(screen);
            codes.add(shadowOf(screen).getNextStartedActivityForResult().requestCode);
        }
        // Results are unwound from the last screen to the second. With three screens and codes
        // [c0, c1], screen 2 answers screen 1 under c1, then screen 1 answers screen 0 under c0.
        for (int i = screens.size() - 1; i > 0; i--) {
            Activity child = screens.get(i);
            assertTrue(child.getClass().getSimpleName() + " answered", child.isFinishing());
            shadowOf(screens.get(i - 1)).callOnActivityResult(codes.get(i - 1), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
            waitFor("the answer", () -> Boolean.TRUE);
        }
        // The first screen must itself have finished with RESULT_OK, or the walk fails.
        assertTrue(screens.get(0).isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screens.get(0)).getResultCode());
        return shadowOf(screens.get(0)).getResultIntent();
    }

    /**
     * Depth-first search that returns the first visible RecyclerView. Only the list's own
     * visibility is checked, not its parents'.
     */
    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView rv = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (rv != null) return rv;
            }
        return null;
    }

    static String firstRowText(RecyclerView rv) {
        // A 20000-pixel height lets every row get a view holder. Rows without a clickable view or
        // without text, such as headers, are skipped.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && CreateAdTest.clickable(holder.itemView) != null && !texts(holder.itemView).isEmpty())
                return texts(holder.itemView).get(0);
        }
        throw new AssertionError("no row in " + texts(rv));
    }

    @Test
    public void locationAndVehiclePickersAnswerTheForm() {
        new AppPref(Ui.app()).setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        // As CadDetailsFragment opens them: type 5 for the location, 1 for the vehicle.
        Intent location = walk(CadSelectionActivity.Companion.getIntent(Ui.app(), new PreData(), 5),
                "Kuala Lumpur", "Cheras", "Taman Midah");
        PreData place = location.getParcelableExtra("location");
        assertEquals("Kuala Lumpur", place.getState());
        assertEquals("Cheras", place.getArea());
        assertEquals("Taman Midah", place.getCity());

        // The make and model rows show the year in front, so the picks include it, while the
        // returned model is just "City".
        Intent car = walk(CadSelectionActivity.Companion.getIntent(Ui.app(), new PreData(), 1),
                "2019", "2019 Honda", "2019 Honda City");
        VehicleInfo vehicle = car.getParcelableExtra("vehicle");
        System.out.println("  vehicle: " + vehicle.getVehicleDisplayName() + " / " + vehicle.getVcode());
        assertEquals(2019, vehicle.getYear());
        assertEquals("Honda", vehicle.getMake());
        assertEquals("City", vehicle.getModel());
    }

    @Test
    public void registrationYearsStartAtTheModelYear() {
        new AppPref(Ui.app()).setFirstRun(false);
        Ui.logIn("ben@example.com", "secret123");
        PreData min = new PreData();
        min.setYear(2019);
        // The year 2019 set on the PreData is the lowest year the list should offer.
        Activity years = open(CadSelectionActivity.Companion.getIntent(Ui.app(), min, 8));
        RecyclerView list = years.findViewById(R.id.selectionRecycler);
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The current calendar year comes first. The test then checks that 2019 is offered and
        // 2018 is not.
        assertEquals(thisYear, firstRowText(list));
        List<String> shown = texts(list);
        assertTrue(shown.contains("2019"));
        assertFalse(shown.contains("2018"));
        // Picking a year finishes the screen at once and returns the choice under "reg_year".
        CreateAdTest.clickRow(years, R.id.selectionRecycler, "2020");
        assertTrue(years.isFinishing());
        assertEquals(2020, ((PreData) shadowOf(years).getResultIntent().getParcelableExtra("reg_year")).getRegYear());
    }
}
