/*
 * Static holder for state shared across the login and sign-up flow: the id of the screen that
 * started it, a deep-link Uri and a listener to call when data should be reloaded. The private
 * constructor stops instances, so every caller reads and writes the same fields. getLayout picks
 * the flow's layout from the stored screen id, and clean resets the per-flow values once the flow
 * is over.
 */
package consumer.velrerex.com.consumer_app_android.managers;

import android.net.Uri;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;

public class AppFlowManager {

    private static SplashLoginSignUpActivity mSplashLoginSignUpActivityReference;

    /**
     * -1 means no screen has been recorded, and getLayout then returns the default layout.
     */
    private static int mScreenId = -1;

    /**
     * Starting with a no-op listener means getmRefreshListener never returns null, so callers can
     * call refreshData without checking.
     */
    private static IRefreshListener mRefreshListener = new IRefreshListener() {
        @Override
        public void refreshData() {
            //DO NOTHING
        }
    };

    public static Uri mDeepLinkUri;

    private AppFlowManager(){
        // empty private constructor
    }

    public static int getScreenId() {
        return mScreenId;
    }

    public static void setScreenId(int screenId) {
        mScreenId = screenId;
    }

    /**
     * Passing null installs a fresh no-op listener instead of storing null, which keeps the rule
     * that a listener is always present.
     */
    public static void setmRefreshListener(IRefreshListener refreshListener) {
        if (refreshListener == null) {
            mRefreshListener = new IRefreshListener() {
                @Override
                public void refreshData() {
                    //DO NOTHING
                }
            };
            return;
        }
        mRefreshListener = refreshListener;
    }

    public static IRefreshListener getmRefreshListener() {
        return mRefreshListener;
    }

    /**
     * The refresh listener is left as it is. Only the per-flow values go back to their starting
     * state.
     */
    public static void clean(){
        mSplashLoginSignUpActivityReference = null;
        mScreenId = -1;
        mDeepLinkUri = null;
    }

    /**
     * Six menu and button ids choose the profile variant of the layout. For example, after
     * setScreenId(R.id.HomeActivityMenu_profile) the result is
     * activity_splash_login_signup_for_profile, while -1 or any other id gives
     * activity_splash_login_signup.
     */
    public static int getLayout(){
        int layout;
        switch (mScreenId){
            case R.id.menu_item_star_saved:
            case R.id.HomeActivityMenu_profile:
            case R.id.savedCarCheckBox:
            case R.id.btn_view_save_search:
            case R.id.HomeActivityMenu_saved_search:
            case R.id.HomeActivityMenu_saved_car:
                layout = R.layout.activity_splash_login_signup_for_profile;
                break;
            default:
                layout = R.layout.activity_splash_login_signup;
                break;
        }
        return layout;
    }

    /**
     * Interface with listener to reload the data
     */
    public interface IRefreshListener {
        void refreshData();
    }

}
