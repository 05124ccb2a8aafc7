/*
 * Carries an article editor's numeric id, name, description and profile picture URL fields in
 * several sizes, each bound to its JSON key by its serialized name.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class EditorResp(
    @field:SerializedName("uid")
    val uid: Long,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("pic")
    val pic: String,
    @field:SerializedName("pic_large")
    val picLarge: String,
    @field:SerializedName("pic_medium")
    val picMedium: String,
    @field:SerializedName("pic_small")
    val picSmall: String,
    @field:SerializedName("desc")
    val desc: String
)
