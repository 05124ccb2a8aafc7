/*
 * Builds the rich media presenter from the fragment and an EventPushInfo parcel that must be
 * present in its arg bundle.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.inbox.info.EventPushInfo
import velrerex.consumer.inbox.richmedia.RichMediaFragment
import velrerex.consumer.inbox.richmedia.RichMediaPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object RichMediaModule {

    @JvmStatic
    @Provides
    fun presenter(fm: RichMediaFragment): RichMediaPresenter {
        // A missing "info" parcel stops creation with IllegalArgumentException, so the presenter
        // always receives non-null event data.
        val info = fm.arg.getParcelable("info") as EventPushInfo?
            ?: throw IllegalArgumentException("Event info data is required")
        return RichMediaPresenter(fm, info)
    }

}
