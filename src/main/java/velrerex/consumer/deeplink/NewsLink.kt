/*
 * A deep link to the news list, showing all tags unless one is given.
 */
package velrerex.consumer.deeplink

import velrerex.consumer.NewsTag

class NewsLink(val tag: NewsTag = NewsTag.ALL) : Link()
