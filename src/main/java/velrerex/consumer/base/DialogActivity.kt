/*
 * Shows one of three popup fragments in a container activity, chosen by an integer extra on the
 * launching intent. Each companion show method builds an intent with that extra, plus a review id
 * for the flag dialog, and starts the activity. initFragment then reads the extra back on first
 * creation.
 */
package velrerex.consumer.base

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.cardetails.reviews.ReviewFlagFragment
import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment
import velrerex.consumer.push.NotificationConsentFragment

class DialogActivity : ContainerActivity<Fragment>() {

    override fun initFragment(): Fragment =
        when (intent.getIntExtra(EXTRA_DIALOG_TYPE, 0)) {
            TYPE_REVIEW_FLAG -> {
                // Reads the id that showReviewFlag writes under the same key; if it is absent the
                // id is 0.
                val review = intent.getLongExtra("review", 0)
                ReviewFlagFragment.newInstance(review)
            }
            TYPE_NOTIFICATION_CONSENT ->
                NotificationConsentFragment.newInstance()
            TYPE_CHECK_PRICE ->
                CheckPricePopupFragment.newInstance()
            else ->
                throw RuntimeException("Unsupported dialog type")
        }

    companion object {

        const val EXTRA_DIALOG_TYPE = "type"
        const val TYPE_REVIEW_FLAG = 121
        const val TYPE_NOTIFICATION_CONSENT = 122
        const val TYPE_CHECK_PRICE = 123

        fun showReviewFlag(context: Context, reviewId: Long) {
            val intent = Intent(context, DialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, TYPE_REVIEW_FLAG)
            intent.putExtra("review", reviewId)
            context.startActivity(intent)
        }

        fun showNotificationConsent(context: Context) {
            val intent = Intent(context, DialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, TYPE_NOTIFICATION_CONSENT)
            context.startActivity(intent)
        }

        fun showCheckPrice(context: Context) {
            val intent = Intent(context, DialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, TYPE_CHECK_PRICE)
            context.startActivity(intent)
        }

    }

}
