/*
 * Reads the micro app list from a raw JSON resource resolved for AppConfig.locale rather than the
 * device locale, and replaces AppConfig.mcaList with it.
 */
package velrerex.consumer.country

import android.content.Context
import android.content.res.Configuration
import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.entity.MicroAppListInfo
import velrerex.consumer.util.GSON

/**
 * Loads the partner micro apps (ids "carsome" and "auc") from the raw resource in the app's
 * language into AppConfig.mcaList; called at start-up and again after the language changes.
 */
fun loadMicroApp(context: Context) {
    // Works on a copy, so the context's own configuration is left unchanged.
    val config = Configuration(context.resources.configuration).apply { setLocale(AppConfig.locale) }
    val resources = context.createConfigurationContext(config).resources
    // use closes the reader even when parsing throws; a failed parse propagates and leaves mcaList
    // as it was.
    AppConfig.mcaList = resources.openRawResource(R.raw.microapps).reader().use {
        GSON.fromJson(it, MicroAppListInfo::class.java)
    }
}
