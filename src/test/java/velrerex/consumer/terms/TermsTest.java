/*
 * Checks the terms list without a backend. The list shows four titles in a fixed order. Tapping
 * each row must open a page whose web view loads the matching entry of terms_paths from the app's
 * assets, and whose title is the row's text. Titles and paths are paired by index, so both must be
 * in the same order.
 */
package velrerex.consumer.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrerex.consumer.Ui.nextStarted;
import static velrerex.consumer.Ui.open;
import static velrerex.consumer.Ui.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrerex.consumer.R;
import velrerex.consumer.Ui;
import velrerex.consumer.terms.list.TermsListActivity;

/** The terms list and each terms page, a web view of the page in the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @After
    public void closeScreens() {
        Ui.closeScreens();
    }

    @Test
    public void listOpensEachPageFromTheAssets() throws Exception {
        Activity list = open(new Intent(Ui.app(), TermsListActivity.class));
        RecyclerView rv = list.findViewById(R.id.termsRecycler);
        // A fixed 1080 by 1920 layout binds the rows, so that texts and the clicks below can find
        // them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> shown = texts(rv);
        System.out.println("  list: " + shown);
        assertEquals(List.of("Terms and Conditions of Use", "Terms and Conditions for Advertisers",
                "Personal Data Protection Notice", "Privacy Policy"), shown);

        String[] paths = list.getResources().getStringArray(R.array.terms_paths);
        // Each pass taps one row, opens the page it starts and checks it, in turn, on the same
        // list.
        for (int i = 0; i < paths.length; i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out; all four
            // rows fit in the 1920-pixel height.
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = nextStarted(list);
            Activity page = open(next);
            WebView web = page.findViewById(R.id.webView);
            // The shadow records the URL passed to the web view without rendering it.
            assertEquals("file:///android_asset/" + paths[i], shadowOf(web).getLastLoadedUrl());
            // The page title must equal the list text at the same index.
            assertEquals(shown.get(i), String.valueOf(page.getTitle()));
            // The page the web view shows is in the app's assets.
            try (InputStream in = page.getAssets().open(paths[i])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Only the lower- and upper-case forms of the html tag are accepted; the path is
                // the failure message.
                assertTrue(paths[i], html.contains("<html") || html.contains("<HTML"));
            }
        }
    }
}
