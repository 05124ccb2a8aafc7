package velrerex.consumer.utility.icar

import velrerex.consumer.AppConfig

/*
 * Application utility functions.
 */
fun Long.toNumberFormat(): String = String.format(AppConfig.locale, "%,d", this)
