/*
 * Turns a warranty text into a provider by matching its prefix.
 */
package velrerex.consumer

/**
 * Warranty provider of an inspected listing, read from the inspection's warranty_provider text,
 * e.g. "Warranty Smart: 12-month". NONE means no provider.
 */
enum class WarrantyProvider(val value: String = "") {
    NONE,
    WARRANTY_SMART("Warranty Smart");

    companion object {
        /**
         * Matches the provider name at the start of the text, ignoring case; anything else,
         * including the empty string, gives NONE.
         */
        fun from(provider: String): WarrantyProvider {
            return values().firstOrNull {
                // isNotEmpty skips NONE, whose empty value would be a prefix of every text;
                // "warranty smart: 12-month" gives WARRANTY_SMART.
                it.value.isNotEmpty() && provider.startsWith(it.value, ignoreCase = true)
            } ?: NONE
        }
    }
}
