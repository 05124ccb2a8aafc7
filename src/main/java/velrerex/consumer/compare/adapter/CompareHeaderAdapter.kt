/*
 * Renders the header strip of a comparison screen, turning each HItem into either a filled listing
 * header or a blank "add" slot. getItemViewType sorts Blank items into two blank types by their
 * recommended flag and sends everything else to the listing type, and onCreateViewHolder inflates
 * the same layout for all three types and picks the holder to match. Both holders extend
 * SpaceHolder, which shows a trailing space only at the last position. Taps are forwarded to the
 * Callback, and updateData swaps the list and redraws every row.
 */
package velrerex.consumer.compare.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.compare.HItem
import velrerex.consumer.data.privateseller.info.ListingPhotoInfo
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.isBike
import velrerex.utilities.getContext
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

internal class CompareHeaderAdapter(
        private val balanceSpace: Int,
        private val vehicleType: VehicleType,
        private val callback: CompareHeaderAdapter.Callback
) : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the adapter shows nothing until updateData is called; the list is replaced
     * as a whole, never edited in place.
     */
    private var rows = listOf<HItem>()

    /**
     * Info callbacks receive the item bound to the tapped holder at tap time; onAddClick reports
     * whether the tapped blank slot was the recommended one.
     */
    interface Callback {
        fun onRemoveClick(header: HItem.Info)

        fun onSaveClick(header: HItem.Info)

        fun onItemClick(header: HItem.Info)

        fun onContactClick(header: HItem.Info)

        fun onAddClick(recommended: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both blank types inflate the same layout as a listing row; they differ only in the
            // recommended flag handed to the holder.
            TYPE_BLANK -> BlankHeaderHolder(flt(parent, R.layout.row_compare_header))
            TYPE_BLANK_RMD -> BlankHeaderHolder(flt(parent, R.layout.row_compare_header), true)
            else -> HeaderHolder(flt(parent, R.layout.row_compare_header))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to Info relies on every non-Blank HItem being an Info, because getItemViewType
        // sends all non-Blank items to HeaderHolder.
        when(holder){
            is HeaderHolder -> holder.bind(rows[position] as HItem.Info)
            is BlankHeaderHolder -> holder.bind()
        }
    }

    override fun getItemCount() = rows.size

    /**
     * For example, Blank(recommended = true) gives 34, Blank(recommended = false) gives 35, and
     * any other item gives 33.
     */
    override fun getItemViewType(position: Int): Int {
        val headerItem = rows[position]
        return when (headerItem) {
            is HItem.Blank -> if (headerItem.recommended) TYPE_BLANK_RMD else TYPE_BLANK
            else -> TYPE_ITEM
        }
    }

    fun updateData(data: List<HItem>) {
        rows = data
        // With no diffing, every visible holder is rebound; this also lets the last-row space move
        // when the list length changes.
        notifyDataSetChanged()
    }

    /**
     * Shared base that gives both holder types the trailing space at the end of the strip.
     */
    open inner class SpaceHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The width override happens once, when the holder is created; a balanceSpace of zero or
         * less keeps the width set in the layout.
         */
        private val space = view.findViewById<Space>(R.id.space).also {
            if (balanceSpace > 0) it.layoutParams.width = balanceSpace
        }

        fun bind() {
            // Read at bind time: with three rows, only position 2 shows the space and the others
            // hide it.
            this.space.visibility = (adapterPosition == itemCount - 1).toVisibility()
        }

    }

    inner class HeaderHolder(view: View) : SpaceHolder(view) {
        /**
         * Holds the last bound item, so the click listeners set in init always report the item
         * currently shown, even after recycling.
         */
        private lateinit var myItem: HItem.Info
        private val imageView = view.findViewById<ImageView>(R.id.imageView)
        private val playVideoIcon = view.findViewById<ImageView>(R.id.playVideoIcon)
        private val saveButton = view.findViewById<ImageButton>(R.id.saveButton)
        private val deleteButton = view.findViewById<ImageButton>(R.id.deleteButton)
        private val premiumTextView = view.findViewById<TextView>(R.id.premiumTextView)
        private val premiumLineView = view.findViewById<View>(R.id.premiumLineView)
        private val contactTextView = view.findViewById<TextView>(R.id.contactTextView)

        /**
         * Listeners are attached once per holder and are reused across every later bind.
         */
        init {
            deleteButton.setOnClickListener {
                callback.onRemoveClick(myItem)
            }

            saveButton.setOnClickListener {
                callback.onSaveClick(myItem)
            }

            imageView.setOnClickListener {
                callback.onItemClick(myItem)
            }

            contactTextView.setOnClickListener {
                callback.onContactClick(myItem)
            }
        }

        fun bind(item: HItem.Info) {
            super.bind()

            // True on the first bind or when the listing id changes; rebinding the same listing,
            // for example after a saved-state change, keeps the loaded image.
            val newLine = !this::myItem.isInitialized || myItem.info.id != item.info.id
            myItem = item

            val info = item.info

            saveButton.isActivated = item.saved
            // Label priority is recommended, then hot deal, then featured; a recommended hot deal
            // shows only the recommended label, with no coloured line.
            if (item.recommended) {
                showRecommended()
            } else if (info.isHotDeal) {
                showHotDeals()
            } else if (info.isFeatured) {
                showFeatured()
            } else {
                premiumTextView.visibility = View.GONE
                premiumLineView.visibility = View.GONE
            }

            // The same listing is already shown, so the image is not reloaded
            if (!newLine) return

            (info.images[0] as ListingPhotoInfo).thumbUrl.let { thumbUrl ->
                if (thumbUrl.isNotBlank()) {
                    // Uses the first image's thumbnail, so images must be non-empty with a
                    // ListingPhotoInfo first; the bike or car placeholder shows while it loads.
                    imageView.loadImage(thumbUrl) {
                        placeholder(
                                if (info.isBike()) {
                                    R.drawable.img_details_placeholder_bikes
                                } else {
                                    R.drawable.img_details_placeholder_cars
                                }
                        )
                    }
                } else {
                    // A blank thumbnail URL skips loading and shows the static placeholder for the
                    // vehicle kind.
                    imageView.setImageResCompat(
                            if (info.isBike()) {
                                R.drawable.img_details_placeholder_bikes
                            } else {
                                R.drawable.img_details_placeholder_cars
                            }
                    )
                }
            }

            // Set only when the listing changes, like the image; a rebind of the same listing
            // keeps the earlier icon state.
            playVideoIcon.visibility = (info.videoUrl.isNotEmpty()).toVisibility()
        }

        /**
         * The recommended label uses its own background and style and hides the coloured line that
         * hot deals and featured items show.
         */
        private fun showRecommended() {
            premiumTextView.visibility = View.VISIBLE
            premiumLineView.visibility = View.GONE

            premiumTextView.setBackgroundResource(R.drawable.recommended_listing_text_bg)
            premiumTextView.setText(R.string.compare_label_recommended)
            TextViewCompat.setTextAppearance(premiumTextView, R.style.Rg10Dark)
        }

        private fun showHotDeals() {
            premiumTextView.visibility = View.VISIBLE
            premiumLineView.visibility = View.VISIBLE

            premiumTextView.setBackgroundResource(R.drawable.tag_hotdeal_background)
            premiumTextView.setText(R.string.search_result_label_hot_deal_tag)
            TextViewCompat.setTextAppearance(premiumTextView, R.style.Md10White)

            // The line colour matches the tag kind: hot_deals here and featured in showFeatured.
            premiumLineView.setBackgroundColor(ContextCompat.getColor(getContext(), velrerex.consumer.R.color.hot_deals))
        }

        private fun showFeatured() {
            premiumTextView.visibility = View.VISIBLE
            premiumLineView.visibility = View.VISIBLE

            premiumTextView.setBackgroundResource(R.drawable.tag_premium_background)
            premiumTextView.setText(R.string.search_result_label_premium_tag)
            TextViewCompat.setTextAppearance(premiumTextView, R.style.Md10White)

            premiumLineView.setBackgroundColor(ContextCompat.getColor(getContext(), velrerex.consumer.R.color.featured))
        }

    }

    /**
     * A placeholder column whose look depends only on the constructor arguments, so all setup is
     * done in init; bind only updates the trailing space.
     */
    inner class BlankHeaderHolder(view: View, recommended : Boolean = false) : SpaceHolder(view) {

        private val imageView = view.findViewById<ImageView>(R.id.imageView)
        private val playVideoIcon = view.findViewById<ImageView>(R.id.playVideoIcon)
        private val addTextView = view.findViewById<TextView>(R.id.addTextView)
        private val saveButton = view.findViewById<ImageButton>(R.id.saveButton)
        private val deleteButton = view.findViewById<ImageButton>(R.id.deleteButton)
        private val premiumTextView = view.findViewById<TextView>(R.id.premiumTextView)
        private val premiumLineView = view.findViewById<View>(R.id.premiumLineView)
        private val contactTextView = view.findViewById<TextView>(R.id.contactTextView)

        init {
            playVideoIcon.visibility = View.GONE
            premiumTextView.visibility = View.GONE
            premiumLineView.visibility = View.GONE
            saveButton.visibility = View.GONE
            deleteButton.visibility = View.GONE
            addTextView.visibility = View.VISIBLE
            contactTextView.visibility = View.GONE

            imageView.apply {
                // The image is scaled up two times in both directions, and the recommended slot
                // mirrors it horizontally by using a negative scaleX.
                scaleY = 2.0f
                // The placeholder follows the adapter's vehicleType rather than any row data,
                // because a blank slot has no listing.
                val imageRes = if (vehicleType.isBike()) R.drawable.img_details_placeholder_bikes else R.drawable.img_details_placeholder_cars
                setImageResCompat(imageRes)
                if (recommended){
                    scaleX = -2.0f
                    addTextView.setText(R.string.compare_label_add_recommended)
                }
                else{
                    scaleX = 2.0f
                    val addTextRes = if (vehicleType.isBike()) R.string.compare_label_add_bike else R.string.compare_label_add_car
                    addTextView.setText(addTextRes)
                }
            }

            addTextView.setOnClickListener {
                // The recommended flag comes from the constructor, so each blank holder always
                // reports the slot type it was created for.
                callback.onAddClick(recommended)
            }
        }
    }
}

/**
 * View-type ids for the three holder kinds; they only need to be distinct from each other.
 */
private const val TYPE_ITEM = 33

private const val TYPE_BLANK_RMD = 34

private const val TYPE_BLANK = 35
