/*
 * Shows a listing's contact options and acts as the passive view for ContactListPresenter, which
 * decides what is shown and what happens on each tap. Setup in onViewCreated prepares the list and
 * the copy-message bottom sheet and then calls presenter.init(), which calls back into the setters
 * here. Taps on the list, the main alt-chat button, the copy button and the PDPA sheet are
 * forwarded to the presenter. The presenter then asks this fragment to open the enquiry screen,
 * the dialer or the chat app, fill the clipboard or send analytics.
 */
package velrerex.consumer.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flurry.android.FlurryAgent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.PhoneNumberUtil
import velrerex.consumer.R
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.contact.pdpa.ChatbotPdpaSheetFragment
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.message.EnquiryVehicleActivity
import velrerex.consumer.utility.icar.launchAltChatApp
import velrerex.consumer.utility.icar.setProfileType
import velrerex.utilities.toVisibility

class ContactListFragment : BaseFragment<ContactListPresenter>(),
    ChatbotPdpaSheetFragment.Callbacks, ContactListPresenter.View {

    companion object {
        /**
         * The listing is stored as Serializable and the contact as Parcelable under the keys
         * "listing" and "contact", so any reader of these arguments must use the same keys and
         * types.
         */
        fun newInstance(listing: ListingInfo, contact: ContactInfo): ContactListFragment {
            return ContactListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("listing", listing)
                    putParcelable("contact", contact)
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated before presenter.init() runs; setCopyMessage reads it, so calling
     * init earlier would throw for an uninitialized lateinit property.
     */
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ContactListFragment.context)
            addItemDecoration(DividerItemDecoration(this@ContactListFragment.context, DividerItemDecoration.VERTICAL))
            // With nested scrolling off, the list does not dispatch nested scroll events to a
            // scrolling parent.
            isNestedScrollingEnabled = false
        }

        behavior = BottomSheetBehavior.from(requireView().findViewById(R.id.copyMsgLayout))

        // Only the collapsed and expanded states are toggled; a tap while the sheet is dragging,
        // settling or hidden does nothing because the when has no else branch.
        requireView().findViewById<TextView>(R.id.copyLabel).setOnClickListener {
            when (behavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.STATE_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        requireView().findViewById<TextView>(R.id.copyMsgButton).setOnClickListener {
            presenter.onCopyMessageClick()
        }

        // Runs last so every view and the sheet behavior exist before the presenter starts calling
        // setters.
        presenter.init()
    }

    /**
     * Both sheet callbacks hand control to the presenter, which ends the screen in either case.
     */
    override fun onChatClick() {
        presenter.onChatbotProceedClick()
    }

    override fun onPdpaDismiss() {
        presenter.onChatbotPdpaDismiss()
    }

    override fun setName(name: String) {
        requireView().findViewById<TextView>(R.id.nameTextView).text = name
    }

    override fun setProfileType(profileType: ProfileType, trusted: Boolean, verified: Boolean) {
        requireView().findViewById<TextView>(R.id.profileTypeTextView)
            .setProfileType(profileType, trusted, verified)
    }

    /**
     * The group stays hidden unless the presenter promotes a main alt chat, and the button sends
     * that same item back on click.
     */
    override fun setMainAltChat(altChat: ContactItem.AltChat) {
        requireView().findViewById<Group>(R.id.altChatGroup).isVisible = true
        requireView().findViewById<TextView>(R.id.altChatNameTextView).text = altChat.title
        requireView().findViewById<Button>(R.id.altChatButton).setOnClickListener {
            presenter.onAltChatClick(altChat)
        }
    }

    override fun setContactInfo(contactItems: List<ContactItem>) {
        // An empty list hides the RecyclerView instead of attaching an adapter, so no empty list
        // area is left on screen.
        if (contactItems.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                ContactAdapter(contactItems, object : ContactAdapter.Callback {
                    override fun onMessageClick() {
                        presenter.onMessageClick()
                    }

                    override fun onAltChatClick(item: ContactItem.AltChat) {
                        presenter.onAltChatClick(item)
                    }

                    override fun onCallClick(number: String) {
                        presenter.onCallClick(number)
                    }
                })
        }
        else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = false
        }
    }

    override fun showCopyMessage(show: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.copyMsgLayout).visibility = show.toVisibility()
    }

    override fun setCopyMessage(msg: String, expand: Boolean) {
        // The sheet state is set before the text; collapsed is used when a main alt chat already
        // fills the header.
        behavior.state =
            if (expand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        requireView().findViewById<TextView>(R.id.copyMsgTextView).text = msg
    }

    override fun pushToClipboard(text: String) {
        // Does nothing if the fragment is detached. If the clipboard service is null, nothing is
        // copied but the snackbar still appears.
        context?.let {
            ContextCompat.getSystemService(it, ClipboardManager::class.java)?.setPrimaryClip(
                ClipData.newPlainText(getString(R.string.contact_msg_copy_msg_label), text)
            )
            Snackbar.make(
                requireView().findViewById(R.id.mainLayout),
                R.string.contact_msg_msg_copied,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun openEnquiry(info: ListingInfo, leadInfo: LeadInfo) {
        context?.let { EnquiryVehicleActivity.start(it, info, leadInfo) }
    }

    override fun showChatbotPdpaSheet() {
        // Hides the main content so that only the PDPA sheet is visible; the sheet reports back
        // through onChatClick or onPdpaDismiss.
        requireView().findViewById<View>(R.id.mainLayout).isInvisible = true
        ChatbotPdpaSheetFragment.newInstance()
            .show(childFragmentManager, "chatbot_pdpa_dialog")
    }

    override fun launchCall(number: String, info: ListingInfo, leadInfo: LeadInfo) {
        context?.let {
            // An unparseable number or a missing dialer is silently ignored
            runCatching {
                it.startActivity(Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${
                        PhoneNumberUtil.getInstance().format(
                            PhoneNumberUtil.getInstance().parse(number, "TH"),
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                        )
                    }")
                ))
                // Logged only when parsing and startActivity did not throw, because it sits after
                // them inside runCatching.
                FlurryAgent.logEvent("call from ${leadInfo.screen}")
            }
        }
    }

    override fun launchAltChat(altChat: ContactItem.AltChat, listingTitle: String) {
        // Nothing is launched when the fragment has no context.
        context?.let { it.launchAltChatApp(altChat, listingTitle) }
    }

    override fun sendLead(leadInfo: LeadInfo, label: String, metrics: ListingMetrics) {
        // The screen and category come from the LeadInfo that the presenter picked for the first
        // contact item.
        analytics.sendLeadEvent(leadInfo.screen, label, leadInfo.category, metrics)
    }
}
