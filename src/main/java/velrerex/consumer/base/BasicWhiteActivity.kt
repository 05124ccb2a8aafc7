package velrerex.consumer.base

import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding single non-frame-able fragment with white toolbar theme.
 *
 */
abstract class BasicWhiteActivity<T : Fragment> : BasicPaneActivity<T>() {

    /**
     * Only the layout changes; toolbar and up button handling come from BasicPaneActivity.
     */
    override val layoutResId: Int
        get() = R.layout.activity_basic_white
}
