/*
 * Adds the listing-lead view calls to the listing fragment: it checks whether the alt chat app is
 * installed, forwards lead analytics, and opens the contact list or chatbot PDPA screen for a
 * listing.
 */
package velrerex.consumer.base

import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.contact.ChatbotPdpaActivity
import velrerex.consumer.contact.ContactInfo
import velrerex.consumer.contact.ContactListActivity
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.utility.icar.isAltChatInstalled

abstract class BaseListingExtraFragment<T : BaseListingExtraPresenter<*>> : BaseListingFragment<T>(), BaseListingExtraPresenter.View {

    override fun isAltChatInstalled(): Boolean {
        // Returns false while the fragment has no context.
        return context?.let { context ->
            context.isAltChatInstalled()
        } ?: false
    }

    override fun sendLead(leadInfo: LeadInfo, label: String, metrics: ListingMetrics) {
        val screen = leadInfo.screen
        val category = leadInfo.category

        // Screen and category come from the presenter's lead info, and label and metrics come from
        // the click.
        analytics.sendLeadEvent(screen, label, category, metrics)
    }

    override fun openContactList(listing: ListingInfo, contact: ContactInfo) {
        // Both open calls do nothing while detached, and the lead event has already been sent by
        // then.
        context?.let { context ->
            ContactListActivity.start(context, contact, listing)
        }
    }

    override fun openChatbotPdpa(listing: ListingInfo, contact: ContactInfo) {
        context?.let { context ->
            ChatbotPdpaActivity.start(context, contact, listing)
        }
    }
}
