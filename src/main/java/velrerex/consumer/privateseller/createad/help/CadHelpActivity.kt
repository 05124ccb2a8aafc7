/*
 * Screen that launches with an explicit Intent from any Context; its base class receives the help
 * fragment through initFragment.
 */
package velrerex.consumer.privateseller.createad.help

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicCloseActivity

class CadHelpActivity : BasicCloseActivity<Fragment>() {

	companion object {
		fun start(context: Context) {
			val i = Intent(context, CadHelpActivity::class.java)
			context.startActivity(i)
		}
	}

	override fun initFragment(): Fragment = CadHelpFragment.newInstance()
}
