/*
 * Entry point for the ad-creation screen. start launches it directly, while getIntent returns the
 * same intent so callers can launch it themselves, for example for a result.
 */
package velrerex.consumer.privateseller.createad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity

class CadActivity : BasicCloseActivity<Fragment>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Exit animation 0 means only the incoming fade is applied.
    overridePendingTransition(R.anim.fade_in, 0)
  }

  override fun initFragment() = CadFragment.newInstance()

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, CadActivity::class.java)
      context.startActivity(intent)
    }

    fun getIntent(context: Context) = Intent(context, CadActivity::class.java)
  }
}
