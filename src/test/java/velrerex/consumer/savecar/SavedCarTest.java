/*
 * Tests the saved-cars screen against a backend started once for the class. One test logs in and
 * saves the first three results of a make search by their save buttons. It then opens saved cars,
 * checks the plural title, and starts the compare screen from two rows. Finally it deletes one row
 * through edit mode and a confirm dialog, and waits for the title to drop from three cars to two.
 * The other test checks that a guest sees a login prompt whose link starts the login screen.
 */
package velrerex.consumer.savecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.app;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.compare.CompareActivity;
import velrerex.consumer.entity.SearchForm;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.searchresult.SearchResultActivity;

/** Cars saved from the result list show in saved cars; compare two, delete one; login gate. */
@RunWith(RobolectricTestRunner.class)
public class SavedCarTest {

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
     * Returns the list's children that hold a save button, polling until at least minimum are
     * present. Each try re-measures the list at 1080 by 20000 so that every loaded row is laid out
     * as a child, not only those that fit a screen. Children without the button are skipped, so
     * the indexes count listing rows only.
     */
    private static List<View> rows(Activity activity, int minimum) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        return waitFor(minimum + " listing rows", () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
            List<View> found = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (rv.getChildAt(i).findViewById(R.id.saveCarButton) != null) found.add(rv.getChildAt(i));
            }
            // Null makes waitFor try again; the list is returned only once the count is reached.
            return found.size() >= minimum ? found : null;
        });
    }

    @Test
    public void savedFromResultsThenCompareAndDelete() {
        Ui.logIn("ann@example.com", "secret123");
        SearchForm form = new SearchForm();
        form.setMake("Mazda");
        Activity results = open(SearchResultActivity.Companion.getIntent(app(), 1, form));
        for (int i = 0; i < 3; i++) {
            rows(results, 3).get(i).findViewById(R.id.saveCarButton).performClick();
            // A final copy of the index is needed inside the lambda; a save counts as done when
            // that row's save button turns activated.
            final int saved = i + 1;
            waitFor("save " + saved, () -> rows(results, 3).get(saved - 1).findViewById(R.id.saveCarButton).isActivated() ? results : null);
        }

        Activity savedCars = open(new Intent(app(), SavedCarActivity.class));
        List<View> saved = rows(savedCars, 3);
        // The expected title is the plural resource for a quantity of 3, formatted with 3, so the
        // check follows the resource text rather than a literal.
        String title = app().getResources().getQuantityString(R.plurals.savecar_saved_cars, 3, 3);
        waitFor("the title " + title, () -> title.contentEquals(savedCars.getTitle()) ? savedCars : null);
        System.out.println("  saved cars (" + savedCars.getTitle() + "): " + texts(saved.get(0)));
        assertTrue(texts(saved.get(0)).stream().anyMatch(s -> s.contains("Mazda")));

        // Two compared from here open the compare screen.
        saved.get(0).findViewById(R.id.compareButton).performClick();
        saved.get(1).findViewById(R.id.compareButton).performClick();
        // Waits until the compare counter reads "2", which shows that both taps registered before
        // the label is tapped.
        waitFor("two in compare", () -> "2".contentEquals(((TextView) savedCars.findViewById(R.id.compareCount)).getText()) ? savedCars : null);
        savedCars.findViewById(R.id.compareLabel).performClick();
        // Only the class of the started intent is checked; the compare screen itself is never
        // opened.
        assertEquals(CompareActivity.class.getName(), nextStarted(savedCars).getComponent().getClassName());

        // Edit: tick one, delete, confirm.
        shadowOf(savedCars).clickMenuItem(R.id.action_edit);
        ((CheckBox) rows(savedCars, 3).get(0).findViewById(R.id.deleteCheckbox)).setChecked(true);
        // Delete is pressed after edit mode was turned on and only the first row was ticked, so
        // exactly one car should go.
        savedCars.findViewById(R.id.action_delete).performClick();
        // The dialog is found through Robolectric's record of the latest dialog, polled until it
        // is an AlertDialog.
        AlertDialog confirm = waitFor("the confirm dialog", () ->
                ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        Ui.printDialog(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The "deleted" message is formatted for a count of 1; after it, the title must fall to
        // the plural for 2.
        waitForText(savedCars, app().getResources().getQuantityString(R.plurals.savecar_cars_deleted, 1, 1));
        String after = app().getResources().getQuantityString(R.plurals.savecar_saved_cars, 2, 2);
        waitFor("the title " + after, () -> after.contentEquals(savedCars.getTitle()) ? savedCars : null);
    }

    @Test
    public void guestIsAskedToLogIn() {
        Ui.logInAsGuest();
        Activity savedCars = open(new Intent(app(), SavedCarActivity.class));
        TextView login = savedCars.findViewById(R.id.loginTextView);
        assertEquals(View.VISIBLE, login.getVisibility());
        // The login link is a ClickableSpan inside the text; the first span is invoked directly
        // with the view, as a tap on the link would.
        Spanned text = (Spanned) login.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(login);
        // Only the class of the started intent is checked; the login screen is not opened.
        assertEquals(SplashLoginActivity.class.getName(), nextStarted(savedCars).getComponent().getClassName());
    }
}
