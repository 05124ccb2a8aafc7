/*
 * Keeps the new-car module's login info and list of helpful-vote ids in a private preferences
 * file, reading both once at construction and serving later reads from the backing fields.
 */
package velrerex.consumer.preference

import android.content.Context

import com.google.gson.reflect.TypeToken

import velrerex.consumer.data.newcar.NewCarLoginInfo
import velrerex.consumer.util.GSON
import velrerex.consumer.util.saveObject
import velrerex.consumer.util.saveObjectList

import javax.inject.Inject
import javax.inject.Singleton

/**
 * New Car module preference
 */

private const val NEW_CAR_PREF_NAME = "user_review"
private const val KEY_LOGIN_INFO = "login_info"
private const val KEY_HELPFUL_VOTES = "helpful_votes"

@Singleton
class NewCarPref @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(NEW_CAR_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Read from prefs only here, at construction; later reads return the field, which the setter
     * reassigns from saveObject's result.
     */
    var loginInfo: NewCarLoginInfo? = prefs.getString(KEY_LOGIN_INFO, null)
            ?.let { GSON.fromJson(it, NewCarLoginInfo::class.java) }
        set(value) {
            field = prefs.saveObject(KEY_LOGIN_INFO, value)
        }

    /**
     * A missing key parses "[]", giving an empty list; the TypeToken keeps the Long element type
     * for Gson.
     */
    var helpfulList: List<Long> = GSON.fromJson<List<Long>>(
            prefs.getString(KEY_HELPFUL_VOTES, "[]") ?: "[]", object : TypeToken<List<Long>>() {}.type)
        set(value) {
            field = prefs.saveObjectList(KEY_HELPFUL_VOTES, value)
        }

    /**
     * Goes through both setters rather than the fields, so saveObject and saveObjectList are
     * called for the cleared values.
     */
    fun clear() {
        loginInfo = null
        helpfulList = listOf()
    }
}
