package velrerex.consumer.util.icar

/**
 * Common
 */
internal fun Any?.asUnit() = Unit
