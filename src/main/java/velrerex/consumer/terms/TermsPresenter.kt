/*
 * Drives the single-document screen: init pushes the item's name and asset path to the view, and
 * onViewResumed maps the item's key to a screen-tracking name.
 */
package velrerex.consumer.terms

import velrerex.consumer.base.BasePresenter

class TermsPresenter(view: View, private val terms: TermsItem) : BasePresenter<TermsPresenter.View>(view) {
    interface View: BasePresenter.View {
        fun setTitle(name: String)

        fun loadTerms(path: String)
    }

    override fun init() {
        view?.setTitle(terms.name)
        view?.loadTerms(terms.path)
    }

    override fun onViewResumed() {
        // Any key outside the four listed throws, so a new terms key needs its own case here.
        view?.trackScreen(when (terms.key) {
            "pp" -> "app:privacy_policy_term_use"
            "pdpa" -> "app:per_dat_protect_notice"
            "tnca" -> "app:terms_cond_adv"
            "tncu" -> "app:terms_cond_use"
            else -> throw IllegalArgumentException("Unsupported terms key: ${terms.key}")
        })
    }
}
