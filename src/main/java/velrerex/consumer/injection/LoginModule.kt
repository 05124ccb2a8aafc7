/*
 * Builds LoginPresenter with the fragment as its first argument and the "layoutId" integer from
 * the fragment's arguments as its second. The fragment must carry that argument when injection
 * runs; the validator, preferences and auth repository come from the graph.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.auth.repo.AuthRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.loginsignup.login.LoginFragment
import velrerex.consumer.loginsignup.login.LoginPresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg

import kotlin.jvm.JvmStatic

@Module
object LoginModule {

    @JvmStatic @Provides
    fun presenter(fm: LoginFragment, validator: FieldValidator, appPref: AppPref, repo: AuthRepository) =
        LoginPresenter(fm, fm.getArg().getInt("layoutId"), validator, appPref, repo)
}
