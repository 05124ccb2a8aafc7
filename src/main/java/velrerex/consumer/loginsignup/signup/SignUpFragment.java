package consumer.velrerex.com.consumer_app_android.loginsignup.signup;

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
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AppsFlyer;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.helper.KeyboardVisibilityHelper;
import consumer.velrerex.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.helper.Validator;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.social.LoginSignupWrapper;
import consumer.velrerex.com.consumer_app_android.utility.Logger;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

/**
 * Email sign-up screen; uses the same response and validation callbacks as login.
 */
public class SignUpFragment extends ICarFragment implements LoginSignupWrapper.IloginResponse, Validator.IValidator {
    private EditText mEdtfirstName, mEdtLastName,mEdtEmail, mEdtPassword, mEdtConfirmPasswd,mEdtPhoneNumber;
    private LoginSignupWrapper signupWrapper;
    private Button mSignUpButton;
    private KeyboardVisibilityHelper helper;
    private boolean isNoUser;
    private ImageButton navBarBackButton;

    private TextInputLayout mEdtfirstNameInp,mEdtLastNameInp,mEdtEmailInp, mEdtPasswordInp, mEdtConfirmPasswdInp,mEdtPhoneNumberInp;

    public static final SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_signup, container, false);

        // Only the click handlers are bound here; the views below are looked up by hand.
        ButterKnife.bind(this,mRootView);
        helper = new KeyboardVisibilityHelper();
        helper.hide(mActivity);
        mSignUpButton = (Button) mRootView.findViewById(R.id.fragmentSignUp_signUpButton);
        mEdtfirstName = (EditText) mRootView.findViewById(R.id.fragmentSignUp_firstNameEditText);
        mEdtLastName = (EditText) mRootView.findViewById(R.id.fragmentSignUp_lastNameEditText);
        mEdtEmail = (EditText) mRootView.findViewById(R.id.fragmentSignUp_emailEditText);
        mEdtPassword = (EditText) mRootView.findViewById(R.id.fragmentSignUp_passwordEditText);
        mEdtPhoneNumber = (EditText) mRootView.findViewById(R.id.fragmentSignUp_phoneEditText);
        mEdtConfirmPasswd = (EditText) mRootView.findViewById(R.id.fragmentSignUp_confirmPasswordEditText);

        mEdtfirstNameInp = (TextInputLayout) mRootView.findViewById(R.id.firstname_layout);
        mEdtLastNameInp = (TextInputLayout) mRootView.findViewById(R.id.lastname_layout);
        mEdtEmailInp = (TextInputLayout) mRootView.findViewById(R.id.email_layout);
        mEdtPhoneNumberInp = (TextInputLayout) mRootView.findViewById(R.id.phone_layout);
        mEdtPasswordInp = (TextInputLayout) mRootView.findViewById(R.id.password_layout);
        mEdtConfirmPasswdInp = (TextInputLayout) mRootView.findViewById(R.id.confirmpassword_layout);

        mSignUpButton.setOnClickListener(mSignUpClickListener);
        signupWrapper = new LoginSignupWrapper(getActivity(),this);
        // Prefills the country code only when empty, so restored text is kept.
        if (mEdtPhoneNumber.getText().toString().isEmpty())
            mEdtPhoneNumber.setText(mActivity.getString(R.string.country_code));
        // 23 marks the anonymous case that later opens MainActivity after sign-up.
        if (AuthResponseJson.isCurrentUserAnonymous()==23)
            isNoUser = true;
        else
            isNoUser = false;
        return mRootView;
    }

    /**
     * First and last name are not validated; all four checks run so every field error shows at
     * once.
     */
    private View.OnClickListener mSignUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Validator validator = new Validator(SignUpFragment.this);
            boolean isEmailOk = validator.validateEmail(mEdtEmail.getText().toString(),mEdtEmailInp,true);
            boolean isPasswordOk = validator.validatePassword(mEdtPassword.getText().toString(),mEdtPasswordInp);
            // Compares the password with its confirmation and reports on the confirmation field.
            boolean isConfirmPasswordOk =validator.validateConfirmPassword(mEdtPassword.getText().toString(),mEdtConfirmPasswd.getText().toString(),mEdtConfirmPasswdInp);
            boolean isphoneOK = validator.validatePhone(mEdtPhoneNumber.getText().toString(),mEdtPhoneNumberInp);
            if(NetworkInfoUtility.isNetworkAvailable()){
                if(isEmailOk && isPasswordOk && isConfirmPasswordOk && isphoneOK)
                    performSignUp();
            }
            else {
                NetworkInfoUtility.showNoConnectionDialog(mActivity);
            }

        }
    };

    /**
     * Tapping empty space in either container hides the keyboard.
     */
    @OnClick(R.id.fragmentSignUp_container_scroll_view)
    public void onContainerClick(View view){
        helper.hide(mActivity);
    }

    @OnClick(R.id.fragmentSignUp_container_linear_layout)
    public void onInnerContainerClick(View view){
        helper.hide(mActivity);
    }

    @OnClick(R.id.fragmentSignUpNavBarBack_image_button)
    public void onBackClick(View view){
            mActivity.onBackPressed();
    }

    /**
     * Writes the shared profileData that signupWrapper.signUp reads, so all fields must be set
     * first.
     */
    private void performSignUp() {
        mActivity.showProgressDialog();
        ConsumerApplication.profileData.first_name = mEdtfirstName.getText().toString();
        ConsumerApplication.profileData.last_name = mEdtLastName.getText().toString();
        ConsumerApplication.profileData.email = mEdtEmail.getText().toString();
        ConsumerApplication.profileData.username = ConsumerApplication.profileData.email ;
        ConsumerApplication.profileData.password = mEdtPassword.getText().toString();
        // an untouched country-code prefix counts as no phone number
        ConsumerApplication.profileData.mobile_phone = mActivity.getString(R.string.country_code).equalsIgnoreCase(mEdtPhoneNumber.getText().toString())
                ? "" : mEdtPhoneNumber.getText().toString() ;
        Logger.showLog(ConsumerApplication.profileData.mobile_phone,getClass());
        // 21 is the same userType value set for email login.
        ConsumerApplication.profileData.userType = 21;
        ConsumerApplication.profileData.type = "email";
        signupWrapper.signUp();
    }

    /**
     * Sign-up success arrives through the same callback as login, plus an AppsFlyer sign-up event
     * tagged "Email".
     */
    @Override
    public void onSignIn(ProfileData profile) {
        mActivity.dismissProgressDialog();
        ICarAnalyticEventSender.loginLeanPlum(profile.username);
        AppsFlyer.sendSignUpEvent("Email");
        if (isNoUser) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
        }
        KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper();
        helper.hide(mActivity);
        mActivity.finish();

    }

    /**
     * Auth failures close the progress dialog silently; any other error shows its own message.
     */
    @Override
    public void onSignInFailed(VolleyError error) {
        mActivity.dismissProgressDialog();
        if (!(error instanceof AuthFailureError))
            MessageDialog.showMessageDialog(mActivity, error.getMessage());

    }

    @Override
    protected void performMenuItemClick(MenuItem item) {
    }

    @Override
    public void validationResult(String result, TextInputLayout view) {
        view.setError(result);
    }

    @Override
    public void validationSuccess(TextInputLayout view) {
        view.setError(null);
    }
}
