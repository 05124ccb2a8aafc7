/*
 * Holds the id and token deserialized from a review login response.
 */
package velrerex.consumer.data.newcar.review.resp

import com.google.gson.annotations.SerializedName

class ReviewLoginResp(
  @field:SerializedName("id") val id: Int,
  @field:SerializedName("token") val token: String
)
