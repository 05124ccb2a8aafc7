package velrerex.consumer.preference

/**
 * An enumeration to capsulate tooltip flags of the app.
 */
enum class TipKey(val id: Int) {
    CAD_ADD_BLANK(1),
    CAD_UNDO_BLANK(2),
    CAD_IMAGE_SORT(4),
    CAD_IMAGE_MAIN(8),

    PROFILE_SELL(16),
    SAVED_SEARCH(32),

    HOME_INSPECTION(64)

    // Insert tip key id here, in-between
}
