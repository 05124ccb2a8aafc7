/*
 * Tests the car price check and the garage screen it leads to. The tests fill the check-price form
 * through pick, which opens each field's selection sheet, waits for its rows and clicks one. The
 * resulting garage screen is then checked for the added car, a price, related news and the removal
 * flow through two dialogs. Lists and sheets only create rows after a measure and layout, so
 * layOut is called inside the waitFor suppliers until content shows up. A separate test covers the
 * guest redirect and the rule that a new year clears the make. A third test covers the pop-up
 * screen that leads to the check.
 */
package velrerex.consumer.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;
import static velrerex.consumer.Ui.waitFor;
import static velrerex.consumer.Ui.waitForText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import velrerex.consumer.base.DialogActivity;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.terms.TermsActivity;

/** Check price with its selection sheet, my garage after a check, the check-price pop-up. */
@RunWith(RobolectricTestRunner.class)
public class MyGarageTest {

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
     * Measures and lays out at a fixed 1080 by 4000 pixels; without a layout pass a RecyclerView
     * has no child rows to find or click.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * value exactly, or null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a field of the check-price form and picks the value in the sheet it opens (the first row when null). */
    private static String pick(Activity check, int field, String value) {
        // Resetting makes the latest dialog the sheet this click opens, not one from an earlier
        // pick.
        ShadowDialog.reset();
        check.findViewById(field).performClick();
        Dialog sheet = waitFor("the selection sheet", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return null;
            RecyclerView rv = d.findViewById(R.id.recyclerView);
            // Layout is repeated on each poll because the rows only appear after the sheet's data
            // loads and a layout pass runs.
            layOut(rv);
            return rv.getChildCount() > 0 ? d : null;
        });
        RecyclerView rv = sheet.findViewById(R.id.recyclerView);
        System.out.println("  sheet: " + texts(sheet.getWindow().getDecorView()));
        // With null the first row's text view is taken; a value not present gives null from find,
        // and the test then stops with an exception.
        TextView row = value == null ? (TextView) rv.getChildAt(0).findViewById(R.id.textView) : find(rv, value);
        String picked = row.getText().toString();
        row.performClick();
        // Waits for the sheet to close so the next field's click meets the form and not this
        // sheet.
        waitFor("the sheet to close", () -> sheet.isShowing() ? null : true);
        return picked;
    }

    @Test
    public void checkPriceAddsTheCarToMyGarage() {
        Ui.logIn("ann@example.com", "secret123");
        Activity check = open(CheckPriceActivity.Companion.getIntent(Ui.app(), CheckPriceActivity.TYPE_CHECK));
        View button = check.findViewById(R.id.checkButton);
        assertEquals("Check your car's price", ((TextView) button).getText().toString());
        // The button stays disabled until all six fields are chosen.
        assertFalse(button.isEnabled());
        // The chosen year is kept for the car info sheet check further down.
        String year = pick(check, R.id.yearTextView, "2020");
        pick(check, R.id.makeTextView, "Toyota");
        pick(check, R.id.modelTextView, "Vios");
        String variant = pick(check, R.id.variantTextView, null);
        pick(check, R.id.transmissionTextView, null);
        pick(check, R.id.mileageTextView, null);
        System.out.println("  form: " + texts(check.getWindow().getDecorView()));
        assertTrue(button.isEnabled());
        button.performClick();
        Intent garageIntent = nextStarted(check);
        assertEquals(MyGarageActivity.class.getName(), garageIntent.getComponent().getClassName());
        // After starting the garage screen, the check screen finishes.
        assertTrue(check.isFinishing());

        // My garage: the car added, its price range and news of its make and model.
        Activity garage = open(garageIntent);
        View added = garage.findViewById(R.id.addedCarFrame);
        waitFor("the added car", () -> added.getVisibility() == View.VISIBLE ? true : null);
        RecyclerView news = garage.findViewById(R.id.relatedNewsRecyclerView);
        List<String> shown = waitFor("related news", () -> {
            // The whole window is laid out on each poll so the related news rows bind once their
            // data arrives.
            layOut(garage.getWindow().getDecorView());
            List<String> t = texts(garage.getWindow().getDecorView());
            return t.contains("2024 Toyota Vios launched in Malaysia from RM95,000") ? t : null;
        });
        System.out.println("  garage: " + shown);
        String price = ((TextView) garage.findViewById(R.id.priceTextView)).getText().toString();
        // The price must be shown and must not be the fallback text.
        assertFalse(price, price.isEmpty() || price.equals("Value not available"));
        // The first related news row opens its article.
        news.getChildAt(0).performClick();
        Intent article = nextStarted(garage);
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());

        // Remove: the car info sheet, then the confirmation.
        garage.findViewById(R.id.carInfoCard).performClick();
        Dialog info = waitFor("the car info sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        Ui.printDialog(info);
        assertTrue(texts(info.getWindow().getDecorView()).contains(year));
        info.findViewById(R.id.removeCarButton).performClick();
        // The confirmation is any new latest dialog other than the info sheet.
        Dialog confirm = waitFor("the remove confirmation", () -> ShadowDialog.getLatestDialog() != info && ShadowDialog.getLatestDialog() != null ? ShadowDialog.getLatestDialog() : null);
        Ui.printDialog(confirm);
        confirm.findViewById(R.id.positiveButton).performClick();
        // After removal the added-car frame hides and the add-new-car frame shows.
        waitFor("the garage to be empty", () -> added.getVisibility() == View.GONE
                && garage.findViewById(R.id.addNewCarFrame).getVisibility() == View.VISIBLE ? true : null);
        System.out.println("  after remove: " + texts(garage.getWindow().getDecorView()));
    }

    @Test
    public void checkPriceRules() {
        // A guest is sent to sign in first.
        Ui.logInAsGuest();
        Activity check = open(CheckPriceActivity.Companion.getIntent(Ui.app(), CheckPriceActivity.TYPE_ADD));
        // A guest is sent to the sign-in landing, but the check screen stays open and usable.
        Intent login = nextStarted(check);
        assertEquals(SplashLoginActivity.class.getName(), login.getComponent().getClassName());
        // TYPE_ADD labels the same button differently from TYPE_CHECK.
        assertEquals("Add your car", ((TextView) check.findViewById(R.id.checkButton)).getText().toString());

        // A new year clears the make chosen for the old one.
        pick(check, R.id.yearTextView, "2020");
        String make = pick(check, R.id.makeTextView, "Honda");
        pick(check, R.id.yearTextView, "2021");
        // The text of the make chosen for 2020 is gone once 2021 is picked.
        assertFalse(texts(check.getWindow().getDecorView()).contains(make));

        // The terms link opens the terms of use.
        TextView terms = check.findViewById(R.id.termsPrivacyTextView);
        // The terms text holds clickable spans; the last one is taken as the terms link and its
        // onClick is called directly.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) terms.getText())
                .getSpans(0, terms.getText().length(), android.text.style.ClickableSpan.class);
        spans[spans.length - 1].onClick(terms);
        Intent page = nextStarted(check);
        assertEquals(TermsActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void popupOpensCheckPriceOrCloses() {
        Ui.logInAsGuest();
        // MainActivity.showCheckPriceDialog's call, from a screen (nothing calls it yet).
        Activity host = open(new Intent(Ui.app(), velrerex.consumer.terms.list.TermsListActivity.class));
        DialogActivity.Companion.showCheckPrice(host);
        Intent intent = nextStarted(host);
        assertEquals(DialogActivity.TYPE_CHECK_PRICE, intent.getIntExtra(DialogActivity.EXTRA_DIALOG_TYPE, 0));
        Activity popup = open(intent);
        popup.findViewById(R.id.checkPriceButton).performClick();
        Intent check = nextStarted(popup);
        assertEquals(CheckPriceActivity.class.getName(), check.getComponent().getClassName());
        // The pop-up opens the check in TYPE_CHECK mode and finishes itself.
        assertEquals(CheckPriceActivity.TYPE_CHECK, check.getIntExtra(CheckPriceActivity.EXTRA_CHECK_TYPE, 0));
        assertTrue(popup.isFinishing());

        // The same intent is opened again to test the close path, which finishes the screen
        // without starting anything.
        Activity again = open(intent);
        again.findViewById(R.id.closeButton).performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
