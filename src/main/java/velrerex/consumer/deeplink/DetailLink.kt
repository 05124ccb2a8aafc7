/*
 * A deep link to a single listing, identified by its numeric id.
 */
package velrerex.consumer.deeplink

class DetailLink(val id: Long) : Link()
