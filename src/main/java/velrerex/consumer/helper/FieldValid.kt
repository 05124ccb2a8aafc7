/*
 * Contract for a validation result that reports a single overall pass or fail.
 */
package velrerex.consumer.helper

interface FieldValid {
    fun isValid(): Boolean
}
