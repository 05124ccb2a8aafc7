/*
 * Holds Gson-mapped theme colours as raw strings, one field per JSON key, covering the primary,
 * USP-text and navbar colours and their on-colours.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class AppColorInfo(
        @SerializedName("primary")
        val primaryColor: String = "",

        @SerializedName("on_primary")
        val onPrimaryColor: String = "",

        @SerializedName("usp_text")
        val uspTextColor: String = "",

        @SerializedName("navbar")
        val navbarColor: String = "",

        @SerializedName("on_navbar")
        val onNavbarColor: String = ""
)
