/*
 * Shows an ad's status rows in a RecyclerView: an optional publish banner at the top, package and
 * timestamp rows, a bump row whose details row can be shown or hidden, and an ad status row at the
 * end. getItemViewType maps each StatusItem subclass to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the item back for that holder. The holders share
 * two adapter fields. packageEnable is cleared by setPublishInfo while a publish banner is
 * present, so the package and bump rows draw as disabled. bumpExpanded is flipped by
 * toggleBumpInfo as it inserts or removes the details row just after the bump row. Taps are not
 * handled here but passed to the Callback.
 */
package velrerex.consumer.privateseller.myad.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.utilities.getContext
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Payload sent with notifyItemChanged so the bump row only redraws its arrow instead of being
 * fully rebound.
 */
private const val TAG_TOGGLE_EXPAND = 555

/**
 * View type codes returned by getItemViewType; TYPE_STATUS has no own branch in onCreateViewHolder
 * and falls to its package-status layout.
 */
private const val TYPE_PUBLISH_INFO = 11
private const val TYPE_STATUS = 12
private const val TYPE_BUMP = 13
private const val TYPE_BUMP_INFO = 14
private const val TYPE_INFO = 15

/**
 * Formatters shared by every timestamp cell, both in the app's locale: the first gives day, short
 * month name and year, the second a 12-hour time with an AM/PM marker.
 */
private val sDateFormat = SimpleDateFormat("dd MMM yyyy", AppConfig.locale)
private val sTimeFormat = SimpleDateFormat("hh:mm a", AppConfig.locale)

