/*
 * Displays a list of user reviews for one car and implements the presenter's View callbacks. Those
 * callbacks cover the progress bar, the adapter setup, the review data, the load state and opening
 * the flag dialog. Adapter callbacks and load-more requests go back to the presenter. A local
 * broadcast receiver forwards connection changes to the presenter while the view exists. It is
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package velrerex.consumer.cardetails.reviews

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.base.DialogActivity
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.views.StickyView
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.unregisterLocalReceiver
import velrerex.utilities.toVisibility
import velrerex.utilities.paging.LoadState

class ReviewListFragment : BaseFragment<ReviewListPresenter>(), ReviewListPresenter.View {

    companion object {
        fun newInstance(info: ReviewStatsInfo): ReviewListFragment {
            return ReviewListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ReviewListActivity.EXTRA_REVIEW_STATS, info)
                }
            }
        }
    }

    /**
     * Assigned only in setupView. setReviewList and setListLoadState throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var adapter: UserReviewAdapter

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the connection-change action is handled; any other action is ignored.
            when (intent.action) {
                "velrerex.CONNECTION_CHANGE" -> presenter.onConnectionChange(isNetworkAvailable())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_review_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs before the receiver is registered, so no connection change can reach the
        // presenter before init.
        presenter.init()

        context?.apply {
            registerLocalReceiver(receiver, "velrerex.CONNECTION_CHANGE")
        }
    }

    override fun onDestroyView() {
        // When the fragment has no context, unregistering is skipped.
        context?.apply {
            unregisterLocalReceiver(receiver)
        }

        super.onDestroyView()
    }

    override fun showProgressView(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = show.toVisibility()
    }

    override fun setupView(statsInfo: ReviewStatsInfo) {
        // Each call builds a new adapter. Any list data and load state held by an earlier adapter
        // are not carried over. useCard is false here.
        adapter = UserReviewAdapter(
                useCard = false,
                statsInfo = statsInfo,
                callback = object : UserReviewAdapter.Callback {
                    override fun onSubmitReviewClick() {
                        presenter.onSubmitReviewClick()
                    }

                    override fun onHelpfulClick(info: UserReviewInfo) {
                        presenter.onHelpfulClick(info)
                    }

                    override fun onFlagClick(info: UserReviewInfo) {
                        presenter.onFlagClick(info)
                    }
                },
                onLoadMore = {
                    presenter.onLoadMoreItem()
                }
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReviewListFragment.context)
            adapter = this@ReviewListFragment.adapter
        }.also {
            requireView().findViewById<StickyView>(R.id.stickyView).apply {
                bind(it)
                setCounterOffset(-1)
                setCounterEnabled(true)
            }
        }
    }

    override fun setReviewList(reviewList: List<UserReviewInfo>) {
        // Hands the list to the adapter's dataList property; requires setupView to have run first.
        adapter.dataList = reviewList
    }

    override fun setListLoadState(state: LoadState) {
        adapter.loadState = state
    }

    override fun openReviewFlag(reviewId: Long) {
        // Does nothing when the fragment is not attached to a context.
        context?.let {
            DialogActivity.showReviewFlag(it, reviewId)
        }
    }
}
