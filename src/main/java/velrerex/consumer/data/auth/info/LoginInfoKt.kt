/*
 * Null-safe LoginInfo helpers: a null receiver is neither logged in nor social. mapOfAccount
 * yields the account id under two keys only for non-anonymous users, and an empty map otherwise.
 */
@file:JvmName("LoginInfoKt")

package velrerex.consumer.data.auth.info

import velrerex.consumer.entity.UserType

fun LoginInfo?.isLoggedIn(): Boolean = this?.userType?.let { userType ->
    userType != UserType.ANONYMOUS
} ?: false

fun LoginInfo?.isSocialLogin(): Boolean = this?.userType?.let { userType ->
    userType == UserType.SOCIAL
} ?: false

fun LoginInfo?.mapOfAccount() = (this.takeIf { it.isLoggedIn() }?.let {
    mapOf(
        "seller_id" to it.accountId,
        "visitor_user_id" to it.accountId,
    )
} ?: emptyMap())

fun LoginInfo?.isNone() = this == null
