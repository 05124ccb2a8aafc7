package velrerex.consumer.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import velrerex.consumer.R
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.utilities.ui.BaseAdapter

/**
 * A Recycler View Adapter [RecyclerView.Adapter] that provides a binding from a list of [PopularStateInfo]
 * to [RecyclerView].
 *
 * @param locationList The state list to be populated.
 * @param click Lambda block to be invoked when the specified [PopularStateInfo] item from this adapter is clicked.
 */
class HomeLocationAdapter(
    locationList: List<PopularStateInfo> = emptyList(),
    private val click: (PopularStateInfo) -> Unit
) : BaseAdapter<HomeLocationAdapter.ItemViewHolder>() {

    /**
     * Each row holds up to three states; seven states give rows of 3, 3 and 1.
     */
    private var rowList = locationList.chunked(3)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_home_location_item))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // While the list is empty, the rows are placeholders and are left unbound.
        if (rowList.isNotEmpty()) holder.bind(rowList[position])
    }

    override fun getItemCount(): Int {
        // An empty list shows five placeholder rows. An empty update therefore looks the same as
        // still loading.
        return if (rowList.isNotEmpty()) rowList.size else 5
    }

    /**
     * Callback method to notify this adapter that the [list] this adapter uses has been updated.
     *
     * @param list The new state list.
     */
    fun updateList(list: List<PopularStateInfo>) {
        rowList = list.chunked(3)
        notifyDataSetChanged()
    }

    /**
     * Use this class to show and handle view logic for item card.
     */
    inner class ItemViewHolder(view: View) : ViewHolder(view) {

        private val topStateTextView: TextView = view.findViewById(R.id.topStateTextView)
        private val midStateTextView: TextView = view.findViewById(R.id.midStateTextView)
        private val btmStateTextView: TextView = view.findViewById(R.id.btmStateTextView)
        private val midGroup: Group = view.findViewById(R.id.midGroup)

        /**
         * Stays null until bind runs, so placeholder rows ignore clicks.
         */
        private var locList: List<PopularStateInfo>? = null

        init {
            topStateTextView.setOnClickListener {
                locList?.let { click.invoke(it[0]) }
            }
            midStateTextView.setOnClickListener {
                // Clicks stay in range because a short row hides this view, and a hidden view
                // receives no clicks.
                locList?.let { click.invoke(it[1]) }
            }
            btmStateTextView.setOnClickListener {
                locList?.let { click.invoke(it[2]) }
            }
        }

        /**
         * Handles binding data to the view.
         *
         * @param locList The [PopularStateInfo] list of the item.
         */
        fun bind(locList: List<PopularStateInfo>) {
            this.locList = locList

            topStateTextView.text = locList[0].state
            // Invisible rather than gone, so a short last row keeps the same slot positions as
            // full rows.
            if (locList.size > 1) {
                midGroup.isVisible = true
                midStateTextView.text = locList[1].state
            } else {
                midGroup.isInvisible = true
            }
            if (locList.size > 2) {
                btmStateTextView.isVisible = true
                btmStateTextView.text = locList[2].state
            } else {
                btmStateTextView.isInvisible = true
            }
        }
    }
}
