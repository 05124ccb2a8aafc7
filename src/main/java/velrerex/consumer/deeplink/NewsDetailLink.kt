/*
 * A deep link to a single news article, given by its type and id.
 */
package velrerex.consumer.deeplink

class NewsDetailLink(val newsType: Int, val newsId: Long): Link()
