/*
 * Builds a ListingInfo from a search result. Transmission and engine size come from the response,
 * fuelType is passed as null, and the account is built by AccountInfo from the same response.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.SearchListingResp
import java.io.IOException

class SearchListingInfo @Throws(IOException::class) constructor(resp: SearchListingResp) :
    ListingInfo(
        resp = resp,
        transmission = resp.transmission,
        engineCc = resp.engineCc,
        fuelType = null,
        account = AccountInfo(resp)
    ) {
    /**
     * Copied as-is from the response.
     */
    val isBoss = resp.isBoss
}
