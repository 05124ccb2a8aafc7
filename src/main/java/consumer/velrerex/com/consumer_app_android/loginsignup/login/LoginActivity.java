/*
 * Hosts the login screen. On first creation it adds a LoginFragment into the layout's container,
 * and it hides the soft keyboard when the activity is destroyed.
 */
package consumer.velrerex.com.consumer_app_android.loginsignup.login;

import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.helper.KeyboardVisibilityHelper;

public class LoginActivity extends VelreRexActivity {
    private LoginFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, so adding another here would stack a second copy.
        if (savedInstanceState==null){
           fragment = LoginFragment.newInstance();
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

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the window is torn down, so it is not left open over the
        // next screen.
        KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper();
        helper.hide(this);
        super.onDestroy();
    }
}
