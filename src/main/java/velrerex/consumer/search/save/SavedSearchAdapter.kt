/*
 * Shows saved searches in a RecyclerView whose rows can be swiped open, pinned, deleted or ticked
 * for bulk deletion. Setting infoList, pinnedId or selectable rebuilds the whole SavedRow list and
 * submits it to an AsyncListDiffer. The differ's comparator turns each changed row into a payload
 * tag, so a bound holder refreshes only its pin state, its selection mode or its text. Ticked rows
 * are kept in deleteItems, which is cleared whenever selection mode toggles, and each tick reports
 * the new count through Callback. openIndex records the row last swiped open so the previously
 * open row is told to close.
 */
package velrerex.consumer.search.save

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.data.search.info.SavedSearchInfo
import velrerex.consumer.utility.icar.isBike
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter
import java.text.NumberFormat
import kotlin.properties.Delegates

/**
 * Payload tags come from POST_COMPARATOR and are dispatched in the three-argument
 * onBindViewHolder; TAG_CLOSE_SWIPED is sent only by openIndex.
 */
private const val TAG_UPDATE_DATA = 20
private const val TAG_SELECTABLE = 21
private const val TAG_PINNING = 22
private const val TAG_CLOSE_SWIPED = 23

class SavedSearchAdapter(private val callback: Callback) : BaseAdapter<SavedSearchAdapter.ItemViewHolder>() {
    /**
     * Every assignment submits a new row list, even when the same list is assigned again.
     */
    var infoList: List<SavedSearchInfo> by Delegates.observable(emptyList(), { _, _, _ ->
        updateRows()
    })
    /**
     * Toggling clears the ticked set before the rows are rebuilt, so holders rebound with
     * TAG_SELECTABLE show nothing ticked.
     */
    var selectable: Boolean by Delegates.observable(false, { _, old, new ->
        if (old == new) return@observable
        deleteItems.clear()
        updateRows()
    })
    /**
     * Returns a new list, so callers cannot change the ticked set through it.
     */
    val deleteList: List<SavedSearchInfo> get() = deleteItems.toList()

    /**
     * Only one row can be pinned at a time, because each row's isPinned is its saveId == pinnedId.
     */
    var pinnedId: Long by Delegates.observable(0L, { _, _, _ ->
        updateRows()
    })

    /**
     * Reads the differ's last committed list, which lags behind a submitList call until its diff
     * completes.
     */
    private val rows: List<SavedRow> get() = differ.currentList
    private fun updateRows() {
        differ.submitList(infoList.map { SavedRow(it.saveId == pinnedId, it, selectable) })
    }

    /**
     * Position of the row that last began opening, or -1 for none; when it changes, the earlier
     * row gets a close payload.
     */
    internal var openIndex: Int by Delegates.observable(-1, { _, old, new ->
        if (old == new) return@observable
        if (old >= 0) notifyItemChanged(old, TAG_CLOSE_SWIPED)
    })

    private val deleteItems = mutableListOf<SavedSearchInfo>()

