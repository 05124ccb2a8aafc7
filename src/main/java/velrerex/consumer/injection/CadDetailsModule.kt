/*
 * Builds the listing-details presenter from the ListingDraft under "draft" and a "featured" flag
 * in the fragment's arguments, together with both preference stores, both repositories and the
 * preview helper, all supplied by Dagger.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.privateseller.createad.details.CadDetailsFragment
import velrerex.consumer.privateseller.createad.details.CadDetailsPresenter
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper
import velrerex.consumer.privateseller.createad.util.CadPref
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadDetailsFragment].
 */
@Module
object CadDetailsModule {
    /**
     * Provide logic level for [CadDetailsFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadDetailsFragment,
            appPref: AppPref,
            cadPref: CadPref,
            repo: PrivateSellerRepository,
            profileRepo: ProfileRepository,
            helper: CadPreviewHelper
    ): CadDetailsPresenter {
        // If "draft" is missing or is not a ListingDraft, getParcelable returns null and injection
        // fails with IllegalArgumentException.
        val draft = fm.getArg().getParcelable<ListingDraft>("draft")
                ?: throw IllegalArgumentException("Draft is required")
        // This is false when the key is absent.
        val featured = fm.getArg().getBoolean("featured")

        // The constructor takes its parameters by position, so this order must match
        // CadDetailsPresenter's constructor.
        return CadDetailsPresenter(
                fm, draft, featured, appPref, cadPref, repo, profileRepo, helper
        )
    }
}
