/*
 * Row holding a check-price button whose click calls the callback's onCheckPriceClick. When
 * minSpacing is set, the container loses its top and bottom padding but keeps its left and right
 * padding.
 */
package velrerex.consumer.mygarage.checkprice

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.widget.CenteredIconButton

class CheckPriceViewHolder(
    view: View,
    minSpacing: Boolean,
    callback: CheckPriceCallback
) : RecyclerView.ViewHolder(view) {

    init {

        if (minSpacing) {
            itemView.findViewById<FrameLayout>(R.id.checkPriceLayout).apply {
                setPadding(paddingLeft, 0, paddingRight, 0)
            }
        }

        itemView.findViewById<CenteredIconButton>(R.id.startButton).apply {
            setOnClickListener {
                callback.onCheckPriceClick()
            }
        }

    }

}
