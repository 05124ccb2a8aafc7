/*
 * Single process-wide holder: language reads and writes are forwarded to Config, and only the
 * micro-app list is stored here.
 */
package velrerex.consumer

import velrerex.consumer.entity.Config
import velrerex.consumer.entity.MicroAppListInfo
import velrerex.consumer.util.GSON

import java.util.Locale

/**
 * App-wide settings read by formatters and screens: the chosen language (set by the splash and
 * profile language pickers) and the partner micro-app list (filled by country.loadMicroApp).
 * The language is kept in entity.Config, whose apiCode the API calls send, so screens and
 * requests follow one choice.
 */
object AppConfig {

    /**
     * Derived on each read, so a change made through setLanguage is reflected at once.
     */
    val locale: Locale
        get() = Config.locale

    /**
     * Empty until loadMicroApp has run; the home and details screens look their entries up by id.
     */
    var mcaList: MicroAppListInfo = GSON.fromJson("{}", MicroAppListInfo::class.java)

    /**
     * Writes through to Config, so locale and the apiCode sent with requests both change on their
     * next read.
     */
    fun setLanguage(language: Language) {
        Config.language = language
    }
}
