/*
 * Presents one review. init renders it, then follows the repository's update stream: when an
 * update carries the same id, it replaces the held review and refreshes the helpful display.
 * Helpful taps toggle the vote through the repository and show a loading indicator. Flag taps open
 * the flag screen only when a network is available.
 */
package velrerex.consumer.cardetails.reviews

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

class SingleReviewPresenter(
    view: View,
    private var info: UserReviewInfo,
    private val repo: ReviewRepository
) : BasePresenter<SingleReviewPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setReview(info: UserReviewInfo)
        fun updateHelpful(info: UserReviewInfo)
        fun openReviewFlag(reviewId: Long)
    }

    override fun init() {
        view?.setReview(info)

        repo.reviewUpdateNotifier
            .setupOn()
            .subscribe { info ->
                if (info.id == this.info.id) {
                    // Keeping the newest copy means the next helpful tap sees the current upvoted
                    // flag; for example, once a vote has been added, the next tap removes it.
                    this.info = info
                    view?.updateHelpful(info)
                }
            }
            .also { addDisposable(it) }
    }

    fun onHelpfulClick() {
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

    fun onFlagClick() {
        performIfNetworkAvailable(
            onAvailable = {
                openReviewFlag(info.id)
            },
            onUnavailable = {
                showNoConnectionDialog()
            }
        )
    }

}
