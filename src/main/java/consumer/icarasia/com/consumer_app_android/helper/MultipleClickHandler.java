/*
 * Debounces clicks for one owner: each instance remembers when it last let a click through.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import android.os.SystemClock;

public class MultipleClickHandler {

    private long mLastClickTime = 0;

    private final long DEFAULT_TIME = 1000;

    public boolean stopMultipleClick() {
        return stopMultipleClick(DEFAULT_TIME);
    }

    /**
     * Returns true when the click should be ignored. The time is stored only for accepted clicks,
     * so with 1000 ms a click at 5000 is accepted, one at 5600 is ignored and one at 6100 is
     * accepted. elapsedRealtime is unaffected by wall-clock changes.
     */
    public boolean stopMultipleClick(long timeForStopClick) {
        // mis-clicking prevention, ignores clicks within the given threshold in ms

        if (SystemClock.elapsedRealtime() - mLastClickTime < timeForStopClick) {
            return true;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }
}
