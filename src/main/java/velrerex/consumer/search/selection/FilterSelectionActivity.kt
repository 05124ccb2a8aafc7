/*
 * Hosts a SearchSelectionFragment in filter mode (first argument true) inside a container that
 * slides in from the right edge and slides back out before the activity really finishes. getIntent
 * writes the facet and search form as intent extras, and initFragment reads them back, using key
 * names owned by SearchSelectionActivity.
 */
package velrerex.consumer.search.selection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.entity.SearchForm

private const val ANIM_TIME = 200L

class FilterSelectionActivity : BasicPaneActivity<Fragment>() {

    override val layoutResId = R.layout.activity_filter_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.fade_in, 0)

        val container = findViewById<FrameLayout>(R.id.container)
        // Posted so it runs after layout, since the width is 0 before that. A 1080 px wide
        // container starts at translationX 1080 and slides to 0 over 200 ms.
        container.post {
            container.translationX = container.width.toFloat()
            container.animate()
                .translationX(0f)
                .setDuration(ANIM_TIME)
                .start()
        }
    }

    override fun initFragment(): Fragment {
        val selFacet = intent.getSerializableExtra(SearchSelectionActivity.EXTRA_SELECTION_FACET) as SelectionFacet
        val searchForm = intent.getParcelableExtra<SearchForm>(SearchSelectionActivity.EXTRA_SEARCH_FORM)
        // A missing search form extra throws on the !!, and a missing facet fails in the cast
        // above.
        return SearchSelectionFragment.newInstance(true, selFacet, searchForm!!)
    }

    override fun finish() {
        val container = findViewById<FrameLayout>(R.id.container)
        // The real finish waits for the end of the slide-out so the panel leaves the screen first,
        // and the fade_out exit transition is applied only after that call.
        container.animate()
            .translationX(container.width.toFloat())
            .setDuration(ANIM_TIME)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super@FilterSelectionActivity.finish()
                    overridePendingTransition(0, R.anim.fade_out)
                }
            })
            .start()
    }

    companion object {
        fun getIntent(context: Context, selFacet: SelectionFacet, searchForm: SearchForm): Intent {
            val intent = Intent(context, FilterSelectionActivity::class.java)
            intent.putExtra(SearchSelectionActivity.EXTRA_SELECTION_FACET, selFacet)
            intent.putExtra(SearchSelectionActivity.EXTRA_SEARCH_FORM, searchForm)
            return intent
        }
    }
}
