package velrerex.consumer.data.newcar.review.resp

import com.google.gson.annotations.SerializedName

/** Review Statistics */
class ReviewStatsResp(
  @field:SerializedName("overal_rating") val overallRating: StatsItemResp,
  @field:SerializedName("performance") val performance: StatsItemResp,
  @field:SerializedName("interior_design") val interiorDesign: StatsItemResp,
  @field:SerializedName("safety") val safety: StatsItemResp,
  @field:SerializedName("exterior_design") val exteriorDesign: StatsItemResp,
  @field:SerializedName("total") val total: Int
)
