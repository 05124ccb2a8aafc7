/*
 * Creates the contact-list presenter from two fragment arguments, a serializable listing and a
 * parcelable contact, together with preferences and the search repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.contact.ContactInfo
import velrerex.consumer.contact.ContactListFragment
import velrerex.consumer.contact.ContactListPresenter
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg

@Module
object ContactListModule {
    /**
     * The two arguments fail in different ways: a missing "contact" raises
     * IllegalArgumentException with a message, while a missing "listing" fails at the force-cast.
     */
    @Provides @JvmStatic
    fun presenter(
        fm: ContactListFragment,
        appPref: AppPref,
        searchRepo: SearchRepository
    ) = ContactListPresenter(
        fm,
        fm.getArg().getSerializable("listing") as ListingInfo,
        fm.getArg().getParcelable<ContactInfo>("contact") ?: throw IllegalArgumentException("Contact info data is required"),
        appPref,
        searchRepo
    )
}
