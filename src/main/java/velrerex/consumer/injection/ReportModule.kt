/*
 * Builds the report presenter from the listing id in the fragment's arg bundle, the injected field
 * validator and the search repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.report.ReportFragment
import velrerex.consumer.report.ReportPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object ReportModule {

    @Provides @JvmStatic
    fun presenter(fm: ReportFragment, validator: FieldValidator, repo: SearchRepository): ReportPresenter
    {
        // getLong returns 0 when "listing_id" is missing, so an unset id reaches the presenter as
        // 0 rather than failing.
        val listingId = fm.arg.getLong("listing_id")
        return ReportPresenter(fm, listingId, validator, repo)
    }

}
