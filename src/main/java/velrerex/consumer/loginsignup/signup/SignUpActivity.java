package consumer.velrerex.com.consumer_app_android.loginsignup.signup;

import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;

/**
 * Hosts a single SignUpFragment in R.id.container_framelayout.
 */
public class SignUpActivity extends VelreRexActivity{
    private SignUpFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState==null){
            fragment = SignUpFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container_framelayout,fragment).commit();
        }
    }

    @Override
    public void onInternetConnected() {
        // when internet connected
    }

    @Override
    public void onInternetDisconnected() {
        // When internet disconnected
    }
}
