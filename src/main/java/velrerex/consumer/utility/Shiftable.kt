/*
 * Declares a single operation that moves something by an integer offset; implementers decide what
 * the move means.
 */
package velrerex.consumer.utility

interface Shiftable {

    fun shift(offset: Int)

}
