/*
 * Shows a fixed list of sell options, one row each with a title, subtitle, description, three
 * ratings and an action button. Each holder keeps the item it was last bound to, and a tap on the
 * button passes that item to the click lambda. One sell type gets a logo, black button text and
 * its own tint; every other type gets white text on the featured colour.
 */
package velrerex.consumer.privateseller.myad.adapters

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.utilities.getContext
import velrerex.utilities.ui.BaseAdapter

class SellOptionAdapter(private val itemList: List<SellOptionItem>,
                        private val click: (item: SellOptionItem) -> Unit)
    : BaseAdapter<SellOptionAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        private val logoImageView: ImageView = view.findViewById(R.id.logoImageView)
        private val subtitleTextView: TextView = view.findViewById(R.id.subtitleTextView)
        private val descTextView: TextView = view.findViewById(R.id.descTextView)
        private val actionButton: Button = view.findViewById(R.id.actionButton)

        private val pro1RatingBar: RatingBar = view.findViewById(R.id.pro1RatingBar)
        private val pro2RatingBar: RatingBar = view.findViewById(R.id.pro2RatingBar)
        private val pro3RatingBar: RatingBar = view.findViewById(R.id.pro3RatingBar)

        /**
         * Null until the first bind, so a tap before then does nothing.
         */
        private var item: SellOptionItem? = null

        /**
         * Reads the colour for this resource id with no theme.
         */
        private fun Int.resToColor(): Int {
            return ResourcesCompat.getColor(getContext().resources, this, null)
        }

        init {
            actionButton.setOnClickListener {
                item?.let {
                    click(it)
                }
            }
        }

        fun bind(item: SellOptionItem) {
            this.item = item

            val buttonColor: Int

            // Text colour and button tint are set in both branches, so a recycled row never keeps
            // the other type's colours.
            if (item.type == SellType.CARSOME) {
                logoImageView.visibility = View.VISIBLE
                actionButton.setTextColor(android.R.color.black.resToColor())
                buttonColor = R.color.cs_primary.resToColor()
            } else {
                logoImageView.visibility = View.GONE
                actionButton.setTextColor(android.R.color.white.resToColor())
                buttonColor = R.color.featured.resToColor()
            }

            // The tint is set on every bind because recycled rows keep the previous one. The
            // filter goes on a mutated copy of the button's drawable, so other buttons keep theirs.
            actionButton.background.mutate().setColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)

            titleTextView.setText(item.titleResId)
            subtitleTextView.setText(item.subtitleResId)
            descTextView.setText(item.descResId)
            actionButton.setText(item.actionResId)

            // The ratings list needs at least three entries, one for each rating bar.
            pro1RatingBar.rating = item.ratings[0].toFloat()
            pro2RatingBar.rating = item.ratings[1].toFloat()
            pro3RatingBar.rating = item.ratings[2].toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_my_ad_sell_option))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
