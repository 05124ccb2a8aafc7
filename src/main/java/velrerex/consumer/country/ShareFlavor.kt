/*
 * Builds public share links and the finance link from one base address. Listing, news and finance
 * links gain an English path prefix when the app locale is English, while dealer links never do.
 * News links also use path segments chosen by language and by news subtype.
 */
package velrerex.consumer.country

import velrerex.consumer.AppConfig
import velrerex.consumer.Language
import velrerex.consumer.calculator.EmiForm
import velrerex.consumer.data.news.info.NewsDetailsInfo
import velrerex.consumer.data.news.info.NewsPhotoDetailsInfo
import velrerex.consumer.data.news.info.NewsVideoDetailsInfo
import velrerex.consumer.data.search.info.HubInfo
import velrerex.consumer.data.search.info.ListingInfo
import kotlin.math.floor

private val shareBaseUrl =
    "https://${"www"}.marketplace.example"

/**
 * Being a getter, this reads the current locale each time a link is built.
 */
private val isEnglish
    get() = AppConfig.locale.language == Language.ENGLISH.code

private val langBaseUrl
    get() = shareBaseUrl + (if (isEnglish) "/en" else "")

fun ListingInfo.buildShareUrl() = "${langBaseUrl}/for-sale/a/$id"

fun HubInfo.buildShareUrl() = "${shareBaseUrl}/dealer/$username"

fun NewsDetailsInfo.buildShareUrl() = buildString {
    append(langBaseUrl)
    append((if (isEnglish) "/news/" else "/\u0e02\u0e48\u0e32\u0e27/"))
    // Photo and video news get their own section segment before the n prefix, while other news
    // uses n alone.
    append(
        when (this@buildShareUrl) {
            is NewsPhotoDetailsInfo -> if (isEnglish) "photos/n" else "\u0e41\u0e01\u0e25\u0e40\u0e25\u0e2d\u0e23\u0e35/n"
            is NewsVideoDetailsInfo -> if (isEnglish) "videos/n" else "\u0e27\u0e35\u0e14\u0e35\u0e42\u0e2d/n"
            else -> "n"
        }
    )
    append("/")
    append(nid)
}

fun EmiForm.buildFinanceUrl(): String {
    // Finance page takes the deposit as a whole percentage of the price
    val depositPercentInt = floor(deposit / price.toDouble() * 100).toInt()
    // A deposit of 150000 on a price of 500000 gives 30. Floor drops fractions, so a deposit of a
    // third of the price gives 33.
    return "${langBaseUrl}/finance?app=1&price=$price&period=$term&deposit=$depositPercentInt"
}
