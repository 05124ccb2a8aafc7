/*
 * Hosts the contact-info fragment in a pane activity. getIntent puts a ContactData under
 * EXTRA_CONTACT, and initFragment reads it back with !!, so launching without it crashes. Back
 * presses go to the fragment's close handling instead of finishing directly.
 */
package velrerex.consumer.privateseller.createad.contact

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.privateseller.createad.entity.ContactData

class CadContactInfoActivity : BasicPaneActivity<CadContactInfoFragment>() {

    override fun initFragment(): CadContactInfoFragment {
        val data = intent.getParcelableExtra<ContactData>(EXTRA_CONTACT)!!
        return CadContactInfoFragment.newInstance(data)
    }

    override fun onBackPressed() { fragment.onCloseClick() }

    companion object {
        const val EXTRA_CONTACT = "contact"

        fun getIntent(context: Context, contactData: ContactData): Intent {
            val intent = Intent(context, CadContactInfoActivity::class.java)
            intent.putExtra(EXTRA_CONTACT, contactData)
            return intent
        }

        /**
         * Key for the DraftCard that CadContactCardActivity returns and the fragment reads (as the
         * literal "card").
         */
        const val DATA_CARD = "card"
    }
}
