/*
 * Shows one user review, with a star-based title, an author line, the review text and a helpful
 * counter, and limits the review text according to a mode read from the layout attributes. In WRAP
 * the full text is shown and the "more" label stays hidden. In FIXED the text is held to MAX_LINES
 * and a tap on "more" goes to the Callback, while in FLEXIBLE tapping "more" expands the text in
 * place. setInfo fills the child views and, in the two limited modes, waits for the next pre-draw
 * to learn whether the text was cut before showing "more". setListener must be called separately
 * to wire the helpful, flag and more clicks.
 */
package velrerex.consumer.views

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import velrerex.consumer.R
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.utilities.buildSpannedText

private const val MAX_LINES = 4

class ReviewContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only during construction; setInfo and setListener branch on it, and nothing changes it
     * later.
     */
    private var contentMode: ContentMode = ContentMode.WRAP

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ReviewContentView, 0, 0)
            // The integer attribute is used as an enum ordinal: 0 is WRAP, 1 is FIXED and 2 is
            // FLEXIBLE, and any other value is outside the array and throws.
            contentMode = ContentMode.values()[a.getInt(0, 0)]
            a.recycle()
        }

        FrameLayout.inflate(context, R.layout.view_review_content, this)

        when (contentMode) {
            ReviewContentView.ContentMode.WRAP -> {
                findViewById<TextView>(R.id.moreTextView).visibility = View.GONE
            }
            ReviewContentView.ContentMode.FIXED -> {
                setupMore()
                findViewById<TextView>(R.id.reviewTextView).run {
                    // setLines fixes the height at MAX_LINES even when the review is shorter, so
                    // every FIXED view keeps the same text height.
                    setLines(MAX_LINES)
                }
            }
            ReviewContentView.ContentMode.FLEXIBLE -> {
                setupMore()
                findViewById<TextView>(R.id.moreTextView).run {
                    setOnClickListener {
                        findViewById<TextView>(R.id.moreTextView).visibility = View.GONE
                        // Expanding removes the line cap and the ellipsis for this text; it stays
                        // expanded until setInfo collapses it again.
                        this@ReviewContentView.findViewById<TextView>(R.id.reviewTextView).run {
                            setMaxLines(Int.MAX_VALUE)
                            setEllipsize(null)
                        }
                    }

                }
            }
        }

    }

    private fun setupMore() = findViewById<TextView>(R.id.moreTextView).run {
        text = context.buildSpannedText(context.getString(R.string.details_label_ellipsize_more), R.style.Md12Featured)
        this@ReviewContentView.findViewById<TextView>(R.id.reviewTextView).run {
            setMaxLines(MAX_LINES)
            setEllipsize(TextUtils.TruncateAt.END)
        }

    }

    fun setInfo(info: UserReviewInfo) {
        when (contentMode) {
            // Returns a FLEXIBLE view to its collapsed state, so an earlier expansion does not
            // carry over to new info.
            ContentMode.FLEXIBLE -> findViewById<TextView>(R.id.reviewTextView).run {
                setMaxLines(MAX_LINES)
                setEllipsize(TextUtils.TruncateAt.END)
            }
            else -> Unit
        }


        // Ratings outside 1 to 5, including 0, fall back to the not-available label.
        findViewById<TextView>(R.id.titleTextView).setText(when (info.rating) {
            1 -> R.string.details_label_review_1star
            2 -> R.string.details_label_review_2star
            3 -> R.string.details_label_review_3star
            4 -> R.string.details_label_review_4star
            5 -> R.string.details_label_review_5star
            else -> R.string.details_label_na
        })
        findViewById<TextView>(R.id.userNameTextView).text = info.userName
        findViewById<TextView>(R.id.userDescTextView).text = context.getString(R.string.details_label_format_user_owner_of,
                info.year,
                info.make,
                info.model)
        findViewById<TextView>(R.id.reviewTitleTextView).text = info.reviewTitle
        findViewById<TextView>(R.id.reviewTextView).text = info.reviewContent

        setHelpful(info.upvoted, info.helpfulCount)

        when (contentMode) {
            ContentMode.WRAP -> Unit
            else -> findViewById<TextView>(R.id.reviewTextView).doOnPreDraw {
                findViewById<TextView>(R.id.reviewTextView).layout.let { layout ->
                    val lines = layout.lineCount
                    // Truncation shows either as more lines than the cap or as an ellipsis on the
                    // last line; for example, a 6-line review capped at 4 lays out as 4 lines with
                    // a nonzero ellipsis count on line index 3.
                    val ellipsizedLines = layout.getEllipsisCount(lines - 1)
                    val ellipsized = lines > MAX_LINES || ellipsizedLines > 0

                    findViewById<TextView>(R.id.moreTextView).visibility = if (ellipsized) View.VISIBLE else View.GONE

                    when (contentMode) {
                        ContentMode.FLEXIBLE -> if (ellipsized) {
                            findViewById<TextView>(R.id.reviewTextView).run {
                                // The collapsed text is replaced by a spanned string built from
                                // the content-less format, with a click handler that shows "more"
                                // again and caps the text at MAX_LINES with an ending ellipsis.
                                text = context.buildSpannedText(context.getString(R.string.details_label_content_less, info.reviewContent),
                                        R.style.Md12Featured,
                                        onClick = {
                                            this@ReviewContentView.findViewById<TextView>(R.id.moreTextView).visibility = View.VISIBLE
                                            findViewById<TextView>(R.id.reviewTextView).run {
                                                setMaxLines(MAX_LINES)
                                                setEllipsize(TextUtils.TruncateAt.END)

                                                setText(findViewById<TextView>(R.id.reviewTextView).text)
                                            }
                                        })


                                // Clickable spans receive taps only when the TextView uses a link
                                // movement method.
                                movementMethod = LinkMovementMethod.getInstance()
                            }


                        }
                        else -> Unit
                    }
                }
            }
        }

    }

    fun setHelpful(upvoted: Boolean, helpfulCount: Int) {
        findViewById<TextView>(R.id.helpfulTextView).isActivated = upvoted

        findViewById<TextView>(R.id.helpfulCountTextView).run {
            // A zero or negative count is still written into the text but hidden.
            visibility = if (helpfulCount <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = context.getString(R.string.details_msg_format_helpful_count, helpfulCount)
        }
    }

    fun setListener(callback: Callback?) {
        if (callback != null) {
            findViewById<TextView>(R.id.helpfulTextView).setOnClickListener {
                callback.onHelpfulClick(this)
            }
            findViewById<ImageButton>(R.id.flagButton).setOnClickListener {
                callback.onFlagClick(this)
            }

            // Only FIXED passes "more" to the callback, because FLEXIBLE handles it in place and
            // WRAP keeps it hidden.
            when (contentMode) {
                ContentMode.FIXED -> findViewById<TextView>(R.id.moreTextView).setOnClickListener {
                    callback.onMoreClick(this)
                }
                else -> Unit
            }
        } else {
            findViewById<TextView>(R.id.helpfulTextView).setOnClickListener(null)
            findViewById<ImageButton>(R.id.flagButton).setOnClickListener(null)
            when (contentMode) {
                ContentMode.FIXED -> findViewById<TextView>(R.id.moreTextView).setOnClickListener(null)
                else -> Unit
            }
        }
    }

    /**
     * Every method has a no-op default, so an implementer overrides only the clicks it needs.
     */
    interface Callback {
        fun onHelpfulClick(view: ReviewContentView) = Unit
        fun onFlagClick(view: ReviewContentView) = Unit
        fun onMoreClick(view: ReviewContentView) = Unit
    }

    enum class ContentMode {
        WRAP, FIXED, FLEXIBLE
    }
}
