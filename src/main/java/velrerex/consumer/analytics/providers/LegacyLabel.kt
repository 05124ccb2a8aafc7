/*
 * Lowercase label strings, in the same casing as LegacyAction.TAP.
 */
package velrerex.consumer.analytics.providers

object LegacyLabel {
    const val WHATSAPP = "whatsapp"
    const val LINE = "line"
    const val SMS = "message"
    const val CALL = "call"
    const val CTR = "ctr"
}
