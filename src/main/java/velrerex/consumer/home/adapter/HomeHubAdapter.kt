/*
 * Shows dealer hub cards in a horizontal list, each with an avatar, name, listing count and a
 * gradient background chosen from the name. HomeAdapter's hub row creates it once and feeds later
 * lists through updateList, which redraws every item. While the list is empty, the adapter reports
 * placeholder items and leaves them unbound. A card's click passes its bound HubSnippetInfo to the
 * click function.
 */
package velrerex.consumer.home.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.utilities.context
import velrerex.utilities.ui.BaseAdapter
import velrerex.utilities.widget.AvatarView

import kotlin.math.abs

internal class HomeHubAdapter(
    private var dealerList: List<HubSnippetInfo> = listOf(),
    private val click: (HubSnippetInfo) -> Unit
) : BaseAdapter<HomeHubAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_home_hub_item))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // An empty list means placeholder rows: nothing is bound, so they keep the layout exactly
        // as inflated.
        if (dealerList.isNotEmpty()) {
            holder.bind(dealerList[position])
        }
    }

    // Shows 5 placeholder rows while the list is empty
    override fun getItemCount(): Int {
        return if (dealerList.isNotEmpty()) dealerList.size else 5
    }

    fun updateList(list: List<HubSnippetInfo>) {
        dealerList = list
        notifyDataSetChanged()
    }

    internal inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var info: HubSnippetInfo? = null
        private val constraintLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout)
        private val avatarView: AvatarView = view.findViewById(R.id.avatarView)
        private val nameTextView: TextView = view.findViewById(R.id.nameTextView)
        private val dealsTextView: TextView = view.findViewById(R.id.dealsTextView)

        init {
            // info stays null on an unbound placeholder, so tapping it does nothing.
            view.findViewById<CardView>(R.id.cardView).setOnClickListener { info?.let(click) }
        }

        fun bind(info: HubSnippetInfo) {
            this.info = info
            avatarView.setAvatar(info.profilePicUrl, info.name)

            nameTextView.text = info.name
            // listingCount is formatted into the home_msg_format_hub_deals string resource.
            dealsTextView.text = context.getString(R.string.home_msg_format_hub_deals, info.listingCount)

            // The gradient depends only on the name, so a dealer keeps the same colors across
            // binds and recycling.
            val (startColor, endColor) = info.name.toColorSet()
            constraintLayout.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
            )
        }
    }
}

// Picks a gradient color pair from the hash of the text
private fun String.toColorSet(): Pair<String, String> {
    // abs of Int.MIN_VALUE stays negative, but that value is a multiple of 8, so it still lands on
    // 0; every other hash gives 0 to 7. Example: "Ab" hashes to 65*31+98 = 2113, and 2113 % 8 = 1,
    // which selects the second pair.
    return when (abs(hashCode()) % 8) {
        0 -> "#6be27a" to "#1d942b"
        1 -> "#ffe862" to "#f5a500"
        2 -> "#feb752" to "#e35805"
        3 -> "#ff5151" to "#b30000"
        4 -> "#ea62f1" to "#a00fa8"
        5 -> "#a853fe" to "#5001a0"
        6 -> "#55a0fe" to "#0148a2"
        else -> "#576a7f" to "#151b22"

    }
}
