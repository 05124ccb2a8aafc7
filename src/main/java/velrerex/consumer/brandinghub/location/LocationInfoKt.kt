@file:JvmName("LocationInfoKt")

package velrerex.consumer.brandinghub.location

import velrerex.consumer.data.search.info.HubInfo

/**
 * Kotlin utilities class to setup LocationInfo
 */

fun HubInfo.toLocationInfo() = LocationInfo(mapPicUrl.orEmpty(), address, latitude, longitude)
