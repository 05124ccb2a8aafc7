/*
 * Runs a two-step capture without a screen of its own: the camera activity captures a card, the
 * hide-info activity then works on that card's path, and the card is returned to the caller under
 * "reg_card". regCard carries the card from the first result to the second and is saved in the
 * instance state. The camera is started only on a fresh launch.
 */
package velrerex.consumer.privateseller.createad.regcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import velrerex.consumer.base.BaseActivity
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity

class CadRegCardActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, CadRegCardActivity::class.java)

        private const val RC_PHOTO = 21
        private const val RC_BLANKING = 22
        private const val STATE_CARD = "card"
    }

    private var regCard: DraftCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(CadCameraActivity.getCardsIntent(this, true), RC_PHOTO)
        } else {
            // Restoring the card lets the later blanking result still return it after the activity
            // is recreated.
            regCard = savedInstanceState.getParcelable(STATE_CARD)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PHOTO && resultCode == Activity.RESULT_OK) {
            val cards = data!!.getParcelableArrayListExtra<DraftImage>("data_add_images")!!
            // Only the first returned image is used, and it must be a DraftCard or the cast
            // throws.
            regCard = cards[0] as DraftCard
            regCard?.let {
                startActivityForResult(CadHideInfoActivity.getIntent(this, it.path), RC_BLANKING)
            }
        } else if (requestCode == RC_BLANKING && resultCode == Activity.RESULT_OK) {
            val returnIntent = Intent().apply {
                putExtra("reg_card", regCard)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            // Cancellation or any other request finishes without setResult, so the caller sees
            // RESULT_CANCELED.
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STATE_CARD, regCard)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {}
}
