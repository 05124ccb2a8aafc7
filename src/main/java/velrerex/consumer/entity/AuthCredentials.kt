/*
 * Groups authentication-related strings and a JsonObject into one data class whose defaults are
 * all empty.
 */
package velrerex.consumer.entity

import com.google.gson.JsonObject

data class AuthCredentials(val email: String = "",
                           val password: String = "",
                           val username: String = "",
                           val authType: String = "",
                           val socialAuthToken: String = "",
                           val token: String = "",
                           val user_id: String = "",
                           val sellerId: String = "",
                           val jsonObject: JsonObject = JsonObject()) {
    /**
     * True only when every string is empty and the JsonObject has no members, so a
     * default-constructed instance reports empty; any single filled field makes it false.
     */
    fun isEmpty(): Boolean {
        return email.isEmpty() && password.isEmpty() && username.isEmpty() && authType.isEmpty()
                && socialAuthToken.isEmpty() && token.isEmpty() && user_id.isEmpty() && sellerId.isEmpty()
                && jsonObject.size() == 0
    }
}
