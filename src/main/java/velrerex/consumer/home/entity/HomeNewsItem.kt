/*
 * Holds one news entry; only title and imageUrl are required, others default.
 */
package velrerex.consumer.home.entity

import velrerex.consumer.data.news.info.CategoryTagInfo

class HomeNewsItem(val newsId: Long = 0L, val title: String, val imageUrl: String, val pageUrl: String = "", val newsTag: CategoryTagInfo? = null)
