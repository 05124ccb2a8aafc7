/*
 * Pairs a ColorInfo with an index, both fixed at construction.
 */
package velrerex.consumer.privateseller.createad.details

import velrerex.consumer.data.privateseller.info.ColorInfo

class ColorRow(val index: Int, val info: ColorInfo)
