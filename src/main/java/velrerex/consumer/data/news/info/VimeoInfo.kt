package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.Progressive
import velrerex.consumer.data.news.resp.VimeoResp

/**
 * first() throws NoSuchElementException when there are no progressive files.
 */
class VimeoInfo(resp: VimeoResp) {
    // URL of the progressive file with the smallest height
    val videoUrl = resp
        .request
        .files
        .progressive
        .sortedBy(Progressive::height)
        .first()
        .url
}
