/*
 * Builds the static-selection presenter from a type and a preselected value read from the
 * fragment's `arg`.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.report.selection.StaticSelectionFragment
import velrerex.consumer.report.selection.StaticSelectionPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object StaticSelectionModule {

    @JvmStatic
    @Provides
    fun presenter(fm: StaticSelectionFragment): StaticSelectionPresenter {
        // An absent "type" yields 0.
        val type = fm.arg.getInt("type")
        // A missing "preval" becomes an empty string, so the presenter always gets a non-null
        // value.
        val preval = fm.arg.getString("preval") ?: ""
        return StaticSelectionPresenter(fm, type, preval)
    }

}
