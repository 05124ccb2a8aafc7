/*
 * Shows a list of progress rows fixed at construction, with no setter to replace them. Each bind
 * sets the label text and picks a text color and a checkbox icon from the row's state.
 */
package velrerex.consumer.privateseller.createad.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.context
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

class CadDetailsProgressAdapter(private val progressList: List<CadProgressInfo>) : BaseAdapter<CadDetailsProgressAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = flt(parent, R.layout.row_cad_progress)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(progressList[position])
    }

    override fun getItemCount() = progressList.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val labelText = view.findViewById<TextView>(R.id.labelText)
        private val cbIcon = view.findViewById<ImageView>(R.id.cbIcon)

        fun bind(info: CadProgressInfo) {
            labelText.setText(info.labelResId)
            // Error is checked first, so a row that is both done and in error looks like an error,
            // and a row with neither flag set gets the default style.
            when {
                info.hasError -> {
                    labelText.setTextColor(ContextCompat.getColor(context, R.color.error))
                    setImageResCompat(cbIcon, R.drawable.ico_progress_checkbox_error)
                }
                info.done -> {
                    labelText.setTextColor(ContextCompat.getColor(context, R.color.trusted))
                    setImageResCompat(cbIcon, R.drawable.ico_progress_checkbox_done)
                }
                else -> {
                    labelText.setTextColor(ContextCompat.getColor(context, R.color.body_text))
                    setImageResCompat(cbIcon, R.drawable.ico_progress_checkbox_default)
                }
            }
        }
    }
}
