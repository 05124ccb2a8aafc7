package velrerex.consumer.privateseller.myad.adapters

import androidx.annotation.StringRes

/**
 * The data bind for Sell Option Grid RecyclerView
 * @param type the Sell option
 * @param titleResId title resid
 * @param subtitleResId sub title resid
 * @param descResId description resid
 * @param actionResId to be considered for the next step (button name)
 */
class SellOptionItem(
    val type: SellType,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val descResId: Int,
    @StringRes val actionResId: Int,
    val ratings: List<Int>
)
