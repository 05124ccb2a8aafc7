/*
 * Shows one review in a ReviewContentView and forwards its helpful and flag taps to the presenter.
 * The presenter replies through setReview, updateHelpful and openReviewFlag. presenter.init runs
 * only after the callbacks are attached, so the first setReview reaches a view that is fully
 * wired.
 */
package velrerex.consumer.cardetails.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.base.DialogActivity
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.views.ReviewContentView
import kotlinx.android.synthetic.main.fragment_single_review.*

class SingleReviewFragment : BaseFragment<SingleReviewPresenter>(), SingleReviewPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reviewContentView.setListener(
            object : ReviewContentView.Callback {
                override fun onHelpfulClick(view: ReviewContentView) {
                    presenter.onHelpfulClick()
                }

                override fun onFlagClick(view: ReviewContentView) {
                    presenter.onFlagClick()
                }
            }
        )

        presenter.init()
    }

    override fun setReview(info: UserReviewInfo) {
        reviewContentView.setInfo(info)
    }

    override fun updateHelpful(info: UserReviewInfo) {
        // Refreshes only the helpful state and count and leaves the rest of the rendered review
        // unchanged.
        reviewContentView.setHelpful(info.upvoted, info.helpfulCount)
    }

    override fun openReviewFlag(reviewId: Long) {
        // Does nothing when the fragment is detached and has no context.
        context?.let { DialogActivity.showReviewFlag(it, reviewId) }
    }

    companion object {
        fun newInstance(info: UserReviewInfo): SingleReviewFragment {
            val fragment = SingleReviewFragment()
            val bundle = Bundle()
            // The review is stored under the key "review", the same string as
            // SingleReviewActivity.EXTRA_REVIEW.
            bundle.putParcelable("review", info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
