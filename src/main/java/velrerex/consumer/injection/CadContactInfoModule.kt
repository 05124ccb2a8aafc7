/*
 * Builds the contact-info presenter from the ContactData parcelable under "contact" in the
 * fragment's arguments, plus the injected FieldValidator and ProfileRepository, which Dagger
 * resolves from the enclosing graph.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment
import velrerex.consumer.privateseller.createad.contact.CadContactInfoPresenter
import velrerex.consumer.privateseller.createad.entity.ContactData
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadContactInfoFragment].
 */
@Module
object CadContactInfoModule {
    /**
     * Provide logic level for [CadContactInfoFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadContactInfoFragment,
            validator: FieldValidator,
            repo: ProfileRepository
    ): CadContactInfoPresenter {
        // If "contact" is missing or is not a ContactData, getParcelable returns null and
        // injection fails with IllegalArgumentException.
        val data = fm.getArg().getParcelable<ContactData>("contact")
                ?: throw IllegalArgumentException("ContactData is required")

        // The fragment is passed as the presenter's view, followed by the data and both
        // dependencies.
        return CadContactInfoPresenter(fm, data, validator, repo)
    }
}
