package velrerex.utilities

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * Replaces the Locale for this context.
 *
 * @param[locale] The new locale.
 * @return The context with the new locale.
 */
fun Context.setupLocaleContext(locale: Locale): Context {
    val res = this.resources
    val config: Configuration = res.configuration

    // Sets the process-wide default, so code outside this context sees the new locale too.
    Locale.setDefault(locale)                                       // Locale is global.

    // Create the new config
    inSetLocale(config, locale)
    return createConfig(this, config)                               // create the new context
}

private fun inSetLocale(config: Configuration, locale: Locale) {
    // setLocale exists from API 17; older levels only have the public locale field.
    if (Build.VERSION.SDK_INT >= 17) {
        config.setLocale(locale)
    } else {
        config.locale = locale
    }
}

/**
 * Updates the existing resources in place on every level, and from API 17 also returns a context
 * built from the config; below 17 the same context is returned.
 */
private fun createConfig(context: Context, config: Configuration): Context {
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
    return when {
        Build.VERSION.SDK_INT >= 17 -> context.createConfigurationContext(config)
        else -> context
    }
}
