/*
 * Garage calls: adding sends a JSON body, deleting takes the garage id in the path, and listing
 * fetches all garages for the lang code.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.data.garage.req.MyGarageReq
import velrerex.consumer.data.garage.resp.MyGarageListResp
import velrerex.consumer.data.garage.resp.MyGarageWrapResp
import velrerex.consumer.entity.Config
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IntentioAPI {
    /**
     * The request object is serialized into the body by the configured converter, so this call is
     * not form-encoded.
     */
    @POST("{lang}/garages")
    fun addGarage(@Path("lang") langCode: String = Config.language.apiCode,
                  @Body req: MyGarageReq): Single<MyGarageWrapResp>

    @DELETE("{lang}/garages/{id}")
    fun deleteGarage(@Path("lang") langCode: String = Config.language.apiCode,
                  @Path("id") id: Long): Single<MyGarageWrapResp>


    @GET("{lang}/garages")
    fun getGarageList(@Path("lang") langCode: String = Config.language.apiCode): Single<MyGarageListResp>
}
