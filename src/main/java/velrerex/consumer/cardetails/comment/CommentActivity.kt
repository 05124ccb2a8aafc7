/*
 * Hosts a CommentFragment in expanded mode for a comment string carried by the launching Intent.
 * start builds that Intent, and initFragment reads the string back, using an empty string when the
 * extra is absent.
 */
package velrerex.consumer.cardetails.comment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicCloseActivity

class CommentActivity : BasicCloseActivity<Fragment>() {
  
  /**-----------------------------------------------------------------------
  Factory Methods / Data Members
  ------------------------------------------------------------------------**/
  
  companion object {
    /**
     * Shared key: start writes the extra and initFragment reads it, so both sides must use this
     * same constant.
     */
    const val EXTRA_COMMENT = "comment"
    
    fun start(context: Context, comment: String) {
      Intent(context, CommentActivity::class.java).apply {
        putExtra(EXTRA_COMMENT, comment)
      }.also(context::startActivity)
    }
  }
  
  /**-----------------------------------------------------------------------
  Overridden Methods
  ------------------------------------------------------------------------**/
  
  override fun initFragment(): Fragment =
      intent.getStringExtra(EXTRA_COMMENT).let { comment ->
        return@let CommentFragment.newInstance(true, comment ?: "")
      }
  
}
