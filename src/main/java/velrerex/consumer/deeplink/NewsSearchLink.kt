/*
 * A deep link to the news search results for a keyword.
 */
package velrerex.consumer.deeplink

class NewsSearchLink(val keyword: String) : Link()
