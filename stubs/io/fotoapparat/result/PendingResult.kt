// Stand-in for the pending result of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: a value that is handed to its callback on the main thread.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper

class PendingResult<T> internal constructor(private val value: T) {
    fun whenAvailable(callback: (T) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}
