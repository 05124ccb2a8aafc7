/*
 * Declares an empty singleton object that holds no members.
 */
package velrerex.consumer.utility

object MyAppGlideExtension
