/*
 * Gson-mapped pair of image URL and text; the private constructor blocks direct creation from
 * other code.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class UspInfo private constructor(
    @SerializedName("image")
    val imageUrl: String = "",
    @SerializedName("text")
    val text: String = ""
)
