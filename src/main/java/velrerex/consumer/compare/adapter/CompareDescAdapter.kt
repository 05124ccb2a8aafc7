/*
 * Fills one horizontal comparison row with listing cards and blank spacer cells. HItem.Blank
 * entries become spacer holders, and every other entry becomes a card bound from its HItem.Info
 * listing. Both kinds share the spacer logic, which shows a trailing space only at the last
 * position. Cards show a title and price; for hot deals they add a countdown caption and, unless
 * the price is hidden, a discount and a struck-through average price. updateData swaps the whole
 * list and redraws every cell.
 */
package velrerex.consumer.compare.adapter

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.compare.HItem
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.getCountDownText
import velrerex.utilities.context
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

class CompareDescAdapter(
    private val balanceSpace: Int,
    private val appFormatter: AppFormatter,
) : BaseAdapter<RecyclerView.ViewHolder>() {

    private var rows: List<HItem> = emptyList()

    /**
     * Base for both holder kinds; the space width comes from balanceSpace when it is positive and
     * otherwise stays as laid out.
     */
    open inner class SpaceHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val space = view.findViewById<Space>(R.id.space)

        init {
            if (balanceSpace > 0) {
                space.layoutParams.width = balanceSpace
            }
        }

        fun bind() {
            // Only the final cell shows its space, so padding appears once at the end of the row;
            // in a 4-item row, only position 3 shows it.
            val isLast = adapterPosition == itemCount - 1
            space.visibility = isLast.toVisibility()
        }
    }

    inner class DescHolder(view: View) : SpaceHolder(view) {
        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        private val priceTextView: TextView = view.findViewById(R.id.priceTextView)

        private val hotdealCaptionTextView = view.findViewById<TextView>(R.id.hotdealCaptionTextView)
        private val hotdealLayout: LinearLayout = view.findViewById(R.id.hotdealLayout)
        private val hotdealPriceTextView: TextView = view.findViewById(R.id.hotdealPriceTextView)
        private val hotdealDiscountTextView: TextView = view.findViewById(R.id.hotdealDiscountTextView)
        /**
         * Hot-deal views are reset and the price color is set in both branches because holders are
         * recycled; a holder that showed a hot deal would otherwise keep it for a plain listing.
         */
        fun bind(item: HItem.Info) {
            bind()

            val info = item.info

            titleTextView.text = info.title
            priceTextView.text = appFormatter.formatPrice(info.price.toString())

            hotdealCaptionTextView.text = ""
            hotdealCaptionTextView.visibility = View.GONE
            hotdealLayout.visibility = View.GONE

            when {
                info.isHotDeal -> {
                    priceTextView.setTextColor(ContextCompat.getColor(context, R.color.hot_deals))
                    showHotDeals(info)
                }
                else -> {
                    priceTextView.setTextColor(ContextCompat.getColor(context, R.color.primary))
                }
            }
        }

        private fun showHotDeals(info: ListingInfo) {
            showHotDealWithTimer(info)
        }

        private fun showHotDealWithTimer(info: ListingInfo) {
            hotdealCaptionTextView.visibility = View.VISIBLE
            hotdealCaptionTextView.setTextColor(ContextCompat.getColor(context, R.color.hot_deals))
            hotdealCaptionTextView.text = context.getCountDownText(info.hotDealExpiryDate)

            // When the price is hidden, only the countdown caption is shown.
            if(info.isHidePrice) return
            showHotDealPrice(info)
        }

        private fun showHotDealPrice(info: ListingInfo) {
            if (info.hasDiscount) {
                hotdealLayout.visibility = View.VISIBLE
                // A discount of 15 renders as -15%.
                hotdealDiscountTextView.text = String.format("-%d%%", info.discount)
                hotdealPriceTextView.apply {
                    // The average price is struck through so it reads as the price before the
                    // hot-deal discount.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = appFormatter.formatPrice(info.hotDealAvgPrice)
                }
            }
        }

        private fun showHotDealExpiry(hotdealExpiryDate: String) {
            hotdealPriceTextView.visibility = View.GONE
            hotdealDiscountTextView.visibility = View.GONE
            hotdealCaptionTextView.visibility = View.VISIBLE
            hotdealCaptionTextView.text = context.getString(R.string.compare_msg_hot_deals_caption)

            val description = context.getCountDownText(hotdealExpiryDate)
            priceTextView.text = Html.fromHtml(description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BLANK -> SpaceHolder(flt(parent, R.layout.row_compare_property))
            else -> DescHolder(flt(parent, R.layout.row_compare_desc))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DescHolder is checked first because it is also a SpaceHolder; reversing the branches
        // would bind every card as a blank spacer.
        when (holder) {
            is DescHolder -> holder.bind(rows[position] as HItem.Info)
            is SpaceHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not Blank is treated as a card and cast to HItem.Info when bound, so
        // other HItem kinds would fail at that cast.
        return when (rows[position]) {
            is HItem.Blank -> TYPE_BLANK
            else -> TYPE_ITEM
        }
    }

    /**
     * Called on each bind of the description row; there is no diffing, so every cell is rebound.
     */
    fun updateData(data: List<HItem>) {
        rows = data
        notifyDataSetChanged()
    }
}

/**
 * Codes private to this file; TYPE_BLANK is defined from TYPE_ITEM so the two always differ.
 */
private const val TYPE_ITEM = 34
private const val TYPE_BLANK = TYPE_ITEM + 1
