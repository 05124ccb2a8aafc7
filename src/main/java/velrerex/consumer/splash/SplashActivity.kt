/*
 * Splash screen that hands its start-up decisions to SplashPresenter and carries out what it asks
 * for: a language picker, loading micro-app info, and opening onboarding. The companion builds the
 * launch intent, which clears the task and carries the open_seller flag. Back presses are ignored.
 */
package velrerex.consumer.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import velrerex.consumer.Language
import velrerex.consumer.R
import velrerex.consumer.RCHelper
import velrerex.consumer.base.BaseActivity
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.onboarding.OnboardingActivity

import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashPresenter.View {

    /**
     * Unchecked cast of the injected presenter to the base type that BaseActivity works with.
     */
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    companion object {

        const val EXTRA_OPEN_SELLER = "open_seller"

        fun start(context: Context, openSeller:Boolean = false) = context.startActivity(getIntent(context,openSeller))

        fun getIntent(context: Context, openSeller:Boolean = false) =
                Intent(context, SplashActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK makes the splash the only activity in a
                    // fresh task, and it lets start be called from any Context.
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this.putExtra(EXTRA_OPEN_SELLER,openSeller)
                }
    }

    @Inject
    lateinit var myPresenter : SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, ahead of BaseActivity's own creation steps.
        RCHelper.initValues()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Started after setContentView; the presenter then waits and calls back into this view.
        myPresenter.init()
    }

    override fun showLanguageDialog(preLanguage:Language) {
        val builder = AlertDialog.Builder(this)
        val values = Language.values()
        val items = values.map {
            it.langName
        }.toTypedArray()
        builder.setTitle(R.string.profile_label_language_selection)
        // The current language is preselected by its index in Language.values(). A null listener
        // means a tap only moves the check, and the choice is read when OK is pressed.
        builder.setSingleChoiceItems(items,values.indexOf(preLanguage),null)
        builder.setPositiveButton(R.string.common_label_ok){ di, _ ->
            val listView = (di as AlertDialog).listView
            // The list's positions match the values array, so the checked index maps straight to a
            // Language.
            val index = listView.checkedItemPosition
            val language = values[index]
            myPresenter.onLanguageSelected(language)
        }
        // Back and outside taps cannot close the dialog, so OK is the only way out.
        builder.setCancelable(false)
        builder.show()
    }

    override fun loadMicroAppInfo() {
        velrerex.consumer.country.loadMicroApp(this)
    }


    override fun onBackPressed() {
        // Back is disabled on the splash screen
    }

    override fun openOnboarding(openSeller:Boolean) = OnboardingActivity.start(this,openSeller)

}
