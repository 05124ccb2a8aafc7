/*
 * Wraps the list of Progressive entries read from the JSON key progressive.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class Files(
    @field:SerializedName("progressive")
    val progressive: List<Progressive>
)
