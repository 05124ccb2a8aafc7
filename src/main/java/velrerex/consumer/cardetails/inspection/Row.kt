/*
 * Holds one inspection line: an icon resource, a label and whether it passed.
 */
package velrerex.consumer.cardetails.inspection

class Row(val iconResId: Int, val label: String, val passed: Boolean)
