/*
 * Runs email login. A tap on the login button validates both fields. If both are valid and the
 * network is available, the credentials are copied into the application-wide profileData and
 * LoginSignupWrapper is asked to log in. The wrapper answers through onSignIn or onSignInFailed,
 * and each of these closes the progress dialog opened before the request. Validator reports each
 * field through validationResult or validationSuccess, which set or clear the error on the given
 * TextInputLayout. loginWrapper and isNoUser are set in onCreateView, so a login can only start
 * after the view exists.
 */
package consumer.velrerex.com.consumer_app_android.loginsignup.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.helper.KeyboardVisibilityHelper;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.helper.Validator;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.network.BadParameterError;
import consumer.velrerex.com.consumer_app_android.network.UserAlreadyExistError;
import consumer.velrerex.com.consumer_app_android.social.LoginSignupWrapper;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class LoginFragment extends ICarFragment implements LoginSignupWrapper.IloginResponse , Validator.IValidator {

    @Bind(R.id.fragmentLogin_loginButton)
    Button mLoginButton;
    @Bind(R.id.fragmentLogin_emailEditText)
    EditText mLoginEmail;
    @Bind(R.id.fragmentLogin_passwordEditText)
    EditText mLoginPassword;
    @Bind(R.id.fragmentLogin_emailTextInputLayout)
    TextInputLayout mEmailTextInputLayout;
    @Bind(R.id.fragmentLogin_passwordTextInputLayout)
    TextInputLayout mPasswordTextInputLayout;
    private LoginSignupWrapper loginWrapper;
    /**
     * True when no user was signed in at the time the view was created. On a successful login it
     * decides whether MainActivity is opened.
     */
    private boolean isNoUser;

    public static final LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_login, container, false);

        // Must run before the listener is set below, because mLoginButton stays null until the
        // binder fills it.
        ButterKnife.bind(this,mRootView);

        mLoginButton.setOnClickListener(mLoginClickListener);
        loginWrapper = new LoginSignupWrapper(getActivity(),this);
        // Read only once, here. A change in signed-in state after the view is created does not
        // update isNoUser.
        if (AuthResponseJson.isCurrentUserAnonymous()==AuthResponseJson.NO_USER)
            isNoUser = true;
        else
            isNoUser = false;
        return mRootView;
    }

    private View.OnClickListener mLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Validator validator = new Validator(LoginFragment.this);
            // Both validators run before the network check, and neither result cuts the other
            // short. Each field therefore shows its own error, even when offline or when the other
            // field is also invalid.
            boolean allEmail = validator.validateUsername(mLoginEmail.getText().toString(), mEmailTextInputLayout, false);
            boolean allPassword = validator.validatePassword(mLoginPassword.getText().toString(), mPasswordTextInputLayout);
            if (NetworkInfoUtility.isNetworkAvailable()) {
                // If a field is invalid, its error stays visible and no request is sent.
                if (allEmail && allPassword)  performLogin();
            } else NetworkInfoUtility.showNoConnectionDialog(mActivity);
        }
    };

    @Override
    protected void performMenuItemClick(MenuItem item) {
    }

    @OnClick(R.id.fragmentLoginNavBarBack_image_button)
    public void backClick(View view) {
        mActivity.onBackPressed();
    }

    private void performLogin() {
        mActivity.showProgressDialog();
        // Fills the shared profile before login() is called. username copies the email, while type
        // and userType are fixed values on this email path.
        ConsumerApplication.profileData.email = mLoginEmail.getText().toString();
        ConsumerApplication.profileData.username = ConsumerApplication.profileData.email ;
        ConsumerApplication.profileData.type = "email";
        ConsumerApplication.profileData.userType = 21;
        ConsumerApplication.profileData.password = mLoginPassword.getText().toString();
        loginWrapper.login();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSignIn(ProfileData profile) {
        mActivity.dismissProgressDialog();
        ICarAnalyticEventSender.loginLeanPlum(profile.username);
        // When no user was signed in beforehand, MainActivity is started before this activity
        // finishes. Otherwise the activity just finishes.
        if (isNoUser) {
            Intent intent = new Intent(mActivity,MainActivity.class);
            startActivity(intent);
        }
        KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper();
        helper.hide(mActivity);
        mActivity.finish();
    }

    @Override
    public void onSignInFailed(VolleyError error) {
        mActivity.dismissProgressDialog();
        // Each recognised error type shows its own message, and BadParameterError shows the
        // message the error carries. Any other VolleyError only dismisses the progress dialog.
        if (error instanceof AuthFailureError) {
            MessageDialog.showMessageDialog(mActivity, getString(R.string.username_or_password_is_incorrect));
        } else if (error instanceof UserAlreadyExistError) {
            MessageDialog.showMessageDialog(mActivity, getString(R.string.user_already_exists));
        }else if (error instanceof BadParameterError) {
            MessageDialog.showMessageDialog(mActivity, error.getMessage());
        }

    }

    @Override
    public void validationResult(String result, TextInputLayout view) {
        // Validator calls this with the message to show under the field that failed.
        view.setError(result);
    }

    @Override
    public void validationSuccess(TextInputLayout view) {
        view.setError(null);
    }
}
