/*
 * Builds the save-search form presenter for Dagger by reading a form and a preview flag from the
 * fragment's `arg` and passing them, with the injected formatter, preferences and both
 * repositories, into the presenter's constructor.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.preference.AppPref
import velrerex.consumer.search.save.form.SaveSearchFormFragment
import velrerex.consumer.search.save.form.SaveSearchFormPresenter
import velrerex.consumer.utility.common.arg
import velrerex.consumer.utility.icar.AppFormatter
import kotlin.jvm.JvmStatic

@Module
object SaveSearchFormModule {
    @JvmStatic
    @Provides
    fun presenter(
        fm: SaveSearchFormFragment,
        formatter: AppFormatter,
        appPref: AppPref,
        repo: SearchRepository,
        sellerRepo: PrivateSellerRepository,
    ): SaveSearchFormPresenter {
        // A missing "save_form" entry fails injection at once with IllegalArgumentException
        // instead of building a presenter without a form.
        val saveForm: SaveSearchForm = fm.arg.getParcelable("save_form")
            ?: throw IllegalArgumentException("Save form is required")
        val preview: Boolean = fm.arg.getBoolean("preview")
        return SaveSearchFormPresenter(fm, saveForm, preview, formatter, appPref, repo, sellerRepo)
    }
}
