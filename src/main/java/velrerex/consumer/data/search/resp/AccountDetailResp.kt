package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Dealer account detail: the account fields plus picture, contact, location and company data.
 */
class AccountDetailResp(
        @SerializedName("id")
        val sellerId: String = "",
        @SerializedName("profile_pic_url")
        val profilePicUrl: String? = null,
        @SerializedName("profile_pic_cover_url")
        val profilePicCoverUrl: String? = null,
        @SerializedName("is_microsite")
        val isMicrosite: Boolean = false,
        @SerializedName("company_description")
        val companyDescription: String? = null,
        @SerializedName("email")
        val email: String = "",
        @SerializedName("fax")
        val fax: String = "",
        @SerializedName("address")
        val address: String = "",
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("longitude")
        val longitude: Double = 0.0,
        @SerializedName("company_detail")
        val companyDetail: CompanyDetailResp = CompanyDetailResp()
) : AccountResp()
