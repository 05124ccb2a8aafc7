/*
 * Holds the facet counts of a search reply. Each map goes from a filter value to the number of
 * results that have it, one map per JSON key.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * As in DeepLinkSearchResp, the key city fills area and the key area fills city. Only color is a
 * var, so it alone can be replaced after parsing.
 */
class FacetResp(
        @SerializedName("make")             val make: Map<String, Int>,
        @SerializedName("model_group")      val modelGroup: Map<String, Int>,
        @SerializedName("model")            val model: Map<String, Int>,
        @SerializedName("variant")          val variant: Map<String, Int>,
        @SerializedName("nickname_label")   val nickname: Map<String, Int>,
        @SerializedName("type")             val condition: Map<String, Int>,
        @SerializedName("state")            val state: Map<String, Int>,
        @SerializedName("greater_area")     val greaterArea: Map<String, Int>,
        @SerializedName("city")             val area: Map<String, Int>,
        @SerializedName("area")             val city: Map<String, Int>,
        @SerializedName("body")             val body: Map<String, Int>,
        @SerializedName("driven_wheel")     val drivenWheel: Map<String, Int>,
        @SerializedName("color")            var color: Map<String, Int>
)
