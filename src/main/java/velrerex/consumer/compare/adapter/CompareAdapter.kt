/*
 * Builds a vertical list of comparison rows and keeps each row's horizontal list scrolled in step
 * with the others. The rows are the Desc row followed by the property rows of the selected tab,
 * and they are diffed through an AsyncListDiffer that uses POST_COMPARATOR. Each row holder
 * registers its inner horizontal RecyclerView for syncing and hands its touches to the main
 * recycler given to setMainSyncScroll. That recycler's scroll listener adds each dx to a shared
 * offset and replays it on the other registered lists. Newly bound rows stay transparent until
 * they have scrolled by that offset, then fade in, and setMainSyncScroll must be called once
 * before any row receives a touch.
 */
package velrerex.consumer.compare.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.compare.CRow
import velrerex.consumer.compare.CompareData
import velrerex.consumer.compare.Desc
import velrerex.consumer.compare.Prop
import velrerex.consumer.utility.SnapScrollListener
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.utilities.ui.BaseAdapter
import velrerex.utilities.widget.InterceptLayout

class CompareAdapter(
    private val balanceSpace: Int,
    private val appFormatter: AppFormatter
) : BaseAdapter<CompareAdapter.RowHolder>() {

    /**
     * Sum of the horizontal dx forwarded from the main recycler while it was dragging or settling;
     * rows bound later scroll by this amount to line up with the others.
     */
    private var scrollXPosition = 0

    /**
     * Rebuilds and resubmits the rows on every assignment, even when the same object is set again.
     */
    var data: CompareData? = null
        set(value) {
            field = value
            updateRows()
        }

    /**
     * Selects which property rows follow the Desc row; setting an unchanged value skips the
     * rebuild.
     */
    var tabPosition = 0
        set(value) {
            if (field == value) return
            field = value
            updateRows()
        }

    /**
     * Reads the differ's current list, which changes only after a submitted list has been diffed,
     * so item counts and binds match what the adapter has dispatched.
     */
    private val rows get() = differ.currentList

    private val differ = AsyncListDiffer(this, POST_COMPARATOR)

    private fun updateRows() {
        val rowList = genRowList()
        differ.submitList(rowList)
    }

    /**
     * The Desc row always comes first, so position 0 maps to TYPE_DESC in getItemViewType; with no
     * data the list is empty and nothing is shown.
     */
    private fun genRowList(): List<CRow> {
        return data?.let { data ->
            mutableListOf<CRow>().apply {
                add(data.desc)
                addAll(data.getPropRow(tabPosition))
            }
        } ?: emptyList()
    }

    inner class DescRowHolder(view: View) : RowHolder(view) {
        private val adapter = CompareDescAdapter(balanceSpace, appFormatter)

        init {
            // Only property rows get a header, and binding never sets it here, so the description
            // row hides it once when the holder is created.
            headerTextView.visibility = View.GONE
        }

        fun bind(row: Desc) {
            // The same inner adapter is reattached on each bind, then given the new items and
            // realigned to the shared offset.
            recyclerView.adapter = adapter
            adapter.updateData(row.itemList)
            adjustScroll()
        }
    }

    inner class PropRowHolder(view: View) : RowHolder(view) {
        private val adapter = ComparePropAdapter(balanceSpace)

        fun bind(row: Prop) {
            recyclerView.adapter = adapter
            adapter.updateData(row.propList)
            adjustScroll()
            headerTextView.text = row.label
        }
    }

    abstract inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Prevents a second delayed realignment from being queued while one is still pending.
         */
        private var willScroll = false

        private val interceptLayout = view.findViewById<InterceptLayout>(R.id.interceptLayout)
        protected val headerTextView = view.findViewById<TextView>(R.id.headerTextView)
        protected val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, refreshes of the inner list are applied without item
            // animations.
            itemAnimator = null
        }

        init {
            // Row touches are handed to the main recycler, which drives the synced scrolling
            interceptLayout.onInterceptTouchListener = {
                mainRecycler.onTouchEvent(it)
                true
            }
            // Registration happens once per holder, so recycled holders stay in the sync list and
            // keep receiving forwarded scrolls.
            addSyncScroll(recyclerView)
        }

        fun adjustScroll() {
            if (willScroll) return
            willScroll = true
            // Hidden until it has caught up with the current horizontal offset
            recyclerView.alpha = 0f
            // After 200 ms the list scrolls by the shared offset, for example 450 px if the main
            // list has moved 450 px so far, then fades back to full opacity.
            recyclerView.postDelayed({
                recyclerView.scrollBy(scrollXPosition, 0)
                recyclerView.animate()
                    .alpha(1f)
                    .start()
                willScroll = false
            }, 200)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        return when (viewType) {
            TYPE_DESC -> DescRowHolder(flt(parent, R.layout.row_compare))
            else -> PropRowHolder(flt(parent, R.layout.row_compare))
        }
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (holder) {
            is DescRowHolder -> holder.bind(rows[position] as Desc)
            is PropRowHolder -> holder.bind(rows[position] as Prop)
        }
    }

    override fun getItemCount(): Int = rows.size

    private val syncRecyclerList = mutableListOf<RecyclerView>()
    private lateinit var mainRecycler: RecyclerView

    fun setMainSyncScroll(recyclerView: RecyclerView) {
        // A second call throws IllegalStateException, so there is only one source of synced
        // scrolling.
        check(!::mainRecycler.isInitialized) { "Main recycler view has been set" }
        mainRecycler = recyclerView

        recyclerView.addOnScrollListener(object : SnapScrollListener(balanceSpace > 0) {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Callbacks that arrive in the idle state, such as those from programmatic
                // scrolls, are neither counted nor forwarded.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                scrollXPosition += dx
                syncRecyclerList.forEach { view ->
                    when {
                        // The list that produced the scroll is skipped, and every other registered
                        // list moves by the same dx and dy; a dx of 30 moves each of them 30 px.
                        view != recyclerView -> view.scrollBy(dx, dy)
                    }
                }
            }
        })
    }

    private fun addSyncScroll(recyclerView: RecyclerView) {
        // The membership check keeps each RecyclerView in the list only once.
        if (recyclerView !in syncRecyclerList) {
            syncRecyclerList.add(recyclerView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Relies on genRowList putting the Desc row first; all later positions are property rows.
        return if (position == 0) TYPE_DESC else TYPE_PROP
    }
}
