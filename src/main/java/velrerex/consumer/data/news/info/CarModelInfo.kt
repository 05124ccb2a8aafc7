/*
 * Copies the car make and model from a model reference response for display.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.CarModelRefResp

class CarModelInfo(resp: CarModelRefResp) {
  /** @see CarModelRefResp.carMake */
  val make = resp.carMake
  /** @see CarModelRefResp.carModel */
  val model = resp.carModel
}
