package velrerex.consumer.base

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import velrerex.consumer.R
import velrerex.consumer.cardetails.DetailsActivity
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.utilities.broadcastLocal
import java.io.Serializable

private const val RC_SAVE_LOGIN = 9991

/**
 * Base listing fragment that opens listing details, starts the save-listing login flow, shows the
 * compare-limit toast and broadcasts compare changes. The login is started for a result, and its
 * outcome comes back through onActivityResult to the presenter.
 */
abstract class BaseListingFragment<T : BaseListingPresenter<*>> : BaseFragment<T>(), BaseListingPresenter.View {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, including a cancel, is passed as false.
        val ok = resultCode == Activity.RESULT_OK

        when (requestCode) {
            // Only the save-listing login request is handled; other request codes are ignored.
            RC_SAVE_LOGIN -> presenter.onSaveListingLogin(ok)
        }
    }

    override fun openListingDetails(listingId: Long) {
        context?.let { context ->
            DetailsActivity.start(context, listingId, false)
        }
    }

    override fun openSaveListingLogin() {
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // under RC_SAVE_LOGIN.
        activity?.let { activity ->
            startActivityForResult(
                SplashLoginActivity.getIntent(activity, 4),
                RC_SAVE_LOGIN
            )
        }
    }

    override fun notifyCompareMaxError(isBike: Boolean) {
        // The max-compare toast text depends on whether the listing is a bike or a car.
        val msgId = if (isBike) R.string.compare_msg_reached_max_compare_bike_selection else R.string.compare_msg_reached_max_compare_car_selection
        context?.let { context ->
            Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show()
        }
    }

    override fun broadcastCompare(isAdd: Boolean, info: ListingInfo) {
        context?.let { context ->
            val action = if (isAdd) "velrerex.COMPARE_ADDED" else "velrerex.COMPARE_REMOVED"

            val intent = Intent(action)
            intent.putExtra(Intent.EXTRA_TEXT, info as Serializable)

            context.broadcastLocal(intent)
        }
    }

}
