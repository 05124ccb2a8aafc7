/*
 * Shows a form for reporting a review, where the user picks a reason with radio buttons and then
 * submits or cancels. newInstance puts the review id into the fragment arguments under
 * ARG_REVIEW_ID. Button clicks become presenter calls: submit passes the chosen ReviewFlag, and
 * cancel asks the presenter to exit. The listeners are attached before presenter.init runs.
 */
package velrerex.consumer.cardetails.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.newcar.review.info.ReviewFlag

class ReviewFlagFragment: BaseFragment<ReviewFlagPresenter>(), ReviewFlagPresenter.View {

    companion object {
        const val ARG_REVIEW_ID = "review"

        fun newInstance(reviewId: Long): ReviewFlagFragment {
            return ReviewFlagFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_REVIEW_ID, reviewId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_review_flag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            // Only flag1 and flag2 map to their own reasons. Any other checked id falls to SPAM,
            // and so does -1, which RadioGroup returns when nothing is checked.
            val flag = when (requireView().findViewById<RadioGroup>(R.id.flagRadioGroup).checkedRadioButtonId) {
                R.id.flag1RadioButton -> ReviewFlag.AGGRESSIVE
                R.id.flag2RadioButton -> ReviewFlag.FALSE
                else -> ReviewFlag.SPAM
            }
            presenter.onSubmitClick(flag)
        }
        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener {
            presenter.onCancelClick()
        }

        presenter.init()
    }
}
