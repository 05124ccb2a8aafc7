/*
 * Hosts the login and sign-up entry screen and forwards every user action, social-login callback,
 * email-login result and force-update broadcast to the injected presenter. The presenter drives
 * the screen back through the View callbacks here: it picks the layout, starts a login flow,
 * navigates elsewhere or finishes with a result. Social logins go through one lazily built helper,
 * which reports back through the LoginListener methods. The force-update receiver is registered at
 * the end of onCreate and unregistered in onDestroy, so it only lives while the activity does.
 */
package velrerex.consumer.loginsignup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import velrerex.consumer.R
import velrerex.consumer.base.BaseActivity
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.entity.LoginVia
import velrerex.consumer.fragment.dialogs.ModeDialogActivity
import velrerex.consumer.loginsignup.login.LoginActivity
import velrerex.consumer.loginsignup.signup.SignUpActivity
import velrerex.consumer.main.MainActivity
import velrerex.consumer.terms.TermsActivity
import velrerex.consumer.terms.TermsItem
import velrerex.consumer.utility.icar.broadcastLoggedIn
import velrerex.utilities.buildSpannedText
import velrerex.utilities.setImageResCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splash_login.*

private const val RC_EMAIL_LOGIN = 122

/**
 * Plays two roles: the presenter's View, which it calls to change the UI, and the social helper's
 * LoginListener, which reports Google or Facebook outcomes.
 */
