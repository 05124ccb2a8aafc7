package velrerex.consumer.privateseller.createad.help

import velrerex.consumer.base.BasePresenter
import javax.inject.Inject

/**
 * Only forwards clicks to the view; when the view is null a click does nothing.
 */
class CadHelpPresenter @Inject constructor(view: CadHelpPresenter.View) : BasePresenter<CadHelpPresenter.View>(view) {
	override fun init() { }

	override fun onViewResumed() {
		// Tracked on every resume, not only the first display.
		view?.trackScreen("app:help_feedback")
	}

	fun onPhoneClick() {
		view?.launchCall()
	}

	fun onEmailClick() {
		view?.launchEmail()
	}

	interface View : BasePresenter.View {
		/**
		 * Launch dial-pad with the help contact number
		 */
		fun launchCall()
		/**
		 * Launch email client with the help contact email
		 */
		fun launchEmail()
	}

}
