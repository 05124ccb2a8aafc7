/*
 * Shows navigation entries as text rows, all in one colour, and passes the tapped entry's
 * NavigationInfo to the click callback. Each holder sets its colour and click listener once, when
 * it is created. Binding only swaps the stored info and label, so a recycled view reports the
 * entry it currently shows.
 */
package velrerex.consumer.searchresult.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.entity.NavigationInfo
import velrerex.utilities.ui.BaseAdapter

internal class MicroAppNavAdapter(
    @ColorInt private val onNavbarColorInt: Int,
    private val navList: List<NavigationInfo>,
    private val click: (NavigationInfo) -> Unit,
) : BaseAdapter<MicroAppNavAdapter.NavViewHolder>() {
    inner class NavViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val navTextView = view.findViewById<TextView>(R.id.navTextView)
        private lateinit var info: NavigationInfo

        init {
            navTextView.setTextColor(onNavbarColorInt)
            // The lambda reads info when the tap happens, not when the listener is set, so one
            // listener serves every entry the holder is rebound to.
            navTextView.setOnClickListener { click(info) }
        }

        fun bind(info: NavigationInfo) {
            this.info = info

            navTextView.text = info.label
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NavViewHolder(parent.flt(R.layout.row_microapp_nav_item))

    override fun onBindViewHolder(holder: NavViewHolder, position: Int) {
        holder.bind(navList[position])
    }

    override fun getItemCount(): Int = navList.size
}
