/*
 * Static helpers that build and immediately show an AlertDialog with a message and one or two
 * buttons. The dialog is built on the passed context, while button labels come from
 * ConsumerApplication.app resources. A null message is shown as an empty one.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;

public class MessageDialog {

    /**
     * The only variant with the default dialog theme instead of R.style.AlertDialogCustom; the
     * listener runs on the OK button.
     */
    public static final void showMessageDialog(Context context, String message, DialogInterface.OnClickListener neutralButtonListener) {
        if (message == null) {
            message = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setNeutralButton(ConsumerApplication.app.getString(R.string.ok), neutralButtonListener);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * buttonText is a string resource id; its text is upper-cased for the positive button, shown
     * beside a Cancel negative button.
     */
    public static final void showMessageDialogWithCancel(Context context, String message, int buttonText, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        if (message == null) {
            message = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        String buttonTextValue = ConsumerApplication.app.getString(buttonText);
        builder.setPositiveButton(buttonTextValue.toUpperCase(), positiveButtonListener);
        builder.setNegativeButton(ConsumerApplication.app.getString(R.string.cancel), negativeButtonListener);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * This overload differs by taking a String title instead of an int label; its positive button
     * always uses the confirm string.
     */
    public static final void showMessageDialogWithCancel(Context context, String title, String message, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        if (message == null) {
            message = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle(title);
        builder.setPositiveButton(ConsumerApplication.app.getString(R.string.confirm), positiveButtonListener);
        builder.setNegativeButton(ConsumerApplication.app.getString(R.string.cancel), negativeButtonListener);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * A null listener means the OK button only dismisses the dialog.
     */
    public static final void showMessageDialog(Context context, String message) {
        if (message == null) {
            message = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setNeutralButton(ConsumerApplication.app.getString(R.string.ok), null);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();

        dialog.show();
    }

}
