/*
 * Fills the inflated review-stats layout from a ReviewStatsInfo: an overall score shown both as
 * text with one decimal and as a rating bar, plus four category scores. setInfo is the only entry
 * point. Each call overwrites every field, so calling it again with null fully resets the view.
 */
package velrerex.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import velrerex.consumer.R
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import kotlinx.android.synthetic.main.view_review_stats.view.*
import java.util.Locale

class ReviewStatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_review_stats, this)
    }

    fun setInfo(info: ReviewStatsInfo?) {

        // Null means there is no review data: the label shows a placeholder, the bar is empty, the
        // category icons are disabled and their texts are blanked.
        if (info == null) {
            reviewRateTextView.text = context.getString(R.string.details_label_na)
            overallRatingBar.rating = 0F
            rate1stIcon.isEnabled = false
            rate1stTextView.text = ""
            rate2ndIcon.isEnabled = false
            rate2ndTextView.text = ""
            rate3rdIcon.isEnabled = false
            rate3rdTextView.text = ""
            rate4thIcon.isEnabled = false
            rate4thTextView.text = ""
        } else {
            // Locale.US keeps the decimal point a dot on any device locale. The bar gets the whole
            // score instead, so 3.4 shows as the text 3.4 and as four stars.
            reviewRateTextView.text = String.format(Locale.US, "%.1f", info.overallRating)
            overallRatingBar.rating = toSingleDigit(info.overallRating).toFloat()

            rate1stIcon.isEnabled = true
            rate1stTextView.text = toSingleDigit(info.performance).toString()
            rate2ndIcon.isEnabled = true
            rate2ndTextView.text = toSingleDigit(info.interiorDesign).toString()
            rate3rdIcon.isEnabled = true
            rate3rdTextView.text = toSingleDigit(info.safety).toString()
            rate4thIcon.isEnabled = true
            rate4thTextView.text = toSingleDigit(info.exteriorDesign).toString()
        }
    }

    // Maps a decimal rating to a whole score from 1 to 5
    private fun toSingleDigit(value: Double) = when {
        value>= 4.1 ->  5
        value >= 3.1 -> 4
        value >= 2.1 -> 3
        value>= 1.1 -> 2
        else-> 1
    }
}
