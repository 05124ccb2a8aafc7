/*
 * Opens the push's web link in the in-app browser instead of showing a screen of its own. onCreate
 * reads the EventPushInfo, passes its webUrl to launchInternalBrowser and then finishes, so this
 * activity does not stay on the back stack.
 */
package velrerex.consumer.inbox.richmedia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import velrerex.consumer.data.inbox.info.EventPushInfo
import velrerex.consumer.utility.icar.launchInternalBrowser

class RichMediaActivity2: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key as RichMediaActivity and fails the same way, through !!, when the
        // extra is missing.
        val info = intent.getParcelableExtra<EventPushInfo>(EXTRA_INFO)!!
        launchInternalBrowser(info.webUrl)
        finish()
    }

    companion object {
        const val EXTRA_INFO = "info"
        fun start(context: Context, info: EventPushInfo) {
            val intent = Intent(context, RichMediaActivity2::class.java)
            intent.putExtra(EXTRA_INFO, info)
            context.startActivity(intent)
        }
        fun getIntent(context: Context, info: EventPushInfo): Intent {
            val intent = Intent(context, RichMediaActivity2::class.java)
            intent.putExtra(EXTRA_INFO, info)
            return intent
        }
    }

}
