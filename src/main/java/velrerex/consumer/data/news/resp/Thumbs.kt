/*
 * Thumbnail strings under numeric JSON keys. They are bound to underscore-prefixed properties
 * because identifiers cannot start with a digit.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class Thumbs(@SerializedName("640") val _640: String,
             @SerializedName("960") val _960: String,
             @SerializedName("1280") val _1280: String)
