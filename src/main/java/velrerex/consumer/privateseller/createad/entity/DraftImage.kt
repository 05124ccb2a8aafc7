/*
 * Tracks one image through an edit: its status (added, unchanged, moved or marked for deletion),
 * its local path or file, server id, download URL and positions. The status, path/file and
 * newPosition setters keep these fields consistent, so a non-zero status must be set before a path
 * or file. State travels by Parcel, by the copy constructor and by Gson-named backing fields. None
 * of these carry the cached File, which the file getter rebuilds from the path.
 */
package velrerex.consumer.privateseller.createad.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import velrerex.utilities.KParcelable
import java.io.File

@Suppress("EqualsOrHashCode")
open class DraftImage: KParcelable {

    constructor(status: Int) {
        this._status = status
    }

    open var status: Int
        get() = _status
        set(value) {
            // Acts on the previous status. Leaving TO_BE_DELETED undoes a pending move by
            // resetting newPosition to position. Leaving ADDED drops the server id and download
            // URL.
            when (_status) {
                TO_BE_DELETED -> _newPosition = _position
                ADDED -> {
                    _downloadUrl = ""
                    _serverId = ""
                }
            }
            _status = value
        }

    val isLocal: Boolean
        get() = _status == ADDED

    var path: String
        get() = _path
        set(value) {
            // Zero is the unset default. The check matters because parseOriLocalId depends on the
            // status.
            if (_status == 0) {
                throw IllegalStateException("Set status first before set uri")
            }
            _path = value
            if (value.isNotBlank()) {
                _file = File(value)
                // For non-ADDED images, or names that don't match the pattern, oriLocalId keeps
                // its previous value.
                parseOriLocalId()
                _downloadUrl = ""
            } else {
                _file = null
                oriLocalId = -1
            }
        }

    var downloadUrl: String
        get() {
            // A non-blank local path always wins: reading wipes any stored URL.
            if (_path.isNotBlank()) {
                _downloadUrl = ""
            }
            return _downloadUrl
        }
        set(value) {
            // Ignored for added images and whenever a path is set, so a local image never holds a
            // remote URL.
            if (_status != ADDED && _path.isBlank()) {
                _downloadUrl = value
            }
        }

    var file: File?
        get() {
            if (_file == null && _path.isNotBlank()) {
                _file = File(_path)
            }
            return _file
        }
        set(value) {
            if (_status == 0) {
                throw IllegalStateException("Set status first before set uri")
            }
            _file = value
            if (value != null) {
                _path = value.absolutePath
                parseOriLocalId()
                _downloadUrl = ""
            } else {
                _path = ""
                oriLocalId = -1
            }
        }

    var serverId: String
        get() = _serverId
        set(value) {
            // Writes are ignored while status is ADDED.
            if (_status != ADDED) {
                _serverId = value
            }
        }

    @SerializedName("ori_local_id")
    var oriLocalId: Long = -1
        private set

    private fun parseOriLocalId() {
        if (_status != ADDED) {
            return
        }
        // Uses the last path segment. Only names that start with content_ and have all digits
        // between the last underscore and the last dot set the id. Example:
        // /cache/content_img_42.jpg yields 42.
        val fileName = _path.split("/").last()
        if (fileName.startsWith("content_")) {
            val i = fileName.lastIndexOf('_')
            if (i != -1) {
                val t = fileName.substring(i + 1, fileName.lastIndexOf('.'))
                var numeric = true
                for (ch in t) {
                    if (!ch.isDigit()) {
                        numeric = false
                        break
                    }
                }
                if (numeric) {
                    oriLocalId = t.toLong()
                }
            }
        }
    }

    fun hasOriLocalId(): Boolean {
        return oriLocalId != -1L
    }

    var position: Int
        get() = _position
        set(value) {
            // Sets the committed and pending positions together, so the status is left unchanged.
            _position = value
            _newPosition = value
        }

    var newPosition: Int
        get() = _newPosition
        set(value) {
            _newPosition = value
            // Example: NO_CHANGE with position 2 and newPosition 3 becomes POSITION_CHANGE, and
            // setting 2 again returns it to NO_CHANGE. These writes go to _status directly and
            // skip the status setter's side effects.
            when (_status) {
                ADDED -> _position = value
                NO_CHANGE -> if (_position != value) _status = POSITION_CHANGE
                POSITION_CHANGE -> if (_position == value) _status = NO_CHANGE
                TO_BE_DELETED -> throw IllegalStateException("Position change on deleted item")
            }
        }

    @SerializedName("status")
    private var _status: Int = 0

    @SerializedName("path")
    private var _path: String = ""

    private var _file: File? = null

    @SerializedName("server_id")
    private var _serverId: String = ""

    @SerializedName("dl_url")
    private var _downloadUrl: String = ""

    @SerializedName("position")
    private var _position: Int = 0

    @SerializedName("new_position")
    private var _newPosition: Int = 0

    companion object {
        const val ADDED = 1
        const val POSITION_CHANGE = 13
        const val NO_CHANGE = 11
        const val TO_BE_DELETED = 12

        @JvmField
        val CREATOR = object : Parcelable.Creator<DraftImage> {
            override fun createFromParcel(parcel: Parcel): DraftImage {
                return DraftImage(parcel)
            }

            override fun newArray(size: Int): Array<DraftImage?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Create new copy of an existing image
     */
     constructor(image: DraftImage) {
        // Assigns backing fields directly, so no setter checks or side effects run. The cached
        // File is not copied.
        this._status = image._status
        this._path = image._path
        this._serverId = image._serverId
        this.oriLocalId = image.oriLocalId
        this._position = image._position
        this._newPosition = image._newPosition
        this._downloadUrl = image._downloadUrl
    }

    /**
     * Parcelable: de-serializable
     */
    constructor(parcel: Parcel) {
        // The read order must match writeToParcel exactly.
        this._status = parcel.readInt()
        this._path = parcel.readString()!!
        this._serverId = parcel.readString()!!
        this.oriLocalId = parcel.readLong()
        this._position = parcel.readInt()
        this._newPosition = parcel.readInt()
        this._downloadUrl = parcel.readString()!!
    }

    // Parcelable: serializable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this._status)
        parcel.writeString(this._path)
        parcel.writeString(this._serverId)
        parcel.writeLong(this.oriLocalId)
        parcel.writeInt(this._position)
        parcel.writeInt(this._newPosition)
        parcel.writeString(this._downloadUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DraftImage) {
            return false
        }
        // Compares every persisted field except the cached File, the same fields that hashCode
        // uses.
        return (this._status == other._status) &&
                (this._path == other._path) &&
                (this._serverId == other._serverId) &&
                (this.oriLocalId == other.oriLocalId) &&
                (this._position == other._position) &&
                (this._newPosition == other._newPosition) &&
                (this._downloadUrl == other._downloadUrl)
    }

    override fun hashCode(): Int {
        // Each field is added and then multiplied by 31, except the last, which is only added.
        var hash = 0
        hash += _status; hash *= 31
        hash += _path.hashCode(); hash *= 31
        hash += _serverId.hashCode(); hash *= 31
        hash += oriLocalId.hashCode(); hash *= 31
        hash += _position; hash *= 31
        hash += _newPosition; hash *= 31
        hash += _downloadUrl.hashCode()
        return hash
    }


}
