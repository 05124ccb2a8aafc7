/*
 * Shows a single-choice list in a panel that slides up over a fade-in and slides back down before
 * the screen closes. A caller builds the launch intent with getIntent, initFragment copies its
 * type and preset value into the hosted fragment, and the picked value comes back under
 * DATA_SELECTED_VALUE. Because finish is overridden, every close path, including one that returns
 * a result, waits for the slide-down animation to end first.
 */
package velrerex.consumer.report.selection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import velrerex.consumer.R
import velrerex.consumer.base.ContainerActivity

private const val ANIM_TIME = 200L

class StaticSelectionActivity : ContainerActivity<Fragment>() {

    companion object {
        fun getIntent(context: Context, selType: Int, preValue: String) =
            Intent(context, StaticSelectionActivity::class.java)
                .putExtra(EXTRA_SELECTION_TYPE, selType)
                .putExtra(EXTRA_PRE_VALUE, preValue)

        const val EXTRA_SELECTION_TYPE = "type"
        const val EXTRA_PRE_VALUE = "preval"

        const val TYPE_LOCATION = 1
        const val TYPE_REASON = 2

        const val DATA_SELECTED_VALUE = "value"
    }

    private val container: FrameLayout
        get() = findViewById(R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, 0)
        // Slide the container up from below once it has been laid out
        container.post {
            // This runs inside post because the height is zero before layout; a 600 px panel
            // starts 600 px below its place and rises to 0 over 200 ms.
            container.translationY = container.height.toFloat()
            container.animate()
                .translationY(0f)
                .setDuration(ANIM_TIME)
                .start()
        }
    }

    override fun initFragment(): Fragment {
        return StaticSelectionFragment.newInstance(
            intent.getIntExtra(EXTRA_SELECTION_TYPE, -1),
            intent.getStringExtra(EXTRA_PRE_VALUE) ?: ""
        )
    }

    override fun finish() {
        container.animate()
            .translationY(container.height.toFloat())
            .setDuration(ANIM_TIME)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Calls the superclass directly, since a plain finish() would re-enter this
                    // override and restart the animation.
                    super@StaticSelectionActivity.finish()
                    overridePendingTransition(0, R.anim.fade_out)
                }
            })
            .start()
    }
}
