/*
 * Opens the camera in cards mode and passes on the first picked DraftCard, under
 * CadContactInfoActivity.DATA_CARD with RESULT_OK. Any other outcome finishes without a result.
 * The camera starts only when savedInstanceState is null, so a recreated activity waits for the
 * pending result instead of launching the camera again. Back presses are swallowed, so this
 * activity ends only through the camera result.
 */
package velrerex.consumer.privateseller.createad.contact.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import velrerex.consumer.base.BaseActivity
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity

class CadContactCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(CadCameraActivity.getCardsIntent(this, false), RC_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PHOTO && resultCode == Activity.RESULT_OK) {
            // Only the first card is used. A missing extra throws at !!, and an empty list throws
            // at index 0.
            val dataList = data!!.getParcelableArrayListExtra<DraftCard>("data_add_images")!!
            val card = dataList[0] as DraftCard

            val intent = Intent()
            intent.putExtra(CadContactInfoActivity.DATA_CARD, card)
            setResult(Activity.RESULT_OK, intent)
            finish()

        } else {
            // Finishing without setResult gives the caller RESULT_CANCELED, which
            // CadContactInfoFragment ignores.
            finish()
        }
    }

    // Back press is ignored
    override fun onBackPressed() { }

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, CadContactCardActivity::class.java)
        }

        private const val RC_PHOTO = 21
    }
}
