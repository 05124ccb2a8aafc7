package velrerex.consumer.base

import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding fullscreen fragment with white toolbar theme.
 *
 */
abstract class BasicWhiteCloseActivity<T : Fragment> : BasicCloseActivity<T>() {

    /**
     * Uses the light white layout, unlike BasicWhiteActivity.
     */
    override val layoutResId: Int
        get() = R.layout.activity_basic_white_light
}
