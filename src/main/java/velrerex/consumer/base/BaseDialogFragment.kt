/*
 * Shows a dialog with an optional image, an optional title, a message and one or two buttons, set
 * up only through newInstance. newInstance stores every value in the arguments bundle, and
 * onViewCreated reads them back and binds them to the layout views. A click dismisses the dialog
 * and then reports the click, with the fragment's tag, to a Callback. That Callback is the host
 * activity if it implements the interface, otherwise the parent fragment.
 */
package velrerex.consumer.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import velrerex.consumer.R
import velrerex.consumer.utility.common.arg
import velrerex.utilities.setImageResCompat
import kotlinx.android.synthetic.main.fragment_base_dialog.*

class BaseDialogFragment : DialogFragment() {

    // The empty default bodies let a host override only the click it cares about.
    interface Callback {
        fun onDialogPositiveClick(tag: String) {}
        fun onDialogNegativeClick(tag: String) {}
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE_TEXT = "positiveText"
        private const val ARG_NEGATIVE_TEXT = "negativeText"
        private const val ARG_IMAGE = "image"

        /**
         * An imageResId of -1 hides the image, a null positive text falls back to the OK label,
         * and a null or blank negative text hides the second button.
         */
        fun newInstance(
                message: String,
                title: String = "",
                @DrawableRes imageResId: Int = -1,
                positiveButtonText: String? = null,
                negativeButtonText: String? = null
        ): BaseDialogFragment = BaseDialogFragment().apply {
            // Keeping these in arguments, not fields, lets them survive recreation, since the
            // fields are filled again from the bundle on each onViewCreated.
            arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_POSITIVE_TEXT to positiveButtonText, ARG_NEGATIVE_TEXT to negativeButtonText, ARG_IMAGE to imageResId)
        }
    }

    private var callback: Callback? = null
    private var title = ""
    private var message = ""
    private var positiveButtonText = ""
    private var negativeButtonText = ""
    @DrawableRes
    private var imageResId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog to full width and wraps its height.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title = arg.getString(ARG_TITLE, "")
        message = arg.getString(ARG_MESSAGE, "")
        // For example, newInstance("Saved") shows a single OK button with no title and no image.
        positiveButtonText = arg.getString(ARG_POSITIVE_TEXT) ?: getString(R.string.common_label_ok)
        negativeButtonText = arg.getString(ARG_NEGATIVE_TEXT) ?: ""
        imageResId = arg.getInt(ARG_IMAGE, -1)

        if (imageResId == -1) imageView.visibility = View.GONE else imageView.setImageResCompat(imageResId)
        titleTextView.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
        titleTextView.text = title
        messageTextView.text = message
        positiveButton.text = positiveButtonText
        negativeButton.visibility = if (negativeButtonText.isNotBlank()) View.VISIBLE else View.GONE
        negativeButton.text = negativeButtonText

        positiveButton.setOnClickListener {
            dismiss()
            // The tag tells a host that shows several dialogs which one was clicked; a null tag is
            // reported as "".
            callback?.onDialogPositiveClick(tag ?: "")
        }
        negativeButton.setOnClickListener {
            dismiss()
            callback?.onDialogNegativeClick(tag ?: "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment.also {
            // The activity is checked first, so it wins when both it and the parent fragment
            // implement Callback. If neither does, the buttons only dismiss the dialog.
            when {
                context is Callback -> callback = context
                it is Callback -> callback = it
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing this stops the dialog from holding on to its host after it is detached.
        callback = null
    }
}