    /**
     * Declared after the delegates that use it, which works because their observers run only on
     * later assignments, not on their initial values.
     */
    private val differ = AsyncListDiffer(this, POST_COMPARATOR)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_saved_search))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(rows[position])
    }

    /**
     * Tags are checked in a fixed order and only the first match is applied; an empty payload list
     * falls back to a full bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains(TAG_UPDATE_DATA) -> holder.updateData(rows[position])
            payloads.contains(TAG_SELECTABLE) -> holder.setDeletable(selectable, true)
            payloads.contains(TAG_PINNING) -> holder.updatePinned(rows[position].isPinned, true)
            payloads.contains(TAG_CLOSE_SWIPED) -> holder.closeSwiped()
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = rows.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val swipeLayout: SwipeLayout = view.findViewById(R.id.swipeLayout)
        private val contentLayout: ConstraintLayout = view.findViewById(R.id.contentLayout)
        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        private val listingCountTextView: TextView = view.findViewById(R.id.listingCountTextView)
        private val deleteCheckbox: CheckBox = view.findViewById(R.id.deleteCheckbox)
        private val arrowImageView: ImageView = view.findViewById(R.id.arrowImageView)
        private val pinImageView: ImageView = view.findViewById(R.id.pinImageView)
        private val pinTextView: TextView = view.findViewById(R.id.pinTextView)

        private lateinit var info: SavedSearchInfo
        private var pinned = false
        private var deletable = false

        init {
            // In selection mode, a tap flips the checkbox, which then fires the listener set in
            // setSelected.
            view.findViewById<View>(R.id.clickView).setOnClickListener {
                if (!deletable) callback.onItemClick(info)
                else deleteCheckbox.isChecked = !deleteCheckbox.isChecked
            }
            // The delete and pin actions do nothing while selection mode is on.
            view.findViewById<ImageButton>(R.id.deleteButton).setOnClickListener {
                if (!deletable) callback.onDeleteClick(info)
            }
            pinTextView.setOnClickListener {
                if (!deletable) when {
                    pinned -> callback.onUnpinClick(info)
                    else -> callback.onPinClick(info)
                }
            }
            swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no current
                // position.
                override fun onStartOpen(layout: SwipeLayout?) { openIndex = adapterPosition }
            })
        }

        /**
         * A full bind sets the text and pin state without animation, then applies the selection
         * mode and the ticked state.
         */
        fun bind(row: SavedRow) {
            updateData(row)
            setDeletable(row.selectable, animate = false)
        }

        fun updateData(row: SavedRow) {
            info = row.info

            titleTextView.text = info.title
            // For example, 12345 under a locale that groups with commas becomes "12,345" and is
            // inserted into the bike or car label format.
            listingCountTextView.text = NumberFormat.getNumberInstance(AppConfig.locale).format(info.listingCount).let {
                listingCountTextView.context.getString(if (info.parameter.vehicleType.isBike()) R.string.save_search_label_format_bikes else R.string.save_search_label_format_cars, it)
            }
            updatePinned(row.isPinned, animate = false)
        }

        fun updatePinned(pinned: Boolean, animate: Boolean) {
            // Holders are recycled, so the cached flag is compared against the newly bound row and
            // work is skipped only when they match.
            if (this.pinned == pinned) return

            this.pinned = pinned

            if (animate) {
                // Closes the swipe layout before animating the pin icon and label change.
                swipeLayout.close(false, false)
                TransitionManager.beginDelayedTransition(contentLayout)
            }

            pinImageView.visibility = pinned.toVisibility()
            pinTextView.setText(if (pinned) R.string.save_search_label_unpin else R.string.save_search_label_pin)
        }

        fun setDeletable(deletable: Boolean, animate: Boolean) {
            // Runs before the early return so that a recycled holder shows the ticked state of its
            // current info even when the mode is unchanged.
            setSelected(deletable && deleteItems.any { it.saveId == info.saveId })

            if (this.deletable == deletable) return

            this.deletable = deletable

            swipeLayout.isSwipeEnabled = !deletable
            // Entering selection mode closes any swiped-open row.
            if (deletable) swipeLayout.close(!animate, false)

            if (animate) TransitionManager.beginDelayedTransition(contentLayout)

            deleteCheckbox.visibility = deletable.toVisibility()
            arrowImageView.visibility = (!deletable).toVisibility(true)
        }

        fun setSelected(selected: Boolean) {
            // The listener is detached while the state is set, so binding neither adds info to nor
            // removes it from deleteItems, and no count is reported.
            deleteCheckbox.setOnCheckedChangeListener(null)
            deleteCheckbox.isChecked = selected
            deleteCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) deleteItems.add(info) else deleteItems.remove(info)
                callback.onItemDeleteSizeChanged(deleteItems.size)
            }
        }

        fun closeSwiped() = swipeLayout.close(true, false)
    }

    /**
     * Row events; item, delete and pin clicks are not delivered while selection mode is on.
     */
    interface Callback {
        fun onItemClick(info: SavedSearchInfo)
        fun onDeleteClick(info: SavedSearchInfo)
        fun onPinClick(info: SavedSearchInfo)
        fun onUnpinClick(info: SavedSearchInfo)
        fun onItemDeleteSizeChanged(size: Int)
    }
}

/**
 * Rows are matched by saveId; listingCount is not part of the content check, so a change in count
 * alone triggers no rebind.
 */
internal val POST_COMPARATOR = object : DiffUtil.ItemCallback<SavedRow>() {
    override fun areItemsTheSame(oldItem: SavedRow, newItem: SavedRow) = oldItem.info.saveId == newItem.info.saveId

    override fun areContentsTheSame(oldItem: SavedRow, newItem: SavedRow): Boolean {
        return oldItem.isPinned == newItem.isPinned &&
                oldItem.info.title == newItem.info.title &&
                oldItem.selectable == newItem.selectable
    }

    // Called only for matching rows whose contents differ. A pin change is reported before a
    // selection change, and a change of title alone yields TAG_UPDATE_DATA.
    override fun getChangePayload(oldItem: SavedRow, newItem: SavedRow): Any? {
        return when {
            oldItem.isPinned != newItem.isPinned -> TAG_PINNING
            oldItem.selectable != newItem.selectable -> TAG_SELECTABLE
            else -> TAG_UPDATE_DATA
        }
    }
}
