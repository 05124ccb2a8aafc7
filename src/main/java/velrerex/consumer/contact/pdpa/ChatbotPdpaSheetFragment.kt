/*
 * Shows a consent bottom sheet and reports the user's answer to whichever host implements
 * Callbacks, found once in onAttach. The chat button reports acceptance and the cancel button
 * reports decline, each after dismissing the sheet; cancelling by back, outside tap or swipe
 * reports decline through onCancel. When neither the activity nor the parent fragment implements
 * Callbacks, the buttons only close the sheet and nothing is reported.
 */
package velrerex.consumer.contact.pdpa

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrerex.consumer.R

/**
 * Consent sheet shown before the chatbot chat is opened; the choice is reported through
 * Callbacks: proceed to the chat, or leave without chatting.
 */
class ChatbotPdpaSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    private var callbacks: Callbacks? = null

    /**
     * A host implements this to learn the outcome; onPdpaDismiss covers both the cancel button and
     * any cancel of the dialog.
     */
    interface Callbacks {
        fun onChatClick()
        fun onPdpaDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the bottom sheet dialog adds the view to its own
        // container.
        return inflater.inflate(R.layout.fragment_chatbot_pdpa_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The consent text is set in code, so it replaces whatever text the layout holds.
        view.findViewById<TextView>(R.id.msgTextView).setText(R.string.chatbot_pdpa_msg_consent)
        // Dismisses before notifying, so the listener sees the sheet already closing.
        view.findViewById<Button>(R.id.chatButton).setOnClickListener {
            dismiss()
            callbacks?.onChatClick()
        }
        // dismiss() does not go through onCancel, so this button reports onPdpaDismiss once, not
        // twice.
        view.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismiss()
            callbacks?.onPdpaDismiss()
        }
    }

    /**
     * Back, a tap outside or swiping the sheet away counts as declining.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs for cancels only, not for the button paths, which call dismiss.
        callbacks?.onPdpaDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting activity takes precedence; the parent fragment is used only when the
        // activity does not implement Callbacks.
        val parent = parentFragment
        when {
            // The first matching branch wins; with no match callbacks stays null.
            context is Callbacks -> callbacks = context
            parent is Callbacks -> callbacks = parent
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the sheet from holding a detached host.
        callbacks = null
    }

    companion object {
        /**
         * Takes no arguments; all text comes from resources.
         */
        fun newInstance(): ChatbotPdpaSheetFragment {
            return ChatbotPdpaSheetFragment()
        }
    }
}
