package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.privateseller.createad.CadFragment
import velrerex.consumer.privateseller.createad.CadPresenter

/**
 * Dagger 2 module for the [CadFragment].
 */
@Module
interface CadModule {
    /**
     * View contract of [CadPresenter].
     */
    @Binds
    fun view(f: CadFragment): CadPresenter.View
}
