/*
 * Feeds a RecyclerView with new-car cards followed by one trailing "more" card, and reports taps
 * to the Callback passed in. While the list is empty it reports five item rows bound with null, so
 * blank placeholder cards show until data arrives. Once updateList supplies cars, the count
 * becomes the list size plus one, and the last position switches to the more view type. Each item
 * holder remembers the car it last bound, so that its click listener, attached once at creation,
 * can hand that car to the callback.
 */
package velrerex.consumer.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import velrerex.consumer.R
import velrerex.consumer.home.entity.HomeNewCarItem
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

private const val TYPE_ITEM = 0
private const val TYPE_MORE = 1

class HomeNewCarAdapter(
    private var newCarList: List<HomeNewCarItem> = emptyList(),
    private val callback: Callback,
) : BaseAdapter<RecyclerView.ViewHolder>() {

    interface Callback {
        /**
         * Both methods have empty default bodies, so an implementer only overrides the taps it
         * cares about.
         */
        fun onMoreNewCarClick() {}
        fun onNewCarClick(info: HomeNewCarItem) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(parent flt R.layout.row_home_new_car_item)
            TYPE_MORE -> MoreViewHolder(parent flt R.layout.row_home_listing_item_more)
            else -> ItemViewHolder(parent flt R.layout.row_home_new_car_item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // The five placeholder positions have no backing car while the list is empty, so
                // null is bound instead of indexing an empty list.
                val info = if (newCarList.isEmpty()) null else newCarList[position]

                holder.bind(info)
            }
        }
    }

    override fun getItemCount(): Int = when {
        // For example, an empty list gives 5 placeholder rows, and 3 cars give 4 rows, where
        // position 3 is the more card.
        newCarList.isEmpty() -> 5
        else -> newCarList.size + 1
    }

    override fun getItemViewType(position: Int): Int = when {
        // Only the position one past the last car is the more card, and with an empty list every
        // position is an item.
        newCarList.isNotEmpty() && position == newCarList.size -> TYPE_MORE
        else -> TYPE_ITEM
    }

    fun updateList(list: List<HomeNewCarItem>) {
        newCarList = list
        // The row count and the view types can both change here, so the whole data set is
        // invalidated.
        notifyDataSetChanged()
    }

    private inner class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<CardView>(R.id.cardView).setOnClickListener {
                callback.onMoreNewCarClick()
            }
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is held so that the click listener set in init reports whichever car is currently
         * bound rather than the one present at creation.
         */
        private var info: HomeNewCarItem? = null
        private val vehicleImageView = view.findViewById<ImageView>(R.id.vehicleImageView)
        private val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        private val priceTextView = view.findViewById<TextView>(R.id.priceTextView)

        init {
            view.findViewById<CardView>(R.id.cardView).setOnClickListener {
                info?.let { callback.onNewCarClick(it) }
            }
        }

        fun bind(info: HomeNewCarItem?) {
            // A null car only clears the image and returns early, so the stored car and the text
            // views keep whatever an earlier bind set.
            info ?: let {
                vehicleImageView.setImageDrawable(null)
                return
            }

            this.info = info

            when {
                // An empty URL shows the placeholder drawable directly instead of starting a load,
                // while a real URL shows the same placeholder until the image cross-fades in.
                info.imageUrl.isNotEmpty() -> vehicleImageView.loadImage(info.imageUrl) {
                    placeholder(R.drawable.img_details_placeholder_cars)
                    transition(DrawableTransitionOptions.withCrossFade())
                }
                else -> vehicleImageView.setImageResCompat(R.drawable.img_details_placeholder_cars)
            }

            titleTextView.text = info.title
            priceTextView.text = info.priceText
        }
    }
}
