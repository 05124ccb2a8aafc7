/*
 * Shows a fixed list of popular makes as clickable icons and passes the tapped make's name to the
 * click callback. The list is built once in init by pairing a name array with an icon array by
 * index, so binding only reads finished rows.
 */
package velrerex.consumer.search.selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

class PopularMakeAdapter(
    context: Context,
    isLight: Boolean,
    isBikes: Boolean,
    private val click: (String) -> Unit,
) : BaseAdapter<PopularMakeAdapter.ItemViewHolder>() {
    
    private val rows: List<Row>

    init {
        val names = context.resources.getStringArray(
            if (isBikes) R.array.bikes_popular_makes else R.array.popular_makes)

        // isLight matters only for bikes; otherwise the general popular_make_images array is used.
        val icons = context.resources.obtainTypedArray(
            if (isBikes && isLight) R.array.bikes_popular_make_images_light
            else if (isBikes)  R.array.bikes_popular_make_images
            else  R.array.popular_make_images)

        // The number of rows follows the names array, and an index with no icon resource gets id 0
        // from getResourceId.
        rows = ArrayList<Row>(names.size)
            .also { list ->
                names.indices.forEach { i -> list.add(Row(icons.getResourceId(i, 0), names[i])) }
            }
        
        // Must run after all ids are read, because it releases the typed array.
        icons.recycle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(parent.flt(R.layout.row_popular_make))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
        holder.bind(rows[position])

    override fun getItemCount() = rows.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var row: Row
        private val iconImageView: ImageView = view.findViewById(R.id.iconImageView)

        init {
            // The listener is set once and reads row at click time, so a recycled holder reports
            // the row that was bound last.
            iconImageView.setOnClickListener { click(row.name) }
        }

        fun bind(row: Row) {
            this.row = row
            iconImageView.setImageResCompat(row.iconId)
        }
    } 
}
