/*
 * Event push payload with a web link. It is built from a push data map or restored from a Parcel,
 * and it writes its four strings in the same order it reads them back.
 */
package velrerex.consumer.data.inbox.info

import android.os.Parcel
import velrerex.utilities.KParcelable
import velrerex.utilities.parcelableCreator

class EventPushInfo(
    pushId: String,
    campaignId: String,
    imageUrl: String,
    val webUrl: String
) : PushInfo(pushId, campaignId, imageUrl), KParcelable {

    constructor(data: Map<String, String>) : this(
        data["push_id"] ?: "",
        data["campaign_id"] ?: "",
        data["image_url"] ?: "",
        data["web_url"] ?: ""
    )

    /**
     * Reads the strings in the order writeToParcel wrote them; any null read throws.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pushId)
        dest.writeString(campaignId)
        dest.writeString(imageUrl)
        dest.writeString(webUrl)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR = parcelableCreator(::EventPushInfo)
    }
}
