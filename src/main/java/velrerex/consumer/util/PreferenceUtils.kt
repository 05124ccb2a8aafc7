package velrerex.consumer.util

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken

/**
 * Applies once after the block runs, so several puts are written together asynchronously.
 */
fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    with(this.edit()) {
        block(this)
        apply()
    }
}

/**
 * Saves an object <T> to shared preferences
 * json string
 *
 * @param[key] SP's key for your object<T>
 * @param[value] your object
 *
 * @return saved object <T> so you can use it for chaining, etc.
 */
fun <T> SharedPreferences.saveObject(key: String, value: T): T {
    // A null value stores a null string, which removes the key, so a later loadObject returns
    // null.
    edit {
        putString(key, value?.toJson())
    }
    return value
}

/**
 * Loads an object <T> from shared preferences
 * using generics
 *
 * @param[key] SP's key for your object<T>
 *
 * @return your loaded object <T> or null if not found
 */
inline fun <reified T> SharedPreferences.loadObject(key: String): T? {
    // A missing key gives null without touching Gson.
    val json = getString(key, null) ?: return null
    return json.fromJson<T>()
}

/**
 * When class<T> is a complex object such as List<T> that causes type erasure
 * parse it to use TypeToken
 *
 * @param[key] SP's key for your object<T>
 *
 * @return your loaded object <T> or null if not found
 */
inline fun <reified T> SharedPreferences.loadTypedObject(key: String): T? {
    // Use this for generic types such as List<Foo>; loadObject would lose the element type.
    val json = getString(key, null) ?: return null
    return json.fromJsonTyped<T>()
}

/**
 * Same thing as saveObject but
 * specifically for lists
 */
fun <T> SharedPreferences.saveObjectList(key: String, value: List<T>?): List<T> {
    // Null is stored as "[]" and returned as an empty list, so callers never get null back.
    val newList = value ?: listOf()
    edit {
        putString(key, newList.toJson())
    }
    return newList
}

inline fun <reified T> SharedPreferences.loadObjectList(key: String): T {
    // A missing key is read as an empty JSON array, so callers get an empty list rather than null.
    val json = getString(key, "[]") ?: "[]"
    return GSON.fromJson<T>(json, object : TypeToken<T>(){}.type)
}
