/*
 * Drives the splash flow. After a three-second delay it either asks the view to pick a language,
 * when none has been set up, or moves straight on. Both paths end in doNext, which applies the
 * stored language to AppConfig and asks the view to open onboarding and exit.
 */
package velrerex.consumer.splash

import velrerex.consumer.AppConfig
import velrerex.consumer.ConsumerApplication
import velrerex.consumer.Language
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.preference.AppPref
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.TimeUnit

/**
 * Locator : velrerex.consumer.splash
 * ClassName : SplashPresenter
 */
class SplashPresenter(view:View, private val openSeller:Boolean, private val appPref: AppPref) : BasePresenter<SplashPresenter.View>(view){
    override fun init() {
        addDisposable(Completable.complete().delay(3, TimeUnit.SECONDS).setupOn().subscribe {
            view?.also { view ->
                ConsumerApplication.authErrorHandled = false
                if(!appPref.hasSetupLang()){
                    view.trackScreen("app:sel_lang")
                    view.showLanguageDialog(appPref.language)
                }else{
                    doNext()
                }
            }
        })
    }

    fun onLanguageSelected(language :Language) {
        // The language is stored first because doNext reads appPref.language again.
        appPref.language = language
        AppConfig.setLanguage(language)
        view?.loadMicroAppInfo()
        doNext()
    }

    private fun doNext(){
        AppConfig.setLanguage(appPref.language)
        // If the view is gone, nothing is opened.
        view?.apply {
            this.openOnboarding(openSeller)
            this.exit()
        }
    }

    interface View : BasePresenter.View{
        fun showLanguageDialog(preLanguage:Language)
        fun openOnboarding(openSeller:Boolean)
        fun loadMicroAppInfo()
    }
}
