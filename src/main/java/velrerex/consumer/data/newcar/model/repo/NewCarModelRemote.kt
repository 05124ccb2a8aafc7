/*
 * Singleton data source that passes model-list requests straight to the injected NewCarAPI. It
 * returns the API's Single unchanged, so callers decide when to subscribe and how to map it.
 */
package velrerex.consumer.data.newcar.model.repo

import velrerex.consumer.data.network.api.NewCarAPI
import velrerex.consumer.data.newcar.model.resp.NewCarModelListResp

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewCarModelRemote @Inject constructor(private val newCarAPI: NewCarAPI) {

    /**
     * listSize is forwarded as given, with no default or range check here.
     */
    fun getModelList(listSize: Int): Single<NewCarModelListResp> = newCarAPI.getModelList(listSize)
}
