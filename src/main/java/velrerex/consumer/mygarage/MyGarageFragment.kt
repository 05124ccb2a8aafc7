/*
 * Shows the garage screen: a login card, a car card with mileage and price, and a list of related
 * news. Taps are forwarded to MyGaragePresenter, which calls back through the View methods here to
 * update widgets or open other screens. While the view exists, a local receiver for login and
 * logout broadcasts asks the presenter to recheck login state. Adding a car runs
 * CheckPriceActivity for a result and hands the returned form to the presenter. Deleting a car
 * goes through a confirmation dialog, and its positive button leads to the presenter's delete
 * call.
 */
package velrerex.consumer.mygarage

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.base.BaseDialogFragment
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.databinding.FragmentMyGarageBinding
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.mygarage.checkprice.CarInfoBottomSheetFragment
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.news.search.result.NewsSearchResultActivity
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver

class MyGarageFragment :
    BaseFragment<MyGaragePresenter>(),
    MyGaragePresenter.View,
    CarInfoBottomSheetFragment.Callback,
    BaseDialogFragment.Callback {
    /**
     * Set in onCreateView, where the presenter is also handed to the layout's data binding.
     */
    private lateinit var bind: FragmentMyGarageBinding

    /**
     * Login and logout broadcasts trigger the same presenter call, and the intent's contents are
     * not read.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onLoginStateUpdated()
        }
    }

    /**
     * The Activity Result API needs this registered before the fragment is created, so it is done
     * in the initializer. A form reaches the presenter only when the result is RESULT_OK and
     * carries one. Cancelled results and empty data are dropped.
     */
    private val addCarResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<CheckPriceForm>(CheckPriceActivity.DATA_PRICE_FORM)?.let {
                presenter.onAddCarFormFilled(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_my_garage, container, false)
        bind.presenter = presenter
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CardView>(R.id.addNewCarCardView).setOnClickListener { presenter.onAddCarClick() }
        requireView().findViewById<Button>(R.id.signInButton).setOnClickListener { presenter.onSignInClick() }
        requireView().findViewById<LinearLayout>(R.id.carInfoCard).setOnClickListener { presenter.onCarInfoClick() }

        // The service centers text is blank for now, so the label stays hidden
        requireView().findViewById<View>(R.id.serviceCentersTextView).visibility = if ("".isNotBlank()) View.VISIBLE else View.GONE

        // Runs after the listeners are wired and the view exists, so any show or set callbacks it
        // triggers can use requireView().
        presenter.init()

        // Paired with the unregister call in onDestroyView, so the receiver is active only while
        // the view is.
        context?.registerLocalReceiver(receiver, "velrerex.LOGIN_SUCCESSFUL", "velrerex.LOGOUT_SUCCESSFUL")
    }

    override fun onDestroyView() {
        // Unregistering before super keeps broadcasts from reaching the presenter once this view
        // is torn down.
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        requireView().findViewById<View>(R.id.progressLayout).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * While the login card is visible, the car card hides its arrow and is disabled, so tapping it
     * cannot open car info.
     */
    override fun showLoginView(show: Boolean) {
        requireView().findViewById<View>(R.id.loginCard).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.carDetailsArrowIcon).visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.carInfoCard).isEnabled = !show
    }

    override fun setMileageRange(mileage: String) {
        requireView().findViewById<TextView>(R.id.mileageTextView).text = mileage
    }

    override fun setPriceRange(price: String?) {
        requireView().findViewById<TextView>(R.id.priceTextView).text = price
    }

    override fun showEmptyNews(show: Boolean) {
        // toVisibility receives the negated flag, so the section's visibility follows the opposite
        // of show.
        requireView().findViewById<LinearLayout>(R.id.relatedNewsSection).visibility = (!show).toVisibility()
    }

    override fun setNewsList(newsList: List<NewsItemInfo>) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.relatedNewsRecyclerView)
        // Each call builds a new layout manager and adapter, replacing whatever list was shown
        // before.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = NewsAdapter(
            1,
            newsList,
            object : NewsAdapter.Callback {
                override fun onNewsClick(newsInfo: NewsItemInfo) {
                    // Items are cast to NewsArticleItemInfo, so any other NewsItemInfo type in the
                    // list would throw ClassCastException on click.
                    presenter.onNewsClick(newsInfo as NewsArticleItemInfo)
                }
            },
            false,
            true
        )
    }

    override fun openAddCar() {
        // Launching through addCarResult routes the finished activity back to the callback
        // registered above.
        context?.run { addCarResult.launch(CheckPriceActivity.getIntent(this, 2)) }
    }

    override fun openSignIn() {
        context?.run { SplashLoginActivity.start(this, 6) }
    }

    override fun showBackButton(show: Boolean) {
        // When shown, navigation taps go to the activity's back handling. When hidden, the icon is
        // removed entirely.
        if (show) {
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon = null
        }
    }

    override fun showCarInfo() {
        // carInfo must be non-null here. The mileage passed along is whatever setMileageRange last
        // wrote into the TextView.
        CarInfoBottomSheetFragment
            .newInstance(presenter.carInfo!!, requireView().findViewById<TextView>(R.id.mileageTextView).text.toString())
            .show(childFragmentManager, "")
    }

    override fun onDeleteCar() {
        // The dialog is shown as a child of this fragment, and its positive button calls back into
        // onDialogPositiveClick below.
        BaseDialogFragment
            .newInstance(
                getString(R.string.garage_msg_remove_car_popup_msg),
                getString(R.string.garage_label_remove_car_popup_title),
                positiveButtonText = getString(R.string.garage_label_remove_car_popup_option_remove),
                negativeButtonText = getString(R.string.garage_label_remove_car_popup_option_cancel)
            )
            .show(childFragmentManager, "dialog")
    }

    override fun onDialogPositiveClick(tag: String) {
        // The tag is ignored, so a positive click from any BaseDialogFragment shown here confirms
        // the deletion.
        presenter.onDeleteConfirmClick()
    }

    override fun openNews(newsInfo: NewsArticleItemInfo) {
        context?.run { NewsDetailsActivity.startArticle(this, newsInfo.nid) }
    }

    override fun openSearchResultNews(query: String) {
        context?.run { NewsSearchResultActivity.start(this, query) }
    }

    companion object {
        const val ARG_FORM = "form"
        const val ARG_SINGLE_UI = "single"

        /**
         * Defaults give no form and singleUi false. MyGarageActivity passes a form and true.
         */
        fun newInstance(form: CheckPriceForm? = null, singleUi: Boolean = false): MyGarageFragment {
            val fragment = MyGarageFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_FORM, form)
                putBoolean(ARG_SINGLE_UI, singleUi)
            }
            return fragment
        }
    }
}
