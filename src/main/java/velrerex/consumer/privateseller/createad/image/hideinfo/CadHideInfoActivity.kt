/*
 * Hosts the blanking screen for one image file: the path travels as an intent extra into the
 * fragment. The system back key goes to the fragment's close handling instead of finishing the
 * activity directly.
 */
package velrerex.consumer.privateseller.createad.image.hideinfo

import android.content.Context
import android.content.Intent

import androidx.annotation.DrawableRes

import velrerex.consumer.base.BasicBlackActivity

class CadHideInfoActivity : BasicBlackActivity<CadHideInfoFragment>() {

    companion object {

        const val EXTRA_TO_BLANK = "to_blank"

        fun getIntent(context: Context, toBlankPath: String): Intent {
            val intent = Intent(context, CadHideInfoActivity::class.java)
            intent.putExtra(EXTRA_TO_BLANK, toBlankPath)
            return intent
        }
    }

    override fun initFragment(): CadHideInfoFragment {
        // A missing extra yields an empty path rather than null.
        val toBlankPath: String = intent.getStringExtra(EXTRA_TO_BLANK) ?: ""
        return CadHideInfoFragment.newInstance(toBlankPath)
    }

    override fun onBackPressed() {
        fragment.onCloseClick()
    }

    fun setBackNavIcon(@DrawableRes iconResId: Int) = supportActionBar?.setHomeAsUpIndicator(iconResId)
}
