package velrerex.consumer.utility.common

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Get value from given index of this list, or return the fallback value
 * if given index is out of bound of this list
 *
 * @param index index to get value
 * @param fallback fallback value if given index is out of bound
 *
 * @return value of given index if exist, otherwise fallback value
 */
fun <T> List<T>.inBound(index: Int, fallback: T) = this.getOrNull(index) ?: fallback

fun Uri?.query(key: String, fallback: String = ""): String {
    var result = fallback
    if (this != null) {
        val param = this.getQueryParameter(key)
        if (param != null)
            result = param
    }
    return result
}

fun Uri?.booleanQuery(key: String, fallback: Boolean = false): Boolean {
    return (if (this == null) fallback else this.getBooleanQueryParameter(key, fallback))
}

inline fun <reified E : Throwable> safeTry(
    tryBlock: () -> Unit,
    catchBlock: (E) -> Unit = {},
    finallyBlock: () -> Unit = {}
) {
    try {
        tryBlock()
    } catch (e: Throwable) {
        // Throwables not of type E are caught and dropped as well, with no handler call.
        if (e is E) catchBlock(e)
    } finally {
        finallyBlock()
    }
}

/**
 * Returns the try result, or the catchBlock result on failure.
 */
inline fun <reified E : Throwable, R> safeTry(
    tryBlock: () -> R,
    catchBlock: (E) -> R,
    finallyBlock: () -> Unit = {}
): R {
    var result: R? = null
    try {
        result = tryBlock()
    } catch (e: Throwable) {
        // The unchecked cast to E does not check the type at run time, so catchBlock gets every
        // Throwable.
        result = catchBlock(e as E)
    } finally {
        finallyBlock()
    }

    @Suppress("UNCHECKED_CAST")
    return result as R
}

val Fragment.arg: Bundle
    get() = this.requireArguments()

/**
 * Function form of [arg], for the callers that use it so.
 */
@JvmName("argOf")
fun Fragment.getArg(): Bundle = arg

val Fragment.statusBarHeight: Int
    get() {
        // Looks up the platform dimension by name; a lookup result of zero leaves the height as
        // zero.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

fun getFireCrash(): FirebaseCrashlytics = Firebase.crashlytics
