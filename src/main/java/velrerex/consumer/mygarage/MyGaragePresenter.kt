/*
 * Presenter for a garage screen that shows the user's latest vehicle with its mileage bucket,
 * price range and related news, and handles adding, deleting and the screen's outbound links. init
 * subscribes to the repository's garageUpdateSubject before starting runNetworkCall, so all
 * rendering comes from that one subscription. The load, add and delete calls only trigger
 * repository work and toggle the loading indicator. A CheckPriceForm passed in or filled while
 * logged out is kept in form and added after the next garage load. Every subscription is handed to
 * addDisposable.
 */
package velrerex.consumer.mygarage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.garage.info.MyGarageInfo
import velrerex.consumer.data.garage.repo.GarageRepository
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * singleUi only decides whether the back button is shown; a form given here is added right after
 * the first garage load.
 */
class MyGaragePresenter(
    view: View,
    private val singleUi: Boolean,
    private var form: CheckPriceForm? = null,
    private val appFormatter: AppFormatter,
    private val appPref: AppPref,
    private val garageRepo: GarageRepository
) : BasePresenter<MyGaragePresenter.View>(view) {

    /**
     * Latest vehicle from the most recent garage update; onSeeAllNewsClick and
     * onDeleteConfirmClick read it, so it stays null until the first update arrives.
     */
    var carInfo: MyGarageInfo? = null
    /**
     * carInfoObservable and hasCar mirror each garage update for data binding, while carAdded
     * controls the added-car note.
     */
    val carInfoObservable = ObservableField<MyGarageInfo>()
    val hasCar = ObservableBoolean(false)
    val carAdded = ObservableBoolean(false)

    /**
     * Joins make and model with a space, so make A and model B give the query "A B".
     */
    private fun getNewsQuery(info: MyGarageInfo?): String {
        return info?.run {
            "$make $model"
        } ?: ""
    }

    override fun init() {
        view?.run {
            // Every garage change, whether from loading, adding or deleting, is rendered here
            // rather than in the individual calls; subscribed at once, before the calls start.
            garageRepo.garageUpdateSubject
                .setupOn(Schedulers.trampoline())
                .subscribe { added ->
                    val garageVehicle = garageRepo.getLatestGarageVehicle()

                    // The emitted added value is not read; the latest vehicle is fetched again
                    // from the repository on every emission.
                    if (garageVehicle != null) {
                        carInfoObservable.set(garageVehicle)
                        hasCar.set(true)
                        loadRelatedNews(getNewsQuery(garageVehicle))

                        val garageMileages = GARAGE_MILEAGES
                        // Picks the last bucket the mileage exceeds; with entries such as 0, 10000
                        // and 20000, a mileage of 15000 gives index 1, current "10000" and next
                        // "20000".
                        val index = garageMileages.indexOfLast {
                            garageVehicle.mileage > it
                        }.coerceAtLeast(0)
                        // A mileage at or below the first GARAGE_MILEAGES entry exceeds no bucket
                        // and falls into that first bucket.
                        val current = garageMileages[index].toString()
                        // When the vehicle falls in the last bucket, getOrNull finds no following
                        // entry and next is left empty.
                        val next = garageMileages.getOrNull(index + 1)?.toString().orEmpty()

                        view?.setMileageRange(appFormatter.buildDisplayMileage(current, next))

                        val priceInfo = garageVehicle.priceInfo
                        // A price sum of at most 1 means no valuation is available
                        val price = when {
                            // This branch yields the nullable string from loadString, which is why
                            // setPriceRange takes String?.
                            priceInfo.min + priceInfo.max <= 1.0 -> {
                                view?.loadString(R.string.garage_msg_car_value_unavailable)
                            }

                            else -> {
                                // Both bounds are truncated toward zero by toLong, so a min of
                                // 350000.9 is shown as "350000".
                                appFormatter.buildDisplayPrice(
                                    priceInfo.min.toLong().toString(),
                                    priceInfo.max.toLong().toString()
                                )
                            }
                        }

                        view?.setPriceRange(price)

                    } else {
                        carInfoObservable.set(null)
                        hasCar.set(false)
                    }

                    // Assigned after rendering, so carInfo also becomes null when the garage has
                    // been emptied.
                    carInfo = garageVehicle
                }
                .let { addDisposable(it) }

            runNetworkCall()
            showBackButton(singleUi)
        }
    }

    fun showAddedCarNote(show: Boolean) {
        carAdded.set(show)
    }

    /**
     * Each garage update starts a new news request, and every result is handed to the view.
     */
    private fun loadRelatedNews(query: String) {
        garageRepo.getRelatedNews(query)
            .listen()
            .subscribe { newsInfo ->
                view?.apply {
                    // Hides the empty state first and shows it again only when no items came back;
                    // otherwise at most the first 6 items are listed.
                    showEmptyNews(false)
                    if (newsInfo.items.isEmpty()) {
                        showEmptyNews(true)
                    } else {
                        setNewsList(newsInfo.items.take(6))
                    }
                }
            }
            .let { addDisposable(it) }
    }

    fun onServiceCentersClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                launchBrowser("")
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onSeeAllNewsClick() {
        view?.openSearchResultNews(getNewsQuery(carInfo))
    }

    /**
     * The tap event is sent before the connectivity check, so it is logged even when the
     * no-connection dialog appears.
     */
    fun onSellYourCarClick() {
        sendEv("Garage Sell your car")
        view?.apply {
            if (isNetworkAvailable()) {
                launchBrowser("https://www.carsale.example/sell-car?utm_source=app&utm_medium=partner&utm_campaign=th-c2b-na-conv-private_seller&utm_content=none&utm_term=none")
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onInsuranceRenewalClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                launchBrowser("")
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onNewsClick(newsInfo: NewsArticleItemInfo) {
        // As with the other taps, the event is logged whether or not the article can be opened.
        sendEv("Garage News section")
        view?.apply {
            if (isNetworkAvailable()) {
                openNews(newsInfo)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    private fun runNetworkCall() {
        val singleNextCall = garageRepo.loadGarageVehicleList()

        // With a pending form, the add runs only after the load completes; ignoreElement drops the
        // added vehicle, and only a successful completion shows the added-car note.
        val upstream = form?.let {
            singleNextCall.andThen(
                garageRepo.addGarageVehicle(it)
                    .ignoreElement()
            ).listen()
                .doOnComplete {
                    showAddedCarNote(true)
                }
        } ?: singleNextCall.listen()

        // Shown before subscribing and hidden by doAfterTerminate on both success and error.
        view?.showLoading(true)
        upstream
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe()
            .let { addDisposable(it) }

        // This runs right after subscribing, not after completion. When logged in, the pending
        // form is cleared so a later runNetworkCall does not add it again; when logged out, it is
        // kept.
        if (appPref.isLoggedIn) {
            form = null
            view?.showLoginView(false)
        } else {
            view?.showLoginView(true)
        }
    }

    /**
     * Reruns the load, which also adds any form that was kept while logged out.
     */
    fun onLoginStateUpdated() {
        runNetworkCall()
    }

    fun onDeleteConfirmClick() {
        view?.showLoading(true)
        carInfo?.let {
            garageRepo.deleteGarageVehicle(it.id)
                .listen()
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe()
                .let { disposable -> addDisposable(disposable) }
        }
    }

    fun onAddCarClick() {
        sendEv("Garage Add Vehicle")
        view?.openAddCar()
    }

    fun onSignInClick() {
        sendEv("Garage Sign in")
        view?.openSignIn()
    }

    fun onCarInfoClick() {
        view?.showCarInfo()
    }

    /**
     * Adds the vehicle at once, and shows the added-car note only when the add completes.
     */
    fun onAddCarFormFilled(form: CheckPriceForm) {
        view?.showLoading(true)
        val upstream: Completable = garageRepo.addGarageVehicle(form)
            .ignoreElement()

        upstream.listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe { showAddedCarNote(true) }
            .let { addDisposable(it) }

        // While logged out, the form is also kept, so the runNetworkCall after login adds it
        // again.
        if (!appPref.isLoggedIn) {
            this.form = form
        }
    }

    /**
     * Every tap event shares the same category and action text; only the label differs.
     */
    private fun sendEv(label: String) {
        view?.sendEvent(
            "My Garage",
            "tap",
            "My Garage",
            label = label
        )
    }


    /**
     * Screen operations this presenter drives; it also calls members not declared here, such as
     * isNetworkAvailable, launchBrowser, showLoading and sendEvent.
     */
    interface View : BasePresenter.View {

        fun openAddCar()

        fun setMileageRange(mileage: String)

        fun setPriceRange(price: String?)

        fun setNewsList(newsList: List<NewsItemInfo>)

        fun showLoginView(show: Boolean)

        fun showCarInfo()

        fun showBackButton(show: Boolean)

        fun showEmptyNews(show: Boolean)

        fun openNews(newsInfo: NewsArticleItemInfo)

        fun openSignIn()

        fun openSearchResultNews(query: String)
    }

}
