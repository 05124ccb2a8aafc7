/*
 * Two position-based callbacks, one for a swipe and one for a deletion.
 */
package consumer.velrerex.com.consumer_app_android.interfaces;

public interface OnSwipeListener {
    void onSwipe(int position);
    void onDeleted(int position);
}
