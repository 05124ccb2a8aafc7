/*
 * Builds the ordered word lists for listing titles and ad titles. The two differ only in the year:
 * listings get it from AppFlavor.getUseYear, while for ads the form adds it.
 */
package velrerex.consumer

import velrerex.consumer.country.AppFlavor
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.data.search.info.ListingInfo

/**
 * Per-market title parts; callers drop the blank parts and join the rest with spaces, e.g.
 * "2018 Honda City 1.5 V".
 */
object Flavor {

    fun getListingTitleValues(info: ListingInfo): List<String> = with(info) {
        // An engine size of zero or less becomes "", which callers drop; e.g. engineCc 0 yields
        // "2018 Honda City V".
        listOf(AppFlavor.getUseYear(this).toString(), make, model,
                if (engineCc > 0) engineCcFormatted else "", variantFacet)
    }

    /**
     * Preset title of a private seller's ad, built from the chosen vehicle; the ad form puts the
     * registration year in front of it.
     */
    fun getCadTitleValues(info: VehicleInfo): List<String> = with(info) {
        listOf(make, model,
                if (engineCc > 0) engineCcFormatted else "", variantFacet)
    }
}
