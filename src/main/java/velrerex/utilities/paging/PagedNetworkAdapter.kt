/*
 * Shows a caller's data as diffed rows and, while more pages may follow, adds one footer row
 * showing the load state. Setting dataList rebuilds rows through buildNewRowList and submits them
 * to the differ; setting loadState adds, removes or rebinds the footer. Binding a footer while
 * Loaded asks for the next page.
 */
package velrerex.utilities.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import velrerex.utilities.ui.BaseAdapter
import velrerex.utilities.commonui.R

const val TYPE_NETWORK: Int = 1
const val TYPE_ITEM: Int = 2

abstract class PagedNetworkAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<RowItem>,
    private val onLoadMore: (() -> Unit)? = null
) : BaseAdapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null
    private val differ: AsyncListDiffer<RowItem> by lazy {
        AsyncListDiffer(this, diffCallback)
    }
    protected open val networkLayoutId: Int = R.layout.row_paging_network_state
    /**
     * Without onLoadMore the list starts Done, so no footer shows until loadState is set to
     * another state.
     */
    var loadState: LoadState = if (onLoadMore != null) {
        LoadState.Loaded
    } else LoadState.Done
        set(value) {
            val oldLoadState = field
            val isNetworkRowShown = hasExtraRow()
            field = value
            val isNetworkRowShown2 = hasExtraRow()
            // The footer sits at rows.size, so a change in whether it shows is a removal or
            // insertion there, e.g. 20 rows going Done to Loading inserts at 20; otherwise only a
            // shown footer whose state changed is rebound.
            if (isNetworkRowShown != isNetworkRowShown2) {
                if (isNetworkRowShown) notifyItemRemoved(rows.size)
                else notifyItemInserted(rows.size)
            } else if (isNetworkRowShown2 && oldLoadState != value) {
                notifyItemChanged(itemCount - 1)
            }
        }
    /**
     * Rows follow the differ's current list, which changes only once a submitted diff completes.
     */
    val rows: List<RowItem> get() = differ.currentList
    var dataList: List<T> = emptyList()
        set(value) {
            field = value
            refreshRows()
        }

    protected fun refreshRows() {
        differ.submitList(buildNewRowList(dataList))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_NETWORK -> LoadStateViewHolder(parent.flt(networkLayoutId)) {}
            else -> onCreateItemViewHolder(parent, viewType)
        }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadStateViewHolder) {
            holder.bind(loadState)
            // Binding a footer while Loaded calls onLoadMore, so scrolling to the end drives
            // paging.
            if (loadState == LoadState.Loaded && position != 0)
                onLoadMore?.invoke()
        } else onBindViewHolder(holder, position, rows[position])
    }

    /**
     * No footer for an empty list or once loading is Done.
     */
    private fun hasExtraRow() = rows.isNotEmpty() && loadState != LoadState.Done
    override fun getItemViewType(position: Int) =
        if (hasExtraRow() && position == itemCount - 1)
            TYPE_NETWORK
        else TYPE_ITEM

    /**
     * For example, 20 rows while Loading give 21 items, with the footer at 20.
     */
    override fun getItemCount() = rows.size + if (hasExtraRow()) 1 else 0

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RowItem)
    abstract fun buildNewRowList(dataList: List<T>): List<RowItem>
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
