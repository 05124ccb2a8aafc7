package velrerex.consumer.base

import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding single non-frame-able fragment with light toolbar theme and a close button.
 *
 */
abstract class BasicLightCloseActivity<T : Fragment> : BasicCloseActivity<T>() {

    /**
     * Only the layout changes; the close button comes from BasicCloseActivity.
     */
    override val layoutResId: Int
        get() = R.layout.activity_basic_white_light
}
