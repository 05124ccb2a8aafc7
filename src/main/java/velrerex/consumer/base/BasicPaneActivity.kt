/*
 * Installs the layout's toolbar as the action bar and, unless showHomeAsUp is turned off, shows an
 * up button that behaves like back.
 */
package velrerex.consumer.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding single non-frame-able fragment.
 *
 */
abstract class BasicPaneActivity<T : Fragment> : ContainerActivity<T>() {

    /**
     * Flag to indicate whether this activity should show up(back) button.
     */
    protected open val showHomeAsUp = true

    override val layoutResId: Int
        get() = R.layout.activity_basic_pane

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any layout a subclass returns must hold a Toolbar with this id, or the cast throws.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        if (showHomeAsUp) supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow arrives as android.R.id.home; other items go to the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
