/*
 * Presents a bottom sheet summarizing a listing's inspection: image, title, overall pass/fail
 * badge, warranty period and provider, inspection date, and a per-item list fed to
 * InspectionAdapter. newInstance stores an InspectionSheetInfo parcelable in the arguments.
 * onViewCreated requires that parcelable, throwing when it is absent, and fills the views from it.
 * Callbacks comes from the host context in onAttach or from the parent fragment in onViewCreated,
 * is cleared in onDetach, and only receives download clicks. A show listener forces the sheet
 * fully expanded.
 */
package velrerex.consumer.cardetails.inspection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.WarrantyProvider
import velrerex.consumer.country.getIconResId
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.setImageResCompat
import java.text.SimpleDateFormat

class InspectionSheetFragment : BottomSheetDialogFragment() {
  
  /**-----------------------------------------------------------------------
  Factory Methods / Data Members
  ------------------------------------------------------------------------**/
  
  companion object {
    const val ARG_INFO = "info"
    
    fun newInstance(info: InspectionSheetInfo): InspectionSheetFragment {
      val args = Bundle()
      
      val fragment = InspectionSheetFragment()
      fragment.arguments = args
      // arguments was assigned just above, so the !! holds here; the parcelable lands in the same
      // Bundle as args.
      fragment.arguments!!.putParcelable(ARG_INFO, info)
      return fragment
    }
  }
  
  /**-----------------------------------------------------------------------
  Life Cycle Methods
  ------------------------------------------------------------------------**/
  
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_inspection_sheet, container, false)
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    // Set callbacks
    when (val parentFragment = parentFragment) {
      is Callbacks -> this.callbacks = parentFragment
    }
    
    // Missing info is fatal: the IllegalArgumentException is thrown before any view is filled.
    val info =
        getArg().getParcelable<InspectionSheetInfo>(ARG_INFO)
            ?: throw IllegalArgumentException("Inspection info data is required")
    
    // Set listing image
    requireView().findViewById<ImageView>(R.id.listingImageView).loadImage(info.imageUrl, this) {
      placeholder(R.drawable.img_details_placeholder_cars)
      transition(DrawableTransitionOptions.withCrossFade())
    }
    
    // Set listing title
    requireView().findViewById<TextView>(R.id.listingTitleTextView).text = info.title
    
    // Inside this run, unqualified names such as overall, isInspected, date, items and the
    // warranty fields refer to info.info.
    info.info.run {
      // Set inspection status text view
      context?.also { context ->
        requireView().findViewById<TextView>(R.id.overallStatusTextView).run {
          // A true overall value selects the pass text, colour and background tint; false falls to
          // the failed styling.
          when {
            overall -> {
              setText(R.string.details_label_passed)
              setTextColor(ResourcesCompat.getColor(
                  this@InspectionSheetFragment.resources, R.color.inspect_pass, null))
              backgroundTintList = ContextCompat.getColorStateList(context, R.color.inspect_pass_bg)
            }
            else -> {
              setText(R.string.details_label_failed)
              setTextColor(ResourcesCompat.getColor(
                  this@InspectionSheetFragment.resources, R.color.inspect_fail, null))
              backgroundTintList = ContextCompat.getColorStateList(context, R.color.inspect_fail_bg)
            }
          }
        }
      }
  
      // Set inspect status image view based on if it has image or not
      requireView().findViewById<ImageView>(R.id.inspectIcon).isVisible =
          requireView().findViewById<ImageView>(R.id.inspectIcon).drawable != null
  
      // Set inspection badge based on condition
      requireView().findViewById<View>(R.id.inspectedBadgeIcon).isVisible = isInspected
      requireView().findViewById<View>(R.id.warrantyBadgeIcon).isVisible = hasWarranty
      
      // Set warranty member tv
      when (warrantyMonthPeriod) {
        // A period of 0 leaves the subtitle as the layout defines it; any other value, for example
        // 12, is formatted into the description string.
        0 -> {}
        else -> requireView().findViewById<TextView>(R.id.subtitleTextView).text =
            getString(R.string.details_label_inspection_desc, warrantyMonthPeriod)
      }
      
      // Set warranty provider
      when (warrantyProvider) {
        // NONE hides the provider group; any other provider shows it with the icon returned by
        // getIconResId.
        WarrantyProvider.NONE -> requireView().findViewById<View>(R.id.providerGroup).isVisible = false
        else -> {
          requireView().findViewById<View>(R.id.providerGroup).isVisible = true
          requireView().findViewById<ImageView>(R.id.providerImageView)
              .setImageResCompat(warrantyProvider.getIconResId())
        }
      }
  
      date?.run {
        // Two-digit day, abbreviated month name in AppConfig.locale, then four-digit year.
        val formatter = SimpleDateFormat("dd MMM yyyy", AppConfig.locale)
        val dateString = formatter.format(this)
        // The formatted date is placed into a string resource and parsed as HTML, so markup in
        // that resource is rendered.
        requireView().findViewById<TextView>(R.id.inspectDateTextView).text =
            Html.fromHtml(getString(R.string.details_label_inspection_on, dateString))
      }
      // Evaluated after the date block, so a null date hides this row unless the layout already
      // supplies non-blank text.
      requireView().findViewById<TextView>(R.id.inspectDateTextView).isVisible =
          requireView().findViewById<TextView>(R.id.inspectDateTextView).text.isNotBlank()
      
      // Recycler views
      requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
        // Nested scrolling is turned off so the list does not scroll on its own inside the sheet.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
        // Inside this run, context is the RecyclerView's own non-null context, unlike the
        // fragment's nullable context used above.
        adapter = InspectionAdapter(context, items)
      }
    }
    
    // Set close and download buttons
    requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener { dismiss() }
    requireView().findViewById<Button>(R.id.downloadButton).setOnClickListener { callbacks?.onDownloadClick() }
  
    // Set to fully expanded
    dialog?.setOnShowListener { dialog: DialogInterface ->
      val d = dialog as BottomSheetDialog
      // design_bottom_sheet is the Material library's id for the sheet container, resolved through
      // the app's merged R class.
      val bottomSheet =
          d.findViewById<View>(velrerex.consumer.R.id.design_bottom_sheet) as FrameLayout
      val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
      // Setting the peek height to the measured sheet height makes the collapsed position match
      // the full height, so the sheet does not settle at a partial peek.
      bottomSheetBehavior.peekHeight = bottomSheet.height
    }
  }
  
  /**
   * onAttach runs before onViewCreated, so a parent fragment that implements Callbacks replaces a
   * host assigned here.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    
    // Set callbacks
    when (context) {
      is Callbacks -> this.callbacks = context
    }
  }
  
  override fun onDetach() {
    super.onDetach()
    // Clearing the reference stops download clicks from reaching a host after detach.
    this.callbacks = null
  }
  
  /**-----------------------------------------------------------------------
  Interface Methods / Class
  ------------------------------------------------------------------------**/
  
  interface Callbacks {
    /**
     * The empty default body lets implementers skip the method.
     */
    fun onDownloadClick() {}
  }
  
  private var callbacks: Callbacks? = null
}
