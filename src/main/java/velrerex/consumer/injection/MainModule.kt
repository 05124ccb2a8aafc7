/*
 * Builds MainPresenter for MainActivity from the activity, three launch-intent extras, AppPref and
 * ProfileRepository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.NewsTag
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.main.MainActivity
import velrerex.consumer.main.MainPresenter
import velrerex.consumer.preference.AppPref

import kotlin.jvm.JvmStatic

@Module
object MainModule {

    /**
     * A missing "switching" extra gives false, and a missing "story_uri" gives an empty string. A
     * missing "news_tag" gives null, while a value of another type throws ClassCastException at
     * the cast.
     */
    @JvmStatic @Provides
    fun presenter(act: MainActivity, appPref: AppPref, profileRepo: ProfileRepository) =
        MainPresenter(
            act,
            act.intent.getBooleanExtra("switching", false),
            act.intent.getSerializableExtra("news_tag") as NewsTag?,
            act.intent.getStringExtra("story_uri") ?: "",
            appPref,
            profileRepo)

}
