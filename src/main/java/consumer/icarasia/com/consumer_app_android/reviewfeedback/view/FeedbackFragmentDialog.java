/*
 * Shows a non-cancelable alert asking the user to send feedback. onCreateDialog builds the text
 * model and the presenter before the dialog exists. The shared click listener forwards the
 * positive button to the presenter, which calls openEmailClient back on this fragment.
 * FeedbackUtility then composes the message using the fragment's context. A private helper reads
 * the installed version name.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import consumer.icarasia.com.consumer_app_android.R;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.models.ReviewFeedbackModel;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters.FeedbackFragmentDialogPresenter;
import consumer.velrerex.com.consumer_app_android.utility.FeedbackUtility;

public class FeedbackFragmentDialog extends DialogFragment implements ReviewFeedbackContract.FeedbackFragmentDialogView {
    private ReviewFeedbackModel model;
    private FeedbackFragmentDialogPresenter presenter;

    /**
     * Serves both buttons, but only the positive one is routed, so a negative click simply
     * dismisses the dialog. The presenter is read at click time, after onCreateDialog has set it.
     */
    private DialogInterface.OnClickListener dialogbuttonClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    switch (whichButton) {
                        case DialogInterface.BUTTON_POSITIVE:
                            presenter.onYesButtonClick();
                            break;
                    }
                }
            };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Model and presenter are rebuilt on every onCreateDialog, including after recreation, so
        // the presenter is set before any button can be clicked.
        model = new ReviewFeedbackModel(getString(R.string.feedback),
                getString(R.string.want_to_help_us_carlist_app),
                getString(R.string.send_us_feedback),
                getString(R.string.no_thanks));
        presenter = new FeedbackFragmentDialogPresenter(this, model);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        builder.setTitle(model.getTitle());
        builder.setMessage(model.getMessage());
        builder.setPositiveButton(model.getPositiveButtonText(), dialogbuttonClickListener);
        builder.setNegativeButton(model.getNegativeButtonText(), dialogbuttonClickListener);
        Dialog dialog = builder.create();
        // Back press and outside taps cannot dismiss the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Returns the app's version name from the package manager, or an empty string if the package
     * lookup throws. It goes through getActivity(), so the fragment must be attached.
     */
    private String getVersionName() {
        String versionName = "";
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void openEmailClient() {
        FeedbackUtility feedbackUtility = new FeedbackUtility();
        feedbackUtility.sendFeedback(getContext());
    }
}
