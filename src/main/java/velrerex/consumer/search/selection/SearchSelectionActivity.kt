/*
 * Hosts a SearchSelectionFragment in non-filter mode (first argument false) in a container that
 * slides up from the bottom and slides back down before the activity finishes. Its companion
 * object owns the extra key names that FilterSelectionActivity also uses, and getIntent writes the
 * facet and search form that initFragment reads back.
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
import velrerex.consumer.base.ContainerActivity
import velrerex.consumer.entity.SearchForm

private const val ANIM_TIME = 200L

class SearchSelectionActivity : ContainerActivity<Fragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.fade_in, 0)

        val container = findViewById<FrameLayout>(R.id.container)
        // Posted to run after layout so the height is measured. A 1920 px tall container starts at
        // translationY 1920 and rises to 0 over 200 ms.
        container.post {
            container.translationY = container.height.toFloat()
            container.animate()
                .translationY(0f)
                .setDuration(ANIM_TIME)
                .start()
        }
    }

    override fun initFragment(): Fragment {
        val selFacet = intent.getSerializableExtra(EXTRA_SELECTION_FACET) as SelectionFacet
        val searchForm = intent.getParcelableExtra<SearchForm>(EXTRA_SEARCH_FORM)
        // A missing search form throws on the !!, and a missing facet fails in the cast above.
        return SearchSelectionFragment.newInstance(false, selFacet, searchForm!!)
    }

    override fun finish() {
        val container = findViewById<FrameLayout>(R.id.container)
        // The superclass finish runs only when the slide-down ends, followed by the fade_out exit
        // transition.
        container.animate()
            .translationY(container.height.toFloat())
            .setDuration(ANIM_TIME)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super@SearchSelectionActivity.finish()
                    overridePendingTransition(0, R.anim.fade_out)
                }
            })
            .start()
    }

    companion object {
        const val DATA_SELECTED_VALUE = "value"
        const val DATA_HAS_EXTRA = "extra"

        const val EXTRA_SELECTION_FACET = "sel_facet"
        const val EXTRA_SEARCH_FORM = "search_form"

        fun getIntent(context: Context, selFacet: SelectionFacet, searchForm:SearchForm): Intent {
            val intent = Intent(context, SearchSelectionActivity::class.java)
            intent.putExtra(EXTRA_SELECTION_FACET, selFacet)
            intent.putExtra(EXTRA_SEARCH_FORM, searchForm)
            return intent
        }
    }
}
