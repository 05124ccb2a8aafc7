/*
 * Hosts RichMediaFragment in a full-screen base activity and hands it the EventPushInfo carried in
 * the launching intent; start launches the activity at once, while getIntent builds the identical
 * intent for callers that launch it themselves.
 */
package velrerex.consumer.inbox.richmedia

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.BasicFullActivity
import velrerex.consumer.data.inbox.info.EventPushInfo

class RichMediaActivity : BasicFullActivity<RichMediaFragment>() {

    override fun initFragment(): RichMediaFragment {
        // The !! throws NullPointerException when the extra is absent, so launch only through
        // start or getIntent.
        val info = intent.getParcelableExtra<EventPushInfo>(EXTRA_INFO)!!
        return RichMediaFragment.newInstance(info)
    }

    companion object {
        const val EXTRA_INFO = "info"
        fun start(context: Context, info: EventPushInfo) {
            val intent = Intent(context, RichMediaActivity::class.java)
            intent.putExtra(EXTRA_INFO, info)
            context.startActivity(intent)
        }
        fun getIntent(context: Context, info: EventPushInfo): Intent {
            val intent = Intent(context, RichMediaActivity::class.java)
            intent.putExtra(EXTRA_INFO, info)
            return intent
        }
    }

}
