/*
 * Root singleton component of the app graph. Its builder takes the application Context and
 * Configurations as bound instances, build assembles the listed modules, inject fills
 * ConsumerApplication's fields, and the remaining methods hand repositories and helpers to callers
 * holding the component.
 */
package velrerex.consumer.injection

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import velrerex.consumer.Configurations
import velrerex.consumer.ConsumerApplication
import velrerex.consumer.analytics.AnalyticsHelper
import velrerex.consumer.analytics.trackers.TrackersHelper
import velrerex.consumer.data.auth.repo.AuthRepository
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.inbox.repo.InboxRepository
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.di.module.RepoModule
import velrerex.consumer.preference.AppPref
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class, RepoModule::class,
        AppModule::class, ActivitiesModule::class, ServicesModule::class])
interface AppComponent {

    @Component.Builder interface Builder {
        /**
         * Both instances must be supplied before build; otherwise the generated builder throws
         * IllegalStateException.
         */
        @BindsInstance fun appContext(appContext: Context): Builder
        @BindsInstance fun appConfig(configs: Configurations): Builder
        fun build(): AppComponent
    }

    fun inject(app: ConsumerApplication)

    fun appPref(): AppPref
    fun analytics(): AnalyticsHelper
    fun tracking(): TrackersHelper
    fun disposables(): CompositeDisposable

    fun authRepo(): AuthRepository
    fun compareRepository(): CompareRepository
    fun reviewRepo(): ReviewRepository
    fun profileRepo(): ProfileRepository
    fun inboxRepo(): InboxRepository
    fun searchRepo(): SearchRepository

}
