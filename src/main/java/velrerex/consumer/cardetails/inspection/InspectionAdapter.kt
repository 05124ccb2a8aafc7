/*
 * Turns a map of inspection types to pass/fail flags into list rows, each with an icon, a label
 * and a check image. The init block resolves every entry once, indexing three parallel resource
 * arrays by the type's ordinal. This builds rows before RecyclerView calls getItemCount or
 * onBindViewHolder, so bind only copies a prebuilt Row onto the cached views.
 */
package velrerex.consumer.cardetails.inspection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.InspectionType
import velrerex.consumer.R
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

class InspectionAdapter(
    context: Context, items: Map<InspectionType, Boolean>
) : BaseAdapter<InspectionAdapter.ItemViewHolder>() {
  
  /**-----------------------------------------------------------------------
  Life Cycle Methods
  ------------------------------------------------------------------------**/
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      ItemViewHolder(parent.flt(R.layout.row_inspection_item))
  
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
      holder.bind(rows[position])
  
  override fun getItemCount(): Int = rows.size
  
  /**-----------------------------------------------------------------------
  Interface Methods / Class
  ------------------------------------------------------------------------**/
  
  inner class ItemViewHolder(view: View) :
      RecyclerView.ViewHolder(view) {
    
    private val labelTextView = view.findViewById<TextView>(R.id.labelTextView)
    private val iconImageView = view.findViewById<ImageView>(R.id.iconImageView)
    private val checkImageView = view.findViewById<ImageView>(R.id.checkImageView)
    
    /**-----------------------------------------------------------------------
    Other Methods
    ------------------------------------------------------------------------**/
    
    fun bind(row: Row) {
      iconImageView.setImageResCompat(row.iconResId)
      labelTextView.text = row.label
      when {
        row.passed -> checkImageView.setImageResCompat(R.drawable.ico_inspection_passed)
        else -> checkImageView.setImageResCompat(R.drawable.ico_inspection_failed)
      }
    }
  }
  
  /**
   * Row order follows the map's entry iteration order, not the enum declaration order.
   */
  private val rows: List<Row>
  
  init {
    val iconsTypedArray =
        context.resources.obtainTypedArray(R.array.inspection_icons)
    val passedLabels =
        context.resources.getStringArray(R.array.inspection_passed_labels)
    val failedLabels =
        context.resources.getStringArray(R.array.inspection_failed_labels)
    rows = items.entries.map { (key, value) ->
      val i = key.ordinal
      // For example, the type with ordinal 2 mapped to true takes passedLabels[2], and mapped to
      // false takes failedLabels[2].
      val label = if (value) passedLabels[i] else failedLabels[i]
      // An icon entry that is missing or not a resource reference yields 0.
      val resId = iconsTypedArray.getResourceId(i, 0)
      return@map Row(resId, label, value)
    }
    // Recycled once all rows are built, because a TypedArray must be released after use and cannot
    // be read afterwards.
    iconsTypedArray.recycle()
  }
}
