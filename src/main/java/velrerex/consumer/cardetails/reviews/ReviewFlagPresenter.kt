/*
 * Reports one review, fixed by the reviewId given at construction, and then closes the view.
 * onSubmitClick turns loading on, subscribes to the repository report, and registers the
 * subscription through addDisposable. doAfterTerminate runs after either completion or an error,
 * so loading is hidden and the view exits in both cases.
 */
package velrerex.consumer.cardetails.reviews

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.newcar.review.info.ReviewFlag
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.utility.icar.listen

class ReviewFlagPresenter(view: View, private val reviewId: Long, private val repo: ReviewRepository)
    : BasePresenter<ReviewFlagPresenter.View>(view) {

    interface View: BasePresenter.View {
    }

    override fun init() {
    }

    fun onSubmitClick(flag: ReviewFlag) {
        view?.showLoading(true)
        addDisposable(
                repo.reportReview(reviewId, flag)
                        .listen()
                        .doAfterTerminate {
                            // view is nullable; if it is gone by the time the request ends,
                            // nothing is hidden and exit is not called.
                            view?.apply {
                                showLoading(false)
                                exit()
                            }
                        }
                        .subscribe()
        )
    }

    fun onCancelClick() {
        view?.exit()
    }
}
