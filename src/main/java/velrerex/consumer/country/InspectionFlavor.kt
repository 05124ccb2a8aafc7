/*
 * Country-specific helpers for the inspection sheet: the warranty provider's logo and the partner
 * inspection report link of a listing.
 */
package velrerex.consumer.country

import androidx.annotation.DrawableRes
import velrerex.consumer.R
import velrerex.consumer.WarrantyProvider
import velrerex.consumer.data.search.info.ListingInfo

/**
 * Logo of the warranty provider on the inspection sheet; NONE has no logo (0).
 */
@DrawableRes
fun WarrantyProvider.getIconResId(): Int = when (this) {
    // The when must cover every WarrantyProvider value, so a new provider needs a branch here
    // before this compiles.
    WarrantyProvider.WARRANTY_SMART -> R.drawable.ico_warranty_smart
    // 0 is not a valid drawable id, so a caller must test for it before showing an image.
    WarrantyProvider.NONE -> 0
}

/**
 * The partner-certified listing's inspection report: the inspection file of a listing with the
 * partner badge, blank for any other listing or when no file was uploaded.
 */
val ListingInfo.carsomeReportUrl: String
    get() = if (isCarsome()) inspection.fileUrl else ""
