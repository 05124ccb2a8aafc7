package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.brandinghub.BrandingHubActivity
import velrerex.consumer.brandinghub.BrandingHubPresenter
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.entity.VehicleType

/**
 * Dagger 2 module for the [BrandingHubActivity].
 */
@Module
object BrandingHubModule {
    /**
     * Provide logic level for [BrandingHubActivity].
     */
    @Provides
    @JvmStatic
    fun presenter(act: BrandingHubActivity, repo: ProfileRepository): BrandingHubPresenter =
            BrandingHubPresenter(
                    act,
                    act.intent.getStringExtra("seller_id") ?: "",
                    act.intent.getSerializableExtra("vehicle_type") as VehicleType,
                    repo
            )
}
