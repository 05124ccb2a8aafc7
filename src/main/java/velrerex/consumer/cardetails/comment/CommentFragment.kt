/*
 * Shows a comment, rendered as compact HTML, in one of two layouts chosen by the expand argument,
 * and reveals an expand button only when the text view ellipsized its last line. newInstance packs
 * the comment and the flag into arguments. onCreateView picks the layout from the flag, and
 * onViewCreated reads the comment, takes the parent fragment as Callbacks, and then checks for
 * truncation once the view is laid out. Pressing the button hands the full comment to the parent
 * through onExpandComment.
 */
package velrerex.consumer.cardetails.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import velrerex.consumer.R
import velrerex.consumer.base.ICarFragment
import velrerex.consumer.utility.common.getArg
import velrerex.utilities.toVisibility

class CommentFragment : ICarFragment() {
  
  /**-----------------------------------------------------------------------
  Factory Methods / Data Members
  ------------------------------------------------------------------------**/
  
  companion object {
    private const val ARG_COMMENT = "comment"
    private const val ARG_EXPAND = "expand"
    
    fun newInstance(expand: Boolean, comment: String) =
        CommentFragment().apply {
          arguments = Bundle().apply {
            putString(ARG_COMMENT, comment)
            putBoolean(ARG_EXPAND, expand)
          }
        }
  }
  
  /**-----------------------------------------------------------------------
  Life Cycle Methods
  ------------------------------------------------------------------------**/
  
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(when {
    // With expand true, as CommentActivity passes, the expanded layout is inflated; a missing flag
    // reads as false and picks the compact one.
    getArg().getBoolean(ARG_EXPAND) -> R.layout.fragment_details_comment_expand
    else -> R.layout.fragment_details_comment
  }, container, false)
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Assigned first so the button's click lambda, which runs later, reads an initialized lateinit
    // value; a null argument becomes an empty string.
    comment = getArg().getString(ARG_COMMENT) ?: ""
    
    // Set callbacks
    if (parentFragment is Callbacks) {
      // Only the parent fragment is checked, so under a plain activity callbacks stays null and
      // the button click does nothing.
      callbacks = parentFragment as Callbacks
    }
    
    // Add text
    this.view?.findViewById<TextView>(R.id.textView)!!.text =
        HtmlCompat.fromHtml(comment, HtmlCompat.FROM_HTML_MODE_COMPACT)
    
    // Ensure the view is laid out before checking layout
    this.view?.findViewById<Button>(R.id.expandButton)?.post {
      // Runs inside post so the TextView already has a Layout; before layout, layout is null and
      // hasMoreLine would fall back to false.
      val textView = this.view?.findViewById<TextView>(R.id.textView)
      val textViewLayout = textView?.layout
      val hasMoreLine =
          textViewLayout?.run {
            if (lineCount > 0) {
              val lastLine = textViewLayout.lineCount - 1
              // If the layout cut the text at 3 lines, index 2 reports a positive ellipsis count
              // and the button shows; a fully visible comment gives 0 and keeps it hidden.
              val hasMoreLine = textViewLayout.getEllipsisCount(lastLine) > 0
              return@run hasMoreLine
            }
            return@run false
          } ?: false
      this.view?.findViewById<Button>(R.id.expandButton)?.visibility = hasMoreLine.toVisibility()
      this.view?.findViewById<Button>(R.id.expandButton)?.setOnClickListener {
        callbacks?.onExpandComment(comment)
      }
    }
  }
  
  /**-----------------------------------------------------------------------
  Interface Methods / Class
  ------------------------------------------------------------------------**/
  
  interface Callbacks {
    fun onExpandComment(comment: String)
  }
  
  private lateinit var comment: String
  private var callbacks: Callbacks? = null
}
