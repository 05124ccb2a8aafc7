/*
 * Checks sign-up and sign-in form strings one field at a time. Each outcome goes to an optional
 * IValidator listener, together with the TextInputLayout the caller passed and an error text
 * loaded from the application's string resources. Each validate method runs on its own and returns
 * its own boolean; the listener is the only thing they share, so callers combine the results
 * themselves. With a null listener the methods still validate and return the same booleans, but
 * they report nothing.
 */
package consumer.velrerex.com.consumer_app_android.helper;

import android.support.design.widget.TextInputLayout;
import android.util.Patterns;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;

public class Validator {

    private boolean isSuccessful;
    /**
     * Receives each outcome and may be null, so every call site checks it before reporting.
     */
    private IValidator iValidator;

    public Validator(IValidator iValidator) {
        this.iValidator = iValidator;
    }

    /**
     * First name validation.
     * @param firstname first name to validate
     * @return true if firstname is not null or empty;
     */
    public boolean validateFirstName(final String firstname, TextInputLayout view) {

        // Starts false, so only the final branch returns true.
        boolean isValid = false;

        // Null and empty input report the same message. A whitespace-only name such as " " is not
        // empty, so it passes.
        if (firstname == null) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_firstname), view);
            }
        } else if (firstname != null && firstname.isEmpty()) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_firstname), view);
            }
        } else {
            isValid = true;
            if (iValidator != null) {
                // Success is reported with the same view, so the listener is called for the field
                // whether it passes or fails.
                iValidator.validationSuccess(view);
            }
        }

        return isValid;
    }

    /**
     * Last name validation.
     * @param lastName last name to validate
     * @return true if lastname is not null or empty;
     */
    public boolean validateLastName(final String lastName, TextInputLayout view) {

        boolean isValid = false;

        // Uses the same null-or-empty rule as the first name, with its own message; any non-empty
        // text passes.
        if (lastName == null) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_lastname), view);
            }
        } else if (lastName != null && lastName.isEmpty()) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_lastname), view);
            }
        } else {
            isValid = true;
            if (iValidator != null) {
                iValidator.validationSuccess(view);
            }
        }

        return isValid;
    }

    /**
     * email validation.
     * @param email email to validate
     * @return true if email is not null or empty and, when checked, conforms to an email pattern;
     */
    public boolean validateEmail(final String email, TextInputLayout view, boolean isSignIn) {

        boolean isValid = false;

        // Null and empty email share one message, whatever isSignIn is.
        if (email == null) {

            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_email_signup), view);
            }

        } else if (email != null && email.isEmpty()) {

            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_email_signup), view);
            }

        } else if (isSignIn) {

            // The address pattern is applied only when isSignIn is true. For example, "abc" passes
            // with isSignIn false but fails here with the invalid-email message.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                if (iValidator != null) {
                    iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_invalid_email), view);
                }
            } else {
                isValid = true;
                if (iValidator != null) {
                    iValidator.validationSuccess(view);
                }
            }
        } else {
            // Without the sign-in flag, any non-empty string is accepted.
            isValid = true;
            if (iValidator != null) {
                iValidator.validationSuccess(view);
            }
        }

        return isValid;
    }

    /**
     * username validation.
     * @param username username to validate
     * @return true if username is not null or empty;
     */
    public boolean validateUsername(final String username, TextInputLayout view, boolean isSignIn) {

        boolean isValid = false;

        // Null or empty input reports the msg_empty_email text, and any other text passes.
        if (username == null) {

            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_email), view);
            }

        } else if (username != null && username.isEmpty()) {

            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_email), view);
            }

        } else {
            isValid = true;
            if (iValidator != null) {
                iValidator.validationSuccess(view);
            }
        }

        return isValid;
    }

    /**
     * Password validation.
     * @param password password to validate
     * @return true if password is not null or empty and is between 6 and 30 characters long
     */
    public boolean validatePassword(final String password, TextInputLayout view) {

        boolean isValid = false;

        // Checks run in order, so a null or empty password never reaches the length tests.
        if (password == null) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_password), view);
            }
        } else if (password != null && password.isEmpty()) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_password), view);
            }
        } else if (password.length() < 6) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_invalid_password), view);
            }
        } else if (password.length() > 30) {
            if (iValidator != null) {
                iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_invalid_password_max), view);
            }
        } else {
            isValid = true;
            if (iValidator != null) {
                iValidator.validationSuccess(view);
            }
        }

        return isValid;
    }

    /**
     * Password confirmation validation.
     * @param confirmPassword confirmation password to validate
     * @return true if password is not empty, confirmPassword is not null or empty and
     * confirmPassword equals to password
     */
    public boolean validateConfirmPassword(final String password, final String confirmPassword, TextInputLayout view) {

        boolean isValid = false;

        // This condition amounts to password being non-null and non-empty. Otherwise the method
        // returns false without calling the listener, so no error is shown on the confirmation
        // view.
        if (password != null && (password == null || !password.isEmpty())) {
            if (confirmPassword == null) {
                if (iValidator != null) {
                    iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_confirmation), view);
                }
            } else if (confirmPassword != null && confirmPassword.isEmpty()) {
                if (iValidator != null) {
                    iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_empty_confirmation), view);
                }
            } else if (!confirmPassword.equals(password)) {
                if (iValidator != null) {
                    iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_invalid_confirmation), view);
                }
            } else {
                isValid = true;
                if (iValidator != null) {
                    iValidator.validationSuccess(view);
                }
            }
        }

        return isValid;
    }

    /**
     * is all validation parameters are OK;
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Validates phone number; an empty number is accepted.
     */
    public boolean validatePhone(final String userPhone, TextInputLayout view) {

        // A null or empty number returns true without calling the listener, so the field is
        // optional.
        if (userPhone != null && !"".equals(userPhone)) {
            String countryCode = ConsumerApplication.app.getString(R.string.country_code);
            // Rejects only when the first three characters equal the country code (ignoring case),
            // the input is not the code alone, and the length is under 12 or at least 17. With the
            // prefix, 12 to 16 characters pass while 11 or 17 fail; without it any length passes.
            // The length >= 3 test keeps substring(0, 3) from throwing on shorter input.
            if (!countryCode.equalsIgnoreCase(userPhone)
                    && userPhone.length() >= 3
                    && countryCode.equalsIgnoreCase(userPhone.substring(0, 3))
                    && (userPhone.length() < 12 || userPhone.length() >= 17)) {
                if (iValidator != null) {
                    iValidator.validationResult(ConsumerApplication.app.getString(R.string.msg_invalid_phone), view);
                }
                return false;
            }
            if (iValidator != null) {
                iValidator.validationSuccess(view);
            }
        }
        return true;
    }

    /**
     * validationSuccess is called for a passing field and validationResult, with the error text,
     * for a failing one; both get the field's layout.
     */
    public interface IValidator {

        void validationSuccess(TextInputLayout view);

        void validationResult(String error, TextInputLayout view);
    }
}
