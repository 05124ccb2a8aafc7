/*
 * Maps each sort option to a JSON sort clause string, which toString returns, and parses such a
 * string back to an option.
 */
package velrerex.consumer.entity

enum class SortType(val value: String = "") {
    BEST_MATCH,
    LATEST_UPDATED("{\"modification_date\":\"desc\"}"),
    PRICE_LOW_TO_HIGH("{\"price\":\"asc\"}"),
    PRICE_HIGH_TO_LOW("{\"price\":\"desc\"}"),
    YEAR_NEW_TO_OLD("{\"registered_year\":\"desc\"}"),
    YEAR_OLD_TO_NEW("{\"registered_year\":\"asc\"}"),
    MILEAGE_LOW_TO_HIGH("{\"mileage\":\"asc\"}"),
    MILEAGE_HIGH_TO_LOW("{\"mileage\":\"desc\"}");

    override fun toString() = value

    companion object {
        /**
         * Compares with the values ignoring case; any string that matches no other clause falls
         * back to BEST_MATCH.
         */
        fun from(type: String): SortType {
            return values().find {
                it.value.equals(type, ignoreCase = true)
            } ?: BEST_MATCH
        }
    }
}
