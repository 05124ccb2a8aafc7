/*
 * Provides the deep-link presenter for the activity, passing the activity's "internal" intent
 * flag, preferences and the search repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.deeplink.DeepLinkActivity
import velrerex.consumer.deeplink.DeepLinkPresenter
import velrerex.consumer.preference.AppPref

@Module
object DeepLinkModule {
    /**
     * getBooleanExtra returns false when the intent has no "internal" extra, so such an intent is
     * treated as not internal.
     */
    @Provides @JvmStatic
    fun presenter(
        act: DeepLinkActivity,
        appPref: AppPref,
        repo: SearchRepository
    ) = DeepLinkPresenter(act, act.intent.getBooleanExtra("internal", false), appPref, repo)
}
