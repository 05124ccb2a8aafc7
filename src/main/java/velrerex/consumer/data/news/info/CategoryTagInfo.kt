/*
 * Builds a tag that also carries a background color, either directly or from a category tag
 * response.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.CategoryTagResp

class CategoryTagInfo(
  tid: Long,
  name: String,
  val bgColor: String = ""
) : TagInfo(tid, name) {
  constructor(resp: CategoryTagResp) : this(resp.tid, resp.name, resp.bgColor)
}
