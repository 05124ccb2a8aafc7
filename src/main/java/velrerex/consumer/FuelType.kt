/*
 * Converts the API's fuel_type strings to enum slots and back.
 */
package velrerex.consumer

/**
 * Fuel type search criterion. value is the fuel_type string of the search API and of saved
 * searches; NONE means any fuel type.
 *
 * Cars here offer six fuel types (SearchFlavor.CAR_FUEL_COUNT), so only TYPE1 to TYPE6 carry a
 * value; the later slots have none and are never shown.
 */
enum class FuelType(val value: String = "") {
    NONE,
    TYPE1("petrol"),
    TYPE2("diesel"),
    TYPE3("hybrid"),
    TYPE4("electric"),
    TYPE5("lpg"),
    TYPE6("ngv"),
    TYPE7,
    TYPE8,
    TYPE9,
    TYPE10;

    companion object {
        /**
         * Case-insensitive match on value; anything unmatched, and the empty string, gives NONE.
         */
        fun from(type: String): FuelType {
            // TYPE7 to TYPE10 share NONE's empty value, so an empty input stops at NONE because it
            // is declared first; "Diesel" gives TYPE2.
            return values().find {
                it.value.equals(type, ignoreCase = true)
            } ?: NONE
        }
    }
}
