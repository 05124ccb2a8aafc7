/*
 * Hosts the filter fragment for the search form passed in the intent. The container slides in from
 * the right on open and back out on finish, with fades for the window transitions.
 */
package velrerex.consumer.search.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.entity.SearchForm

import kotlinx.android.synthetic.main.activity_filter.*

private const val ANIM_TIME = 200L

class FilterActivity : BasicCloseActivity<Fragment>(){

    override val layoutResId = R.layout.activity_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, 0)
        container.visibility = View.INVISIBLE
        // The width is known only after layout, so the offset is set in a posted task, and the
        // container stays invisible until then so it does not flash at its final position.
        container.post {
            container.translationX = container.width.toFloat()
            container.visibility = View.VISIBLE
            container.animate().translationX(0f).setDuration(ANIM_TIME).start()
        }
    }

    override fun initFragment(): Fragment {
        // The extra is required, so launching without it, rather than through getIntent, throws
        // here.
        return FilterFragment.newInstance(intent.getParcelableExtra(EXTRA_CURRENT_SEARCH)!!)
    }

    override fun finish() {
        container.animate().translationX(container.width.toFloat()).setDuration(ANIM_TIME)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The real finish waits for the slide-out to end, so the activity stays on
                    // screen while it moves away.
                    super@FilterActivity.finish()
                    overridePendingTransition(0, R.anim.fade_out)
                }
            }).start()
    }

    companion object {
        const val EXTRA_CURRENT_SEARCH = "curr_search"
        const val DATA_FILTER = "filter"
        fun getIntent(context: Context, searchForm: SearchForm): Intent {
            return Intent(context, FilterActivity::class.java).apply {
                putExtra(EXTRA_CURRENT_SEARCH, searchForm)
            }
        }
    }
}
