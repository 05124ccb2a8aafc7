/*
 * Marker type for the rows the adapter diffs and binds.
 */
package velrerex.utilities.paging

interface RowItem
