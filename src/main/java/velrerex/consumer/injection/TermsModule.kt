/*
 * Builds the terms presenter from the TermsItem in the fragment's `arg`.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.terms.TermsFragment
import velrerex.consumer.terms.TermsItem
import velrerex.consumer.terms.TermsPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object TermsModule {
    @JvmStatic
    @Provides
    fun presenter(fm: TermsFragment): TermsPresenter {
        // A missing "terms" entry throws IllegalArgumentException, failing injection rather than
        // passing null to the presenter.
        val terms: TermsItem = fm.arg.getParcelable("terms")
            ?: throw IllegalArgumentException("Terms info is required")
        return TermsPresenter(fm, terms)
    }
}
