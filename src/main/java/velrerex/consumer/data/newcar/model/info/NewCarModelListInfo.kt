/*
 * Wraps a list response, converting each entry into NewCarModelInfo in the same order; an empty
 * response list gives an empty list.
 */
package velrerex.consumer.data.newcar.model.info

import velrerex.consumer.data.newcar.model.resp.NewCarModelListResp

class NewCarModelListInfo(resp: NewCarModelListResp) {
    val newCarModels: List<NewCarModelInfo> = resp.data.map { NewCarModelInfo(it) }
}
