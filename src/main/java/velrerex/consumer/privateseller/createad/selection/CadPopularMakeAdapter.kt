/*
 * Shows popular makes as logo rows and reports the tapped make's name through itemClick.
 * updateList diffs the current list against the new one by name, swaps in the new list, then
 * dispatches the changes so that rows bind from the new data.
 */
package velrerex.consumer.privateseller.createad.selection

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.data.privateseller.info.PopularMakeInfo
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.ui.BaseAdapter

class CadPopularMakeAdapter(
        private var popularMakeList: List<PopularMakeInfo>,
        private val itemClick: (String) -> Unit
) : BaseAdapter<CadPopularMakeAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(parent.flt(R.layout.row_cad_popular_make))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(popularMakeList[position])
    }

    override fun getItemCount() = popularMakeList.size

    fun updateList(newValueList: List<PopularMakeInfo>) {
        // The diff must be computed against the old list before popularMakeList is replaced, and
        // dispatched after it, so that rows rebound during dispatch read the new list.
        val diffResult = DiffUtil.calculateDiff(RowDiffCallback(popularMakeList, newValueList))
        this.popularMakeList = newValueList
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var make: PopularMakeInfo
        private val iconImageView: ImageView = view.findViewById(R.id.ivIcon)

        init {
            // The listener is set once per holder and reads make at tap time, so it reports
            // whichever item was last bound.
            view.findViewById<FrameLayout>(R.id.clickLayout).setOnClickListener {
                itemClick.invoke(make.name)
            }
        }

        fun bind(make: PopularMakeInfo) {
            this.make = make
            iconImageView.loadImage(make.logo)
        }
    }

    private class RowDiffCallback(
            private val oldList: List<PopularMakeInfo>,
            private val newList: List<PopularMakeInfo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
                = oldList[oldItemPosition].name == newList[newItemPosition].name

        /**
         * Contents are always reported equal, so a make kept by name is not rebound when only its
         * logo differs.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    }
}
