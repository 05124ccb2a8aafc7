/*
 * Search deep link holding an ad type and a vehicle type, defaulting to none and car.
 */
package velrerex.consumer.deeplink

import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.VehicleType

class SearchLink(
    val adType : AdType = AdType.NONE,
    val vehicleType : VehicleType = VehicleType.CAR
) : Link()
