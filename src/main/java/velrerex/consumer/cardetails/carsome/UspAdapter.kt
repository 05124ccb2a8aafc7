/*
 * Adapts a list of UspInfo items to rows that each show an image and a text. The color string is
 * parsed once when the adapter is built and passed to every view holder, which applies it to its
 * text view when the holder is created; bind then only loads the image URL and sets the text.
 */
package velrerex.consumer.cardetails.carsome

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.entity.UspInfo
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.ui.BaseAdapter

class UspAdapter(textColor: String, private val uspList: List<UspInfo>) : BaseAdapter<UspAdapter.UspViewHolder>() {

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string, so a bad color
     * fails at construction, before any row is bound.
     */
    private val parsedTextColor = Color.parseColor(textColor)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UspViewHolder(parsedTextColor, parent flt R.layout.row_details_bottom_usp)

    override fun onBindViewHolder(holder: UspViewHolder, position: Int) {
        holder.bind(uspList[position])
    }

    override fun getItemCount() = uspList.size

    class UspViewHolder(textColor: Int, view: View) : RecyclerView.ViewHolder(view) {
        private val uspImageView = view.findViewById<ImageView>(R.id.uspImageView)
        private val textView = view.findViewById<TextView>(R.id.uspTextView).apply { setTextColor(textColor) }

        fun bind(usp: UspInfo) {
            uspImageView.loadImage(usp.imageUrl)
            textView.text = usp.text
        }
    }
}
