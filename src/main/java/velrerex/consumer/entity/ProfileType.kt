/*
 * Profile kinds with a display key and JSON-array value; DEALER, AGENT and BROKER share one value,
 * which toString returns.
 */
package velrerex.consumer.entity

import kotlin.text.equals

enum class ProfileType(val key: String, val value: String) {
    NONE("", ""),
    PRIVATE("Private", "[\"private\"]"),
    DEALER("Dealer", "[\"dealer\",\"sales agent\",\"broker\"]"),
    AGENT("Sales Agent", "[\"dealer\",\"sales agent\",\"broker\"]"),
    BROKER("Broker", "[\"dealer\",\"sales agent\",\"broker\"]");

    companion object {
        /**
         * Array text resolves to PRIVATE or DEALER only; other text matches keys, e.g. "sales
         * agent" gives AGENT; no match gives NONE.
         */
        fun from(type: String): ProfileType =
            if (type.startsWith("[")) {
                arrayOf(PRIVATE, DEALER).firstOrNull { it.value.equals(type, true) } ?: NONE
            }
            else {
                ProfileType.values().firstOrNull { it.key.equals(type, true) } ?: NONE
            }
    }

    override fun toString() = value
}
