/*
 * Price rating labels; from matches text case-insensitively, so "great deal" gives GREAT_DEAL and
 * unknown text gives NONE.
 */
package velrerex.consumer.entity

import kotlin.text.equals

enum class PriceLevel(val value: String) {
    NONE(""),
    GREAT_DEAL("Great Deal"),
    GOOD_DEAL("Good Deal"),
    FAIR_DEAL("Fair Deal"),
    HIGH_PRICE("High Price"),
    OVERPRICED("Overpriced");

    companion object {
        fun from(type: String): PriceLevel = values().firstOrNull { it.value.equals(type, true) } ?: NONE
    }
}
