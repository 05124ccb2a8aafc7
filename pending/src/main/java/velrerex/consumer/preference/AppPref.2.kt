/*
 * Persists app-wide settings and counters in one private SharedPreferences file, exposing each as
 * a Kotlin property whose getter reads the stored value with a default and whose setter writes it
 * back through the KTX edit block. The value properties keep no cached copies, so each read goes
 * to the preferences. The inbox count is handled differently: reading and writing it both push the
 * value into a PublishSubject that inboxCountNotifier exposes to observers. Two methods keep
 * derived state: a persisted session counter that signals on chosen sessions, and a bitmask
 * recording which tooltips have been seen.
 */
package velrerex.consumer.preference

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import velrerex.consumer.BuildConfig

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

private const val PREF_NAME = "app_pref"

/**
 * Session numbers at which incrementSession returns true; with 2 and 8, only the second and eighth
 * sessions qualify.
 */
private val SELL_SHOW_SEQS = intArrayOf(2, 8)
private val FEEDBACK_SHOW_SEQS = intArrayOf(4, 12)

private const val NOTIFCTN_SHOW_SEQS = 1


private const val KEY_SESSION_COUNT = "session_count2"

private const val KEY_INBOX_COUNT = "inbox_count"
private const val KEY_INBOX_ENABLED = "inbox_enabled"

private const val KEY_AD_EXPIRY = "ad_expiry"

private const val KEY_EDITED_PHONE = "edited_phone"
private const val KEY_EDITED_NAME = "edited_name"

private const val KEY_FIRST_RUN = "first_run"
private const val KEY_USER_INFO = "user_info"
private const val KEY_APP_SESSION = "app_session"
private const val KEY_APP_UUID = "app_uuid"
private const val KEY_CHATBOT_DEALERS = "chatbot_dealers"
private const val KEY_PROFILE_MODE = "profile_mode"
private const val KEY_NEWS_SEARCHES = "news_searches"
private const val KEY_PIN_SAVED_SEARCH = "pin_saved_search2"
private const val KEY_PREF_VERSION = "pref_version"
private const val KEY_EMPTY_PIN_DISMISS_TIME = "empty_pin_dismiss_time"
private const val KEY_VEHICLE_MODE = "vehicle_mode"
private const val KEY_LOGIN_FORM = "login_form"
private const val KEY_LOGIN_INFO = "login_info"
private const val KEY_LANGUAGE = "language"
private const val KEY_LANGUAGE_NOTIFY = "language_notification"
private const val KEY_SEARCH_VIEW_MODE = "search_view_mode"
private const val KEY_PUSH_TOKEN = "push_token"
private const val KEY_PUSH_REGKEY = "push_reg_key"

private const val KEY_UPGRADE_AD_NOTIFY = "upgrade_ad_notification"
private const val KEY_SHOW_CHECK_PRICE_DLOG = "show_check_price_dlog"

private const val KEY_TOOLTIP_FLAG = "tooltip_flag"

