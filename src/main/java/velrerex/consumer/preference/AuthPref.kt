/*
 * Stores the authentication credentials as a Gson JSON string, plus an API language code, in their
 * own private preferences file.
 */
package velrerex.consumer.preference

import android.content.Context

import com.google.gson.Gson

import velrerex.consumer.entity.AuthCredentials

import javax.inject.Inject
import javax.inject.Singleton

private const val PREF_NAME = "velrerex.authentication.preference"

private const val AUTH_KEY = "AuthenticateCredentials"

private const val API_LANG_KEY = "api_lang_code"

@Singleton
class AuthPref @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson: Gson by lazy { Gson() }

    fun save(data: AuthCredentials): Boolean {
        // commit() writes synchronously and returns whether the write succeeded, which save passes
        // to the caller.
        return prefs.edit().putString(AUTH_KEY, gson.toJson(data)).commit()
    }

    fun get(): AuthCredentials {
        // A missing or empty string yields a default AuthCredentials without parsing; a JSON value
        // that Gson maps to null gets the same default.
        val str = getString().takeUnless { it.isNullOrEmpty() }
        return ((str?.let {
            gson.fromJson(str, AuthCredentials::class.java)
        } ?: null) ?: AuthCredentials())
    }

    fun hasCredentials(): Boolean {
        val info = getString()
        return (info == null || info.isEmpty())
    }

    fun changePassword(newPassword: String): Boolean {
        // Rewrites the whole record, so with nothing stored this saves default credentials
        // carrying only the new password.
        return this.save(this.get().copy(password = newPassword))
    }

    var apiLangCode: String
        get() = prefs.getString(API_LANG_KEY, "")!!
        set(value) {
            prefs.edit().putString(API_LANG_KEY, value).apply()
        }

    fun clear():Boolean{
        // Removes only the credentials; apiLangCode is kept.
        return prefs.edit().remove(AUTH_KEY).commit()
    }

    private fun getString(): String?{
        return prefs.getString(AUTH_KEY, "")
    }

}
