package velrerex.consumer.data.newcar.review.resp

import com.google.gson.annotations.SerializedName

/** Review */

class UserReviewResp(
  @field:SerializedName("id") val id: Long = 0,
  @field:SerializedName("make") val make: String = "",
  @field:SerializedName("model") val model: String = "",
  @field:SerializedName("year") val year: String = "",
  @field:SerializedName("name") val name: String = "",
  @field:SerializedName("title") val title: String = "",
  @field:SerializedName("details") val details: String = "",
  @field:SerializedName("overal_rating") val overallRating: Int = 0,
  @field:SerializedName("helpful_count") val helpfulCount: Int = 0
)
