/*
 * Builds the calculator presenter from a price and a banner flag in the fragment's arguments, plus
 * the injected AppFormatter.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.calculator.CalculatorFragment
import velrerex.consumer.calculator.CalculatorPresenter
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

/**
 * Dagger 2 module for the [CalculatorFragment].
 */
@Module
object CalculatorModule {
    /**
     * Provide logic level for [CalculatorFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CalculatorFragment, formatter: AppFormatter
    ): CalculatorPresenter {
        // Bundle.getLong returns 0 when "price" is absent, so the calculator then starts from a
        // price of 0.
        val price = fm.getArg().getLong("price")
        // Bundle.getBoolean returns false when the key is absent.
        val showBanner = fm.getArg().getBoolean("vehicle_type")

        return CalculatorPresenter(fm, price, showBanner, formatter)
    }
}
