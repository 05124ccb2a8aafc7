/*
 * Keeps the toolbar and up handling of BasicPaneActivity and only swaps in the full layout
 * resource.
 */
package velrerex.consumer.base

import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding fullscreen fragment.
 *
 */
abstract class BasicFullActivity<T : Fragment> : BasicPaneActivity<T>() {

    override val layoutResId: Int
        get() = R.layout.activity_basic_full
}
