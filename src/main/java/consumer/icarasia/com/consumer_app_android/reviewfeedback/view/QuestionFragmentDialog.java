/*
 * Shows the non-cancelable opening question of the review flow and, depending on the answer, opens
 * the rating dialog or the feedback dialog. A click goes from the listener to the presenter, which
 * calls one of the two show methods back on this fragment. Both follow-up dialogs are shown
 * through the hosting activity's support fragment manager and tagged with their class names. The
 * model and presenter are created in onCreateDialog, so they exist before any click can arrive.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import consumer.icarasia.com.consumer_app_android.R;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.models.ReviewFeedbackModel;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters.QuestionFragmentDialogPresenter;

public class QuestionFragmentDialog extends DialogFragment implements ReviewFeedbackContract.QuestionFragmentDialogView {
    private ReviewFeedbackModel model;
    private QuestionFragmentDialogPresenter presenter;

    /**
     * Positive maps to yes, which leads to rating, and negative maps to no, which leads to
     * feedback; any other button id is ignored.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    switch (whichButton) {
                        case DialogInterface.BUTTON_POSITIVE:
                            presenter.onYesButtonClick();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            presenter.onNoButtonClick();
                            break;
                    }
                }
            };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        model = new ReviewFeedbackModel(getString(R.string.app_name),
                getString(R.string.question_review_feedback_message),
                getString(R.string.yes),
                getString(R.string.no));
        presenter = new QuestionFragmentDialogPresenter(this, model);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        builder.setTitle(model.getTitle());
        builder.setMessage(model.getMessage());
        builder.setPositiveButton(model.getPositiveButtonText(), dialogButtonClickListener);
        builder.setNegativeButton(model.getNegativeButtonText(), dialogButtonClickListener);
        Dialog dialog = builder.create();
        // Not cancelable, so the flow continues only through one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The activity's manager hosts the next dialog directly instead of nesting it under this
     * fragment, which the button click is closing. getActivity() must be non-null here, and it is
     * while the click listener runs.
     */
    private FragmentManager getActivitySupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void showRatingFragmentDialog() {
        RatingFragmentDialog ratingFragmentDialog = new RatingFragmentDialog();
        // The simple class name serves as the fragment tag.
        ratingFragmentDialog.show(getActivitySupportFragmentManager(), RatingFragmentDialog.class.getSimpleName());
    }

    @Override
    public void showFeedbackFragmentDialog() {
        FeedbackFragmentDialog feedbackFragmentDialog = new FeedbackFragmentDialog();
        feedbackFragmentDialog.show(getActivitySupportFragmentManager(), FeedbackFragmentDialog.class.getSimpleName());
    }

}
