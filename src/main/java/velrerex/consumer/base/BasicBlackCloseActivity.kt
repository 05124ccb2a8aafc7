package velrerex.consumer.base

import androidx.fragment.app.Fragment

import velrerex.consumer.R

/**
 * Activity for holding fullscreen fragment with black toolbar theme.
 *
 */
abstract class BasicBlackCloseActivity<T : Fragment> : BasicCloseActivity<T>() {

    /**
     * Reuses the black basic layout with the close-style parent activity.
     */
    override val layoutResId: Int
        get() = R.layout.activity_basic_black
}
