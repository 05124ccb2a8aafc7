/*
 * Holds the outbound addresses for selling a vehicle from the private, home and garage entry
 * points, plus the insurance-renewal and service-centre links, as compile-time constants.
 */
package velrerex.consumer.country

object UrlFlavor {
    const val SELL_PRIVATE_URL = "https://www.sellpartner.example/sell-car?utm_source=marketplace&utm_medium=partner&utm_campaign=th-c2b-na-conv-private_seller&utm_content=none&utm_term=none"
    const val SELL_HOME_URL = "https://www.sellpartner.example/sell-car?utm_source=marketplace&utm_medium=partner&utm_campaign=th-c2b-na-conv-private_seller&utm_content=none&utm_term=none"
    const val SELL_GARAGE_URL = "https://www.sellpartner.example/sell-car?utm_source=marketplace&utm_medium=partner&utm_campaign=th-c2b-na-conv-private_seller&utm_content=none&utm_term=none"
    const val RENEW_INSURANCE_URL = ""
    const val SERVICE_CENTRE_URL = ""
}
