/*
 * Swaps the toolbar's up arrow for a close icon once BasicPaneActivity has set up the screen;
 * subclasses supply the fragment type and may change the layout.
 */
package velrerex.consumer.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding single non-frame-able fragment, with a close button in place of the up
 * (back) arrow.
 *
 */
abstract class BasicCloseActivity<T : Fragment> : BasicPaneActivity<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so the action bar exists; when the layout sets none, supportActionBar is
        // null and the icon is skipped.
        super.onCreate(savedInstanceState)
        // The close icon only replaces the up arrow's look; a tap still goes to onBackPressed.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ico_navbar_close)
    }
}
