package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.privateseller.createad.help.CadHelpFragment
import velrerex.consumer.privateseller.createad.help.CadHelpPresenter

/**
 * Dagger 2 module for the [CadHelpFragment].
 */
@Module
interface CadHelpModule {
    /**
     * View contract of [CadHelpPresenter].
     */
    @Binds
    fun view(f: CadHelpFragment): CadHelpPresenter.View
}
