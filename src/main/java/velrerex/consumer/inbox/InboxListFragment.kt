/*
 * Shows a paged list of inbox messages and serves as the view for InboxListPresenter. User actions
 * go to the presenter: reaching the list end, tapping an item or tapping the login link. Local
 * broadcasts about connectivity and login state go there too. The presenter answers through the
 * View methods, which toggle panels, replace the adapter's data and load state, and open other
 * screens. Receivers are registered in onViewCreated and unregistered in onDestroyView, so they
 * live only as long as the view.
 */
package velrerex.consumer.inbox

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.inbox.info.EventPushInfo
import velrerex.consumer.data.inbox.info.InboxInfo
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.inbox.richmedia.RichMediaActivity2
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.utility.icar.buildLoginSpannedText
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.unregisterLocalReceiver
import velrerex.utilities.paging.LoadState
import kotlinx.android.synthetic.main.fragment_inbox_list.*

/**
 * Simple [BaseFragment] displaying a list of inbox messages with pagination.
 */
class InboxListFragment :
        BaseFragment<InboxListPresenter>(),
        InboxListPresenter.View {

    // Set only when the attaching context implements Callbacks, and cleared in onDetach.
    private var callbacks: Callbacks? = null
    // Assigned in onViewCreated, so calling setInboxList or setListLoadState before then throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: InboxAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inbox_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup list
        adapter = InboxAdapter(object : InboxAdapter.Callback {
            override fun onLoadMore() {
                presenter.onLoadMoreItem()
            }

            override fun onInboxClick(info: InboxInfo) {
                presenter.onInboxClick(info)
            }
        })
        recyclerView.setHasFixedSize(true)
        // An anonymous LinearLayoutManager subclass that only returns false from
        // supportsPredictiveItemAnimations, so RecyclerView skips predictive item animations.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        recyclerView.adapter = adapter
        stickyView.bind(recyclerView)
        stickyView.setCounterEnabled(true)

        // setup login
        loginTextView.text = context?.let {
            // The lambda runs when the login link in the text is tapped. If the fragment has no
            // context, the text is set to null.
            it.buildLoginSpannedText(R.string.inbox_msg_inbox_login) {
                presenter.onLoginClick()
            }
        }
        // Without LinkMovementMethod, clickable spans in the TextView receive no taps, so the
        // login link would not respond.
        loginTextView.movementMethod = LinkMovementMethod.getInstance()

        // setup data
        presenter.init()

        // register receiver
        context?.registerLocalReceiver(connectionReceiver, "velrerex.CONNECTION_CHANGE")
        // Login and logout both go to the same receiver, which treats them alike.
        context?.registerLocalReceiver(loginReceiver, "velrerex.LOGIN_SUCCESSFUL", "velrerex.LOGOUT_SUCCESSFUL")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) {
            callbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    // Unregisters the receivers registered in onViewCreated, before the superclass tears down the
    // view.
    override fun onDestroyView() {
        context?.unregisterLocalReceiver(connectionReceiver)
        context?.unregisterLocalReceiver(loginReceiver)
        super.onDestroyView()
    }

    override fun showProgressView(show: Boolean) {
        progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLoginText(show: Boolean) {
        loginTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(show: Boolean) {
        emptyGroup.visibility = if (show) View.VISIBLE else View.GONE
        // The empty panel and the content panel are never visible at the same time.
        contentGroup.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun setInboxList(inboxList: List<InboxInfo>, displayName: String) {
        adapter.displayName = displayName
        adapter.dataList = inboxList
    }

    override fun setListLoadState(state: LoadState) {
        adapter.loadState = state
    }

    // Like the other open methods that start activities, this does nothing while the fragment has
    // no context.
    override fun openResults(searchParam: SearchForm) {
        context?.let {
            SearchResultActivity.start(it, 1, searchParam)
        }
    }

    override fun openCtrRecommend(listingIds: List<Long>) {
        context?.let {
            // The search form carries only the given listing ids.
            val form = SearchForm()
            form.listingIds = listingIds
            SearchResultActivity.start(it, 8, form)
        }
    }

    override fun openRichMedia(info: EventPushInfo) {
        context?.let {
            RichMediaActivity2.start(it, info)
        }
    }

    override fun openNews(newsId: Long) {
        context?.let {
            NewsDetailsActivity.startArticle(it, newsId)
        }
    }

    // Stories are routed to the hosting activity rather than started here. If the activity does
    // not implement Callbacks, the request is dropped.
    override fun openStory(storyUrl: String) {
        (activity as? Callbacks)?.openStory(storyUrl)
    }

    override fun openLoginSignUp() {
        context?.let {
            SplashLoginActivity.start(it, 3)
        }
    }

    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the connection-change action is handled, and any other action is ignored. The
            // presenter receives the current availability from isNetworkAvailable().
            when (intent.action) {
                "velrerex.CONNECTION_CHANGE" -> {
                    presenter.onConnectionChange(isNetworkAvailable())
                }
            }
        }
    }

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Runs for both login and logout with no action check, so the presenter re-reads the
            // login state itself.
            presenter.onLoginStateUpdated()
        }
    }

    // region Companion
    companion object {
        /**
         * Auxiliary function for creating a new instance of the fragment.
         */
        fun newInstance(): InboxListFragment {
            // Creates the fragment with no arguments bundle.
            return InboxListFragment()
        }
    }
    // endregion

    // region Callbacks
    /**
     * Interface definition for a callback to be invoked by the [InboxListFragment].
     */
    interface Callbacks {
        /**
         * Implemented by the host activity to open a story from its URL.
         */
        fun openStory(storyUrl: String)
    }

    // endregion
}
