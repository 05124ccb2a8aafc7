/*
 * View type constants shared by getItemViewType and onCreateViewHolder.
 */
@file:JvmName("SaveSearchFormAdapterKt")

package velrerex.consumer.search.save.form

const val TYPE_TEXT = 1
const val TYPE_COLOR = 2
const val TYPE_SHOW_WITH = 3
