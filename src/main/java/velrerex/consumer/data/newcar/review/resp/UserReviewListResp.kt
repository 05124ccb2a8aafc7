package velrerex.consumer.data.newcar.review.resp

import com.google.gson.annotations.SerializedName

/** A page of user reviews */
class UserReviewListResp(
  @field:SerializedName("current_page") val currentPage: Int = 0,
  @field:SerializedName("next_page_url") val nextPageUrl: String = "",
  @field:SerializedName("total") val total: Int = 0,
  @field:SerializedName("data") val data: List<UserReviewResp> = emptyList()
)
