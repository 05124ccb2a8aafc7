/*
 * Shows a fixed list of ParameterItem rows in a RecyclerView. getItemViewType maps each sealed
 * subtype to a type constant. onCreateViewHolder picks a layout and holder from that constant, and
 * onBindViewHolder fills the holder from the same list position. Text rows and color rows share
 * one layout and ValueViewHolder, and differ only in whether the color swatch is shown. ShowWith
 * rows use a separate layout and ExtraViewHolder.
 */
package velrerex.consumer.search.save.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.utility.icar.setBodyColorDrawable
import velrerex.utilities.toVisibility

class SaveSearchFormAdapter(private val paramList: List<ParameterItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The inflater is built from the first parent's context and reused for every later holder.
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {

            TYPE_COLOR -> ValueViewHolder(inflater.inflate(R.layout.row_save_search_form, parent, false), hasIcon = true)
            TYPE_SHOW_WITH -> ExtraViewHolder(inflater.inflate(R.layout.row_save_search_form_extra, parent, false))
            else -> ValueViewHolder(inflater.inflate(R.layout.row_save_search_form, parent, false), hasIcon = false)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast to ShowWithItem holds because ExtraViewHolder is created only for
        // TYPE_SHOW_WITH, and getItemViewType returns that type only for ShowWithItem.
        when (holder) {

            is ValueViewHolder -> holder.bind(paramList[position])
            is ExtraViewHolder -> holder.bind(paramList[position] as ShowWithItem)
        }
    }

    override fun getItemCount(): Int = paramList.size

    override fun getItemViewType(position: Int): Int {

        // The when covers every subtype of the sealed class, so a new ParameterItem subtype will
        // not compile here until it gets a view type.
        return when (paramList[position]) {

            is TextItem -> TYPE_TEXT
            is ColorItem -> TYPE_COLOR
            is ShowWithItem -> TYPE_SHOW_WITH
        }
    }

    inner class ValueViewHolder(view: View, hasIcon: Boolean = false): RecyclerView.ViewHolder(view) {

        private val labelTextView: TextView = view.findViewById(R.id.labelTextView)
        private val colorImageView: ImageView = view.findViewById(R.id.colorImageView)
        private val valueTextView: TextView = view.findViewById(R.id.valueTextView)

        init {
            // Swatch visibility is set once, when the holder is created. Because text rows and
            // color rows have different view types, a recycled holder never needs this changed on
            // bind.
            colorImageView.visibility = hasIcon.toVisibility()
        }

        fun bind(item: ParameterItem) {

            labelTextView.text = item.label

            // The empty ShowWithItem branch only keeps the when exhaustive, since those rows are
            // bound by ExtraViewHolder.
            when (item) {

                is TextItem -> {
                    valueTextView.text = item.value
                }
                is ColorItem -> {
                    colorImageView.setBodyColorDrawable(item.color.hex)
                    valueTextView.text = item.color.name
                }
                is ShowWithItem -> {}
            }
        }
    }

    inner class ExtraViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val freeDownTextView: TextView = view.findViewById(R.id.freeDownTextView)
        private val aucTextView: TextView = view.findViewById(R.id.aucTextView)
        private val inspectionTextView: TextView = view.findViewById(R.id.inspectionTextView)
        private val regCardTextView: TextView = view.findViewById(R.id.regCardTextView)
        private val hotdealTextView: TextView = view.findViewById(R.id.hotdealTextView)
        private val videoTextView: TextView = view.findViewById(R.id.videoTextView)

        /**
         * Each flag shows or hides one badge. GONE also frees the space of a hidden badge.
         */
        fun bind(item: ShowWithItem) {

            freeDownTextView.visibility = if (item.hasFreeDown) View.VISIBLE else View.GONE
            aucTextView.visibility = if (item.hasAuc) View.VISIBLE else View.GONE
            inspectionTextView.visibility = if (item.hasInspection) View.VISIBLE else View.GONE
            regCardTextView.visibility = if (item.hasRegCard) View.VISIBLE else View.GONE
            hotdealTextView.visibility = if (item.isHotDeal) View.VISIBLE else View.GONE
            videoTextView.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        }
    }
}
