/*
 * Shows a confirmation dialog that enables its agree button only while the typed text exactly
 * matches the user name passed in through newInstance, then dismisses and notifies a Callback when
 * agree is pressed. The name travels in the arguments bundle, is read back in onViewCreated into
 * userName, and is compared by the text watcher on every edit. The callback is resolved in
 * onAttach and cleared in onDetach, so a click after detach only dismisses.
 */
package velrerex.consumer.profile.delete

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import velrerex.consumer.R
import velrerex.consumer.utility.common.getArg
import velrerex.utilities.buildSpannedText
import java.util.Locale

class AccountDeletionDialogFragment : DialogFragment() {

    interface Callback {
        fun onDialogAgreeDeleteAccountClick()
    }

    companion object {
        private const val ARG_USER_NAME = "title"
        /**
         * With the default empty name, the button becomes enabled once the field is edited back to
         * empty text, because "" equals userName.
         */
        fun newInstance(userName: String = ""): AccountDeletionDialogFragment {
            val userPresenceDialogFragment = AccountDeletionDialogFragment()
            val args = Bundle()
            args.putString(ARG_USER_NAME, userName)
            userPresenceDialogFragment.arguments = args
            return userPresenceDialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_deletion_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full width while letting its height wrap the inflated
        // content.
        dialog!!.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        userName = getArg().getString(ARG_USER_NAME, "")
        // If context is null the label text becomes null; otherwise the confirm message is
        // formatted with userName under a fixed Locale.US.
        view.findViewById<TextView>(R.id.userNameTextView).text = context?.run {
            buildSpannedText(
                getString(R.string.profile_msg_delete_confirm)
                    .format(Locale.US, userName),
                R.style.Bl16Black
            )
        }
        view.findViewById<ImageView>(R.id.closeImageView).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.userNameEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // NOP
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // NOP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The comparison is exact and case-sensitive: for the name "Ann", typing "ann"
                    // or "Ann " leaves the button disabled.
                    view.findViewById<Button>(R.id.agreeButton).isEnabled =
                        (s.toString() == userName)
                }
            })
        view.findViewById<Button>(R.id.agreeButton).setOnClickListener {
            // Dismisses before notifying, so the dialog is already closing when the host reacts to
            // the confirmation.
            dismiss()
            callback?.onDialogAgreeDeleteAccountClick()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked first, so an activity implementing Callback takes precedence
        // over a parent fragment; if neither implements it, callback stays null.
        parentFragment.let { parent ->
            if (context is AccountDeletionDialogFragment.Callback) {
                callback = context
            } else if (parent is AccountDeletionDialogFragment.Callback) {
                callback = parent
            }
        }
    }

    /**
     * Set in onViewCreated and read by the text watcher on each change.
     */
    private var userName = ""

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment does not hold the detached activity or parent.
        callback = null
    }

    private var callback: AccountDeletionDialogFragment.Callback? = null
}
