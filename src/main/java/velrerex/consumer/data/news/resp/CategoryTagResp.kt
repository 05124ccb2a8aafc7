/*
 * Describes a category tag by numeric id, local and English names and a background colour string;
 * every field declares a default.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class CategoryTagResp(
    @field:SerializedName("tid")
    val tid: Long = 0L,
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("name_en")
    val nameEn: String = "",
    @field:SerializedName("bgcolor")
    val bgColor: String = ""
)
