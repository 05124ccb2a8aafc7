/*
 * Presenter for the rating dialog; its one action hands the positive-button click back to the
 * view, which opens the rating page through its own utility.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters;

import consumer.icarasia.com.consumer_app_android.reviewfeedback.models.ReviewFeedbackModel;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.view.ReviewFeedbackContract;

public class RatingFragmentDialogPresenter {
    private final ReviewFeedbackContract.ReviewFragmentDialogView view;
    private final ReviewFeedbackModel model;

    public RatingFragmentDialogPresenter(ReviewFeedbackContract.ReviewFragmentDialogView view, ReviewFeedbackModel model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Only the positive button reaches here; the negative button just closes the dialog.
     */
    public void onRateUsClick() {
        view.openMarketForRateUs();
    }
}
