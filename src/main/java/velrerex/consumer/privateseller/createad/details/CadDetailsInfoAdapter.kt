/*
 * Shows a RecyclerView list of create-ad detail rows: four rows (vehicle details, registration
 * card, location, registration year) when built with isTop true, or a single contact-info row
 * otherwise. The screen pushes values in through the set methods, which update a row's ItemRow
 * state and refresh that position. getItemViewType turns that state into one of three layouts:
 * empty, filled, or a registration-card image. The view holders read the shared adapter-level
 * isEnabled flag and the stored regCard and contactInfo, and report taps through Callback.
 */
package velrerex.consumer.privateseller.createad.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import velrerex.consumer.R
import velrerex.consumer.privateseller.createad.entity.ContactData
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

/**
 * Row kinds stored in ItemRow.type; they reuse the integer values of the view types below, but the
 * two sets are compared in separate places, so the overlap does not mix them.
 */
private const val TYPE_DEFAULT = 0
private const val TYPE_VEHICLE_DETAILS = 1
/**
 * View types returned by getItemViewType and switched on in onCreateViewHolder.
 */
private const val TYPE_SELECTED = 1
private const val TYPE_REG_CARD = 2
private const val TYPE_CARD_SELECTED = 2
private const val TYPE_LOCATION = 3
private const val TYPE_REG_YEAR = 4
private const val TYPE_CONTACT_INFO = 5

/**
 * Positions in rowList as built in init. The first four match the isTop order, and CONTACT_INDEX
 * is the only row of the other layout. Calling a setter whose row is not in this adapter's list
 * would index out of range.
 */
private const val VEHICLE_INDEX = 0
private const val REG_CARD_INDEX = 1
private const val LOCATION_INDEX = 2
private const val REG_YEAR_INDEX = 3
private const val CONTACT_INDEX = 0

