/*
 * An immutable holder for four dialog strings. They are set once in the constructor and returned
 * unchanged. Nothing checks for null, so any getter may return null if the caller passed it.
 */
package consumer.icarasia.com.consumer_app_android.reviewfeedback.models;

/**
 * The texts of one of the review/feedback dialogs: title, message and its two buttons.
 */
public class ReviewFeedbackModel {

    private final String title;
    private final String message;
    private final String positiveButtonText;
    private final String negativeButtonText;

    public ReviewFeedbackModel(String title, String message, String positiveButtonText, String negativeButtonText) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }
}
