/*
 * Holds one progress row's label resource, done flag and error flag.
 */
package velrerex.consumer.privateseller.createad.details

class CadProgressInfo(val labelResId: Int, val done: Boolean, val hasError: Boolean)
