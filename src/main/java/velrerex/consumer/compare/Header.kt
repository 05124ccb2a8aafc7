/*
 * A header row; the fragment passes its itemList to the header adapter.
 */
package velrerex.consumer.compare

class Header(val itemList: List<HItem>) : CRow
