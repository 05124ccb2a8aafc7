/*
 * Lets Dagger supply the popup fragment wherever CheckPricePopupPresenter.View is requested.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment
import velrerex.consumer.mygarage.checkprice.CheckPricePopupPresenter

@Module
interface CheckPricePopupModule {
    /**
     * The fragment must implement View; Dagger reads this abstract method only as a binding and
     * never calls it.
     */
    @Binds
    fun view(f: CheckPricePopupFragment): CheckPricePopupPresenter.View
}
