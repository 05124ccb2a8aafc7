/*
 * Maps recovery-type strings to constants ignoring case, so "SMS" gives SMS; unmatched input falls
 * back to ALL.
 */
package velrerex.consumer.data.profile.info

enum class RecoveryType(val value: String) {
    ALL(value = "all"),
    EMAIL(value = "email"),
    SMS(value = "sms");

    override fun toString() = value

    companion object {
        fun from(type: String): RecoveryType = values().firstOrNull { it.value.equals(type, true) } ?: ALL
    }
}
