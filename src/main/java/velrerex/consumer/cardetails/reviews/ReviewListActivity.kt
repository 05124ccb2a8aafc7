/*
 * Opens the review list for one car. start puts the ReviewStatsInfo into the launch intent.
 * initFragment reads it back, uses its make and model to build the screen title, and passes the
 * same info to the list fragment.
 */
package velrerex.consumer.cardetails.reviews

import android.content.Context
import android.content.Intent
import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo

class ReviewListActivity: BasicCloseActivity<ReviewListFragment>() {

    companion object {
        const val EXTRA_REVIEW_STATS = "review_stats"

        fun start(context : Context, info: ReviewStatsInfo) {
            val intent = Intent(context, ReviewListActivity::class.java).apply {
                putExtra(EXTRA_REVIEW_STATS, info)
            }

            context.startActivity(intent)
        }
    }

    override fun initFragment(): ReviewListFragment {
        // The extra is required: a launch that did not go through start, or that lacks the extra,
        // makes the !! throw.
        val info = intent.getParcelableExtra<ReviewStatsInfo>(EXTRA_REVIEW_STATS)!!
        title = getString(R.string.details_label_format_user_reviews_of, info.make, info.model)
        return ReviewListFragment.newInstance(info)
    }
}
