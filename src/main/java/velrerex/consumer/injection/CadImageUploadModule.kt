package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.privateseller.createad.upload.CadImageUploadPresenter
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService

/**
 * Dagger 2 module for the [CadImageUploadService].
 */
@Module
interface CadImageUploadModule {
    /**
     * View contract of [CadImageUploadPresenter].
     */
    @Binds
    fun view(f: CadImageUploadService): CadImageUploadPresenter.Contract
}
