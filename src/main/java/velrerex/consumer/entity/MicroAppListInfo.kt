/*
 * Wraps the list under the JSON key microapps, empty by default.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class MicroAppListInfo private constructor(
        @SerializedName("microapps") val microAppList: List<MicroAppInfo> = emptyList())
