/*
 * Closed hierarchy of deep link destinations, with Unsupported as a field-less singleton case.
 */
package velrerex.consumer.deeplink

sealed class Link {
    object Unsupported : Link()
}
