/*
 * Fixed flags and limits for the private-seller ad flow: which registration fields apply, whether
 * ad packages or title edits exist, and the bounds on images, progress steps, price and mileage.
 */
package velrerex.consumer.country

object PrivateSellerFlavor {

    const val HAS_AD_PACKAGE = false

    const val AD_TITLE_EDITABLE = false

    const val HAS_REG_CARD = true

    const val HAS_ORI_REG_CARD = true

    const val HAS_REG_YEAR = true

    const val ORI_REG_CARD_REQUIRED = true

    const val MIN_AD_IMAGE = 5

    const val MAX_AD_IMAGE = 21

    const val MAX_PROGRESS = 9

    const val MIN_PRICE = 2

    const val MAX_PRICE = 99999999L
    
    const val MIN_MILEAGE = 100 
    const val MAX_MILEAGE = 5_000_000
}
