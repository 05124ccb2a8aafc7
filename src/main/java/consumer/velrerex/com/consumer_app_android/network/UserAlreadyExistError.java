/*
 * VelreRexHttpClient.toLoginError builds this without a message, so if it reaches
 * VelreRexHttpErrorHandler, the generic failure text is shown.
 */
package consumer.velrerex.com.consumer_app_android.network;

import com.android.volley.VolleyError;

/**
 * The sign-up answer for an e-mail that already has an account (HTTP 422).
 */
public class UserAlreadyExistError extends VolleyError {
    private static final long serialVersionUID = 1L;

    public UserAlreadyExistError() {
    }

    public UserAlreadyExistError(String message) {
        super(message);
    }
}
