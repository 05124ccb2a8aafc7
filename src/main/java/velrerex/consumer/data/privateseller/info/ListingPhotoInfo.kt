/*
 * Holds a listing media item's id with a full-size and a thumbnail URL, taken from a photo or
 * video response.
 */
package velrerex.consumer.data.privateseller.info

import velrerex.consumer.data.privateseller.resp.ListingPhotoResp
import velrerex.consumer.data.privateseller.resp.ListingVideoResp
import velrerex.consumer.util.icar.firstImage
import java.io.Serializable

class ListingPhotoInfo(val id: String, val imageUrl: String, val thumbUrl: String = imageUrl) : Serializable {

    /**
     * Registration-card photos choose from the card paths, other photos from the gallery and main
     * paths; the candidate order for thumbUrl is the reverse of the order for imageUrl.
     */
    constructor(resp: ListingPhotoResp, isRegCard: Boolean = false) : this(
        resp.uuid,
        if (isRegCard) firstImage(resp.path.cardMain, resp.path.cardGallery, resp.path.cardThumb)
        else firstImage(resp.path.gallery, resp.path.mainL, resp.path.mainM, resp.path.mainS),
        if (isRegCard) firstImage(resp.path.cardThumb, resp.path.cardGallery, resp.path.cardMain)
        else firstImage(resp.path.mainS, resp.path.mainM, resp.path.mainL, resp.path.gallery)
    )

    /**
     * Only the video's gallery thumb is passed, so thumbUrl defaults to the same URL.
     */
    constructor(resp: ListingVideoResp) : this(
        resp.uuid,
        resp.path.thumb.gallery
    )
}
