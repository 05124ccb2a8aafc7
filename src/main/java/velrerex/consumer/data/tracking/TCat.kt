/*
 * Event categories: TrackingRepository sends screen views as impression and other events as
 * action.
 */
package velrerex.consumer.data.tracking

object TCat {

    const val IMPRESSION = "impression"
    const val ACTION = "action"
}
