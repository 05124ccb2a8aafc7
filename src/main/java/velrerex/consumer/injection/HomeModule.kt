/*
 * Binds MyHomeFragment as MyHomePresenter.View, so anything injected for that View receives the
 * fragment being injected.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module

import velrerex.consumer.home.MyHomeFragment
import velrerex.consumer.home.MyHomePresenter

@Module
interface HomeModule {

    @Binds fun view(f: MyHomeFragment): MyHomePresenter.View

}
