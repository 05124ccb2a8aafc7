/*
 * Declares a single hook for reacting to a check-price click.
 */
package velrerex.consumer.mygarage.checkprice

interface CheckPriceCallback {
    fun onCheckPriceClick()
}
