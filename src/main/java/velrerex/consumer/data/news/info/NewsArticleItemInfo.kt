package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsArticleItemResp
import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsMixItemResp
import velrerex.consumer.util.icar.firstImage
import velrerex.consumer.util.icar.toUtcDate

/**
 * A news item to display as a list/card item in news list.
 */
class NewsArticleItemInfo(
  resp: NewsItemResp,
  val changed: Long,
  val body: String,
  val editor: EditorInfo,
  val imageUrl: String,
  private val tagList: List<CategoryTagInfo>,
  private val mainTag: CategoryTagInfo? = null
) : NewsItemInfo(resp) {
  /**
   * The image is picked from hero first, then mobile, large and so on down to small; mainTag is
   * null when the response has none.
   */
  constructor(resp: NewsArticleItemResp) : this(
    resp,
    resp.changed.toUtcDate().time,
    resp.body,
    EditorInfo(resp.editor),
    firstImage(resp.imageHero, resp.imageMobile, resp.imageLarge, resp.imageLld,
      resp.imageHome, resp.image, resp.imageHomeFeatured, resp.imageMedium, resp.imageSmall),
    resp.categoryTagList.map { CategoryTagInfo(it) },
    resp.mainCategoryTag?.let(::CategoryTagInfo)
  )

  /**
   * Mix items carry no main category tag, so getCategoryTag falls back to the first tag for them.
   */
  constructor(resp: NewsMixItemResp) : this(
    resp,
    resp.changed.toUtcDate().time,
    resp.body,
    EditorInfo(resp.editor),
    firstImage(resp.imageLarge, resp.image, resp.imageMedium, resp.imageSmall),
    resp.categoryTagList.map { CategoryTagInfo(it) }
  )

  /**
   * Get a category tag according to a given tag name, if given one.
   * @param tagName tag name to find.
   * @return a category tag with the same name, if found, or the main category tag if no name is given;
   * otherwise, the first tag, or null if there are no tags.
   */
  fun getCategoryTag(tagName: String? = null): CategoryTagInfo? {
    // A null, empty or whitespace-only name counts as no name given.
    if (tagName.isNullOrBlank()) {
      // Get main category tag if no specific name is given.
      mainTag?.let {
        return it
      }
    } else {
      // Find the tag with the same name as given if specific name is given.
      tagList.forEach {
        // Names match ignoring case, and the first match in list order wins.
        if (it.name.equals(tagName, true))
          return it
      }
    }

    // Get the first tag.
    if (tagList.isNotEmpty()) {
      return tagList.first()
    }

    return null
  }
}