class SplashLoginActivity : BaseActivity(),
    SplashLoginPresenter.View,
    SocialLoginHelper.LoginListener {

    @Inject
    lateinit var myPresenter: SplashLoginPresenter

    /**
     * Built on first access. If no social login ever ran, the clear() call in onDestroy is that
     * first access, so it constructs the helper only to clear it.
     */
    private val socialHelper: SocialLoginHelper by lazy {
        SocialLoginHelper(this, this)
    }

    /**
     * Handles only the force-update action. Any other action falls through the when and is
     * ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velrerex.intent.action.ACTION_FORCE_UPDATE_MODE" -> myPresenter.onForceUpdate()
            }
        }
    }

    companion object {
        const val FROM_LAYOUT_TYPE = "layoutId"
        const val EXTRA_FORCED = "forced"
        const val EXTRA_LAYOUT_TYPE = "layout_type"

        /**
         * Screen variants sent as EXTRA_LAYOUT_TYPE. TYPE_MAIN is set only by
         * getSplashLoginIntent, and getIntent rejects it.
         */
        const val TYPE_MAIN = 1
        const val TYPE_MESSAGE = 2
        const val TYPE_PROFILE = 3
        const val TYPE_SAVED_SEARCH = 4
        const val TYPE_SELL = 5
        const val TYPE_GARAGE = 6

        /**
         * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
         * second one. This intent carries no EXTRA_FORCED.
         */
        fun getSplashLoginIntent(context: Context): Intent {
            return Intent(context, SplashLoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply {
                    putExtra(EXTRA_LAYOUT_TYPE, TYPE_MAIN)
                }
        }

        fun getIntent(context: Context, layoutType: Int, forced: Boolean = false): Intent {
            return Intent(context, SplashLoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply {
                    when {
                        // getIntent(ctx, 1) and getIntent(ctx, 0) both throw, while getIntent(ctx,
                        // 4) opens the saved-search variant. Values above 6 pass this check, and
                        // initLayout then leaves the description and logo unchanged.
                        layoutType <= 0 || layoutType == TYPE_MAIN -> {
                            throw IllegalArgumentException("Invalid layoutType")
                        }
                        else -> putExtra(EXTRA_LAYOUT_TYPE, layoutType)
                    }

                    putExtra(EXTRA_FORCED, forced)
                }
        }

        fun start(context: Context, layoutType: Int, forced: Boolean = false) {
            context.startActivity(getIntent(context, layoutType, forced))
        }
    }

    /**
     * The cast is unchecked at runtime because generic types are erased, so it only holds as long
     * as myPresenter extends BasePresenter.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_login)

        // Every click only notifies the presenter, which decides what happens next.
        backButton.setOnClickListener { myPresenter.onBackClick() }
        skipTextView.setOnClickListener { myPresenter.onSkipClick() }
        googleButton.setOnClickListener { myPresenter.onGoogleClick() }
        emailButton.setOnClickListener { myPresenter.onEmailClick() }
        signUpTextView.setOnClickListener { myPresenter.onSignUpClick() }

        // First link opens the terms, any other the privacy policy
        regTermsTextView.text = buildSpannedText(
            getString(R.string.login_signup_msg_register_terms_br),
            R.style.Rg12Primary
        ) { pos ->
            when (pos) {
                0 -> myPresenter.onSignUpTermsClick()
                else -> myPresenter.onSignUpPrivacyClick()
            }
        }

        // Without this movement method, taps on the clickable spans in the terms text would not
        // reach their handlers.
        regTermsTextView.movementMethod = LinkMovementMethod.getInstance()

        // Runs after all listeners and spans are in place, so any UI callback the presenter makes
        // during init finds a fully wired screen.
        myPresenter.init()

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(receiver, IntentFilter("velrerex.intent.action.ACTION_FORCE_UPDATE_MODE"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in onCreate, before the helper's resources are
        // released.
        unregisterReceiver(receiver)
        socialHelper.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The social helper gets the result first. Only a result it does not consume is checked
        // for RC_EMAIL_LOGIN. Because login and sign-up share that code, a RESULT_OK from either
        // one calls onEmailLoggedIn, and a cancelled result is dropped.
        if (!socialHelper.handleResult(requestCode, resultCode, data)) {
            when (requestCode) {
                RC_EMAIL_LOGIN -> when (resultCode) {
                    Activity.RESULT_OK -> myPresenter.onEmailLoggedIn()
                }
            }
        }
    }

    /**
     * Only Google and Facebook are forwarded to the presenter. Any other LoginVia success is
     * ignored.
     */
    override fun onLoginSuccess(via: LoginVia, loginData: SocialLoginData) {
        when (via) {
            LoginVia.GOOGLE -> myPresenter.onGoogleLoginUpdate(data = loginData)
            LoginVia.FB -> myPresenter.onFacebookLoginUpdate(data = loginData)
            else -> { }
        }
    }

    override fun onLoginFailed(via: LoginVia, emailDenied: Boolean, e: Throwable?) {
        when (via) {
            LoginVia.GOOGLE -> myPresenter.onGoogleLoginUpdate(error = e)
            // The emailDenied flag is passed on only for Facebook; the Google path reports just
            // the error.
            LoginVia.FB -> myPresenter.onFacebookLoginUpdate(emailDenied = emailDenied, error = e)
            else -> { }
        }
    }

    /**
     * Shared by both layout setups so the description text and the logo change together.
     */
    private fun setupAssets(textId: Int, @DrawableRes imgId: Int) {
        descTextView.setText(textId)
        logoImageView.setImageResCompat(imgId)
    }

    /**
     * Full-screen variant: a background image with white text styles, the skip option shown and
     * the back button hidden.
     */
    override fun initMainLayout() {
        this.setupAssets(
            R.string.splash_msg_splash_login_description,
            R.drawable.img_login_main_logo
        )
        this.mainLayout.setBackgroundResource(R.drawable.img_login_main_bg)

        TextViewCompat.setTextAppearance(descTextView, R.style.Rg16White)
        TextViewCompat.setTextAppearance(createAccountTextView, R.style.Rg12White)
        TextViewCompat.setTextAppearance(regTermsTextView, R.style.Rg12White)
        this.skipTextView.isVisible = true
        this.backButton.isVisible = false
    }

    override fun initLayout(layoutType: Int, showSkip: Boolean) {
        TextViewCompat.setTextAppearance(this.skipTextView, R.style.Md14Dark)
        // Skip and back are mutually exclusive, so exactly one way out of the screen is visible.
        this.skipTextView.isVisible = showSkip
        this.backButton.isVisible = !showSkip

        // TYPE_MAIN and unknown values match no branch and keep the layout's default text and
        // logo.
        when (layoutType) {
            TYPE_MESSAGE -> {
                this.setupAssets(
                    R.string.splash_msg_message_login_description,
                    R.drawable.img_login_msg_vector
                )
            }
            TYPE_SAVED_SEARCH -> {
                this.setupAssets(
                    R.string.splash_msg_save_search_login_description,
                    R.drawable.img_login_saving_vector
                )
            }
            TYPE_SELL -> {
                this.setupAssets(
                    R.string.splash_msg_sell_login_description,
                    R.drawable.img_login_selling_vector
                )
            }
            TYPE_PROFILE -> {
                this.setupAssets(
                    R.string.splash_msg_profile_login_description,
                    R.drawable.img_login_general_vector
                )
            }
            TYPE_GARAGE -> {
                this.setupAssets(
                    R.string.splash_msg_garage_login_description,
                    R.drawable.img_login_garage_vector
                )
            }
        }
    }

    override fun setEventUserMetric(accountId: String?) {
        analytics.setUserMetrics(accountId)
    }

    override fun startSocialLogin(via: LoginVia) {
        socialHelper.login(via)
    }

    override fun openLogin(layoutType: Int) {
        // Uses RC_EMAIL_LOGIN so that onActivityResult can report a completed login to the
        // presenter.
        startActivityForResult(LoginActivity.getIntent(this, layoutType), RC_EMAIL_LOGIN)
    }

    override fun openSignUp(layoutType: Int) {
        // Shares RC_EMAIL_LOGIN with login, so a successful sign-up is treated exactly like an
        // email login.
        startActivityForResult(SignUpActivity.getIntent(this, layoutType), RC_EMAIL_LOGIN)
    }

    override fun openForceUpdateMode() {
        ModeDialogActivity.start(this, 102)
    }

    override fun notifyLoggedIn() {
        broadcastLoggedIn()
    }

    override fun openMain() {
        MainActivity.start(this, false)
    }

    override fun openTerms() {
        // Key, name and path come from three parallel arrays matched by index, and the terms page
        // is the first entry of each. first() throws on an empty array.
        val termsItem = TermsItem(
            resources.getStringArray(R.array.terms_keys).first(),
            resources.getStringArray(R.array.terms_names).first(),
            resources.getStringArray(R.array.terms_paths).first()
        )
        TermsActivity.start(this, termsItem)
    }

    override fun openPrivacyPolicy() {
        // The privacy policy is the last entry of the same three arrays, so it depends on their
        // ordering staying aligned.
        val termsItem = TermsItem(
            resources.getStringArray(R.array.terms_keys).last(),
            resources.getStringArray(R.array.terms_names).last(),
            resources.getStringArray(R.array.terms_paths).last()
        )
        TermsActivity.start(this, termsItem)
    }

    override fun returnSuccess() {
        // Sends RESULT_OK back to whichever screen started this one for a result, then closes it.
        setResult(RESULT_OK)
        finish()
    }

    override fun logoutSocial(via: LoginVia) {
        socialHelper.logout(via)
    }
}
