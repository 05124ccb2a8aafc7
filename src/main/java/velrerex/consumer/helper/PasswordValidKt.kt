/*
 * Inclusive length bounds that checkPassword applies to the trimmed password: 8 to 30 characters.
 */
@file:JvmName("PasswordValidKt")

package velrerex.consumer.helper

internal const val PASSWORD_MIN_COUNT = 8
internal const val PASSWORD_MAX_COUNT = 30
