/*
 * Wraps one user review as a paging list row.
 */
package velrerex.consumer.cardetails.reviews

import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.utilities.paging.RowItem

class RowInfo(val info: UserReviewInfo) : RowItem
