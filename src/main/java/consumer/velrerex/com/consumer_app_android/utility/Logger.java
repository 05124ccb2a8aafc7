/*
 * Writes debug messages under the calling class's short name, only while BuildConfig.DEBUG is
 * true.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.util.Log;

import velrerex.consumer.BuildConfig;

/**
 * Debug log tagged with the caller's class name; nothing is written in release builds.
 */
public class Logger {

    public static void showLog(String message, Class<?> caller) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null message into the text "null", so it is logged rather
            // than failing.
            Log.d(caller.getSimpleName(), String.valueOf(message));
        }
    }
}
