/*
 * Converts a deep-link reply into a SearchForm. Text filters are copied as they are, and codes go
 * through the from() lookups. Zero numeric bounds become empty strings, and the ad type is chosen
 * by flag priority.
 */
@file:JvmName("DeepLinkSearchRespKt")

package velrerex.consumer.data.search.resp

import velrerex.consumer.FuelType
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.entity.VehicleType

/**
 * Each read of the property builds a fresh SearchForm, so editing the result never changes the
 * reply.
 */
val DeepLinkSearchResp.asSearchForm: SearchForm
    get() {
        return SearchForm().apply {
            keyword = this@asSearchForm.keyword
            make = this@asSearchForm.make
            // The null check matters because Gson can leave this field null, and orEmpty then
            // stores "" rather than null.
            hasModelGroup = !this@asSearchForm.modelGroup.isNullOrBlank()
            modelGroup = this@asSearchForm.modelGroup.orEmpty()
            model = this@asSearchForm.model
            nickname = this@asSearchForm.nicknameLabel
            variant = this@asSearchForm.variant
            // Flags take precedence in this order. If certifiedPreOwned and carsome are both true,
            // the result is CERTIFIED_USED. AdType.from(type) is used only when all four flags are
            // false.
            adType = when {
                this@asSearchForm.certifiedPreOwned -> AdType.CERTIFIED_USED
                this@asSearchForm.bmw -> AdType.CERTIFIED_USED
                this@asSearchForm.carsome -> AdType.CARSOME_CERT
                this@asSearchForm.carsomeCertified -> AdType.CARSOME_CERT
                else -> AdType.from(this@asSearchForm.type)
            }
            vehicleType = VehicleType.from(this@asSearchForm.vehicleType)
            bodyType = this@asSearchForm.bodyType
            color = this@asSearchForm.color
            transmission = TransmissionType.from(this@asSearchForm.transmission)
            greaterArea = this@asSearchForm.greaterArea
            state = this@asSearchForm.state
            city = this@asSearchForm.city
            area = this@asSearchForm.area

            // Zero means no bound: minPrice 0 gives "", and 50000 gives "50000", so a bound of
            // exactly 0 cannot be expressed.
            priceMin = if (this@asSearchForm.minPrice != 0) {
                this@asSearchForm.minPrice.toString()
            } else {
                ""
            }
            priceMax = if (this@asSearchForm.maxPrice != 0) {
                this@asSearchForm.maxPrice.toString()
            } else {
                ""
            }
            // Manufacture year wins over registered year. If minYear is 0 and minRegisteredYear is
            // 2015, the result is "2015". If both are 0, the result is "".
            yearMin = if (this@asSearchForm.minYear != 0) {
                this@asSearchForm.minYear.toString()
            } else {
                when (this@asSearchForm.minRegisteredYear) {
                    0 -> ""
                    else -> this@asSearchForm.minRegisteredYear.toString()
                }
            }
            yearMax = if (this@asSearchForm.maxYear != 0) {
                this@asSearchForm.maxYear.toString()
            } else {
                when (this@asSearchForm.maxRegisteredYear) {
                    0 -> ""
                    else -> this@asSearchForm.maxRegisteredYear.toString()
                }
            }
            mileageMin = if (this@asSearchForm.minMileage != 0) {
                this@asSearchForm.minMileage.toString()
            } else {
                ""
            }
            mileageMax = if (this@asSearchForm.maxMileage != 0) {
                this@asSearchForm.maxMileage.toString()
            } else {
                ""
            }

            setHotDeal(this@asSearchForm.hotDeal)
            setVideo(this@asSearchForm.video)
            drivenWheel = this@asSearchForm.drivenWheel
            profileType = ProfileType.from(this@asSearchForm.profileType)
            fuelType = FuelType.from(this@asSearchForm.fuelType)
            setInspection(this@asSearchForm.inspected)
            setRegCard(this@asSearchForm.registrationCard)
            setFreeDown(this@asSearchForm.freeDownpayment)
            // setAuc is called only when either flag is true; otherwise the form keeps its own
            // default.
            if (this@asSearchForm.auc || this@asSearchForm.aucCertified) {
                setAuc(true)
            }

            dealerVanityName = this@asSearchForm.dealerVanityName
            sellerId = this@asSearchForm.sellerId
        }
    }
