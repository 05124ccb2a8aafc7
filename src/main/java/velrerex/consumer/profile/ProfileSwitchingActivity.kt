/*
 * Shows a full-screen loading page that styles itself for selling or buying mode and closes itself
 * after a fixed delay. The companion builds the launch intent and puts the mode flag in it.
 * onCreate reads that flag and picks the icon colour, message, text style and background. Back
 * presses do nothing, so the page stays until the delayed finish runs.
 */
package velrerex.consumer.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat

import velrerex.consumer.R
import velrerex.utilities.widget.CircleLoadingView

/**
 * Loading screen shown while switching between the buying and selling profile
 */
class ProfileSwitchingActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SELLING = "selling"

        fun start(context: Context, doSelling: Boolean) {
            context.startActivity(getIntent(context, doSelling))
        }

        /**
         * Returns the intent without starting it; start uses this same intent.
         */
        fun getIntent(context: Context, doSelling: Boolean) =
            Intent(context, ProfileSwitchingActivity::class.java).apply {
                putExtra(EXTRA_SELLING, doSelling)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_switching)
        // If the extra is missing, the value defaults to false, so the page shows the buying
        // style.
        val selling = intent.getBooleanExtra(EXTRA_SELLING, false)
        findViewById<CircleLoadingView>(R.id.circleLoadingView).setColoredIcon(selling)
        if (selling) {
            findViewById<TextView>(R.id.loadingTextView).setText(R.string.profile_msg_switching_selling)
            TextViewCompat.setTextAppearance(findViewById(R.id.loadingTextView), R.style.Rg16White)
            findViewById<LinearLayout>(R.id.loadingLayout).setBackgroundResource(R.color.primary)
        } else {
            findViewById<TextView>(R.id.loadingTextView).setText(R.string.profile_msg_switching_buying)
            TextViewCompat.setTextAppearance(findViewById(R.id.loadingTextView), R.style.Rg16Primary)
            findViewById<LinearLayout>(R.id.loadingLayout).setBackgroundResource(android.R.color.white)
        }
        // The delay is posted on the layout, so finish runs on the UI thread 2000 ms after
        // onCreate.
        findViewById<LinearLayout>(R.id.loadingLayout).postDelayed({
            finish()
        }, 2000)
    }

    //block back press
    override fun onBackPressed() {}
}
