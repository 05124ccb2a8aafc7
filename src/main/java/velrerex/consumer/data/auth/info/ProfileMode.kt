/*
 * Maps integer codes to profile modes. from falls back to BUYER for any unknown code, e.g. 3.
 */
package velrerex.consumer.data.auth.info

enum class ProfileMode(
    val value: Int
) {
    BUYER(0x01),
    SELLER(0x02);

    companion object {
        fun from(type: Int) = values().firstOrNull { it.value == type } ?: BUYER
    }
}
