/*
 * Shows the user's profile screen and hands every user action to a ProfilePresenter, which calls
 * back through the View methods to change what is shown or to open other screens. onViewCreated
 * attaches the click listeners, then calls presenter.init, then registers a receiver for login and
 * logout broadcasts. That receiver is unregistered in onDestroyView. A sell-flow login is started
 * for a result, and onActivityResult reports a successful one back to the presenter. Account
 * deletion goes through a child dialog whose confirmation comes back through the Callback
 * interface.
 */
package velrerex.consumer.profile

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import velrerex.consumer.DebugPref
import velrerex.consumer.Language
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.country.loadMicroApp
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.main.MainActivity
import velrerex.consumer.preference.TipKey
import velrerex.consumer.privateseller.PrivateSellerActivity
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.consumer.profile.delete.AccountDeletionDialogFragment
import velrerex.consumer.profile.details.ProfileDetailsActivity
import velrerex.consumer.terms.list.TermsListActivity
import velrerex.consumer.utility.common.showTooltipDelay
import velrerex.consumer.utility.icar.randomAvatarId
import velrerex.consumer.utility.icar.shareApp
import velrerex.consumer.utility.icar.showDealerDialog
import velrerex.consumer.utility.icar.myTopicsSubs
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.unregisterLocalReceiver
import velrerex.utilities.launchPlayStore
import velrerex.utilities.widget.AvatarView

import it.sephiroth.android.library.tooltip.Tooltip

import kotlinx.android.synthetic.main.fragment_profile.*

private const val RC_SELL_LOGIN = 12

