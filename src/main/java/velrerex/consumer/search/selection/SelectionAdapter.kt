/*
 * Binds a fixed list of items to rows, choosing the filter or search row layout. Each row shows
 * the name and, when positive, a count with digit grouping. The preselected position gets the
 * primary colour and other rows get the body colour. Tapping a row's type layout passes that row's
 * bound item to click.
 */
package velrerex.consumer.search.selection

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.utilities.context
import velrerex.utilities.ui.BaseAdapter

class SelectionAdapter(
  private val isFilter: Boolean,
  private val selectedPos: Int = -1,
  private val items: List<Item>,
  private val click: (Item) -> Unit
) : BaseAdapter<SelectionAdapter.ItemViewHolder>() {

  inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set by bind before the row is shown, so the click listener always has an item to pass.
     */
    private lateinit var item: Item

    private val lyType = view.findViewById<ConstraintLayout>(R.id.lyType)
    private val tvType = view.findViewById<TextView>(R.id.tvType)
    private val tvCount = view.findViewById<TextView>(R.id.tvCount)

    init {
      lyType.setOnClickListener { click(item) }
    }

    fun bind(item: Item) {
      this.item = item
      this.tvType.setTextColor(
        ContextCompat.getColor(
          context,
          (R.color.body_text).takeIf { selectedPos != adapterPosition } ?: R.color.primary
        )
      )
      this.tvType.text = item.name
      // A zero or negative count hides the count view entirely.
      if (item.count > 0) {
        tvCount.visibility = VISIBLE
        // Groups digits for the default locale, for example 12345 becomes "(12,345)".
        tvCount.text = "(%,d)".format(item.count)
      } else {
        tvCount.visibility = GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(
    parent.flt(if (isFilter) R.layout.row_filter_selection else R.layout.row_search_selection)
  )

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

  override fun getItemCount(): Int = items.size

  /**
   * Indexes the list directly, so an out-of-range position throws.
   */
  fun getItem(position: Int) = items[position]
}
