/*
 * Lists upgrade packages, each with a name, a description and an upgrade button, optionally
 * followed by one fixed row describing the bump, highlight and hot-deal options. The view type
 * depends on position: the slot right after the last package is the description row, which exists
 * only when showDescription is true. A button click passes the item that the holder was last bound
 * to.
 */
package velrerex.consumer.privateseller.myad.adapters

import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.getContext
import velrerex.utilities.mutateDrawable
import velrerex.utilities.ui.BaseAdapter

private const val TYPE_PACKAGE = 10

private const val TYPE_DESC = 11

class AdPackageAdapter(
    private val itemList: List<PackageItem>,
    private val showDescription: Boolean = false,
    private val upgradeClick: (PackageItem) -> Unit
) : BaseAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_PACKAGE) {
            PackageViewHolder(parent.flt(R.layout.row_my_ad_upgrade_package))
        } else {
            DescriptionViewHolder(parent.flt(R.layout.row_my_ad_upgrade_desc))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Description rows need no binding, because their text is set once in the holder's init.
        if (holder is PackageViewHolder) {
            holder.bind(itemList[position])
        }
    }

    /**
     * For example, 2 packages with the description give 3 rows, and position 2 is the description.
     */
    override fun getItemCount() = itemList.size + (if (showDescription) 1 else 0)

    /**
     * When showDescription is false, no position reaches itemList.size, so every row is a package.
     */
    override fun getItemViewType(position: Int) =
        if (position == itemList.size) TYPE_DESC else TYPE_PACKAGE

    /**
     * An inner class, so its click listener can reach the adapter's upgradeClick.
     */
    inner class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set in bind. The listener reads it, so a click before the first bind would throw.
         */
        private lateinit var item: PackageItem
        private val pkgNameTextView: TextView = view.findViewById(R.id.pkgNameTextView)
        private val newTag: TextView = view.findViewById(R.id.newTag)
        private val pkgDescTextView: TextView = view.findViewById(R.id.pkgDescTextView)
        private val upgradeButton: Button = view.findViewById(R.id.upgradeButton)

        init {
            newTag.background = mutateDrawable(getContext(this), R.drawable.tag_background, R.color.error)
            // Added once per holder. It reads item at click time, so a recycled holder reports its
            // current package.
            upgradeButton.setOnClickListener {
                upgradeClick(item)
            }
        }

        fun bind(item: PackageItem) {
            this.item = item
            pkgNameTextView.setText(item.name)
            pkgDescTextView.setText(item.desc)
        }
    }

    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val pkgBumpDesc: TextView = view.findViewById(R.id.pkgBumpDesc)
        private val pkgHighlightDesc: TextView = view.findViewById(R.id.pkgHighlightDesc)
        private val pkgHotDealDesc: TextView = view.findViewById(R.id.pkgHotDealDesc)

        init {
            pkgBumpDesc.setText(html(R.string.myad_msg_bump_desc))
            pkgHighlightDesc.setText(html(R.string.myad_msg_highlight_desc))
            pkgHotDealDesc.setText(html(R.string.myad_msg_hot_deal_desc))
        }

        /**
         * The resource strings are parsed as HTML, so any markup in them is rendered.
         */
        private fun html(resId: Int): Spanned =
            Html.fromHtml(getContext(this).getString(resId))

    }

}
