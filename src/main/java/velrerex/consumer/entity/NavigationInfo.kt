/*
 * One navigation entry: a label and its link URL, both from JSON.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class NavigationInfo private constructor(
        @SerializedName("label") val label: String = "",
        @SerializedName("link") val linkUrl: String = "")
