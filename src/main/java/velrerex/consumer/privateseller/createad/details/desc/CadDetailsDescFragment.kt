/*
 * Shows an editable ad description and forwards every text change to the presenter, which keeps
 * the trimmed text and decides whether to show the length error. The presenter supplies the
 * blocked characters and the starting text through the view callbacks. Closing, from the
 * activity's back press or the edit text's pre-IME back key, returns the presenter's current text
 * to the activity with RESULT_OK under the "desc" extra.
 */
package velrerex.consumer.privateseller.createad.details.desc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_cad_details_desc.*

class CadDetailsDescFragment : BaseFragment<CadDetailsDescPresenter>(),
    CadDetailsDescPresenter.View {

    // Drops a single whitespace character inserted at position 0, so typing a space into an empty
    // field or before the first character does nothing. Longer inserts such as pastes pass
    // unchanged.
    private val spacePrefixFilter = InputFilter { source, _, _, _, dstart, _ ->
        return@InputFilter if (dstart == 0 && source.length == 1 && source.first().isWhitespace())
            ""
        else null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_cad_details_desc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adDescEditText.setOnBackClickListener {
            onCloseClick()
        }

        adDescEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onAdDescChanged(s.toString())
            }

        })

        // Runs after the watcher is attached, so the setText of the starting description also
        // reaches the presenter and sets its current text.
        presenter.init()

    }

    override fun initInputFilter(blockChars: String) {
        adDescEditText.apply {
            // Appends to the existing filters so filters already set stay active. Any insert found
            // whole inside blockChars, such as "<" or ";=", is replaced with nothing.
            filters = filters.toMutableList().also {
                it.add(spacePrefixFilter)
                it.add(InputFilter { source, _, _, _, _, _ ->
                    return@InputFilter if (blockChars.contains(source)) "" else null
                })
            }.toTypedArray()
        }
    }

    override fun setDescription(desc: String) {
        adDescEditText.setText(desc)
    }

    override fun showDescError(textId: Int) {
        adDescInputLayout.error = if (textId != 0) getString(textId) else null
    }

    override fun returnDescription(desc: String) {
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra("desc", desc))
            finish()
        }
    }

    fun onCloseClick() {
        presenter.onCloseClick()
    }

    companion object {

        fun newInstance(existingDesc: String): CadDetailsDescFragment {
            val args = Bundle()
            args.putString("c_desc", existingDesc)
            val fragment = CadDetailsDescFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
