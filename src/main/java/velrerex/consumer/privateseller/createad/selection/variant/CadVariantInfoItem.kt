/*
 * Display data for one variant row; tags default to none.
 */
package velrerex.consumer.privateseller.createad.selection.variant

class CadVariantInfoItem(
    val variantName: String,
    val infoList: List<String>,
    val tagList: List<String> = emptyList()
)
