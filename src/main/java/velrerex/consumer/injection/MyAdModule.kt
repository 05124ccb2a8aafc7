/*
 * Binds MyAdFragment as MyAdPresenter.View, so requests for that View receive the fragment being
 * injected.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module

import velrerex.consumer.privateseller.myad.MyAdFragment
import velrerex.consumer.privateseller.myad.MyAdPresenter

@Module
interface MyAdModule {

    @Binds fun view(f: MyAdFragment): MyAdPresenter.View

}
