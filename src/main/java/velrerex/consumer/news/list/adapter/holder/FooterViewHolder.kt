/*
 * Holds a footer row view; it binds no data and keeps no state.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
