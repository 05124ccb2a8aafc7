/*
 * Wraps review statistics as a paging list row.
 */
package velrerex.consumer.cardetails.reviews

import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.utilities.paging.RowItem

class RowStats(val stats: ReviewStatsInfo) : RowItem
