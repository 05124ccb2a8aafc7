/*
 * Hosts ProfileEditFragment in a single-pane activity that start launches from any Context. Back
 * presses go to the fragment's onCloseClick, so the fragment decides how the screen closes.
 */
package velrerex.consumer.profile.edit

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.BasicPaneActivity

class ProfileEditActivity : BasicPaneActivity<ProfileEditFragment>() {

    companion object {
        fun start(context: Context) {
            val i = Intent(context, ProfileEditActivity::class.java)
            context.startActivity(i)
        }
    }

    override fun initFragment(): ProfileEditFragment {
        return ProfileEditFragment.newInstance()
    }

    override fun onBackPressed() {
        fragment.onCloseClick()
    }

}
