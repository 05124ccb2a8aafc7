package velrerex.consumer.privateseller.createad.contact

/**
 * Request codes must stay distinct so each result is matched to the screen that produced it.
 */
private const val RC_VERIFY = 221
private const val RC_ID_CARD = 222
private const val RC_REG_CARD = 223
