@file:JvmName("CompareDescAdapterKt")

package velrerex.consumer.compare.adapter

internal const val TYPE_ITEM = 34
/**
 * Kept one above TYPE_ITEM so the two view types stay distinct.
 */
internal const val TYPE_BLANK = TYPE_ITEM + 1
