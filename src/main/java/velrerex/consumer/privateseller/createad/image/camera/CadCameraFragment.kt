package velrerex.consumer.privateseller.createad.image.camera

/**
 * Request codes must stay distinct so that results can be routed to the right handler.
 */
private const val RC_GALLERY_IMAGES = 11
private const val RC_CROPPING       = 12
