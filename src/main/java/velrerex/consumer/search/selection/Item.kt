/*
 * Item with count defaulting to 0 and name defaulting to value.
 */
package velrerex.consumer.search.selection

open class Item(val count: Int = 0, val value: String, var name:String = value)
