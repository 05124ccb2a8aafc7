/*
 * Shows a paged list of user reviews in a RecyclerView, optionally headed by one stats row.
 * buildNewRowList turns each page of UserReviewInfo into rows. getItemViewType tells the stats row
 * from review rows, and the view holders bind them and forward clicks to the Callback.
 * POST_COMPARATOR decides which rows changed, and when a review's contents differ, the payload
 * path redraws only its helpful state. buildNewRowList must run before review holders are created,
 * because it sets the fullWidth flag that they read once in init.
 */
package velrerex.consumer.cardetails.reviews

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.views.ReviewContentView
import velrerex.consumer.views.ReviewStatsView
import velrerex.utilities.context
import velrerex.utilities.paging.PagedNetworkAdapter
import velrerex.utilities.paging.RowItem

private const val TYPE_STATS = 10
private const val TYPE_REVIEW = 11
/**
 * Payload marker for a partial rebind. It shares the value 10 with TYPE_STATS without clashing,
 * because payloads and view types are compared separately.
 */
private const val TAG_HELPFUL_UPDATE = 10

/**
 * Stats rows always count as the same item with equal contents, so a new page never rebinds the
 * header. Review rows match by id, and a stats row never matches a review row.
 */
private val POST_COMPARATOR = object : DiffUtil.ItemCallback<RowItem>() {
    override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        if (oldItem is RowStats && newItem is RowStats) {
            return true
        }
        if (oldItem is RowInfo && newItem is RowInfo) {
            return oldItem.info.id == newItem.info.id
        }
        return false
    }

    override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        if (oldItem is RowStats && newItem is RowStats) {
            return true
        }
        if (oldItem is RowInfo && newItem is RowInfo) {
            val oldInfo = oldItem.info
            val newInfo = newItem.info

            // Only the vote state and count are compared, so a review whose other fields change
            // under the same id is not redrawn.
            return oldInfo.upvoted == newInfo.upvoted &&
                    oldInfo.helpfulCount == newInfo.helpfulCount
        }
        return false
    }

    override fun getChangePayload(oldItem: RowItem, newItem: RowItem): Any? {
        // Every changed pair gets this tag, so the payload bind treats any content change as a
        // helpful update.
        return TAG_HELPFUL_UPDATE
    }

}

class UserReviewAdapter(
        private val useCard: Boolean,
        private val statsInfo: ReviewStatsInfo?,
        val callback: Callback,
        onLoadMore: (() -> Unit)? = null,
) : PagedNetworkAdapter<UserReviewInfo>(POST_COMPARATOR, onLoadMore) {

    private var fullWidth: Boolean = false

    interface Callback {
        fun onHelpfulClick(info: UserReviewInfo)
        fun onFlagClick(info: UserReviewInfo)
        /**
         * Default no-ops, so implementers only have to supply the helpful and flag handlers.
         */
        fun onReviewClick(info: UserReviewInfo) {}
        fun onSubmitReviewClick() {}
    }

    override fun buildNewRowList(dataList: List<UserReviewInfo>): List<RowItem> {
        val items = mutableListOf<RowItem>()

        // Cards are widened only for a single review in card mode: useCard true with one item
        // gives true, and two items give false. Holders read this flag when they are created, so
        // holders built earlier keep their width.
        fullWidth = useCard && dataList.size == 1

        // add stats first
        if (statsInfo != null) {
            items.add(RowStats(statsInfo))
        }

        // add reviews
        items.addAll(dataList.map { RowInfo(it) })

        return items
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_STATS gets a review holder.
        return if (viewType == TYPE_STATS) {
            StatsViewHolder(parent.flt(R.layout.row_review_stats))
        } else {
            val layout = if (useCard) {
                R.layout.row_details_review
            } else {
                R.layout.row_review
            }
            ReviewViewHolder(parent.flt(layout))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RowItem) {
        if (holder is StatsViewHolder) {
            holder.bind(rows[position] as RowStats)
        } else if (holder is ReviewViewHolder) {
            holder.bind(rows[position] as RowInfo)
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // With the tag present, only the helpful state of a review row is refreshed. Without the
        // tag, or for a stats holder, the full bind runs.
        if (payloads.contains(TAG_HELPFUL_UPDATE) && holder is ReviewViewHolder) {
            holder.updateHelpful(rows[position] as RowInfo)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)

        // split the base adapter's row type into stats and review rows
        return if (type == 2) {
            if (rows[position] is RowStats) {
                TYPE_STATS
            } else {
                TYPE_REVIEW
            }
        } else {
            type
        }
    }

    inner class StatsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val reviewStatsView = view.findViewById<ReviewStatsView>(R.id.reviewStatsView)
        private val reviewCountTextView = view.findViewById<TextView>(R.id.reviewCountTextView)

        init {
            view.findViewById<Button>(R.id.reviewButton).setOnClickListener {
                callback.onSubmitReviewClick()
            }
        }

        fun bind(row: RowStats) {
            val info = row.stats

            reviewStatsView.setInfo(info)
            // The plural form is chosen by reviewCount and the same number is formatted into the
            // text, so a count of 1 picks the singular form.
            reviewCountTextView.text = context.resources.getQuantityString(
                    R.plurals.details_reviews,
                    info.reviewCount,
                    info.reviewCount
            )
        }
    }

    inner class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val reviewContentView = view.findViewById<ReviewContentView>(R.id.reviewContentView)

        /**
         * Null until the first bind, so clicks before then reach no callback. Each bind and
         * updateHelpful replaces it with the row's current review.
         */
        var info: UserReviewInfo? = null

        init {
            // Runs once per holder and reads fullWidth as set by the most recently built row list.
            if (fullWidth) {
                val cardView = view.findViewById<CardView>(R.id.cardView)
                val lp = cardView.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                cardView.layoutParams = lp
            }

            reviewContentView.setListener(object : ReviewContentView.Callback {
                override fun onHelpfulClick(view: ReviewContentView) {
                    info?.let { callback.onHelpfulClick(it) }
                }

                override fun onFlagClick(view: ReviewContentView) {
                    info?.let { callback.onFlagClick(it) }
                }

                override fun onMoreClick(view: ReviewContentView) {
                    info?.let { callback.onReviewClick(it) }
                }

            })
        }

        fun bind(row: RowInfo) {
            info = row.info
            reviewContentView.setInfo(row.info)
        }

        fun updateHelpful(row: RowInfo) {
            info = row.info
            reviewContentView.setHelpful(info!!.upvoted, info!!.helpfulCount)
        }
    }
}
