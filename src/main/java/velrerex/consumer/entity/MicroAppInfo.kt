/*
 * Describes one micro app, its id, logo URL, colors, navigation links, banners and two USP lists,
 * mapped from JSON keys; the constructor is private and every parameter has a default.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class MicroAppInfo private constructor(
        @SerializedName("id") val id: String = "",
        @SerializedName("logo") val logoUrl: String = "",
        @SerializedName("colors") val colors: AppColorInfo = AppColorInfo(),
        @SerializedName("navigation") val navigationList: List<NavigationInfo> = emptyList(),
        @SerializedName("banners") val banners: List<BannerInfo> = emptyList(),
        @SerializedName("usp") val uspList: List<UspInfo> = emptyList(),
        @SerializedName("extra_usp") val extraUspList: List<UspInfo> = emptyList()
)