@Singleton
class AppPref @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    val preferences: SharedPreferences
        get() = prefs

    /**
     * Hot stream of inbox counts; because the subject does not replay, a new subscriber sees
     * nothing until the count is next read or written.
     */
    val inboxCountNotifier: Observable<Int>
        get() = mInboxCountPublisher

    val version: Int
        get() = prefs.getInt(KEY_PREF_VERSION, 0)

    /**
     * Defaults to true while the key has never been written, so it reads true until a caller
     * stores false.
     */
    var isNewLaunch
        get() = prefs.getBoolean(KEY_FIRST_RUN, true)
        set(value) {
            prefs.edit { putBoolean(KEY_FIRST_RUN, value) }
        }

    /**
     * Falls back to an empty LoginInfo when nothing is stored or asObject yields null; the setter
     * stores the toString() form, which the getter reads back through asObject.
     */
    var loginInfo: LoginInfo
        get() = prefs.getString(KEY_USER_INFO, "").asObject(LoginInfo::class.java) ?: LoginInfo()
        set(value) {
            prefs.edit { putString(KEY_USER_INFO, value.toString()) }
        }

    var adExpiry
        get() = prefs.getLong(KEY_AD_EXPIRY, 0)
        set(value) {
            prefs.edit { putLong(KEY_AD_EXPIRY, value) }
        }

    var UUID: String?
        get() = prefs.getString(KEY_APP_UUID, null)
        set(value) {
            prefs.edit { putString(KEY_APP_UUID, value) }
        }

    var chatbotDealers: String?
        get() = prefs.getString(KEY_CHATBOT_DEALERS, null)
        set(value) {
            prefs.edit { putString(KEY_CHATBOT_DEALERS, value) }
        }

    var editedPhone: String?
        get() = prefs.getString(KEY_EDITED_PHONE, null)
        set(value) {
            prefs.edit { putString(KEY_EDITED_PHONE, value) }
        }

    var editedName: String?
        get() = prefs.getString(KEY_EDITED_NAME, null)
        set(value) {
            prefs.edit { putString(KEY_EDITED_NAME, value) }
        }

    /**
     * Unlike loginInfo, this returns null rather than a default when asObject yields no session.
     */
    var appSession: ICarApi.Session?
        get() = prefs.getString(KEY_APP_SESSION, null).asObject(ICarApi.Session::class.java)
        set(value) {
            prefs.edit { putString(KEY_APP_SESSION, value.toString()) }
        }

    var profileMode: String
        get() = prefs.getString(KEY_PROFILE_MODE, ModeUtils.MODE_BUYER)!!
        set(value) {
            prefs.edit { putString(KEY_PROFILE_MODE, value) }
        }

    var newsSearches: Set<String>?
    get() = prefs.getStringSet(KEY_NEWS_SEARCHES, null)
    set(value) {
        prefs.edit { putStringSet(KEY_NEWS_SEARCHES, value) }
    }

    var pinSavedSearch: Boolean
        get() = prefs.getBoolean(KEY_PIN_SAVED_SEARCH, false)
        set(value) {
            prefs.edit { putBoolean(KEY_PIN_SAVED_SEARCH, value) }
        }

    var vehicleModeShown: Boolean
        get() = prefs.getBoolean(KEY_VEHICLE_MODE, false)
        set(value) {
            prefs.edit { putBoolean(KEY_VEHICLE_MODE, value) }
        }

    /**
     * Login form preset.
     */
    var loginForm: Int
        get() = prefs.getInt(KEY_LOGIN_FORM, data.LoginActivity.NOT_SET)
        set(value) {
            prefs.edit { putInt(KEY_LOGIN_FORM, value) }
        }

    var savedLoginInfo: LoginInfo?
        get() = prefs.getString(KEY_LOGIN_INFO, null).asObject(LoginInfo::class.java)
        set(value) {
            prefs.edit { putString(KEY_LOGIN_INFO, value.toString()) }
        }

    var carAlertLanguage: String?
        get() = prefs.getString(KEY_LANGUAGE, null)
        set(value) {
            prefs.edit { putString(KEY_LANGUAGE, value) }
        }

    var emptyPinDismissTime: Long
        get() = prefs.getLong(KEY_EMPTY_PIN_DISMISS_TIME, TimeContext.LONG_TIME_AGO)
        set(value) {
            prefs.edit { putLong(KEY_EMPTY_PIN_DISMISS_TIME, value) }
        }

    val languageFlagStorage = FlagStorage(KEY_LANGUAGE_NOTIFY, prefs)

    /**
     * Preferred mode of vehicle list views.
     */
    var searchViewMode: Int
        get() = prefs.getInt(KEY_SEARCH_VIEW_MODE,
                             SearchViewMode.FULL.value)
        set(value) {
            prefs.edit { putInt(KEY_SEARCH_VIEW_MODE, value) }
        }

    var showPriceCheckDialog : Boolean
        get() = prefs.getBoolean(KEY_SHOW_CHECK_PRICE_DLOG, true)
        set(value) {
            prefs.edit { putBoolean(KEY_SHOW_CHECK_PRICE_DLOG, value) }
        }

    /**
     * Persisted session count; being private, it is changed only through incrementSession.
     */
    private var session: Int
        get() = prefs.getInt(KEY_SESSION_COUNT, 0)
        set(value) {
            prefs.edit { putInt(KEY_SESSION_COUNT, value) }
        }

    /**
     * Reading also emits the stored count to inboxCountNotifier, so a getter call refreshes
     * observers; the setter writes first and then emits the new value.
     */
    var inboxCount: Int
        get() = prefs.getInt(KEY_INBOX_COUNT, 0).also {
            mInboxCountPublisher.onNext(it)
        }
        set(value) {
            prefs.edit { putInt(KEY_INBOX_COUNT, value) }
            mInboxCountPublisher.onNext(value)
        }

    /**
     * Defaults to BuildConfig.DEBUG, so the inbox is on by default only in debug builds.
     */
    var inboxEnabled: Boolean
        get() = prefs.getBoolean(KEY_INBOX_ENABLED, BuildConfig.DEBUG)
        set(value) {
            prefs.edit { putBoolean(KEY_INBOX_ENABLED, value) }
        }

    val mInboxCountPublisher: Subject<Int> = PublishSubject.create()

    var pushRegistrationKey: String?
        get() = prefs.getString(KEY_PUSH_TOKEN, null)
        set(value) {
            prefs.edit { putString(KEY_PUSH_TOKEN, value) }
        }

    var pushEndpointRegistered: Boolean
        get() = prefs.getBoolean(KEY_PUSH_REGKEY, false)
        set(value) {
            prefs.edit { putBoolean(KEY_PUSH_REGKEY, value) }
        }

    fun incrementSession(): Boolean {
        // The edit block applies asynchronously, but SharedPreferences updates its in-memory map
        // at once, so the reads below see the new count; e.g. a stored 1 becomes 2 and the method
        // returns true, while a new count of 3 returns false.
        session += 1

        var show = false

        SELL_SHOW_SEQS.forEach { i -> if (session == i) { show = true }}

        return show
    }

    // Assigns flag, then return current value.
    fun getFlag(tipKey: TipKey): Boolean {
        // Each TipKey id is a distinct power of two, so the stored int is a bitmask with one bit
        // per tooltip.
        val flag = prefs.getInt(KEY_TOOLTIP_FLAG, 0)
        // The bit is set before the result is taken from the old mask, so only the first call for
        // a key returns true; e.g. mask 0 with SAVED_SEARCH (32) stores 32 and returns true, and
        // the next call sees 32 and 32 = 32 and returns false.
        prefs.edit { putInt(KEY_TOOLTIP_FLAG, flag or tipKey.id) }

        return flag and tipKey.id == 0
    }
}
