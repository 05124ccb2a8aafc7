/*
 * Builds the gallery presenter from optional fragment arguments, using explicit defaults for each
 * one, so a fragment created with no arguments still gets a presenter.
 */
package velrerex.consumer.injection

import velrerex.consumer.privateseller.createad.entity.DraftImage
import dagger.Module
import dagger.Provides
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryHelper
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadGalleryFragment].
 */
@Module
object CadGalleryModule {
    /**
     * Provide logic level for [CadGalleryFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadGalleryFragment, helper: CadGalleryHelper
    ): CadGalleryPresenter {
        // Flags default to false.
        val doRegCard = fm.getArg().getBoolean("do_reg_card", false)
        val doProfile = fm.getArg().getBoolean("do_profile", false)
        val hasNext = fm.getArg().getBoolean("has_next", false)
        // A missing list becomes an empty list rather than failing.
        val preselected = fm.getArg().getParcelableArrayList<DraftImage>(
                "preselected"
        ) ?: emptyList()
        // A missing count becomes 0.
        val count = fm.getArg().getInt("count", 0)

        // count is passed before preselected, which is the reverse of the order in which they are
        // read, so keep this order aligned with the constructor.
        return CadGalleryPresenter(
                fm, doRegCard, doProfile, hasNext, count, preselected, helper
        )
    }
}
