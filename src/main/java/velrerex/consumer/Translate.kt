/*
 * Top-level translation helpers. The String extensions look a text up in Translator's key or value
 * map only while the app locale is Thai, and otherwise return the text itself.
 */
package velrerex.consumer

/**
 * Specification and equipment texts come from the API in English; Translator's maps give the
 * Thai text. Other languages, and texts missing from the maps, are shown as they came.
 */
private val isTranslated: Boolean
    get() = AppConfig.locale.language == Language.THAI.code

/**
 * isTranslated is read on every call, so a language change applies to the very next lookup.
 */
fun String.translateKey(): String = if (isTranslated) Translator.keyMap[this] ?: this else this

fun String.translateValue(): String = if (isTranslated) Translator.valueMap[this] ?: this else this

// JvmName keeps these apart from the extensions, which compile to the same static signature
@JvmName("translateKeyOf")
fun translateKey(key: String): String = key.translateKey()

@JvmName("translateValueOf")
fun translateValue(value: String): String = value.translateValue()
