/*
 * Routes the yes or no answer of the question dialog back to the view, which then opens either the
 * rating dialog or the feedback dialog. A static check reads a stored session count to decide
 * whether the question should appear at all.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters;

import consumer.icarasia.com.consumer_app_android.reviewfeedback.models.ReviewFeedbackModel;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.view.ReviewFeedbackContract;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

public class QuestionFragmentDialogPresenter {
    /**
     * Counts 0 through 2 are incremented on each check, so after a reset to zero the dialog
     * appears on the third check.
     */
    private static final int AFTER_THIS_SESSION_SHOW_DIALOG = 2;
    private final ReviewFeedbackContract.QuestionFragmentDialogView view;
    private final ReviewFeedbackModel model;

    public QuestionFragmentDialogPresenter(ReviewFeedbackContract.QuestionFragmentDialogView view, ReviewFeedbackModel model) {
        this.view = view;
        this.model = model;
    }

    public void onYesButtonClick() {
        view.showRatingFragmentDialog();
    }

    public void onNoButtonClick() {
        view.showFeedbackFragmentDialog();
    }

    // Counts sessions up to the threshold; returns true only for the session that reaches it
    public static boolean sessionNeedsToShowDialog() {
        boolean needToShowDialog = false;
        int sessionCount = VelreRexPreferenceUtility.getSessionNumber();
        // Example: a stored 2 returns true and stores 3. Any later check sees 3, takes neither
        // branch, and keeps returning false until the count is reset.
        if (sessionCount == AFTER_THIS_SESSION_SHOW_DIALOG) {
            needToShowDialog = true;
            sessionCount++;
            VelreRexPreferenceUtility.setSessionNumber(sessionCount);
        } else if (sessionCount <= AFTER_THIS_SESSION_SHOW_DIALOG) {
            sessionCount++;
            VelreRexPreferenceUtility.setSessionNumber(sessionCount);
        }
        return needToShowDialog;
    }
}
