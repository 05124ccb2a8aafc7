/*
 * Gson model of a user contact: name, phone number and a line_number value.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class UserContactsResp(
    @SerializedName("name") val name: String,
    @SerializedName("number") val number: String,
    @SerializedName("line_number") val lineNumber: String
)
