/*
 * View-type codes and the partial-update payload used by CadVariantAdapter.
 */
package velrerex.consumer.privateseller.createad.selection.variant

internal const val TYPE_ITEM = 0
internal const val TYPE_HEADER = 1
internal const val TAG_SELECTED = "select"
