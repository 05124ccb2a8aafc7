/*
 * Wraps a value that may be absent so it can travel where null is not allowed; None is one shared
 * object, so every empty value is the same instance.
 */
package velrerex.utilities

/**
 * A value or nothing, for streams that cannot carry null (RxJava 3): emit Have(value) or None and
 * match with "is".
 */
sealed class Optional<out T> {
    data class Have<out T>(val value: T) : Optional<T>()
    object None : Optional<Nothing>()
}
