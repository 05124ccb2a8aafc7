/*
 * Drives the paged review list for one make and model. init shows the stats and, when a network is
 * available, wires a boundary loader whose network step fetches one page of PAGE_SIZE reviews,
 * appends them to infoList and sends a copy to the view. The loader's initial and paging load
 * states become the progress view and the list load state. A repository update stream replaces a
 * loaded review with the same id and republishes the list. Load-more, flag and submit actions are
 * gated on network availability, and helpful taps go straight to the repository.
 */
package velrerex.consumer.cardetails.reviews

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.data.newcar.review.info.UserReviewListInfo
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn
import velrerex.utilities.paging.BoundaryLoader
import velrerex.utilities.paging.LoadState
import io.reactivex.rxjava3.core.Single

class ReviewListPresenter(
    view: View,
    internal val statsInfo: ReviewStatsInfo,
    internal val repo: ReviewRepository
) : BasePresenter<ReviewListPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setupView(statsInfo: ReviewStatsInfo)
        fun setReviewList(reviewList: List<UserReviewInfo>)
        fun setListLoadState(state: LoadState)
        fun showProgressView(show: Boolean)
        fun openReviewFlag(reviewId: Long)
    }

    /**
     * Records which blocked action, TYPE_INIT or TYPE_MORE, was stopped by a missing connection.
     */
    private var retryType = 0
    /**
     * All loaded reviews in display order; each page is appended and each update replaces its
     * entry in place.
     */
    private val infoList = mutableListOf<UserReviewInfo>()
    /**
     * Last page fetched successfully; it starts at 1 and changes only when a page request
     * succeeds.
     */
    private var page = 1

    override fun init() {
        view?.setupView(statsInfo)

        // The loader is wired before the first load, so its status subscriptions exist when that
        // load starts.
        performIfNetworkAvailable(
            onAvailable = {
                initBoundaryLoader()
                loadReviewItems()

                repo.reviewUpdateNotifier
                    .setupOn()
                    .subscribe { info ->
                        val index = infoList.indexOfFirst { it.id == info.id }
                        // Updates for reviews that are not loaded are ignored; toList hands the
                        // view a copy rather than the mutable list.
                        if (index != -1) {
                            infoList[index] = info
                            this@ReviewListPresenter.view?.setReviewList(infoList.toList())
                        }
                    }
                    .also { addDisposable(it) }
            },
            onUnavailable = {
                retryType = TYPE_INIT
                showNoConnectionDialog()
            }
        )
    }

    override fun onViewResumed() {
        view?.trackScreen("cad:usr_rev")
    }

    private val boundaryLoader = object : BoundaryLoader<Int>(PAGE_SIZE, 1) {
        // Requests page extraData of PAGE_SIZE reviews for the stats' make and model, then emits
        // how many reviews that page held.
        override fun buildNetworkLoader(extraData: Int): Single<Int> {
            return repo.getReviews(
                statsInfo.make,
                statsInfo.model,
                extraData,
                PAGE_SIZE
            )
                .listen()
                .doOnSuccess {
                    // Example: with page 3, loadNextItems(4) fetches page 4, and page becomes 4
                    // only on success, so after a failure the next attempt asks for page 4 again.
                    this@ReviewListPresenter.page = extraData
                    processResultResponse(it)
                }
                .map { it.reviews.size }
        }
    }

    private fun initBoundaryLoader() {
        // Ties the loader's own subscriptions to the presenter's disposal.
        addDisposable(boundaryLoader.disposables)

        boundaryLoader.initialLoadStatus
            .setupOn()
            .subscribe { state ->
                if (state == LoadState.Loading) {
                    view?.showProgressView(true)
                } else {
                    view?.showProgressView(false)
                }
            }
            .also { addDisposable(it) }

        boundaryLoader.loadStatus
            .setupOn()
            .subscribe { state ->
                view?.setListLoadState(state)
            }
            .also { addDisposable(it) }
    }

    private fun loadReviewItems() {
        // Drops earlier load subscriptions before the initial load starts.
        boundaryLoader.disposables.clear()
        boundaryLoader.loadInitialItems()
    }

    fun onLoadMoreItem() {
        performIfNetworkAvailable(
            onAvailable = {
                boundaryLoader.loadNextItems(page + 1)
            },
            onUnavailable = {
                retryType = TYPE_MORE
                showNoConnectionDialog()
            }
        )
    }

    internal fun processResultResponse(info: UserReviewListInfo) {
        view?.let {
            // A result with count 0 leaves both the list and the view untouched, and nothing is
            // appended while the view is gone.
            if (info.count != 0) {
                infoList.addAll(info.reviews)
                it.setReviewList(infoList.toList())
            }
        }
    }

    fun onHelpfulClick(info: UserReviewInfo) {
        // Removes the vote from an upvoted review and adds one otherwise; the loading indicator
        // stays on until the request finishes or fails.
        if (info.upvoted) {
            repo.removeReviewHelpful(info)
        } else {
            repo.addReviewHelpful(info)
        }.apply {
            view?.showLoading(true)
            listen()
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe()
        }
    }

    fun onFlagClick(info: UserReviewInfo) {
        performIfNetworkAvailable(
            onAvailable = {
                openReviewFlag(info.id)
            },
            onUnavailable = {
                showNoConnectionDialog()
            }
        )
    }

    fun onSubmitReviewClick() {
        performIfNetworkAvailable(
            onAvailable = {
                launchBrowser(repo.submitReviewUrl)
            },
            onUnavailable = {
                showNoConnectionDialog()
            }
        )
    }

    fun onConnectionChange(connected: Boolean) {
    }

}

/**
 * Reviews requested per page, also passed to the loader's constructor.
 */
private const val PAGE_SIZE = 10

private const val TYPE_INIT = 11
private const val TYPE_MORE = 12
