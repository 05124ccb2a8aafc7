/*
 * Item subtype that adds no members, so it differs only by type.
 */
package velrerex.consumer.search.selection

class GreaterAreaItem(count: Int, value: String) : Item(count, value) {
}
