/*
 * Hosts the consent screen's two buttons and leaves every decision to
 * NotificationConsentPresenter, which calls back into fcmTopicSubscription.
 */
package velrerex.consumer.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.utility.icar.myTopicsSubs
import kotlinx.android.synthetic.main.fragment_notification_consent.*

/**
 * Asks whether inbox notifications may be shown; shown by DialogActivity. Either answer is stored
 * by the presenter, which then closes the dialog.
 */
class NotificationConsentFragment : BaseFragment<NotificationConsentPresenter>(),
    NotificationConsentPresenter.View {

    companion object {
        fun newInstance(): NotificationConsentFragment {
            return NotificationConsentFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        okButton.setOnClickListener { presenter.onOkClick() }
        blockButton.setOnClickListener { presenter.onBlockClick() }

        // init runs after both click listeners are set, so the buttons respond as soon as the
        // presenter is ready.
        presenter.init()
    }

    override fun fcmTopicSubscription(subscribe: Boolean) {
        // Subscribes to or unsubscribes from the app's messaging topics through myTopicsSubs on
        // the default Firebase messaging instance, as the presenter's flag decides.
        Firebase.messaging.myTopicsSubs(subscribe)
    }
}