class CadDetailsInfoAdapter(
    private val callback: Callback,
    isTop: Boolean
) : BaseAdapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun onVehicleDetailsClick()
        fun onRegCardClick()
        fun onRemoveRegCardClick()
        fun onViewRegCardClick()
        fun onLocationClick()
        fun onRegYearClick()
        fun onContactInfoClick()
    }

    private val rowList = mutableListOf<ItemRow>()
    private var regCard: DraftCard? = null
    private var contactInfo: ContactData? = null

    /**
     * Disables every row at once; the setter rebinds all rows so arrows, overlays and remove
     * buttons reflect the new state.
     */
    var isEnabled: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        if (isTop) {
            rowList.add(ItemRow(TYPE_VEHICLE_DETAILS, R.drawable.ico_create_vehicle_details, R.string.create_ad_label_vehicle_details))
            rowList.add(ItemRow(TYPE_REG_CARD, R.drawable.ico_create_reg_card, R.string.create_ad_label_vehicle_reg_card))
            rowList.add(ItemRow(TYPE_LOCATION, R.drawable.ico_create_location, R.string.create_ad_label_location))
            rowList.add(ItemRow(TYPE_REG_YEAR, R.drawable.ico_create_reg_year, R.string.create_ad_label_reg_year))
        }
        else {
            rowList.add(ItemRow(TYPE_CONTACT_INFO, R.drawable.ico_create_contact_info, R.string.create_ad_label_contact_info))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_SELECTED -> {
                ItemViewHolder(parent.flt(R.layout.row_cad_details_info_filled))
            }
            TYPE_CARD_SELECTED -> {
                RegCardViewHolder(parent.flt(R.layout.row_cad_details_info_reg_card_filled))
            }
            else -> {
                ItemViewHolder(parent.flt(R.layout.row_cad_details_info_empty))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A set reg-card row whose regCard is null is not rebound and keeps whatever it showed
        // before.
        when(holder) {
            is ItemViewHolder -> holder.bind(rowList[position])
            is RegCardViewHolder -> regCard?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int {
        return rowList.size
    }

    override  fun getItemViewType(position: Int): Int {
        val itemRow = rowList[position]

        // Example: the reg-card row once set gives 2 (image layout); a set contact row gives 1
        // (filled layout); any unset row gives 0 (empty layout).
        return when {
            itemRow.isSet && itemRow.type != TYPE_REG_CARD -> TYPE_SELECTED
            itemRow.isSet && itemRow.type == TYPE_REG_CARD -> TYPE_CARD_SELECTED
            else -> TYPE_DEFAULT
        }
    }

    fun setVehicleDetails(value: String?, enable: Boolean) {
        itemSet(VEHICLE_INDEX, value, enable)
    }

    /**
     * The row's value is the card's toString, which only decides whether the row counts as set;
     * the holder draws from the stored regCard.
     */
    fun setRegistrationCard(regCard: DraftCard?) {
        this.regCard = regCard
        itemSet(REG_CARD_INDEX, regCard?.toString())
    }

    fun setContactInfo(contactInfo: ContactData?, enable: Boolean, errorMessage: String?) {
        this.contactInfo = contactInfo
        itemSet(CONTACT_INDEX, contactInfo?.toString(), enable, errorMessage)
    }

    fun setLocation(value: String) {
        itemSet(LOCATION_INDEX, value)
    }

    fun setRegYear(value: String) {
        itemSet(REG_YEAR_INDEX, value)
    }

    /**
     * Skips the refresh when nothing changed. A null or blank value clears the row, so isSet stays
     * true exactly when value is non-blank. Example: itemSet(LOCATION_INDEX, " ") leaves value
     * null and isSet false, and the row falls back to the empty layout.
     */
    private fun itemSet(index: Int, value: String?, enable: Boolean = true, errorMsg: String? = null) {
        val row = rowList[index]
        if (row.value == value && row.enable == enable && row.errorMsg == errorMsg) return
        if(value.isNullOrBlank()) {
            row.isSet = false
            row.value = null
        }
        else {
            row.isSet = true
            row.value = value
        }
        row.enable = enable
        row.errorMsg = errorMsg
        notifyItemChanged(index)
    }

    /**
     * Positions shift after retainAll, so a full refresh is used instead of per-item
     * notifications. Example: with only vehicle and location set, the top list shrinks from four
     * rows to two.
     */
    fun removeAllUnset() {
        rowList.retainAll { it.isSet }
        notifyDataSetChanged()
    }

    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val clickLayout: ConstraintLayout = view.findViewById(R.id.clickLayout)

        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)

        private val tvLabel: TextView = view.findViewById(R.id.tvLabel)

        private val ivArrow: ImageView = view.findViewById(R.id.ivArrow)

        /**
         * These views are nullable and used with ?., so binding skips them when the inflated
         * layout lacks them.
         */
        private val tvError: TextView? = view.findViewById(R.id.tvError)

        private val tvInfo: TextView? = view.findViewById(R.id.tvInfo)

        private val verifiedTextView: TextView? = view.findViewById(R.id.verifiedTextView)

        /**
         * Set in bind; the click listener reads it, so a tap is only handled after a bind.
         */
        private lateinit var itemRow: ItemRow

        init {
            // Clicks are dropped while either the adapter or this row is disabled; the row type
            // picks the callback.
            clickLayout.setOnClickListener {
                if(getItemEnabled()) {
                    when(itemRow.type) {
                        TYPE_VEHICLE_DETAILS -> callback.onVehicleDetailsClick()
                        TYPE_REG_CARD -> callback.onRegCardClick()
                        TYPE_LOCATION -> callback.onLocationClick()
                        TYPE_REG_YEAR -> callback.onRegYearClick()
                        TYPE_CONTACT_INFO -> callback.onContactInfoClick()
                    }
                }
            }
        }

        private fun getItemEnabled(): Boolean {
            // Both flags must be true for the row to react and to show its arrow.
            return this@CadDetailsInfoAdapter.isEnabled && itemRow.enable
        }

        fun bind(itemRow: ItemRow) {

            this.itemRow = itemRow

            itemView.isEnabled = getItemEnabled()

            ivIcon.setImageResCompat(itemRow.iconRes)

            tvLabel.setText(itemRow.labelRes)

            // An unset reg-card row shows an add icon instead of the chevron.
            ivArrow.setImageResCompat(
                if(itemRow.type == TYPE_REG_CARD)
                    R.drawable.ico_add
                else
                    R.drawable.ico_create_chevron_right
            )

            val isArrowVisible = getItemEnabled()
            ivArrow.visibility = isArrowVisible.toVisibility()

            // Only the contact row whose ContactData reports isCompleted shows the three-line
            // name, email and phone block and the verified label.
            val isVerified = (itemRow.type == TYPE_CONTACT_INFO && contactInfo?.isCompleted == true)

            tvInfo?.let {
                if(isVerified) {
                    it.text = contactInfo
                        ?.let {
                            "${it.fullName}\n${it.email}\n${it.phone}"
                        }
                    // Extra 6 dp between the contact lines; the else branch resets spacing to 0
                    // because holders are recycled across rows.
                    it.setLineSpacing(it.context.toPxInt(6f).toFloat(), 1f)
                }
                else {
                    it.text = itemRow.value
                    it.setLineSpacing(0f, 1f)
                }
            }

            verifiedTextView?.visibility = isVerified.toVisibility()

            tvError?.let {
                // Clearing the background as well as hiding the error keeps a recycled holder from
                // keeping the rejected colour of an earlier row.
                if(itemRow.errorMsg.isNullOrBlank()) {
                    it.visibility = View.GONE
                    clickLayout.background = null
                }
                else {
                    it.visibility = View.VISIBLE
                    it.text = itemRow.errorMsg
                    clickLayout.setBackgroundColor(ContextCompat.getColor(it.context, R.color.rejected))
                }
            }
        }
    }

    inner class RegCardViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val ivImage: ImageView = view.findViewById(R.id.ivImage)

        private val ivImageOverlay: View = view.findViewById(R.id.ivImageOverlay)

        private val btnRemove: ImageButton = view.findViewById(R.id.btnRemove)

        private val clickLayout: ConstraintLayout = view.findViewById(R.id.clickLayout)

        init {
            btnRemove.setOnClickListener {
                // isEnabled here is the adapter's flag, so remove and view taps are ignored while
                // the whole list is disabled.
                if(isEnabled)
                    callback.onRemoveRegCardClick()
            }

            clickLayout.setOnClickListener {
                if(isEnabled)
                    callback.onViewRegCardClick()
            }
        }

        fun bind(regCard: DraftCard) {
            itemView.isEnabled = this@CadDetailsInfoAdapter.isEnabled
            // When disabled, the remove button is hidden and the overlay is shown over the image.
            btnRemove.visibility = if (this@CadDetailsInfoAdapter.isEnabled) View.VISIBLE else View.GONE
            ivImageOverlay.visibility = if (this@CadDetailsInfoAdapter.isEnabled) View.GONE else View.VISIBLE
            // A local file is loaded with Glide's disk and memory caches bypassed, so each bind
            // reads the file again. If file is null, the elvis branch loads downloadUrl instead.
            regCard.file?.let {
                ivImage.loadImage(it) {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            } ?: ivImage.loadImage(regCard.downloadUrl)
        }
    }
}

/**
 * Type, icon and label are fixed per row; enable, isSet, value and errorMsg are changed only
 * through itemSet.
 */
private class ItemRow(val type: Int, val iconRes: Int, val labelRes: Int) {
    var enable = true
    var isSet = false
    var value : String? = null
    var errorMsg : String? = null
}
