package velrerex.consumer.privateseller.myad.adapters

/**
 * Depicts the sell options
 */
enum class SellType {
    /**
     * Names the sell options shown in the sell option grid.
     */
    CARSOME,
    SINGLE
}
