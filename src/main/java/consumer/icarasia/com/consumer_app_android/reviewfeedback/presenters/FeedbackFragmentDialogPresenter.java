/*
 * Presenter for the feedback dialog: the view passes its positive-button click here, and the
 * presenter calls back into the view to open an email client.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters;

import consumer.icarasia.com.consumer_app_android.reviewfeedback.models.ReviewFeedbackModel;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.view.ReviewFeedbackContract;

public class FeedbackFragmentDialogPresenter {
    private final ReviewFeedbackContract.FeedbackFragmentDialogView view;
    private final ReviewFeedbackModel model;

    public FeedbackFragmentDialogPresenter(ReviewFeedbackContract.FeedbackFragmentDialogView view, ReviewFeedbackModel model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Called from the dialog's positive-button listener; the negative button has no route here.
     */
    public void onYesButtonClick() {
        view.openEmailClient();
    }
}
