/*
 * Groups the callbacks each presenter uses to drive its dialog view: moving from the question to
 * the next dialog, opening the rating page, and opening email feedback.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.view;

public interface ReviewFeedbackContract {
    interface QuestionFragmentDialogView {
        void showRatingFragmentDialog();
        void showFeedbackFragmentDialog();
    }

    interface ReviewFragmentDialogView {
        void openMarketForRateUs();
    }

    interface FeedbackFragmentDialogView {
        void openEmailClient();
    }
}
