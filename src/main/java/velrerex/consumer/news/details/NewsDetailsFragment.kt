package velrerex.consumer.news.details

/**
 * Animation duration in milliseconds.
 */
private const val ANIM_TIME: Long = 500
