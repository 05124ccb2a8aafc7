/*
 * Singleton repository that fetches model lists through NewCarModelRemote and maps each raw
 * response into NewCarModelListInfo. It also builds a tracked search page URL from the configured
 * base.
 */
package velrerex.consumer.data.newcar.model.repo

import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.data.newcar.model.info.NewCarModelListInfo

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewCarModelRepository @Inject constructor(
    config: APIConfiguration,
    private val remote: NewCarModelRemote
) {

    /**
     * Built once at construction, with "search" appended directly, so config.newCarUrl must end
     * with a slash.
     */
    val newCarSearchUrl = "${config.newCarUrl}search?utm_source=app-android&utm_medium=webview"

    /**
     * Defaults to five models, and the constructor reference maps each successful response.
     */
    fun getModelList(listSize: Int = 5): Single<NewCarModelListInfo> {
        return remote.getModelList(listSize).map(::NewCarModelListInfo)
    }
}
