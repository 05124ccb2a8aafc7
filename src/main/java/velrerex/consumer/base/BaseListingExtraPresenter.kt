/*
 * Presenter that handles contact and alt-chat clicks on listings. Each click sends a lead event
 * through the view, builds a ContactInfo from the listing, and asks the view to open the contact
 * list or the chatbot PDPA screen. The lead info comes from the subclass and is built once, on
 * first use. Lead screens are also written to the shared fields ApiEvParam.leadScreen and
 * ApiAnalyticProvider.leadScreen.
 */
package velrerex.consumer.base

import velrerex.consumer.ChatbotHelper
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.providers.impl.ApiAnalyticProvider
import velrerex.consumer.analytics.toListingMetrics
import velrerex.consumer.contact.ContactInfo
import velrerex.consumer.contact.ContactItem
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.ApiEvParam
import velrerex.consumer.entity.toApiEvParam
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.buildAltChatList
import velrerex.consumer.utility.icar.buildNumberList
import velrerex.utilities.setupOn

abstract class BaseListingExtraPresenter<T : BaseListingExtraPresenter.View> constructor(
    view: T,
    appPref: AppPref,
    searchRepo: SearchRepository,
    listenFavorite: Boolean = true
) : BaseListingPresenter<T>(view, appPref, searchRepo, listenFavorite) {

    /**
     * Built lazily on the first click and then reused, so buildLeadInfo must already work when a
     * click can first happen.
     */
    private val leadInfo by lazy { buildLeadInfo() }

    protected abstract fun buildLeadInfo(): LeadInfo

    protected fun trackLeadScreen(screenId: String) {
        // The shared lead screen is set before the screen is tracked.
        ApiEvParam.leadScreen = screenId

        view?.trackScreen(screenId)
    }

    fun onContactClick(info: ListingInfo) {
        view?.let { view ->
            view.sendLead(leadInfo, "ctr", info.toListingMetrics())

            val account = info.account
            val items = arrayListOf<ContactItem>()

            // A listing whose badges contain "BMW" gets a Message item first, so the list is
            // Message followed by the number items; otherwise it holds only the numbers.
            if (info.badges.contains("BMW")) {
                items.add(ContactItem.Message())
            }

            items.addAll(info.buildNumberList())

            view.openContactList(info, ContactInfo(account, items, leadInfo.category))
        }
    }

    fun onAltChatClick(info: ListingInfo) {
        // This runs even when the view is null, and before useChatbotFlow is read below.
        ChatbotHelper.setSellerUseChatbot(appPref, info.sellerId)

        view?.let { view ->
            view.sendLead(leadInfo, "ctr", info.toListingMetrics())

            val contact = ContactInfo(info.account, info.buildAltChatList(), leadInfo.category)

            // Only the alt-chat path sends the line_clicks stats to the API.
            sendApiLead(info)

            if (ChatbotHelper.useChatbotFlow) {
                ApiAnalyticProvider.leadScreen = leadInfo.screen

                view.openChatbotPdpa(info, contact)
            } else {
                view.openContactList(info, contact)
            }
        }
    }

    private fun sendApiLead(info: ListingInfo) {
        // The subscription is registered with addDisposable.
        searchRepo.sendLeadStats(info.toApiEvParam(), "line_clicks")
            .setupOn()
            .subscribe()
            .also { addDisposable(it) }
    }

    interface View : BaseListingPresenter.View {

        fun isAltChatInstalled(): Boolean

        fun sendLead(leadInfo: LeadInfo, label: String, metrics: ListingMetrics)

        fun openContactList(listing: ListingInfo, contact: ContactInfo)

        fun openChatbotPdpa(listing: ListingInfo, contact: ContactInfo)
    }

}
