package velrerex.consumer.privateseller.myad

/**
 * Milliseconds in one day, 86,400,000, which fits in an Int.
 */
private const val DAY_MILLIS = 24 * 60 * 60 * 1000
