package velrerex.consumer.searchresult.sort

/**
 * One sort option, shown by its label.
 */
internal class Row(val label: String)
