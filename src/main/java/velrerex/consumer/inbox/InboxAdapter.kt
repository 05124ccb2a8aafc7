/*
 * Shows inbox entries as rows of a paged, network-backed list. buildNewRowList wraps each
 * InboxInfo in a RowInfo, every row uses one small-item layout, and bind fills the text and then
 * picks image slots and an icon from the runtime type of the entry's data. Taps go back through
 * Callback.onInboxClick with the entry last bound to that row, and the base adapter uses
 * Callback.onLoadMore to ask for more pages. displayName is read when a row is bound, so rows
 * bound before it is set show the empty default.
 */
package velrerex.consumer.inbox

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import velrerex.consumer.R
import velrerex.consumer.data.inbox.info.CtrRecommendPushInfo
import velrerex.consumer.data.inbox.info.EventPushInfo
import velrerex.consumer.data.inbox.info.InboxInfo
import velrerex.consumer.data.inbox.info.MultiImagePushInfo
import velrerex.consumer.data.inbox.info.NewsPushInfo
import velrerex.consumer.data.inbox.info.SavedSearchPushInfo
import velrerex.consumer.data.inbox.info.StoryPushInfo
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.inboxPrettyTime
import velrerex.utilities.buildSpannedText
import velrerex.utilities.context
import velrerex.utilities.gone
import velrerex.utilities.setImageResCompat
import velrerex.utilities.visible
import velrerex.utilities.paging.PagedNetworkAdapter
import velrerex.utilities.paging.RowItem

class InboxAdapter(private val callback: Callback) :
    PagedNetworkAdapter<InboxInfo>(POST_COMPARATOR, callback::onLoadMore) {

    interface Callback {

        fun onLoadMore()

        fun onInboxClick(info: InboxInfo)

    }

    /**
     * Used as the first format argument of the recommendation title; rows already on screen keep
     * the old value until they are rebound.
     */
    var displayName = ""

    override fun buildNewRowList(dataList: List<InboxInfo>): List<RowItem> {
        return dataList.map { RowInfo(it) }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same layout.
        return InboxViewHolder(parent.flt(R.layout.row_inbox_small_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RowItem) {
        if (holder is InboxViewHolder) {
            // The cast assumes that items reaching an InboxViewHolder are the RowInfo wrappers
            // built by buildNewRowList.
            holder.bind((item as RowInfo))
        }
    }

    inner class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Fixed slots for multi-image entries; URLs go to slots by index, so the first URL fills
         * arr1ImageView and the third fills arr3ImageView.
         */
        private val imgViewArr = listOf<ImageView>(
            view.findViewById(R.id.arr1ImageView),
            view.findViewById(R.id.arr2ImageView),
            view.findViewById(R.id.arr3ImageView),
            view.findViewById(R.id.arr4ImageView)
        )

        private val iconImageView: ImageView = view.findViewById(R.id.iconImageView)
        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        private val imageView: ImageView = view.findViewById(R.id.imageView)
        private val bodyTextView: TextView = view.findViewById(R.id.bodyTextView)
        private val timeTextView: TextView = view.findViewById(R.id.timeTextView)

        /**
         * Kept so the listener, set once in init, reports whatever entry the recycled holder shows
         * now; it is null before the first bind, so a tap then does nothing.
         */
        private var info: InboxInfo? = null

        init {
            view.findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener {
                info?.let { callback.onInboxClick(it) }
            }
        }

        fun bind(row: RowInfo) {
            val info = row.info
            this.info = info

            this.titleTextView.text = info.title
            this.bodyTextView.text = info.body
            this.timeTextView.text = context.inboxPrettyTime(info.created)

            // Holders are recycled, so all image views are hidden first; otherwise images from an
            // earlier entry would stay visible when the new entry has fewer or none.
            this.imageView.gone()
            imgViewArr.forEach { it.gone() }

            val data = info.data
            // Cases are tested in order, so CtrRecommendPushInfo and SavedSearchPushInfo take the
            // multi-image branch and its alert icon.
            when {
                data is MultiImagePushInfo -> {

                    data.imageUrls.forEachIndexed { index, url ->
                        val arr = imgViewArr[index].visible()
                        arr.loadImage(url) {
                            placeholder(R.drawable.img_inbox_placeholder)
                            transition(DrawableTransitionOptions.withCrossFade())
                        }
                    }

                    iconImageView.setImageResCompat(R.drawable.ico_inbox_alert)

                    when (data) {

                        is CtrRecommendPushInfo -> {
                            // Make and model are joined with a space and then trimmed, so make "A"
                            // with an empty model gives "A", not "A ".
                            val title =
                                context.getString(
                                    R.string.inbox_msg_ctr_recommend_title,
                                    displayName,
                                    "${data.make} ${data.model}".trim()
                                )
                            // This replaces the plain info.title set above with a styled version
                            // of the formatted title.
                            titleTextView.text =
                                context.buildSpannedText(title, style = R.style.Bl14Dark)

                            bodyTextView.text =
                                context.getString(R.string.inbox_msg_ctr_recommend_msg)
                        }

                        is SavedSearchPushInfo -> {
                            // Only the body is replaced; the title keeps info.title.
                            bodyTextView.text =
                                context.getString(R.string.inbox_msg_search_suggestion_msg)
                        }

                    }

                }

                data is EventPushInfo || data is NewsPushInfo -> {

                    // A blank URL leaves imageView hidden from the reset above.
                    if (data.imageUrl.isNotBlank()) {
                        imageView.visible()
                            .loadImage(data.imageUrl) {
                                placeholder(R.drawable.img_inbox_placeholder)
                                transition(DrawableTransitionOptions.withCrossFade())
                            }
                    }

                    iconImageView.setImageResCompat(R.drawable.ico_inbox_event)
                }

                data is StoryPushInfo -> {
                    iconImageView.setImageResCompat(R.drawable.ico_inbox_story)
                }

                else -> {
                    // Any other data type gets the default icon.
                    iconImageView.setImageResCompat(R.drawable.ico_inbox_default)
                }

            }

        }

    }

}
