/*
 * Callback for a change of window focus, given whether focus was gained.
 */
package consumer.velrerex.com.consumer_app_android.fragment;

public interface OnFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
