/*
 * Decides how a listing's contact options reach the user and records each contact attempt. init
 * picks one of four outcomes: exit when there are no items, enter the chatbot flow, act at once on
 * a single item and exit, or fill the view with a list. Click handlers report lead stats through
 * SearchRepository, send analytics through the view, and then ask the view to open the matching
 * app or screen. leadInfo and presetMsg are shared by every handler. All view calls use view?, so
 * they are skipped when no view is attached.
 */
package velrerex.consumer.contact

import velrerex.consumer.ChatbotHelper
import velrerex.consumer.R
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.toListingMetrics
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.country.AppFlavor
import velrerex.consumer.country.buildShareUrl
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.toApiEvParam
import velrerex.consumer.preference.AppPref
import velrerex.utilities.setupOn

class ContactListPresenter(
    _view: View,
    private val info: ListingInfo,
    private val contact: ContactInfo,
    private val appPref: AppPref,
    private val searchRepo: SearchRepository
) : BasePresenter<ContactListPresenter.View>(_view) {

    interface View : BasePresenter.View {
        fun setName(name: String)
        fun setProfileType(profileType: ProfileType, trusted: Boolean, verified: Boolean)
        fun setMainAltChat(altChat: ContactItem.AltChat)
        fun setContactInfo(contactItems: List<ContactItem>)
        fun showCopyMessage(show: Boolean)
        fun setCopyMessage(msg: String, expand: Boolean)
        fun pushToClipboard(text: String)
        fun showChatbotPdpaSheet()
        fun openEnquiry(info: ListingInfo, leadInfo: LeadInfo)
        fun launchCall(number: String, info: ListingInfo, leadInfo: LeadInfo)
        fun launchAltChat(altChat: ContactItem.AltChat, listingTitle: String)
        fun sendLead(leadInfo: LeadInfo, label: String, metrics: ListingMetrics)
    }

    /**
     * Chosen once from the first item: an AltChat gives the chatbot or "Ad LINE" labels, depending
     * on useChatbotFlow at construction time; any other item gives "Ad Contact"; no items gives
     * two empty strings.
     */
    private val leadInfo = contact.items.firstOrNull()?.let {
        if (it is ContactItem.AltChat) {
            if (ChatbotHelper.useChatbotFlow)
                LeadInfo("Chatbot", "Chatbot leads")
            else
                LeadInfo("Ad LINE", contact.eventCategory)
        }
        else
            LeadInfo("Ad Contact", contact.eventCategory)
    } ?: LeadInfo("", "")

    /**
     * Computed on first use and then cached. If the view is null at that moment, the cached value
     * stays "" for the life of the presenter.
     */
    private val presetMsg: String by lazy {
        if (ChatbotHelper.useChatbotFlow) {
            view?.loadString(
                R.string.contact_msg_format_chatbot_preset_msg,
                info.id,
                appPref.appUniqueId,
                AppFlavor.getUseYear(info),
                info.make,
                info.model,
                info.account.fullName
            )
        }
        else {
            view?.loadString(
                R.string.contact_msg_format_alt_chat_preset_msg,
                "${AppFlavor.getUseYear(info)} ${info.make} ${info.model} ${info.buildShareUrl()}"
            )
        }
        ?: ""
    }

    /**
     * Example with chatbot flow off and items [main AltChat, Call]: the header shows the alt chat,
     * the list gets only [Call], and the copy sheet stays hidden because the remaining items
     * contain no AltChat.
     */
    override fun init() {
        // Declared var because a main alt chat is dropped from the list below.
        var items = contact.items
        if (items.isEmpty()) {
            view?.exit()
            return
        }

        val first = items.first()
        if (ChatbotHelper.useChatbotFlow && first is ContactItem.AltChat) {
            if (appPref.isLoggedIn)
                onChatbotProceedClick()
            else
                view?.showChatbotPdpaSheet()
        }
        else if (items.size == 1) {
            when (first) {
                is ContactItem.Message -> onMessageClick()
                is ContactItem.AltChat -> onAltChatClick(first)
                is ContactItem.Call -> onCallClick(first.number)
            }
            // The single item has already been acted on, so the screen closes without ever showing
            // its list.
            view?.exit()
        }
        else {
            view?.setName(contact.name)
            view?.setProfileType(contact.profileType, contact.trusted, contact.verified)

            var expand = true
            // A main alt chat moves to the header and leaves the list, and the copy sheet then
            // starts collapsed.
            if (first is ContactItem.AltChat && first.main) {
                expand = false
                view?.setMainAltChat(first)
                items = items.drop(1)
            }

            view?.setContactInfo(items)

            if (items.any { it is ContactItem.AltChat }) {
                view?.showCopyMessage(true)
                view?.setCopyMessage(presetMsg, expand)
            }
        }
    }

    override fun onViewResumed() {
        // The screen name depends on whether the first item is an alt chat; nothing is tracked
        // when there are no items.
        contact.items.firstOrNull()?.let {
            view?.trackScreen(
                when (it) {
                    is ContactItem.AltChat -> "cad:wha_sel"
                    else -> "cad:con_sel"
                }
            )
        }
    }

    fun onMessageClick() {
        sendApiLead(info, "send_msg_clicks")
        view?.openEnquiry(info, leadInfo)
    }

    fun onAltChatClick(altChat: ContactItem.AltChat) {
        sendApiLead(info, "line_count")
        view?.sendLead(leadInfo, "line", info.toListingMetrics())
        // The preset message is passed as the text argument of launchAltChat.
        view?.launchAltChat(altChat, presetMsg)
    }

    fun onCallClick(number: String) {
        sendApiLead(info, "call_clicks")
        sendApiLead(info, "call_count")
        // Each request is registered with addDisposable and not otherwise awaited, so the dialer
        // opens without waiting for these calls.
        addDisposable(searchRepo.updateFavoriteLastContact(info, true).setupOn().subscribe())
        view?.sendLead(leadInfo, "call", info.toListingMetrics())
        view?.launchCall(number, info, leadInfo)
    }

    fun onCopyMessageClick() {
        view?.pushToClipboard(presetMsg)
    }

    fun onChatbotProceedClick() {
        // The cast relies on callers: init and the PDPA sheet reach this only when the first item
        // is an AltChat.
        onAltChatClick(contact.items.first() as ContactItem.AltChat)
        view?.exit()
    }

    fun onChatbotPdpaDismiss() {
        view?.exit()
    }

    /**
     * evLabel names the counter to increment, for example "call_clicks" or "line_count"; the
     * request runs in the background and its result is not used.
     */
    private fun sendApiLead(info: ListingInfo, evLabel: String) {
        addDisposable(searchRepo.sendLeadStats(info.toApiEvParam(), evLabel).setupOn().subscribe())
    }
}
