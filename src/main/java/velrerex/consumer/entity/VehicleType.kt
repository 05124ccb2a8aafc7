/*
 * Maps vehicle kinds to their wire strings and back, with NONE as the fallback.
 */
package velrerex.consumer.entity

enum class VehicleType(val value: String = "") {
    NONE,
    CAR("car"),
    BIKE("mcycle");

    override fun toString() = value

    companion object {
        /**
         * The match ignores case, so "CAR" also gives CAR, while an unknown string such as "truck"
         * gives NONE.
         */
        fun from(type: String): VehicleType {
            return values().find {
                it.value.equals(type, ignoreCase = true)
            } ?: NONE
        }
    }
}
