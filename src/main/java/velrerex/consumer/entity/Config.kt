/*
 * Holds the global language; locale is derived from it on each read.
 */
package velrerex.consumer.entity

import velrerex.consumer.Language

import java.util.Locale

object Config {
    var language: Language = Language.DEFAULT
    val locale: Locale
        get() = language.locale
}
