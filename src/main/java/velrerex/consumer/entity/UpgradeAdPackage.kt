/*
 * Names an ad upgrade tier; toString yields its text value, and NONE keeps the default.
 */
package velrerex.consumer.entity

enum class UpgradeAdPackage(val value: String = "") {
    NONE,
    ADVANCED("advanced"),
    PREMIUM("premium");

    override fun toString() = value
}
