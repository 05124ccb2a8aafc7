/*
 * Has Dagger generate an injector subcomponent for CadImageUploadService and installs
 * CadImageUploadModule in it, so the service's dependencies can be supplied.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.android.ContributesAndroidInjector
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService

@Module
interface ServicesModule {
    @ContributesAndroidInjector(modules = [CadImageUploadModule::class])
    fun cadImageUploadService(): CadImageUploadService
}
