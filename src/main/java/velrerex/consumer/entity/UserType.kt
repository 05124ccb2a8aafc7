/*
 * Enumerates user kinds, with no attached values or behaviour.
 */
package velrerex.consumer.entity

enum class UserType {
    NONE, ANONYMOUS, EMAIL, SOCIAL
}
