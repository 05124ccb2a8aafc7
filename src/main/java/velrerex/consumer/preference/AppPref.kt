/*
 * Keeps the app's lasting user settings and counters in one private SharedPreferences file, each
 * exposed as a property whose getter reads the stored value and whose setter writes it back. A few
 * values (login form, login info, user details, pinned searches, upgrade notice, empty-pin flag)
 * are read once at construction and then cached in backing fields, so only their setters keep
 * cache and storage in step. Pinned searches and the inbox count also push every change through
 * BehaviorSubjects, which hand new subscribers the latest value. clear() and runPrefUpdate() reset
 * the login-related state.
 */
package velrerex.consumer.preference

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.reflect.TypeToken

import velrerex.consumer.Language
import velrerex.consumer.data.auth.info.LoginInfo
import velrerex.consumer.data.auth.info.ProfileMode
import velrerex.consumer.data.auth.info.isLoggedIn
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.entity.LoginForm
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.UpgradeAdNotifyInfo
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.util.GSON
import velrerex.consumer.util.edit
import velrerex.consumer.util.saveObject
import velrerex.consumer.util.saveObjectList

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

private const val PREF_NAME = "app_pref"

/**
 * Session counts at which the sell prompt shows; FEEDBACK_SHOW_SEQS below drives the recommend
 * prompt the same way.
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
class AppPref
@Inject constructor(context: Context) {
    companion object {
        const val PREF_VERSION = 1
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    // Created on first construction and persisted, so the same id comes back on every later launch
    // while the stored value remains.
    val appUniqueId: String = run {
        var uuid = prefs.getString("app_uuid", "") ?: ""
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            prefs.edit { putString("app_uuid", uuid) }
        }
        uuid
    }

    // Held only in memory as "<uuid>|||<creation millis>"; empty means no session yet, which
    // getAppSessionId treats like an expired one.
    private var appSessionId: String = ""

    fun getAppSessionId(): String {
        val appTime = System.currentTimeMillis()
        val parts = appSessionId.split("|||")
        val id = parts.getOrNull(0) ?: ""
        // The window counts from when the id was created, since returning an id does not rewrite
        // its time: created at T, a call at T+29 min returns it, a call at T+31 min makes a new
        // id.
        if (parts.size >= 2) {
            val time = parts[1].toLong()
            if (time + 1000 * 60 * 30 >= appTime) { //30 min idle
                return id
            }
        }
        val newId = UUID.randomUUID()
        appSessionId = "$newId|||$appTime"
        return newId.toString()
    }

    var loginForm: LoginForm? = prefs.getString("login_form", null)?.let {
        GSON.fromJson(it, LoginForm::class.java)
    }
        set(value) {
            // The cached field takes whatever saveObject returns, and later reads come from memory
            // rather than prefs.
            field = prefs.saveObject("login_form", value)
        }

    var loginInfo: LoginInfo? = prefs.getString("login_info", null)?.let {
        GSON.fromJson(it, LoginInfo::class.java)
    }
        set(value) {
            field = prefs.saveObject("login_info", value)
        }

    var userInfo: UserDetailsInfo? = prefs.getString("user_info", null)?.let {
        GSON.fromJson(it, UserDetailsInfo::class.java)
    }
        set(value) {
            // Clearing the user also empties edited name and phone; a new user only seeds them
            // when blank, so locally edited values survive later refreshes of the details.
            field = prefs.saveObject("user_info", value)
            if (value == null) {
                editedName = ""
                editedPhone = ""
            } else {
                if (editedName.isBlank()) editedName = value.fullName
                if (editedPhone.isBlank()) editedPhone = value.mobilePhone
            }
        }

    var pushToken: String
        get() = prefs.getString("push_token", "") ?: ""
        set(value) {
            prefs.edit { putString("push_token", value) }
        }

    var pushRegKey: String
        get() {
            return prefs.getString("push_reg_key", "") ?: ""
        }
        set(value) {
            prefs.edit { putString("push_reg_key", value) }
        }

    // Read once at construction; a missing key gives an empty map.
    internal var pinSavedSearchMap: Map<VehicleType, SaveSearchForm?> =
        prefs.getString("pin_saved_search2", null)?.let {
            GSON.fromJson<Map<VehicleType, SaveSearchForm?>>(
                it,
                object : TypeToken<Map<VehicleType, SaveSearchForm>>() {}.type
            )
        } ?: emptyMap()
        private set(value) {
            // Persists, caches, then emits the new map to pinSavedSearchNotifier subscribers.
            field = prefs.saveObject("pin_saved_search2", value)!!
            _pinSavedSearchNotifier.onNext(value)
        }

    // Must stay declared after pinSavedSearchMap because createDefault reads it; the map's setter
    // only runs after construction, so this subject exists by then.
    private val _pinSavedSearchNotifier: BehaviorSubject<Map<VehicleType, SaveSearchForm?>> =
        BehaviorSubject.createDefault(pinSavedSearchMap)

    val pinSavedSearchNotifier: Observable<Map<VehicleType, SaveSearchForm?>>
        get() = _pinSavedSearchNotifier

    // shown again once 14 days have passed since it was dismissed
    var showEmptyPin: Boolean = prefs.getLong("empty_pin_dismiss_time", 0) <
            System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 14
        set(value) {
            // The initializer runs once, when this singleton is built; afterwards only this setter
            // changes it. The 14-day product, 1,209,600,000 ms, still fits in Int. Setting false
            // stores the current time and setting true stores 0, so a fresh instance reads true
            // again 14 days after a dismissal, or at once after true.
            field = value
            prefs.edit { putLong("empty_pin_dismiss_time", if (value) 0 else System.currentTimeMillis()) }
        }

    // inboxCount's getter reads prefs directly, so this seed already sees the stored count even
    // though the property is declared further down.
    private val _inboxCountNotifier: BehaviorSubject<Int> = BehaviorSubject.createDefault(inboxCount)

    fun setPinSavedSearch(type: VehicleType, form: SaveSearchForm?) {
        // Builds a new map and assigns it so the setter persists and notifies; a null form keeps
        // the key with a null value, which getPinSavedSearch reports the same as a missing key.
        pinSavedSearchMap = pinSavedSearchMap + (type to form)
    }

    fun getPinSavedSearch(type: VehicleType): SaveSearchForm? {
        return pinSavedSearchMap[type]
    }

    val isLoggedIn
        get() = loginInfo.isLoggedIn()

    var newsSearchList: List<String>
        get() {
            val json = prefs.getString("news_searches", "[]") ?: "[]"
            val list: List<String> = GSON.fromJson(json, object : TypeToken<List<String>>() {}.type)
            // Capped at four entries here and in the setter; the "[]" default gives an empty list.
            return list.take(4)
        }
        set(value) {
            prefs.saveObjectList("news_searches", value.take(4))
        }

    var chatbotDealerList: List<String>
        get() {
            val json = prefs.getString("chatbot_dealers", "[]") ?: "[]"
            return GSON.fromJson(json, object : TypeToken<List<String>>() {}.type)
        }
        set(value) {
            prefs.saveObjectList("chatbot_dealers", value)
        }

    var language: Language
        get() {
            val code = prefs.getString("language", Language.DEFAULT.code)
            // A missing key falls back to Language.DEFAULT.
            return code?.let { Language.fromCode(it) } ?: Language.DEFAULT
        }
        set(value) {
            prefs.edit { putString("language", value.code) }
        }

    // Checks the key itself, so reading language's default value does not count as set up.
    fun hasSetupLang(): Boolean = prefs.contains("language")

    var profileMode
        get() = ProfileMode.from(prefs.getInt("profile_mode", ProfileMode.BUYER.value))
        set(mode) {
            prefs.edit { putInt("profile_mode", mode.value) }
        }

    var vehicleMode: VehicleType
        get() = prefs.getString("vehicle_mode", VehicleType.CAR.value)?.let { VehicleType.from(it) }
            ?: VehicleType.CAR
        set(value) {
            prefs.edit { putString("vehicle_mode", value.value) }
        }

    var searchViewMode: SearchViewMode
        get() = SearchViewMode.from(prefs.getInt("search_view_mode", SearchViewMode.FULL.value))
        set(value) {
            prefs.edit { putInt("search_view_mode", value.value) }
        }

    var isFirstRun: Boolean
        get() = prefs.getBoolean("first_run", true)
        set(value) {
            prefs.edit { putBoolean("first_run", value) }
        }

    // distinctUntilChanged drops repeats, so setting the same count twice reaches subscribers
    // once.
    val inboxCountNotifier: Observable<Int>
        get() = _inboxCountNotifier.distinctUntilChanged()

    var inboxCount
        get() = prefs.getInt("inbox_count", 0)
        set(value) {
            prefs.edit { putInt("inbox_count", value) }
            _inboxCountNotifier.onNext(value)
        }

    var upgradeAdNotifyInfo: UpgradeAdNotifyInfo = prefs.getString("upgrade_ad_notification", null)
        ?.let {
            GSON.fromJson(it, UpgradeAdNotifyInfo::class.java)
        } ?: UpgradeAdNotifyInfo()
        set(value) {
            // Never null: a null result from saveObject falls back to a fresh default instance.
            field = prefs.saveObject("upgrade_ad_notification", value) ?: UpgradeAdNotifyInfo()
        }

    var isInboxEnabled
        get() = prefs.getBoolean("inbox_enabled", true)
        set(value) {
            prefs.edit { putBoolean("inbox_enabled", value) }
        }

    private var sessionCount: Int
        get() = prefs.getInt("session_count2", 0)
        set(value) {
            prefs.edit { putInt("session_count2", value) }
        }

    fun incrementSessionCount() {
        sessionCount += 1
    }

    // True only in the session whose count is 1; the sell prompt shows at counts 2 and 8, the
    // recommend prompt at 4 and 12.
    val showNotificationDialog
        get() = (sessionCount == 1)

    val showSellDialog
        get() = sessionCount in SELL_SHOW_SEQS

    val showRecommendDialog
        get() = sessionCount in FEEDBACK_SHOW_SEQS

    var showCheckPriceDialog
        get() = prefs.getBoolean("show_check_price_dlog", true)
        set(value) {
            prefs.edit { putBoolean("show_check_price_dlog", value) }
        }

    var notifyLanguageChange
        get() = prefs.getBoolean("language_notification", false)
        set(value) {
            prefs.edit { putBoolean("language_notification", value) }
        }

    private var tooltipFlag
        get() = prefs.getInt("tooltip_flag", 0)
        set(value) {
            prefs.edit { putInt("tooltip_flag", value) }
        }

    fun setTooltipShown(tipKey: TipKey) {
        // Tip ids act as bit masks ORed into one stored Int: with a stored 0 and id 4, the flag
        // becomes 4.
        tooltipFlag = tooltipFlag or tipKey.id
    }

    fun isTooltipShown(tipKey: TipKey): Boolean {
        val flag = tipKey.id
        // True only when every bit of the id is set: for id 4 and flag 6, 6 and 4 gives 4, so it
        // counts as shown. An id of 0 always reads as shown.
        return (tooltipFlag and flag) == flag
    }

    var adExpiry: String?
        get() = prefs.getString("ad_expiry", null)
        set(value) {
            prefs.edit {
                putString("ad_expiry", value)
            }
        }

    var editedName: String
        get() = prefs.getString("edited_name", "") ?: ""
        set(value) {
            prefs.edit { putString("edited_name", value) }
        }

    var editedPhone: String
        get() = prefs.getString("edited_phone", "") ?: ""
        set(value) {
            prefs.edit { putString("edited_phone", value) }
        }

    // A missing version reads as 0, so any install without the key sits below PREF_VERSION 1 and
    // needs the update.
    fun doPrefUpdate() = prefs.getInt("pref_version", 0) < PREF_VERSION
    private fun donePrefUpdate() {
        prefs.edit { putInt("pref_version", PREF_VERSION) }
    }

    fun runPrefUpdate() {
        clear()
        // Once this is stored, doPrefUpdate returns false until PREF_VERSION is raised.
        donePrefUpdate()
    }

    fun clear() {
        // Resets only login-related values, through their setters, so storage is rewritten and
        // userInfo's setter also empties edited name and phone; language, push keys, counters and
        // the other flags are kept.
        appSessionId = ""
        loginForm = null
        loginInfo = null
        userInfo = null
        profileMode = ProfileMode.BUYER
    }
}
