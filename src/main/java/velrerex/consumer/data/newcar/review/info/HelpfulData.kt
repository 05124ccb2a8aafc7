/*
 * Keeps the ids of reviews the user marked helpful as a set, built from a stored id list and
 * turned back into a list for saving; duplicate ids collapse into one entry.
 */
package velrerex.consumer.data.newcar.review.info

import velrerex.consumer.data.newcar.review.resp.UserReviewResp

class HelpfulData
private constructor(private val reviewIdSet: MutableSet<Long>) {

    companion object {
        fun fromList(reviewIdList: List<Long>)
            = HelpfulData(reviewIdList.toMutableSet())
    }

    // Returns whether the set changed, so adding an id already present returns false.
    fun addReview(info: UserReviewInfo)
        = reviewIdSet.add(info.id)

    fun removeReview(info: UserReviewInfo)
        = reviewIdSet.remove(info.id)

    operator fun contains(resp: UserReviewResp)
        = reviewIdSet.contains(resp.id)

    fun clear() = reviewIdSet.clear()

    fun asList() = reviewIdSet.toList()
}
