/*
 * Vehicle lookup as a drill-down: the year list first, then makes for a year, models for a year
 * and make, and vehicles for all three, each level's values feeding the next call's path.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.data.garage.resp.VehicleDetailListResp
import velrerex.consumer.data.garage.resp.VehicleMakeResp
import velrerex.consumer.data.garage.resp.VehicleModelResp
import velrerex.consumer.data.garage.resp.VehicleYearResp
import velrerex.consumer.entity.Config
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface VehicleAPI {
    /**
     * Narrowest level: year, make and model all go into the path, and the reply wraps the matching
     * vehicles in VehicleDetailListResp instead of a bare list.
     */
    @GET("{lang}/year/{year}/{make}/{model}")
    fun vehicleList(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Path("year") year: Int,
            @Path("make") make: String,
            @Path("model") model: String): Single<VehicleDetailListResp>

    @GET("{lang}/year/{year}/{make}")
    fun modelList(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Path("year") year: Int,
            @Path("make") make: String): Single<List<VehicleModelResp>>

    @GET("{lang}/year/{year}")
    fun makeList(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Path("year") year: Int): Single<List<VehicleMakeResp>>


    @GET("{lang}/year")
    fun yearList(@Path("lang") langCode: String = Config.language.apiCode): Single<List<VehicleYearResp>>
}
