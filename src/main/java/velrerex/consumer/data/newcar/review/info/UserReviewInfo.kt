/*
 * Holds one user review for display together with whether this user voted it helpful, and carries
 * it across Android components as a Parcelable. The upvoted flag is passed in by the caller, not
 * read from the response.
 */
package velrerex.consumer.data.newcar.review.info

import android.os.Parcel
import android.os.Parcelable

import velrerex.consumer.data.newcar.review.resp.UserReviewResp
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean

/**
 * The primary constructor is private, so instances come only from a response or from a Parcel.
 */
class UserReviewInfo private constructor(
    val id: Long,
    val make: String,
    val model: String,
    val year: String,
    val userName: String,
    val reviewTitle: String,
    val reviewContent: String,
    val rating: Int,
    val helpfulCount: Int,
    val upvoted: Boolean
) : KParcelable {

    /**
     * Renames response fields: name becomes userName, title becomes reviewTitle, details becomes
     * reviewContent and overallRating becomes rating.
     */
    constructor(resp: UserReviewResp, upvoted: Boolean) : this(
        resp.id,
        resp.make,
        resp.model,
        resp.year,
        resp.name,
        resp.title,
        resp.details,
        resp.overallRating,
        resp.helpfulCount,
        upvoted
    )

    /**
     * Must mirror writeToParcel: a long, six strings, two ints, then the boolean through
     * doReadBoolean paired with doWriteBoolean; any null string makes !! throw.
     */
    constructor(p: Parcel) : this(
        p.readLong(),
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt(),
        p.readInt(),
        doReadBoolean(p)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(year)
        dest.writeString(userName)
        dest.writeString(reviewTitle)
        dest.writeString(reviewContent)
        dest.writeInt(rating)
        dest.writeInt(helpfulCount)
        doWriteBoolean(dest, upvoted)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserReviewInfo> {
            override fun newArray(size: Int): Array<UserReviewInfo?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel) = UserReviewInfo(source)
        }
    }
}
