/*
 * Pairs an icon resource id with the make name it represents.
 */
package velrerex.consumer.search.selection

class Row(val iconId: Int, val name: String)
