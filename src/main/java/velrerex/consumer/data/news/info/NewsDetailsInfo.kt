package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsDetailsResp
import velrerex.consumer.util.icar.toUtcDate

abstract class NewsDetailsInfo internal constructor(resp: NewsDetailsResp) {
  /** @see NewsDetailsResp.nid */
  val nid = resp.nid
  /** @see NewsDetailsResp.title */
  val title = resp.title
  /** @see NewsDetailsResp.created */
  val created = resp.created.toUtcDate().time

  /** Defaults to the creation date. */
  open val date: Long = created
  abstract val coverUrl: String
  abstract val body: String
  abstract val tags: List<TagInfo>
}
