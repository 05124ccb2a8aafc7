/*
 * Builds the terms list from three string-array resources and routes item taps back to the view to
 * open them.
 */
package velrerex.consumer.terms.list

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.terms.TermsItem
import javax.inject.Inject

class TermsListPresenter @Inject constructor(view: TermsListPresenter.View) :
        BasePresenter<TermsListPresenter.View>(view) {
    interface View: BasePresenter.View {
        fun setTermsList(termsItems: List<TermsItem>)

        fun openTerms(item: TermsItem)
    }

    override fun init() {
        view?.let { v ->
            val keys = v.loadStringArray(R.array.terms_keys)
            val names = v.loadStringArray(R.array.terms_names)
            val paths = v.loadStringArray(R.array.terms_paths)
            // The arrays are parallel: entry i of names and paths belongs to key i, so a shorter
            // names or paths array throws when indexed, and extra entries past the keys are
            // ignored.
            v.setTermsList(keys.mapIndexed { index, key -> TermsItem(key, names[index], paths[index]) })
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("app:privacy_terms")
    }

    fun onTermsClick(item: TermsItem) {
        view?.openTerms(item)
    }
}
