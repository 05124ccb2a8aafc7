/*
 * Shows the non-cancelable rate-us dialog that the question dialog opens on a yes answer.
 * onCreateDialog builds a local model and the presenter. The listener forwards the positive button
 * to the presenter, which calls openMarketForRateUs back here, and RateUsUtility then opens the
 * rating page with the fragment's context. The negative button has no handler and only dismisses
 * the dialog.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import consumer.icarasia.com.consumer_app_android.R;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.models.ReviewFeedbackModel;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters.RatingFragmentDialogPresenter;
import consumer.velrerex.com.consumer_app_android.utility.RateUsUtility;

public class RatingFragmentDialog extends DialogFragment implements ReviewFeedbackContract.ReviewFragmentDialogView {
    private RatingFragmentDialogPresenter presenter;

    /**
     * The presenter field is read when a button is clicked, and onCreateDialog has assigned it
     * before the dialog is shown.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    switch (whichButton) {
                        case DialogInterface.BUTTON_POSITIVE:
                            presenter.onRateUsClick();
                            break;
                    }
                }
            };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The model stays local because only the presenter and the builder use it; the rate_us
        // string serves as both the title and the positive label.
        ReviewFeedbackModel model = new ReviewFeedbackModel(getString(R.string.rate_us),
                getString(R.string.glad_you_like_the_app_help_us_to_grow),
                getString(R.string.rate_us),
                getString(R.string.no_thanks));
        presenter = new RatingFragmentDialogPresenter(this, model);

        // Unlike the other two dialogs, no custom style is passed, so the context's default alert
        // dialog theme applies.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(model.getTitle());
        builder.setMessage(model.getMessage());
        builder.setPositiveButton(model.getPositiveButtonText(), dialogButtonClickListener);
        builder.setNegativeButton(model.getNegativeButtonText(), dialogButtonClickListener);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void openMarketForRateUs() {
        RateUsUtility rateUsUtility = new RateUsUtility();
        rateUsUtility.rateUs(getContext());
    }
}
