/*
 * Renders vertical info rows, each with an icon, a label and a nested horizontal list of values.
 * Every row holder keeps one ValueAdapter and swaps items into it when it is rebound. A refresh
 * sends TAG_VALUE_UPDATED down both levels, so existing rows and values only rebind their text and
 * flags. Tapping a value reports the row's info type and the value string through click.
 */
package velrerex.consumer.privateseller.createad.selection.addinfo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.context
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

// payload for rebinding only the values of existing rows
private const val TAG_VALUE_UPDATED = "val_update"

class CadAddInfoAdapter(private var itemList: List<CadAddInfoItem>, private val click: (InfoType, String) -> Unit): BaseAdapter<CadAddInfoAdapter.ItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_cad_add_info_item))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * When this payload is present, only the row's nested values are refreshed; any other payload
     * list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(TAG_VALUE_UPDATED)) holder.updateValues(itemList[position])
        else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Notifies positions 0 to size-1 of the new list with the payload, so three items mark
     * positions 0, 1 and 2, and those rows go through updateValues instead of bind.
     */
    fun updateValues(addInfoItemList: List<CadAddInfoItem>) {
        itemList = addInfoItemList
        notifyItemRangeChanged(0, itemList.size, TAG_VALUE_UPDATED)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        private val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
        private val valueRecycler = view.findViewById<RecyclerView>(R.id.valueRecycler)

        private lateinit var item: CadAddInfoItem
        private lateinit var adapter: ValueAdapter

        init {
            valueRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        fun bind(item: CadAddInfoItem) {
            this.item = item

            ivIcon.setImageResCompat(item.iconResId)
            tvLabel.text = item.label

            // The nested adapter is created on the first bind only; a recycled holder reuses it
            // and just swaps in the item, which redraws all of its values.
            if (!::adapter.isInitialized) {
                adapter = ValueAdapter(item)
                valueRecycler.adapter = adapter
            } else adapter.setInfoItem(item)
        }

        /**
         * Relies on bind having already run for this holder, because adapter is lateinit and is
         * only assigned there.
         */
        fun updateValues (item: CadAddInfoItem) {
            this.item = item
            adapter.updateInfoItem(item)
        }

    }

    /**
     * Inner, so its value holders can reach the outer adapter's click callback.
     */
    inner class ValueAdapter(private var info: CadAddInfoItem): BaseAdapter<ValueAdapter.ValueViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
            return ValueViewHolder(parent.flt(R.layout.row_cad_add_info_value))
        }

        override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
            holder.bind(info.valueList[position])
        }

        override fun onBindViewHolder(holder: ValueViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.contains(TAG_VALUE_UPDATED)) holder.bind(info.valueList[position])
            else super.onBindViewHolder(holder, position, payloads)
        }

        override fun getItemCount(): Int {
            return info.valueList.size
        }

        fun setInfoItem(info: CadAddInfoItem) {
            this.info = info
            notifyDataSetChanged()
        }

        /**
         * Unlike setInfoItem, this keeps the existing value holders and only rebinds positions 0
         * to valueList.size-1 with the payload.
         */
        fun updateInfoItem(info: CadAddInfoItem) {
            this.info = info
            notifyItemRangeChanged(0, info.valueList.size, TAG_VALUE_UPDATED)
        }

        inner class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val textView = view.findViewById<TextView>(R.id.textView)

            private lateinit var value: CadAddInfoItem.Value

            init {
                // Set once per holder; it reads value and info at tap time, so it reports whatever
                // was bound last.
                textView.setOnClickListener {
                    // parent info type and selected value
                    click.invoke(info.infoType, value.value)
                }
            }

            fun bind(value: CadAddInfoItem.Value) {
                this.value = value

                textView.text = value.value
                // A disabled view does not perform clicks, so a disabled value never reaches
                // click; isSelected only sets the view's selected state.
                textView.isEnabled = !value.isDisabled
                textView.isSelected = value.isSelected
            }

        }
    }



}