class AdStatusAdapter(itemList: List<StatusItem>, private val callback: Callback)
    : BaseAdapter<RecyclerView.ViewHolder>() {

    // Receives the row taps; the adapter only reports them and changes no state of its own in
    // response.
    interface Callback {
        fun onRetryUploadClick()
        fun onPublishClick()
        fun onRejectReasonsClick()
        fun onBumpExpandClick()
    }

    private inner class PublishInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val statusLayout: LinearLayout = view.findViewById(R.id.statusLayout)
        private val errorImageView: ImageView = view.findViewById(R.id.errorImageView)
        private val statusTextView: TextView = view.findViewById(R.id.statusTextView)
        private val actionButton: Button = view.findViewById(R.id.actionButton)

        /**
         * Set by bind; the click listeners read it, so they act on whichever item the row was last
         * bound to.
         */
        private lateinit var item: StatusItem.PublishInfo

        init {
            actionButton.setOnClickListener {
                // Type 2 offers a retry of the upload, type 5 offers publishing
                when (item.type) {

                    2 -> callback.onRetryUploadClick()

                    5 -> callback.onPublishClick()
                }
            }

            statusLayout.setOnClickListener {
                // Types 4 and 3 carry reject reasons
                when (item.type) {

                    4,
                    3 -> callback.onRejectReasonsClick()
                }
            }
        }

        /**
         * Three looks are possible. A warning item shows the separate icon on red backgrounds, and
         * a publishable item shows it on white. Any other item hides the icon view and puts the
         * icon inside the label instead. The button label is chosen by hasRetry and hasPublish,
         * with retry winning when both are set, while the action it triggers is chosen by type in
         * the listener above.
         */
        fun bind(item: StatusItem.PublishInfo) {
            this.item = item

            if (item.isWarning || item.hasPublish) {
                errorImageView.visibility = View.VISIBLE
                errorImageView.setImageResCompat(item.iconResId)
                statusTextView.setCompoundDrawablesCompat()
                if (item.isWarning) {
                    statusLayout.setBackgroundResource(R.color.rejected)
                    errorImageView.setBackgroundResource(R.color.error)
                } else {
                    statusLayout.setBackgroundResource(android.R.color.white)
                    errorImageView.setBackgroundResource(R.color.divider_lines)
                }
            } else {
                errorImageView.visibility = View.GONE
                statusLayout.setBackgroundResource(R.color.search_bg)
                statusTextView.setCompoundDrawablesCompat(item.iconResId)
            }

            statusTextView.text = item.statusLabel

            TextViewCompat.setTextAppearance(statusTextView, item.labelAppearanceResId)

            if (item.hasRetry || item.hasPublish) {
                actionButton.visibility = View.VISIBLE
                actionButton.setText(
                        if (item.hasRetry) {
                            R.string.myad_label_retry
                        } else {
                            R.string.myad_label_publish
                        }
                )
            } else {
                actionButton.visibility = View.GONE
            }

            // Matches the types the layout listener handles, so only rows with reject reasons
            // react to taps.
            statusLayout.isClickable = (item.type == 4
                    || item.type == 3)
        }
    }

    // Binds both the Info items and every other item that has no holder of its own.
    private inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTextView: TextView? = view.findViewById(R.id.titleTextView)
        private val infoTextView: TextView = view.findViewById(R.id.infoTextView)

        fun bind(item: StatusItem) {
            infoTextView.text = item.status

            // Only when the inflated layout has a title view is the item treated as Info and
            // styled; otherwise only the status text is set.
            titleTextView?.apply {
                with(item as StatusItem.Info) {
                    isEnabled = packageEnable

                    setCompoundDrawablesCompat(iconResId)

                    text = statusLabel

                    TextViewCompat.setTextAppearance(this@apply, labelAppearanceResId)

                    setTextColor(ContextCompat.getColorStateList(context, textColorResId))

                    infoTextView.setCompoundDrawablesCompat(
                            if (packageEnable && isWarning) {
                                R.drawable.ico_create_rejected_info
                            } else {
                                0
                            }
                    )
                    // Grey whenever packages are disabled, even with a warning; otherwise red for
                    // a warning and body colour for the rest.
                    infoTextView.setTextColor(ContextCompat.getColor(this@StatusViewHolder.getContext(),
                            when {
                                !packageEnable -> R.color.divider_lines
                                isWarning -> R.color.error
                                else -> R.color.light_body_text
                            }
                    ))
                }
            }
        }
    }

    private inner class BumpViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        private val infoTextView: TextView = view.findViewById(R.id.infoTextView)
        private val arrowIcon: ImageView = view.findViewById(R.id.arrowIcon)

        /**
         * Reads the adapter's bumpExpanded, so the arrow is correct both after a full bind and
         * after the toggle payload.
         */
        fun updateExpanded() {
            arrowIcon.setImageResCompat(
                    if (bumpExpanded) R.drawable.ico_my_ad_collapse else R.drawable.ico_detail_listing_expand
            )
        }

        init {
            // The tap is only reported; the arrow changes when the adapter's expand, collapse or
            // toggle method runs.
            arrowIcon.setOnClickListener {
                callback.onBumpExpandClick()
            }
        }

        fun bind(item: StatusItem.Bump) {
            // Disabled while a publish banner is present, since packageEnable is false then.
            titleTextView.isEnabled = packageEnable
            titleTextView.text = item.statusLabel
            infoTextView.text = item.status
            updateExpanded()
        }
    }

    // Not inner, so it uses no adapter state; it shows the last bump and a grid of upcoming bump
    // times.
    private class BumpInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nextBumpRecycler: RecyclerView = view.findViewById(R.id.nextBumpRecycler)
        private val lastBumpTextView: TextView = view.findViewById(R.id.lastBumpTextView)

        fun bind(bumpInfo: StatusItem.BumpInfo) {
            lastBumpTextView.text = bumpInfo.status
            // A new TimestampAdapter is made on each bind; at most four dates are kept, which
            // fills one row of the four-column grid.
            nextBumpRecycler.adapter = TimestampAdapter(bumpInfo.nextDateList.take(4))
        }

        init {
            // Set once per holder: the nested list does not scroll on its own, and its divider
            // uses orientation 0, which is horizontal.
            nextBumpRecycler.apply {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(context, 4)
                addItemDecoration(DividerItemDecoration(context, 0))
            }
        }
    }

    // Lists one date-and-time cell for each Date in the given list.
    private class TimestampAdapter(private val dateList: List<Date>)
        : BaseAdapter<TimestampAdapter.BumpTimestampViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BumpTimestampViewHolder {
            return BumpTimestampViewHolder(parent.flt(R.layout.row_my_ad_bump_info_timestamp))
        }

        override fun onBindViewHolder(holder: BumpTimestampViewHolder, position: Int) {
            holder.bind(dateList[position])
        }

        override fun getItemCount(): Int {
            return dateList.size
        }

        inner class BumpTimestampViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val dateTextView: TextView = view.findViewById(R.id.dateTextView)
            private val timeTextView: TextView = view.findViewById(R.id.timeTextView)

            fun bind(date: Date) {
                dateTextView.text = sDateFormat.format(date)
                timeTextView.text = sTimeFormat.format(date)
            }
        }
    }

    // A mutable copy, so the inserts and removes below change this list and not the caller's.
    private var itemList: MutableList<StatusItem> = itemList.toMutableList()

    // True while no publish banner is shown; setPublishInfo keeps it equal to info == null.
    private var packageEnable: Boolean = true

    // Whether the bump details row currently sits right after the bump row.
    private var bumpExpanded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PUBLISH_INFO -> PublishInfoViewHolder(parent.flt(R.layout.row_my_ad_publish_status))
            TYPE_BUMP -> BumpViewHolder(parent.flt(R.layout.row_my_ad_bump_status))
            TYPE_BUMP_INFO -> BumpInfoViewHolder(parent.flt(R.layout.row_my_ad_bump_info_status))
            TYPE_INFO -> StatusViewHolder(parent.flt(R.layout.row_my_ad_timestamp_status))
            else -> StatusViewHolder(parent.flt(R.layout.row_my_ad_package_status))
        }
    }

    // The holder type decides the cast, so the item at position must be the subclass that
    // getItemViewType reported for it.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PublishInfoViewHolder) {
            holder.bind(itemList[position] as StatusItem.PublishInfo)
        } else if (holder is BumpViewHolder) {
            holder.bind(itemList[position] as StatusItem.Bump)
        } else if (holder is BumpInfoViewHolder) {
            holder.bind(itemList[position] as StatusItem.BumpInfo)
        } else {
            holder as StatusViewHolder
            holder.bind(itemList[position])
        }
    }

    // Only the bump row is ever notified with the toggle payload, which is what keeps this cast
    // valid; every other bind goes to the superclass.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(TAG_TOGGLE_EXPAND)) {
            (holder as BumpViewHolder).updateExpanded()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // Info rows use the package layout, and any other StatusItem subclass not listed uses the
    // timestamp layout; StatusViewHolder binds both.
    override fun getItemViewType(position: Int): Int {
        return itemList[position].let {
            when (it) {
                is StatusItem.PublishInfo -> TYPE_PUBLISH_INFO
                is StatusItem.Bump -> TYPE_BUMP
                is StatusItem.BumpInfo -> TYPE_BUMP_INFO
                is StatusItem.Info -> TYPE_STATUS
                else -> TYPE_INFO
            }
        }
    }

    // Both do nothing when already in the requested state, so callers can call them repeatedly.
    fun collapseBumpInfo() {
        if (bumpExpanded) toggleBumpInfo()
    }

    fun expandBumpInfo() {
        if (!bumpExpanded) toggleBumpInfo()
    }

    // Handles only the first Bump row and returns after it. Example: with the bump row at index 2,
    // expanding inserts its bumpInfo at 3 and collapsing removes index 3. Collapsing therefore
    // relies on the details row still being at index + 1. Returning straight after the change also
    // stops the loop from going on over the edited list.
    fun toggleBumpInfo() {
        bumpExpanded = !bumpExpanded
        itemList.forEachIndexed { index, item ->
            if (item is StatusItem.Bump) {
                // Redraws the bump row's own arrow through the payload path.
                notifyItemChanged(index, TAG_TOGGLE_EXPAND)
                if (bumpExpanded) {
                    itemList.add(index + 1, item.bumpInfo)
                    notifyItemInserted(index + 1)
                } else {
                    itemList.removeAt(index + 1)
                    notifyItemRemoved(index + 1)
                }
                return
            }
        }
    }

    // Keeps at most one publish banner, at index 0. When one is present, null removes it and a
    // different type replaces it, while the same type leaves the row untouched. When none is
    // present, a non-null info is inserted at 0.
    fun setPublishInfo(info: StatusItem.PublishInfo?) {
        if (itemList[0] is StatusItem.PublishInfo) {
            if (info == null) {
                itemList.removeAt(0)
                notifyItemRemoved(0)
            } else if ((itemList[0] as StatusItem.PublishInfo).type != info.type) {
                itemList[0] = info
                notifyItemChanged(0)
            }
        } else {
            if (info != null) {
                itemList.add(0, info)
                notifyItemInserted(0)
            }
        }

        // Example: a banner arrives while packageEnable is true, so it becomes false and every row
        // rebinds, greying the package and bump titles; clearing the banner later reverses this.
        if ((info == null) != packageEnable) {
            packageEnable = (info == null)
            notifyDataSetChanged()
        }
    }

    // Keeps the ad status as the last row: it replaces the last row in place if that row is
    // already a status, otherwise it appends. Example: with three rows ending in a bump row,
    // lastIndex is 2 and the new status is inserted at 3.
    fun setAdStatus(status: StatusItem.AdStatus) {
        itemList.lastIndex.let {
            if (itemList[it] is StatusItem.AdStatus) {
                itemList[it] = status
                notifyItemChanged(it)
            } else {
                itemList.add(status)
                notifyItemInserted(it + 1)
            }
        }
    }

    // bumpExpanded is reset because the new list has no details row inserted after its bump row.
    fun setStatusItemList(list: List<StatusItem>) {
        itemList = list.toMutableList()
        bumpExpanded = false
        notifyDataSetChanged()
    }
}
