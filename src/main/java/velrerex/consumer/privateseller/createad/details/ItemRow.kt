package velrerex.consumer.privateseller.createad.details

/**
 * enable starts true and isSet false; value and errorMsg stay null until assigned.
 */
private class ItemRow(val type: Int, val iconRes: Int, val labelRes: Int) {
    var enable = true
    var isSet = false
    var value : String? = null
    var errorMsg : String? = null
}
