/*
 * Enumerates listing ad types; toString gives each constant's lowercase wire value.
 */
package velrerex.consumer.entity

enum class AdType(val value: String = "") {
    NONE,
    NEW("new"),
    USED("used"),
    RECON("recon"),
    CERTIFIED_USED("certified_used"),

    CARSOME_CERT("carsome_certified");

    override fun toString(): String {
        return value
    }

    companion object {
        fun from(type: String): AdType {
            // Matching ignores case, and an unknown string gives NONE.
            return values().firstOrNull { it.value.equals(type, true) } ?: NONE
        }
    }
}
