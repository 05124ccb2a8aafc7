/*
 * Shows saved listings in a paged list and lets the user pick listings for deletion, with an
 * optional select-all row at the top. buildNewRowList turns the data into rows and puts a
 * RowSelectAll first only while selectable is on. POST_COMPARATOR then gives each changed row a
 * single payload tag, and the payload overload of onBindViewHolder uses it to refresh only that
 * part of the holder. The picked listings live in mutableDeleteList and selectAllChecked, which
 * both holder types share, and each change reports the new count through
 * Callback.onItemDeleteSizeChanged. Turning selectable on or off clears both before the rows are
 * rebuilt.
 */
package velrerex.consumer.savecar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.compare.repo.contains
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.searchresult.adapter.ListListingViewHolder
import velrerex.consumer.searchresult.adapter.ListingRow
import velrerex.consumer.searchresult.adapter.RowInfo
import velrerex.consumer.searchresult.adapter.SearchResultAdapter
import velrerex.consumer.util.icar.toUtcDate
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.saveCarPrettyTime
import velrerex.utilities.context
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import velrerex.utilities.paging.PagedNetworkAdapter
import velrerex.utilities.paging.RowItem
import velrerex.utilities.widget.InterceptLayout

class SavedCarAdapter(
        private val vehicleType: VehicleType,
        private val showAltChat: Boolean,
        private val appFormatter: AppFormatter,
        private val callback: Callback)
    : PagedNetworkAdapter<ListingRow>(POST_COMPARATOR) {

    /**
     * Saved-car screens only need the delete count; the two inherited members get bodies that
     * throw UnsupportedOperationException, so implementers need not override them and any call to
     * them fails.
     */
    interface Callback : SearchResultAdapter.ListingCallback {
        fun onItemDeleteSizeChanged(sizeSelected: Int)
        override fun onSaveClick(info: ListingInfo): Nothing = throw UnsupportedOperationException()
        override fun onLoadMore(): Nothing = throw UnsupportedOperationException()
    }

    /**
     * Header row that exists only while selectable is on; checking it selects or clears every
     * listing at once.
     */
    private inner class SelectAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val mainLayout = view.findViewById<LinearLayout>(R.id.mainLayout)
        private val selectAllText = view.findViewById<TextView>(R.id.selectAllText)
        private val checkbox = view.findViewById<CheckBox>(R.id.selectAllCheckbox)

        init {
            selectAllText.setText(if (vehicleType.isBike()) R.string.savecar_label_select_all_bikes else R.string.savecar_label_select_all_cars)
            // Tapping anywhere on the row toggles the checkbox, which then runs the listener set
            // in setSelected.
            mainLayout.setOnClickListener {
                checkbox.isChecked = !checkbox.isChecked
            }
            setSelected(false)
        }

        fun setSelected(selected: Boolean) {
            // Detaching the listener first lets a rebind set the checkbox without clearing or
            // refilling the delete list; only a user toggle reaches the listener below.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = selected
            checkbox.setOnCheckedChangeListener { _, isChecked -> // use boolean isChecked, instead of selected
                selectAllChecked = isChecked
                // The list is rebuilt rather than patched, so after checking it holds exactly one
                // entry per listing in dataList (5 listings give size 5), and after unchecking it
                // is empty.
                mutableDeleteList.clear()
                if (isChecked) {
                    mutableDeleteList.addAll(dataList.map { it.info })
                }
                // The listing rows then rebind with TAG_SELECT_ALL so their checkboxes mirror
                // selectAllChecked.
                updateAllCheckedState()

                callback.onItemDeleteSizeChanged(mutableDeleteList.size)
            }
        }

    }

    /**
     * Listing row that adds last-contact times and a delete checkbox to the base listing layout;
     * while deletable, the row content is shifted 48 dp to the right to make room for the
     * checkbox.
     */
    inner class SaveCarViewHolder(view: View)
        : ListListingViewHolder(view, appFormatter, showAltChat, false, callback) {

        private val interceptLayout = view.findViewById<InterceptLayout>(R.id.interceptLayout)
        private val lastActionLayout = view.findViewById<FrameLayout>(R.id.lastActionLayout)
        private val lastCallTextView = view.findViewById<TextView>(R.id.lastCallTextView)
        private val lastMsgTextView = view.findViewById<TextView>(R.id.lastMsgTextView)

        val deleteCheckbox = view.findViewById<CheckBox>(R.id.deleteCheckbox)
        private val saveCarButton = view.findViewById<ImageButton>(R.id.saveCarButton)

        init {
            saveCarButton.visibility = View.GONE

            // The lambda reads deletable each time it is invoked, not once at construction, so it
            // follows later setDeletable calls.
            interceptLayout.onInterceptTouchListener = {
                deletable
            }
        }

        /**
         * Holds the mode last applied to the views; setDeletable compares against it to skip
         * repeated work and animations.
         */
        var deletable = false

        override fun bind(row: RowInfo) {
            super.bind(row)
            setLastAction(row.info)
            // Bound without animation so recycled holders jump straight to the current mode.
            setDeletable(selectable, animate = false)
        }

        /**
         * Shows textView only when the listing is saved and timeValue is not blank, filling the
         * format string with a relative time built from the UTC date; returns whether it is shown.
         */
        private fun setupContactText(textView: TextView, textResId: Int, timeValue: String): Boolean {
            val haveValue = info.isSaved && timeValue.isNotBlank()
            textView.setVisibility(haveValue.toVisibility())
            if (haveValue) {
                val lastCalledOnUtcDate = textView.context.saveCarPrettyTime(timeValue.toUtcDate())
                textView.setText(textView.context.getString(textResId, lastCalledOnUtcDate))
            }
            return haveValue
        }

        fun setLastAction(info: ListingInfo) {
            // Stored first because setupContactText reads isSaved from the holder's info, not from
            // its arguments.
            this.info = info

            val callDone = setupContactText(lastCallTextView, R.string.savecar_label_last_called_on, info.saved.lastCalledOn)
            val msgDone = setupContactText(lastMsgTextView, R.string.savecar_label_last_message_on, info.saved.lastMessagedOn)
            // The shared container hides only when neither line shows; a blank lastCalledOn with a
            // set lastMessagedOn still leaves it visible.
            lastActionLayout.setVisibility((callDone || msgDone).toVisibility())
        }

        fun setDeletable(deletable: Boolean, animate: Boolean) {
            // The checkbox is set before the early return, so a rebind restores it even when the
            // mode is unchanged; membership is matched by id, not by object identity.
            setSelected(deletable && mutableDeleteList.any { it.id == info.id })

            if (this.deletable == deletable) {
                return
            }
            this.deletable = deletable

            val checkboxAlpha = if (deletable) 1.toFloat() else 0.toFloat()
            // 48 dp converted to pixels for the current display.
            val interceptTranslationX = if (deletable) context.toPxInt(48f).toFloat() else 0f

            if (!animate) {
                deleteCheckbox.alpha = checkboxAlpha
                deleteCheckbox.setVisibility(deletable.toVisibility())
                interceptLayout.setTranslationX(interceptTranslationX)
                return
            }

            interceptLayout.animate()
                    .translationX(interceptTranslationX)
                    .start()

            // The checkbox becomes visible before it fades in and goes GONE only after it fades
            // out, so neither fade runs on a hidden view.
            deleteCheckbox.animate()
                    .alpha(checkboxAlpha)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (deletable) {
                                deleteCheckbox.setVisibility(View.VISIBLE)
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (!deletable) {
                                deleteCheckbox.setVisibility(View.GONE)
                            }
                        }
                    })
                    .start()
        }

        /**
         * Same detach, set and reattach pattern as the header row, so setting the box in code
         * leaves the delete list alone.
         */
        fun setSelected(selected: Boolean) {
            deleteCheckbox.setOnCheckedChangeListener(null)
            deleteCheckbox.isChecked = selected
            deleteCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    mutableDeleteList.add(info)
                } else {
                    mutableDeleteList.remove(info)
                }
                // The header follows the count: checking the last unchecked of 3 listings makes
                // size 3 equal dataList.size and ticks the header, and unchecking any one then
                // clears it.
                updateSelectAllChecked(mutableDeleteList.size == dataList.size)

                callback.onItemDeleteSizeChanged(mutableDeleteList.size)
            }
        }

    }

    /**
     * Setting it rebuilds the rows so each RowListing recomputes inCompare; the diff then sends
     * TAG_UPDATE_COMPARE to the rows whose flag changed.
     */
    var compareInfo: CompareInfo? = null
        set(value) {
            field = value
            refreshRows()
        }

    private var selectAllChecked = false
    /**
     * Entering or leaving delete mode always starts with nothing picked, while assigning the
     * current value again is ignored, so the selection survives it.
     */
    var selectable = false
        set(value) {
            if (field == value) {
                return
            }
            field = value

            selectAllChecked = false
            mutableDeleteList.clear()
            refreshRows()
        }
    /**
     * Shared by both holder types and exposed only as a copy through deleteList.
     */
    private val mutableDeleteList = mutableListOf<ListingInfo>()

    /**
     * An empty data list yields no rows at all, so the select-all row never appears on its own.
     */
    override fun buildNewRowList(dataList: List<ListingRow>): List<RowItem> {
        val list = mutableListOf<RowItem>()
        if (dataList.isNotEmpty()) {
            if (selectable) {
                list.add(RowSelectAll())
            }

            val mappedList = dataList.asSequence().map {
                RowListing(it, compareInfo.contains(it.info), selectable)
            }

            list.addAll(mappedList)
        }

        return list
    }

    /**
     * Every view type other than TYPE_SELECT_ALL gets a listing holder.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SELECT_ALL) {
            SelectAllViewHolder(parent.flt(R.layout.row_saved_car_select_all))
        } else {
            SaveCarViewHolder(parent.flt(R.layout.row_saved_car))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RowItem) {
        if (holder is SelectAllViewHolder) {
            holder.setSelected(selectAllChecked)

        } else if (holder is SaveCarViewHolder) {
            holder.bind(item as RowListing)

        }
    }

    /**
     * Payload tags are checked in a fixed order and only the first match is applied; an empty or
     * unrecognised payload list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(TAG_UPDATE_CALL)) {
            if (holder is SaveCarViewHolder) {
                // Call and message updates both rerun setLastAction, which redraws both lines and
                // their container.
                holder.setLastAction((rows[position] as RowListing).info)
            }

        } else if (payloads.contains(TAG_UPDATE_MSG)) {
            if (holder is SaveCarViewHolder) {
                holder.setLastAction((rows[position] as RowListing).info)
            }

        } else if (payloads.contains(TAG_UPDATE_COMPARE)) {
            if (holder is SaveCarViewHolder) {
                holder.setUpCompare((rows[position] as RowListing).inCompare)
            }

        } else if (payloads.contains(TAG_SELECTABLE)) {
            if (holder is SaveCarViewHolder) {
                holder.setDeletable(selectable, true)
            }

        } else if (payloads.contains(TAG_SELECT_ALL)) {
            if (holder is SelectAllViewHolder) {
                holder.setSelected(selectAllChecked)
            } else if (holder is SaveCarViewHolder) {
                // Listing checkboxes take the header state without firing their listeners, because
                // the header listener has already rebuilt the delete list.
                holder.setSelected(selectAllChecked)
            }

        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        // Split the base adapter's item rows into the select-all row and listing rows
        if (type == 2) {
            // RowSelectAll can only sit at index 0, since buildNewRowList adds it first.
            if (rows[position] is RowSelectAll) {
                return TYPE_SELECT_ALL
            } else {
                return TYPE_DIALOG
            }
        }
        return type
    }

    /**
     * Position 0 is the header only while selectable is on, which the guard ensures; the notify
     * fires only on a real change, and the header then rebinds with its listener detached.
     */
    private fun updateSelectAllChecked(checked: Boolean) {
        if (!selectable) {
            return
        }
        if (selectAllChecked != checked) {
            selectAllChecked = checked
            notifyItemChanged(0, TAG_SELECT_ALL)
        }
    }

    /**
     * Rebinds the listing rows after the header with TAG_SELECT_ALL; it does nothing outside
     * delete mode.
     */
    private fun updateAllCheckedState() {
        if (!selectable) {
            return
        }
        notifyItemRangeChanged(1, itemCount, TAG_SELECT_ALL)
    }

    /**
     * Returns a copy, so callers cannot change the adapter's selection through it.
     */
    val deleteList: List<ListingInfo>
        get() =  mutableDeleteList.toList()

}
