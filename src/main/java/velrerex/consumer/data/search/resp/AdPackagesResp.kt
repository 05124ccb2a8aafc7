package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Private seller ad packages; only the package images are read.
 */
class AdPackagesResp(
        @SerializedName("images")
        val images: List<PackageImageResp> = emptyList()
)
