/*
 * Keeps an in-memory garage list of vehicles, each paired with an average price, and syncs it with
 * the remote service when the user is logged in. The year, make, model and variant lookups turn
 * remote responses into string lists or detail objects for a step-by-step vehicle picker. Add,
 * load and delete change garageList and then emit true on garageUpdateSubject, so observers can
 * re-read the list, for example through getLatestGarageVehicle. When logged out, adding replaces
 * the whole list with one locally built vehicle, and loading or deleting clears it.
 */
package velrerex.consumer.data.garage.repo

import velrerex.consumer.data.garage.info.AvgPriceInfo
import velrerex.consumer.data.garage.info.MyGarageInfo
import velrerex.consumer.data.garage.info.VehicleDetailInfo
import velrerex.consumer.data.news.info.NewsMixListInfo
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.preference.AppPref
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GarageRepository @Inject constructor(
        private val appPref: AppPref,
        private val remote: GarageRemote) {

    /**
     * A PublishSubject does not replay, so subscribers see only changes made after they subscribe.
     */
    val garageUpdateSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val garageList: MutableList<MyGarageInfo> = mutableListOf()

    fun getLatestGarageVehicle(): MyGarageInfo? {
        // newest first: highest id at the front
        if (garageList.size > 1) {
            // The sort happens in place, so later reads also see descending order; for ids 3, 7, 5
            // the list becomes 7, 5, 3 and 7 is returned, while an empty list returns null.
            garageList.sortByDescending { it.id }
        }
        return garageList.asSequence().firstOrNull()
    }

    fun getYearList(): Single<List<String>> {
        return remote.getYearList().map { it.map { listResp -> listResp.year.toString() } }
    }

    fun getMakeList(year: Int): Single<List<String>> {
        return remote.getMakeList(year).map { it.map { listResp -> listResp.name } }
    }

    fun getModelList(year: Int, make: String): Single<List<String>> {
        return remote.getModelList(year, make).map { it.map { listResp -> listResp.name } }
    }

    fun getVariantList(year: Int, make: String, model: String): Single<List<String>> {
        // Variants are not deduplicated, so a facet shared by several vehicles appears once per
        // vehicle.
        return remote.getVehicleList(year, make, model).map { it.vehicles.map { vehicle -> vehicle.variantFacet } }
    }

    fun getVehicleList(year: Int, make: String, model: String, variant: String): Single<List<VehicleDetailInfo>> {
        // Uses the same endpoint as getVariantList and keeps only vehicles whose variantFacet
        // equals variant exactly.
        return remote.getVehicleList(year, make, model).map { it.vehicles.filter { listResp -> listResp.variantFacet == variant }.map { resp -> VehicleDetailInfo(resp) } }
    }

    fun addGarageVehicle(form: CheckPriceForm): Single<MyGarageInfo> {
        // getAvgPrice swallows errors, so a failed price lookup yields an empty AvgPriceInfo and
        // the add still goes ahead.
        val priceSingle = getAvgPrice(form)
        return if (appPref.isLoggedIn) {
            priceSingle.flatMap { price ->
                remote.addGarageVehicle(form).map { MyGarageInfo(it.data, price) }
            }.doOnSuccess {
                garageList.add(it)
                garageUpdateSubject.onNext(true)
            }
        } else {
            priceSingle.map { MyGarageInfo(form, it) }.doOnSuccess {
                // Clearing first means a new local add replaces the previous vehicle instead of
                // adding beside it.
                garageList.clear()
                garageList.add(it)
                garageUpdateSubject.onNext(true)
            }
        }
    }

    fun loadGarageVehicleList(): Completable {
        return if (appPref.isLoggedIn) {
            remote.getGarageVehicleList()
                    .map { resp ->
                        resp.data?.let { list ->
                            // remove car that no longer exist in backend
                            val newIdList = list.map { it.id }
                            // Drops local entries whose id the server no longer returns; if
                            // resp.data is null, nothing is removed and no prices are fetched.
                            garageList.removeAll {
                                !newIdList.contains(it.id)
                            }

                            // filter out car that already have a price
                            val oldIdList = garageList.map { it.id }
                            // Only unseen ids need a price lookup, and existing entries keep their
                            // earlier price; for local ids {1, 2} and server ids {2, 3}, 1 is
                            // removed and only 3 is fetched.
                            list.filterNot { oldIdList.contains(it.id) }
                        } ?: listOf()
                    }
                    .flatMapObservable { Observable.fromIterable(it) }
                    .flatMapCompletable { resp ->
                        getAvgPrice(resp.icarVcode, resp.mileage)
                                .onErrorReturnItem(AvgPriceInfo())
                                .doOnSuccess { garageList.add(MyGarageInfo(resp, it)) }
                                .ignoreElement()
                    }
                    .doOnTerminate { garageUpdateSubject.onNext(true) }
        } else {
            // These steps run when the method is called, not when the returned Completable is
            // subscribed.
            garageList.clear()
            garageUpdateSubject.onNext(true)
            Completable.complete()
        }
    }

    fun deleteGarageVehicle(id: Long): Completable {
        return if (appPref.isLoggedIn) {
            // The local entry is removed only after the server succeeds; on error the list is
            // unchanged and nothing is emitted.
            remote.deleteGarageVehicle(id)
                    .doOnSuccess {
                        garageList.removeAll { it.id == id }
                        garageUpdateSubject.onNext(true)
                    }
                    .ignoreElement()
        } else {
            garageList.clear()
            garageUpdateSubject.onNext(true)
            Completable.complete()
        }
    }

    fun getAvgPrice(form: CheckPriceForm): Single<AvgPriceInfo> {
        return getAvgPrice(form.icarVcode, form.mileage)
    }

    /**
     * Any remote error becomes an empty AvgPriceInfo, so callers never receive a failure from this
     * Single.
     */
    fun getAvgPrice(icarVcode: String, mileage: Int): Single<AvgPriceInfo> {
        return remote.getAvgPrice(icarVcode, mileage)
                .map { AvgPriceInfo(it) }
                .onErrorResumeNext { Single.just(AvgPriceInfo()) }
    }

    /**
     * The page defaults to 1 when the caller omits it.
     */
    fun getRelatedNews(keyword: String, page: Int = 1): Single<NewsMixListInfo> =
            remote.getRelatedNewsList(keyword, page)
                    .map { NewsMixListInfo(it) }
}
