/*
 * Runs login and sign-up from a LoginForm. It records the form, picks the request by user type,
 * and parses the raw JSON reply with GSON into a response wrapped in LoginInfo. It stores that
 * LoginInfo only on success, after AuthenticateRepository has already saved the credentials.
 */
package velrerex.consumer.data.auth.repo

import velrerex.consumer.data.auth.info.LoginInfo
import velrerex.consumer.data.auth.resp.BaseLoginResp
import velrerex.consumer.data.auth.resp.LoginResp
import velrerex.consumer.entity.Config
import velrerex.consumer.entity.LoginForm
import velrerex.consumer.entity.LoginVia
import velrerex.consumer.entity.UserType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.util.GSON
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepository @Inject constructor(
    private val appPref: AppPref,
    private val repo: AuthenticateRepository,
) {

    /**
     * This is a getter, so the current Config language is read on every call rather than fixed at
     * construction.
     */
    private val apiLangCode get() = Config.language.apiCode

    //<editor-fold desc="Login">
    fun login(form: LoginForm): Single<LoginInfo> {
        // Saved before the request, so the form stays in AppPref even when the call fails.
        appPref.loginForm = form
        return when (form.userType) {
            // Social users go through the social sign-up endpoint; loginType must be set, or the
            // !! throws before any request is made.
            UserType.SOCIAL ->
                repo.socialSignUp(
                    authType = form.loginType!!.value,
                    firstName = form.firstName,
                    lastName = form.lastName,
                    email = form.email,
                    userId = form.socialId,
                    username = form.username,
                    authToken = form.socialToken,
                    langCode = apiLangCode
                ).map { LoginInfo(form, GSON.fromJson(it, LoginResp::class.java)) }

            // Email users always send LoginVia.EMAIL as the auth type, whatever form.loginType
            // holds.
            UserType.EMAIL ->
                repo.login(
                    username = form.username,
                    password = form.password,
                    authType = LoginVia.EMAIL.value,
                    langCode = apiLangCode
                ).map { LoginInfo(form, GSON.fromJson(it, LoginResp::class.java)) }

            else ->
                repo.anonLogin(
                    userKey = form.username,
                    userSecret = form.password,
                    langCode = apiLangCode
                ).map { LoginInfo(form, GSON.fromJson(it, BaseLoginResp::class.java)) }

        }.doOnSuccess {
            // Reached by all three branches; only a successful reply overwrites the stored
            // LoginInfo.
            appPref.loginInfo = it
        }
    }
    //</editor-fold>

    fun signUp(form: LoginForm): Single<LoginInfo> {
        appPref.loginForm = form
        // Sign-up always uses the email auth type and maps the reply to a full LoginResp, as email
        // login does.
        return repo.signUp(
            authType = LoginVia.EMAIL.value,
            firstName = form.firstName,
            lastName = form.lastName,
            email = form.email,
            phoneNumber = form.mobilePhone,
            username = form.username,
            password = form.password,
            langCode = apiLangCode
        ).map { LoginInfo(form, GSON.fromJson(it, LoginResp::class.java)) }
            .doOnSuccess {
                appPref.loginInfo = it
            }
    }

}
