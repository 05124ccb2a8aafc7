/*
 * Hosts a SingleReviewFragment for the review passed in the intent under EXTRA_REVIEW and titles
 * the screen with that review's make and model; start builds and launches that intent.
 */
package velrerex.consumer.cardetails.reviews

import android.content.Context
import android.content.Intent
import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.data.newcar.review.info.UserReviewInfo

class SingleReviewActivity : BasicCloseActivity<SingleReviewFragment>() {

    override fun initFragment(): SingleReviewFragment {
        // The extra is required, and the !! throws if the activity was started without it; start
        // always supplies it.
        val info = intent.getParcelableExtra<UserReviewInfo>(EXTRA_REVIEW)!!

        setTitle(getString(R.string.details_label_format_user_reviews_of, info.make, info.model))
        return SingleReviewFragment.newInstance(info)
    }

    companion object {
        const val EXTRA_REVIEW = "review"

        fun start(context: Context, info: UserReviewInfo) {
            val intent = Intent(context, SingleReviewActivity::class.java)
            intent.putExtra(EXTRA_REVIEW, info)
            context.startActivity(intent)
        }
    }

}
