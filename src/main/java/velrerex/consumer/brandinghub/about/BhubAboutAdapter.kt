/*
 * Shows a fixed list of AboutItem rows in a RecyclerView, inflating one row layout per holder and
 * binding each item's icon and text. The list is never changed after construction, so the item
 * count and positions stay fixed.
 */
package velrerex.consumer.brandinghub.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.setImageResCompat

class BhubAboutAdapter(private val itemList: List<AboutItem>) : RecyclerView.Adapter<BhubAboutAdapter.ItemViewHolder>() {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        return ItemViewHolder(inflater.inflate(R.layout.row_bhub_about, parent, false))
    }

    override fun getItemCount() = itemList.size

    /**
     * position indexes itemList directly. RecyclerView keeps it below getItemCount.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(itemList[position])

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val iconImage = view.findViewById<ImageView>(R.id.iconImageView)
        private val textView = view.findViewById<TextView>(R.id.textView)

        fun bind(item: AboutItem) {
            iconImage.setImageResCompat(item.imgResId)
            textView.text = item.text
        }
    }
}
