/*
 * Creates the vehicle-enquiry presenter. It combines the listing and lead read from fragment
 * arguments with the formatter, field validator, preferences, and the search and profile
 * repositories.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.message.EnquiryVehicleFragment
import velrerex.consumer.message.EnquiryVehiclePresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

@Module
object EnquiryVehicleModule {
    /**
     * Both arguments are required. "lead" must be a LeadInfo parcelable, or
     * IllegalArgumentException is thrown with a message. "listing" is force-cast, so a missing
     * entry fails with a cast exception instead of a readable error.
     */
    @Provides @JvmStatic
    fun presenter(
        fm: EnquiryVehicleFragment,
        formatter: AppFormatter,
        validator: FieldValidator,
        appPref: AppPref,
        searchRepo: SearchRepository,
        profileRepo: ProfileRepository
    ) = EnquiryVehiclePresenter(
        fm,
        fm.getArg().getSerializable("listing") as ListingInfo,
        fm.getArg().getParcelable<LeadInfo>("lead") ?: throw IllegalArgumentException("Lead info data is required"),
        formatter,
        validator,
        appPref,
        searchRepo,
        profileRepo
    )
}
