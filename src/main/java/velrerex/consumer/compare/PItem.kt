/*
 * One property cell: a value string, empty by default, plus a recommended flag.
 */
package velrerex.consumer.compare

class PItem(val value: String = "", val recommended: Boolean = false)