class ProfileFragment : BaseFragment<ProfilePresenter>(), ProfilePresenter.View,
    AccountDeletionDialogFragment.Callback {

    /* Companion Object */
    companion object {
        /**
         * Bundle key under which newInstance stores the selling flag.
         */
        const val ARG_SELLING = "selling"

        /**
         * Create a new instance of Profile Fragment
         */
        fun newInstance(isSelling: Boolean): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle().apply {
                putBoolean(ARG_SELLING, isSelling)
            }
            // Passing the flag through arguments rather than a field means it is kept when the
            // framework re-creates the fragment from its saved state.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every broadcast it receives has the same effect, so the presenter is not told whether the
     * user logged in or logged out and has to check the state itself.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onLoginStateUpdated()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same view also gets a click listener below that forwards to
        // presenter.onAppVersionClick.
        view.findViewById<TextView>(R.id.appVersionTextView).text = "5.9.8 (77)"
        view.findViewById<AvatarView>(R.id.avatarView).setPlaceholderResource(randomAvatarId())
        view.findViewById<View>(R.id.infoBg).setOnClickListener { presenter.onInfoClick() }
        view.findViewById<View>(R.id.modeToggleView).setOnClickListener {
            presenter.onToggleModeClick()
        }
        view.findViewById<TextView>(R.id.loginTextView).setOnClickListener {
            presenter.onLoginClick()
        }
        view.findViewById<TextView>(R.id.logoutTextView).setOnClickListener {
            presenter.onLogoutClick()
        }
        view.findViewById<TextView>(R.id.rateUsTextView).setOnClickListener {
            presenter.onRateUsClick()
        }
        view.findViewById<TextView>(R.id.feedbackTextView).setOnClickListener {
            presenter.onFeedbackClick()
        }
        view.findViewById<TextView>(R.id.languageLabel).setOnClickListener {
            presenter.onLanguageClick()
        }
        view.findViewById<TextView>(R.id.termsTextView).setOnClickListener {
            presenter.onTermsClick()
        }
        view.findViewById<TextView>(R.id.shareTextView).setOnClickListener {
            presenter.onShareClick()
        }
        view.findViewById<TextView>(R.id.deleteAccountTextView).setOnClickListener {
            presenter.onDeleteAccountClick()
        }
        view.findViewById<TextView>(R.id.appVersionTextView).setOnClickListener {
            presenter.onAppVersionClick()
        }
        // init runs only after all listeners are attached. The receiver is registered after that,
        // so login changes are picked up only from this point on.
        presenter.init()
        context?.registerLocalReceiver(
                receiver, "velrerex.LOGIN_SUCCESSFUL",
                "velrerex.LOGOUT_SUCCESSFUL"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled login, or any other request code, is ignored.
        if (requestCode == RC_SELL_LOGIN && resultCode == Activity.RESULT_OK)
            presenter.onSellLoggedIn()
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so each view lifetime
        // has exactly one registration. Without it, the receiver would stay registered after the
        // view is gone.
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onUiResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onUiPause()
    }

    override fun notifyLanguageChanged() {
        Snackbar.make(mainLayout, R.string.profile_msg_language_saved, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * When selling is true, the toggle and the sell label are activated and the buy label is not.
     * The mode text names the other mode, the one a tap switches to. For example, selling=true
     * shows profile_label_switch_buying.
     */
    override fun setMode(selling: Boolean) {
        modeToggleView.isActivated = selling
        buyTextView.isActivated = !selling
        sellTextView.isActivated = selling
        modeTextView.setText(if (selling) R.string.profile_label_switch_buying else R.string.profile_label_switch_selling)
    }

    override fun fcmTopicSubscription(subscribe: Boolean) {
        Firebase.messaging.myTopicsSubs(subscribe)
    }

    override fun showLanguageOption(show: Boolean) {
        languageLabel.visibility = if (show) View.VISIBLE else View.GONE
        languageTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setLanguageName(name: String) {
        languageTextView.text = name
    }

    /**
     * The listener is removed first so that setting isChecked from code does not call
     * presenter.onInboxChecked and echo the value back. The new listener is attached only after
     * the state is set.
     */
    override fun setInboxChecked(checked: Boolean) {
        inboxSwitch.setOnCheckedChangeListener(null)
        inboxSwitch.isChecked = checked
        inboxSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onInboxChecked(checked)
        }
    }

    override fun showModeTooltip() {
        // The tooltip is keyed by TipKey.PROFILE_SELL.id and shown above the toggle view, with 400
        // passed as the delay argument.
        modeToggleView.showTooltipDelay(
                TipKey.PROFILE_SELL.id,
                R.string.private_seller_msg_switch_selling_tooltip,
                Tooltip.Gravity.TOP,
                400
        )
    }

    override fun ensureTooltipDismiss() {
        Tooltip.removeAll(context)
    }

    /**
     * The progress bar and the scroll view are never shown together.
     */
    override fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * show=true is the logged-out layout: the login group and empty text are visible, while
     * logout, name and delete-account are hidden and the avatar is cleared. show=false is the
     * exact reverse, except that the avatar is left as it is.
     */
    override fun showLoginView(show: Boolean) {
        logoutTextView.visibility = if (show) View.GONE else View.VISIBLE
        loginGroup.visibility = if (show) View.VISIBLE else View.GONE
        emptyTextView.visibility = if (show) View.VISIBLE else View.GONE
        nameGroup.visibility = if (show) View.GONE else View.VISIBLE
        deleteAccountTextView.visibility = if (show) View.GONE else View.VISIBLE
        if (show) avatarView.clear()
    }

    override fun setUserInfo(info: UserDetailsInfo) {
        // Falls back to the username when the full name is empty. For example, fullName "" with
        // username "sam" gives "sam", which is also used by the avatar.
        val name = info.fullName.ifEmpty { info.username }
        nameTextView.text = name
        avatarView.setAvatar(info.profilePicUrl, name)
    }

    override fun showLanguageDialog(preLanguage: Language) {
        context?.apply {
            val builder = AlertDialog.Builder(this)
            val languages = Language.values()
            val langNames = languages.map { it.langName }.toTypedArray()
            builder.setTitle(R.string.profile_label_language_selection)
            // The item at the index of preLanguage starts checked. The selection listener is null,
            // so a choice is only read from the list view when OK is pressed.
            builder.setSingleChoiceItems(langNames, languages.indexOf(preLanguage), null)
            builder.setPositiveButton(R.string.common_label_ok,
                                      DialogInterface.OnClickListener { dialog, _ ->
                                          val selectedPosition =
                                                  (dialog as AlertDialog).listView.checkedItemPosition
                                          // langNames was built from the same array in the same
                                          // order, so the checked position maps straight back to a
                                          // Language.
                                          val language = languages[selectedPosition]
                                          presenter.onNewLanguageSelected(language)
                                      })
            builder.setNegativeButton(velrerex.utilities.R.string.util_label_cancel,
                                      DialogInterface.OnClickListener { dialog, _ ->
                                          dialog.dismiss()
                                      })
            builder.setCancelable(true)
            builder.show()
        }
    }

    override fun broadcastLogout() {
        // Neither this action nor the one in forceLogout matches the two actions the receiver
        // listens for.
        context?.sendBroadcast(Intent("velrerex.LOGOUT"))
    }

    override fun forceLogout() {
        context?.sendBroadcast(Intent("velrerex.intent.action.ACTION_LOGOUT"))
    }

    override fun openProfileDetails() {
        context?.let { ProfileDetailsActivity.start(it) }
    }

    override fun openLoginSignUp(forSell: Boolean) {
        // Every navigation method below does nothing when the fragment has no context.
        context?.let {
            // Only the sell path uses startActivityForResult with RC_SELL_LOGIN, which is what
            // lets onActivityResult call onSellLoggedIn. The other path gets no result.
            if (forSell) startActivityForResult(
                    SplashLoginActivity.getIntent(it, 5),
                    RC_SELL_LOGIN
            )
            else SplashLoginActivity.start(it, 3)
        }
    }

    override fun openTerms() {
        context?.let { TermsListActivity.start(it) }
    }

    override fun launchPlayStore() {
        context?.let { launchPlayStore(it, it.packageName) }
    }

    override fun launchFeedback() {
        context?.let { CadHelpActivity.start(it) }
    }

    override fun launchShare() {
        context?.let { it.shareApp() }
    }

    override fun refreshUi() {
        // Recreating the host activity rebuilds this fragment's view, so onDestroyView and
        // onViewCreated run again and the receiver is registered afresh.
        activity?.recreate()
    }

    override fun openMain() {
        context?.let { MainActivity.start(it, true) }
    }

    override fun showDealerDialog() {
        context?.let { it.showDealerDialog() }
    }

    override fun deleteAccount(firstName: String) {
        // The dialog is hosted in the child fragment manager. This fragment implements its
        // Callback, and onDialogAgreeDeleteAccountClick forwards the agreement to the presenter.
        AccountDeletionDialogFragment.newInstance(firstName).show(childFragmentManager, "")
    }

    override fun onDialogAgreeDeleteAccountClick() {
        // Only the agree click reaches the presenter here, so deletion goes ahead only after the
        // user confirms in the dialog.
        presenter.onDeleteAccountConfirm()
    }

    override fun openPrivateSeller() {
        context?.let { PrivateSellerActivity.start(it, true) }
    }

    override fun openDebugPreview() {
        context?.let { DebugPref.startDebugPreview(it) }
    }

    override fun loadMicroAppInfo() {
        context?.let { loadMicroApp(it) }
    }
}
