/*
 * Models a gearbox kind with a text value for parsing and printing, plus a two-letter short label.
 */
package velrerex.consumer.entity

enum class TransmissionType(val value: String = "") {
    NONE,
    AUTO("Automatic"),
    MANUAL("manual");

    /**
     * NONE gets an empty short label.
     */
    fun shortened() = when (this) {
        AUTO -> "AT"
        MANUAL -> "MT"
        else -> ""
    }

    override fun toString() = value

    companion object {
        /**
         * Case-insensitive match on value, so "automatic" gives AUTO; unmatched input yields NONE.
         */
        fun from(type: String): TransmissionType {
            return values().find {
                it.value.equals(type, ignoreCase = true)
            } ?: NONE
        }
    }
}
