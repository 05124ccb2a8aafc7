/*
 * Maps a news article details response into display values, adding a car reference, editor, main
 * category tag and related articles to the common fields of NewsDetailsInfo. It overrides date
 * with the changed timestamp converted through toUtcDate, fixes the cover URL with
 * newsImageUrlFix, and wraps each tag.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsArticleDetailsResp
import velrerex.consumer.util.icar.newsImageUrlFix
import velrerex.consumer.util.icar.toUtcDate

class NewsArticleDetailsInfo internal constructor(resp: NewsArticleDetailsResp) : NewsDetailsInfo(resp) {
  /** @see NewsArticleDetailsResp.carModelRef */
  val carRef = CarModelInfo(resp.carModelRef)
  /** @see NewsArticleDetailsResp.editor */
  val editor = EditorInfo(resp.editor)
  /** @see NewsArticleDetailsResp.mainCategoryTag */
  val categoryTag = CategoryTagInfo(resp.mainCategoryTag)
  /** @see NewsArticleDetailsResp.relatedArticles */
  val relatedArticles = resp.relatedArticles.map { RelatedNewsItemInfo(it) }

  /** @see NewsArticleDetailsResp.changed */
  override val date = resp.changed.toUtcDate().time
  /** @see NewsArticleDetailsResp.imageCover */
  override val coverUrl = resp.imageCover.newsImageUrlFix()
  /** @see NewsArticleDetailsResp.body */
  override val body = resp.body
  /** @see NewsArticleDetailsResp.tags */
  override val tags = resp.tags.map { TagInfo(it) }
}
