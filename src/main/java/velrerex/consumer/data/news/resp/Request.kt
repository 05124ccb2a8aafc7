/*
 * Wraps the files object of the response. VimeoResp reads request.files.progressive from it.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class Request(@SerializedName("files") val files: Files)
