/*
 * Exposes the garage feature's network calls as RxJava Singles. Each method forwards its arguments
 * to one of three injected API interfaces and returns the result unchanged. Vehicle lookup narrows
 * in steps: years, then makes for a year, then models for a year and make, then vehicle details
 * for all three. Price checks and related-news searches go to ICarAPI, while saving, listing and
 * deleting garage entries go to IntentioAPI.
 */
package velrerex.consumer.data.garage.repo

import velrerex.consumer.NewsTag
import velrerex.consumer.data.garage.req.MyGarageReq
import velrerex.consumer.data.garage.resp.AvgPriceResp
import velrerex.consumer.data.garage.resp.MyGarageListResp
import velrerex.consumer.data.garage.resp.MyGarageWrapResp
import velrerex.consumer.data.garage.resp.VehicleDetailListResp
import velrerex.consumer.data.garage.resp.VehicleMakeResp
import velrerex.consumer.data.garage.resp.VehicleModelResp
import velrerex.consumer.data.garage.resp.VehicleYearResp
import velrerex.consumer.data.network.api.ICarAPI
import velrerex.consumer.data.network.api.IntentioAPI
import velrerex.consumer.data.network.api.VehicleAPI
import velrerex.consumer.data.news.resp.NewsMixListResp
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.entity.NewsType
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope shares one instance, with its three API clients, across every injection point.
 */
@Singleton
class GarageRemote @Inject constructor(
        private val iCarAPI: ICarAPI,
        private val vehicleAPI: VehicleAPI,
        private val intentioAPI: IntentioAPI
) {

    fun getYearList(): Single<List<VehicleYearResp>> {
        return vehicleAPI.yearList()
    }

    fun getMakeList(year: Int): Single<List<VehicleMakeResp>> {
        return vehicleAPI.makeList(year = year)
    }

    fun getModelList(year: Int, make: String): Single<List<VehicleModelResp>> {
        return vehicleAPI.modelList(year = year, make = make)
    }

    fun getVehicleList(year: Int, make: String, model: String): Single<VehicleDetailListResp> {
        return vehicleAPI.vehicleList(year = year, make = make, model = model)
    }

    /**
     * The code and mileage pass straight to the price check.
     */
    fun getAvgPrice(icarVcode: String, mileage: Int): Single<AvgPriceResp> {
        return iCarAPI.checkVehiclePrice(icarVcode = icarVcode, mileage = mileage)
    }

    /**
     * Wraps the form in MyGarageReq, so callers pass only the CheckPriceForm.
     */
    fun addGarageVehicle(form: CheckPriceForm): Single<MyGarageWrapResp> {
        return intentioAPI.addGarage(req = MyGarageReq(form = form))
    }

    fun getGarageVehicleList(): Single<MyGarageListResp> {
        return intentioAPI.getGarageList()
    }

    fun deleteGarageVehicle(id: Long): Single<MyGarageWrapResp> {
        return intentioAPI.deleteGarage(id = id)
    }

    /**
     * page defaults to 1. The news tag is fixed to ALL and the type to ARTICLE, so only keyword
     * and page vary between calls.
     */
    fun getRelatedNewsList(keyword: String, page: Int = 1): Single<NewsMixListResp> {
        return iCarAPI.searchNewsList(
                keyword = keyword,
                newsTag = NewsTag.ALL.value,
                page = page,
                type = NewsType.ARTICLE.value
        )
    }
}
