/*
 * Holds last-called and last-messaged values as strings. A null SavedResp, or null fields in it,
 * become empty strings.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.SavedResp
import java.io.Serializable

data class SavedInfo(
    val lastCalledOn: String,
    val lastMessagedOn: String
) : Serializable {
    constructor(resp: SavedResp?) : this(
        lastCalledOn = resp?.lastCalledOn ?: "",
        lastMessagedOn = resp?.lastMessagedOn ?: ""
    )
}
