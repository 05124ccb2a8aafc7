/*
 * Sits on top of a notification's task stack. It reports the push click with the campaign and push
 * ids, then sends an analytics event and finishes, which reveals the activities beneath.
 */
package velrerex.consumer.push

import android.content.Context
import android.content.Intent
import android.os.Bundle

import velrerex.consumer.base.BaseActivity
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.consumer.utility.icar.listen

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class PushClickActivity : BaseActivity() {

    @Inject lateinit var trackRepo: TrackingRepository

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID) ?: ""
        val pushId = intent.getStringExtra(EXTRA_PUSH_ID) ?: ""

        disposable = trackRepo.trackPushClick(campaignId, pushId)
            .listen()
            .doAfterTerminate {
                sendEvent("Push Notification", "Clickthrough", "Push Notification", label = "Notification")
                finish()
            }
            .subscribe()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Back is ignored, so the user cannot leave before tracking ends.
     */
    override fun onBackPressed() { }

    companion object {
        private const val EXTRA_CAMPAIGN_ID = "camp_id"
        private const val EXTRA_PUSH_ID = "push_id"

        fun getIntent(context: Context, campaignId: String, pushId: String): Intent {
            return Intent(context, PushClickActivity::class.java).apply {
                putExtra(EXTRA_CAMPAIGN_ID, campaignId)
                putExtra(EXTRA_PUSH_ID, pushId)
            }
        }
    }
}
