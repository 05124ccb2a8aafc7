/*
 * Forwards the pop-up's two buttons to CheckPricePopupPresenter and opens the price check when the
 * presenter asks. The click listeners are set before presenter.init(), so taps that arrive after
 * init always reach the presenter. openCheckPrice starts CheckPriceActivity in its TYPE_CHECK mode
 * and does nothing once the fragment has lost its context.
 */
package velrerex.consumer.mygarage.checkprice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_check_price_popup.*

/**
 * Pop-up inviting the user to check a car's price; shown by DialogActivity.
 */
class CheckPricePopupFragment : BaseFragment<CheckPricePopupPresenter>(),
    CheckPricePopupPresenter.View {

    companion object {
        fun newInstance(): CheckPricePopupFragment {
            return CheckPricePopupFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_price_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton.setOnClickListener { presenter.onCloseClick() }
        checkPriceButton.setOnClickListener { presenter.onCheckPriceClick() }

        presenter.init()
    }

    override fun openCheckPrice() {
        context?.let { CheckPriceActivity.start(it, CheckPriceActivity.TYPE_CHECK) }
    }
}
